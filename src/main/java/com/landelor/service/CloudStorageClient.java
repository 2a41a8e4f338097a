package com.landelor.service;

import android.provider.Settings;
import android.util.Log;

import com.google.a.a.d.w;
import com.google.a.a.d.y;
import com.google.a.a.e.c_2;
import com.google.a.a.g.ad;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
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
    private static final c_2 jsonFactory = com.google.a.a.e.b.a_2.a();
    private static w transport;

    private static com.google.a.a.c.a.a.b storage;
    private final AppComponent app;
    private final AnalyticsTracker logger;
    private String remoteDataPath;
    /**
     * Combined by getServiceAccountEmail into the account name used for storage credentials.
     */
    private String projectKey = "SERVICE_ACCOUNT_ID";
    private String logPath;

    public CloudStorageClient(AppComponent app, String remoteDataPath) {
        this.app = app;
        this.logger = app.getTracker();
        // Both names share the caller's prefix, e.g. "x/" gives "x/lingoapp_data" and
        // "x/lingoapp_log".
        this.remoteDataPath = remoteDataPath + "lingoapp_data";
        logPath = remoteDataPath + "lingoapp_log";
    }

    private void copyAssetToFile(String file, File out) throws IOException {
        InputStream inf = app.getAssetOpener().open(file);
        BufferedInputStream inb = new BufferedInputStream(inf);
        OutputStream ouf = new FileOutputStream(out);
        BufferedOutputStream outb = new BufferedOutputStream(ouf);
        byte[] buf = new byte[1024];
        int cnt = 0;
        // Stops on a read of 0 or -1; streams are left open if a read or write throws.
        while((cnt = inb.read(buf, 0, buf.length)) > 0) {
            outb.write(buf, 0, cnt);
        }
        outb.close();
        inb.close();
    }

    public void downloadP2P(String url, final File cacheFile, final ProgressListener progressListener) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        downloadTo(url, cacheFile, progressListener, "lingoapp_p2p");
    }

    @Override
    public void download(String url, final File cacheFile, final ProgressListener progressListener) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        downloadTo(url, cacheFile, progressListener, remoteDataPath);
    }

    private void downloadTo(String url, final File cacheFile, final ProgressListener progressListener, String bucket) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // "local:" URLs are copied from bundled assets, e.g. "local:a.zip" copies asset "a.zip",
        // and report 100% at once.
        if (url.startsWith("local:")) {
            copyAssetToFile(url.substring("local:".length()), cacheFile);
            progressListener.onProgress(100);
        } else {

            // The storage client is static and created lazily, shared across all instances.
            if (storage == null) {
                initClient();
            }
            com.google.a.b.a.a_2 request = new com.google.a.b.a.a_2.a_3(transport, jsonFactory, storage).c("voice-recog").a();
            com.google.a.b.a.a_2.b.a_3 obj = request.i().a(bucket, url);
            // Turns off the direct download mode, so progress callbacks are delivered.
            obj.f().a(false);
            if (progressListener != null) {
                obj.f().a(new com.google.a.a.c.d.b() {
                    @Override
                    public void a(com.google.a.a.c.d.a_2 uploader) {
                        if (AppConfig.debugLogging)
                            Log.i(logTag, "download progress " + uploader.a());
                        // Progress arrives as a fraction, e.g. 0.42 becomes 42.
                        progressListener.onProgress((int)(uploader.a() * 100.0));
                    }
                });
            }
            // The output stream is not closed here.
            obj.a(new FileOutputStream(cacheFile));
            if (AppConfig.debugLogging)
                Log.i(logTag, "downloaded " + url);
        }
    }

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
        String key = uploadStream(new FileInputStream(filePath), filePath, "lingoapp_p2p", remoteFile
                + "/" + ((UninitializeLearnApplication) this.app).getBuildType());
        if (key == null) {
            // key is always null on this path.
            Log.w(logTag, "Failed upload " + key + ":" + filePath);
            logger.trackWarning(logTag, "Failed upload " + key + ":" + filePath);
            return null;
        }
        return key;
    }

    public boolean uploadLog(com.landelor.proto.Log.LogProto logProto) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        byte[] cnt = logProto.toByteArray();
        String key = uploadStream(new ByteArrayInputStream(cnt), "log", logPath, null);
        return key != null;
    }


    private String uploadStream(InputStream inputStream, String file, String bucket, String fileName) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        UninitializeLearnApplication ln = (UninitializeLearnApplication) this.app;
        if (storage == null) {
            initClient();
        }
        long ts = ln.getNtpTime();
        // Uploads need a synced server time for the object name; one sync is attempted before
        // giving up with null.
        if (ts <= 0) {
            ln.startNtpSync();
            ts = ln.getNtpTime();
        }
        if (ts <= 0) {
            return null;
        }

        com.google.a.b.a.a_2 request = new com.google.a.b.a.a_2.a_3(transport, jsonFactory, storage).c("voice-recog").a();
        y content = new y("application/octet-stream", inputStream);
        com.google.a.b.a.a_2.b.b_2 obj = request.i().a(bucket, null, content);
        // Dates are GMT year/month/day without padding, e.g. "2024/3/7/".
        SimpleDateFormat sdf = new SimpleDateFormat("y/M/d/", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dt = sdf.format(ts);
        if (fileName == null) {
            // When no name is given, the device's Android id under the date folder is used.
            fileName = dt + Settings.Secure.getString(ln.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The timestamp is appended as the final segment, so repeat uploads get distinct keys.
        obj.a(fileName + "/" + ts);
        boolean isP2P = bucket.contains("lingoapp_p2p");
        // Limits are 2,000,000 bytes for p2p buckets and 200,000 otherwise; oversized content
        // returns "too-large", not null, so callers count it as uploaded.
        if (content.a() > (isP2P ? 2000000 : 200000)) {
            Log.i(logTag, "Not Uploading " + file + " too big " + content.a());
            return "too-large";
        }
        obj.d().b(true);
        // Only applies to known, non-empty content up to 2,000,000 bytes.
        if (content.a() > 0 && content.a() <= 2000000) {
            obj.d().a(true);
        }
        obj.k();
        return obj.a();
    }


    private String getServiceAccountEmail() {
        return "PROJECT_NUMBER-" + this.projectKey;
    }

    /**
     * The credential is loaded from a bundled asset once; afterwards the static client is reused.
     */
    public void initClient() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        if (storage == null) {
            transport = com.google.a.a.b.a.a.a_2.a();
            // Build service account credential.
            InputStream p12file = app.getAssetOpener().open("fonts/novel.ttf");
            storage = new com.google.a.a.c.a.a.b.a_2()
                    .b(transport)
                    .b(jsonFactory)
                    .b(getServiceAccountEmail() + "@developer.gserviceaccount.com")
                    .a(Collections.singleton("https://www.googleapis.com/auth/devstorage.read_write"))
                    .a(ad.a(ad.a(), p12file, "notasecret", "privatekey", "notasecret"))
                    .a();
        }
    }

    /**
     * Extracts zipFile under location; entries that resolve outside it are skipped.
     */
    public static void unzip(String zipFile, String location) throws IOException {
        int size;
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];

        if (!location.endsWith("/")) {
            location += "/";
        }
        // The trailing separator stops a sibling like "dir2" from passing a prefix check against
        // "dir".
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
                if (!unzipFile.exists() || !unzipFile.isDirectory()) {
                    // A plain file in the way is deleted so the directory can be created.
                    if (unzipFile.exists()) unzipFile.delete();
                    unzipFile.mkdirs();
                }
            } else {
                File parentFolder = unzipFile.getParentFile();
                if (!parentFolder.exists() || !parentFolder.isDirectory()) {
                    if (parentFolder.exists()) parentFolder.delete();
                    parentFolder.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(location + ze.getName());
                while ((size = zin.read(buffer)) != -1) {
                    baos.write(buffer, 0, size);
                    out.write(baos.toByteArray());
                    baos.reset();
                }
                baos.close();
                out.close();
                zin.closeEntry();
            }
        }
        zin.close();
    }


}
