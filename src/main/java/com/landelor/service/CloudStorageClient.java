/*
 * Downloads and uploads Cloud Storage objects for the app, copies bundled assets, and extracts zip
 * archives. Downloads choose a bucket, either the data bucket or the fixed p2p bucket; a "local:"
 * URL copies an asset instead of contacting storage. Every upload goes through uploadStream, which
 * needs an NTP time to name the object and rejects content over a size cap. The static transport
 * and credential are shared by all instances and are built by initClient on first use. unzip is a
 * standalone static helper.
 */
package com.landelor.service;

import android.provider.Settings;
import android.util.Log;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.SecurityUtils;
import com.landelor.AnalyticsTracker;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.UninitializeLearnApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Deals with Google Cloud Service APIs
 */
public class CloudStorageClient implements FileDownloader {
    private static final String logTag = CloudStorageClient.class.getName();
    private static final JsonFactory jsonFactory = com.google.api.client.json.jackson2.JacksonFactory.getDefaultInstance();
    /**
     * Shared by all instances and assigned by initClient before the key asset is looked up.
     */
    private static HttpTransport transport;

    /**
     * Stays null when the key asset is absent, so every later download or upload calls initClient
     * again.
     */
    private static com.google.api.client.googleapis.auth.oauth2.GoogleCredential storage;
    private final AppComponent app;
    private final AnalyticsTracker logger;
    /**
     * The constructor appends "lingoapp_data" to the given prefix, so "x-" becomes the bucket name
     * "x-lingoapp_data".
     */
    private String remoteDataPath;
    private String projectKey = "SERVICE_ACCOUNT_ID";
    /**
     * Built from the same prefix with "lingoapp_log", and used as the bucket for uploadLog.
     */
    private String logPath;

    public CloudStorageClient(AppComponent app, String remoteDataPath) {
        this.app = app;
        this.logger = app.getAnalyticsTracker();
        this.remoteDataPath = remoteDataPath + "lingoapp_data";
        logPath = remoteDataPath + "lingoapp_log";
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams. The loop stops
     * on a non-positive count, because a read with a non-empty buffer returns at least one byte or
     * -1.
     */
    private void copyAssetToFile(String file, File out) throws IOException {
        InputStream inf = app.getAssetOpener().openAsset(file);
        BufferedInputStream inb = new BufferedInputStream(inf);
        OutputStream ouf = new FileOutputStream(out);
        BufferedOutputStream outb = new BufferedOutputStream(ouf);
        byte[] buf = new byte[1024];
        int cnt = 0;
        while((cnt = inb.read(buf, 0, buf.length)) > 0) {
            outb.write(buf, 0, cnt);
        }
        outb.close();
        inb.close();
    }

    public void downloadP2P(String url, final File cacheFile, final ProgressListener progressListener) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // Same as download, but reads from the fixed p2p bucket instead of the data bucket.
        downloadTo(url, cacheFile, progressListener, "lingoapp_p2p");
    }

    @Override
    public void download(String url, final File cacheFile, final ProgressListener progressListener) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        downloadTo(url, cacheFile, progressListener, remoteDataPath);
    }

    /**
     * Either copies an asset or fetches the object named url from bucket into cacheFile.
     */
    private void downloadTo(String url, final File cacheFile, final ProgressListener progressListener, String bucket) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // "local:models/a.zip" copies the asset "models/a.zip". Progress is then reported once, as
        // 100.
        if (url.startsWith("local:")) {
            copyAssetToFile(url.substring("local:".length()), cacheFile);
            progressListener.onProgress(100);
        } else {

            if (storage == null) {
                initClient();
            }
            // A Storage client is built on each call, with the app's backend URL as its root and
            // the shared transport and credential.
            com.google.api.services.storage.Storage request = new com.google.api.services.storage.Storage.Builder(transport, jsonFactory, storage).setRootUrl(app.getBackendUrl()).setApplicationName("voice-recog").build();
            com.google.api.services.storage.Storage.Objects.Get obj = request.objects().get(bucket, url);
            // With direct download off, MediaHttpDownloader fetches the object in chunks, so the
            // progress listener fires more than once.
            obj.getMediaHttpDownloader().setDirectDownloadEnabled(false);
            if (progressListener != null) {
                obj.getMediaHttpDownloader().setProgressListener(new com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener() {
                    @Override
                    public void progressChanged(com.google.api.client.googleapis.media.MediaHttpDownloader uploader) {
                        if (AppConfig.debugLogging)
                            Log.i(logTag, "download progress " + uploader.getProgress());
                        // getProgress is a fraction, and the cast truncates it; 0.456 becomes 45.
                        progressListener.onProgress((int)(uploader.getProgress() * 100.0));
                    }
                });
            }
            // The FileOutputStream truncates cacheFile before the object's bytes are written.
            obj.executeMediaAndDownloadTo(new FileOutputStream(cacheFile));
            if (AppConfig.debugLogging)
                Log.i(logTag, "downloaded " + url);
        }
    }

    /**
     * Uploads to the data bucket under the default date and device-id name. The resulting key is
     * tracked with audioId, and the method returns true whenever uploadStream gave a non-null key.
     */
    public boolean uploadFile(String audioId, String filePath) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        String key = uploadStream(new FileInputStream(filePath), filePath, remoteDataPath, null);
        if (key != null) {
            logger.trackSoundUpload(audioId, key);
            return true;
        }
        return false;
    }

    public String uploadP2PFile(String filePath, String remoteFile) throws IOException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, CertificateException {
        // The name passed is remoteFile/buildType, and uploadStream appends "/" and the timestamp;
        // "abc" with build type "debug" becomes "abc/debug/<ts>".
        String key = uploadStream(new FileInputStream(filePath), filePath, "lingoapp_p2p", remoteFile
                + "/" + ((UninitializeLearnApplication) this.app).getBuildType());
        // uploadStream returns null only when no NTP time is available. Storage failures reach the
        // caller as exceptions.
        if (key == null) {
            Log.w(logTag, "Failed upload " + key + ":" + filePath);
            logger.trackWarning(logTag, "Failed upload " + key + ":" + filePath);
            return null;
        }
        return key;
    }

    /**
     * Uploads the serialized proto bytes to the log bucket. The string "log" only labels the
     * too-large log message.
     */
    public boolean uploadLog(com.landelor.proto.Log.LogProto logProto) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        byte[] cnt = logProto.toByteArray();
        String key = uploadStream(new ByteArrayInputStream(cnt), "log", logPath, null);
        return key != null;
    }


    /**
     * Returns the stored object name, null when no server time can be obtained, or the marker
     * "too-large" when the content exceeds the cap without uploading. I/O and key errors propagate
     * to the caller.
     */
    private String uploadStream(InputStream inputStream, String file, String bucket, String fileName) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        UninitializeLearnApplication ln = (UninitializeLearnApplication) this.app;
        if (storage == null) {
            initClient();
        }
        // A non-positive time means NTP is unsynced. One sync is started and the time read again
        // before giving up.
        long ts = ln.getNtpTime();
        if (ts <= 0) {
            ln.startNtpSync();
            ts = ln.getNtpTime();
        }
        if (ts <= 0) {
            return null;
        }

        com.google.api.services.storage.Storage request = new com.google.api.services.storage.Storage.Builder(transport, jsonFactory, storage).setRootUrl(app.getBackendUrl()).setApplicationName("voice-recog").build();
        InputStreamContent content = new InputStreamContent("application/octet-stream", inputStream);
        // For a byte array stream this is the exact size. For a freshly opened file stream it is
        // the number of bytes remaining.
        content.setLength(inputStream.available());
        com.google.api.services.storage.Storage.Objects.Insert obj = request.objects().insert(bucket, null, content);
        // The pattern gives year, month and day, without zero padding, each followed by a slash,
        // in GMT so every device groups uploads by the same day.
        SimpleDateFormat sdf = new SimpleDateFormat("y/M/d/", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dt = sdf.format(ts);
        if (fileName == null) {
            // With no explicit name, objects are grouped by date and then by the device's
            // ANDROID_ID.
            fileName = dt + Settings.Secure.getString(ln.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Appending the timestamp keeps repeated uploads under the same prefix from sharing a
        // name.
        obj.setName(fileName + "/" + ts);
        boolean isP2P = bucket.contains("lingoapp_p2p");
        // The cap is 2,000,000 bytes for the p2p bucket and 200,000 for the others, so a
        // 300,000-byte log is refused while the same size in the p2p bucket goes up.
        if (content.getLength() > (isP2P ? 2000000 : 200000)) {
            Log.i(logTag, "Not Uploading " + file + " too big " + content.getLength());
            return "too-large";
        }
        obj.getMediaHttpUploader().setDisableGZipContent(true);
        // Non-empty content within 2,000,000 bytes is sent as a single direct request rather than
        // a resumable upload.
        if (content.getLength() > 0 && content.getLength() <= 2000000) {
            obj.getMediaHttpUploader().setDirectUploadEnabled(true);
        }
        obj.execute();
        // The name set above, prefix plus "/" plus timestamp, is what callers receive as the key.
        return obj.getName();
    }


    /**
     * Prefixes projectKey to form the local part of the service account id used by initClient.
     */
    private String getServiceAccountEmail() {
        return "PROJECT_NUMBER-" + this.projectKey;
    }

    /**
     * Does nothing once a credential exists. Otherwise it creates the transport, loads a PKCS12
     * private key from the bundled asset, and builds a service-account credential with read-write
     * storage scope.
     */
    public void initClient() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        if (storage == null) {
            // Created before the key lookup, so requests have a transport even when the method
            // returns early without a credential.
            transport = com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport();
            // Build service account credential.
            InputStream p12file;
            try {
                p12file = app.getAssetOpener().openAsset("fonts/novel.ttf");
            } catch (FileNotFoundException e) {
                // No key bundled: requests go to the backend without a service-account credential.
                return;
            }
            PrivateKey privateKey;
            try {
                privateKey = SecurityUtils.loadPrivateKeyFromKeyStore(SecurityUtils.getPkcs12KeyStore(), p12file, "notasecret", "privatekey", "notasecret");
            } catch (GeneralSecurityException e) {
                // Wrapped so the method keeps the narrower exception list its callers declare.
                throw new KeyStoreException(e);
            }
            storage = new com.google.api.client.googleapis.auth.oauth2.GoogleCredential.Builder()
                    .setTransport(transport)
                    .setJsonFactory(jsonFactory)
                    .setServiceAccountId(getServiceAccountEmail() + "@developer.gserviceaccount.com")
                    .setServiceAccountScopes(Collections.singleton("https://www.googleapis.com/auth/devstorage.read_write"))
                    .setServiceAccountPrivateKey(privateKey)
                    .build();
        }
    }

    /**
     * Extracts every entry of zipFile under location, creating folders as needed and overwriting
     * existing files.
     */
    public static void unzip(String zipFile, String location) throws IOException {
        int size;
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];

        // The trailing slash lets location and the entry name be concatenated directly into a
        // path.
        if (!location.endsWith("/")) {
            location += "/";
        }
        // The separator is added so that, with base "/data/out", a sibling such as "/data/out2/x"
        // fails the prefix check.
        String basePath = new File(location).getCanonicalPath() + File.separator;
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        ZipEntry ze = null;
        while ((ze = zin.getNextEntry()) != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            String path = location + ze.getName();
            File unzipFile = new File(path);
            // Skip entries that would land outside the target folder
            if (!unzipFile.getCanonicalPath().startsWith(basePath)) {
                continue;
            }
            if (ze.isDirectory()) {
                // If a plain file stands where a directory entry needs a folder, it is deleted
                // before mkdirs.
                if (!unzipFile.exists() || !unzipFile.isDirectory()) {
                    if (unzipFile.exists()) unzipFile.delete();
                    unzipFile.mkdirs();
                }
            } else {
                File parentFolder = unzipFile.getParentFile();
                // Same handling for the parent of a file entry, since archives need not list
                // directory entries.
                if (!parentFolder.exists() || !parentFolder.isDirectory()) {
                    if (parentFolder.exists()) parentFolder.delete();
                    parentFolder.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(location + ze.getName());
                // Each chunk passes through baos and is written out, after which baos is reset, so
                // out receives exactly the bytes read.
                while ((size = zin.read(buffer)) != -1) {
                    baos.write(buffer, 0, size);
                    out.write(baos.toByteArray());
                    baos.reset();
                }
                baos.close();
                out.close();
                // Entries are closed only for files. Skipped and directory entries rely on
                // getNextEntry to move past them.
                zin.closeEntry();
            }
        }
        zin.close();
    }


}
