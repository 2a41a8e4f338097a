/*
 * Maps remote voice-file keys to local files in the external "pchat" directory. The mapping is
 * persisted in an append-only "cmap" index of "key:fileName" lines. ensureLoaded reads that index
 * in the background; fetchVoice then serves cached files or downloads into a fresh timestamp-named
 * file and records it. uploadVoice sends a file from the cache directory and records it under the
 * returned id. Most work runs on the ThreadDispatcher, so callbacks do not arrive on the UI thread
 * on those paths.
 */
package com.landelor.p2p;

import android.util.Log;

import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.ThreadDispatcher;
import com.landelor.service.CloudStorageClient;
import com.landelor.service.FileDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VoiceFileCache {
    private static final String TAG = VoiceFileCache.class.getSimpleName();

    private File cacheDir;
    /**
     * Remote key to file name inside cacheDir; written on worker threads under its own lock.
     */
    private final Map<String, String> fileNames = new HashMap<>();
    /**
     * True only after a successful read of the index, so ensureLoaded tries again when the file
     * was missing or unreadable.
     */
    private boolean loaded = false;
    private CloudStorageClient uploadService;
    private AppComponent settings;
    private ThreadDispatcher executor;
    private Long userId;

    public VoiceFileCache(AppComponent settings) {
        this.settings = settings;
        uploadService = settings.getCloudStorageClient();
        executor = settings.getTaskRunner();
    }

    void setUserId(Long userId){
        this.userId = userId;
    }

    // Reads the "cmap" index, one "key:fileName" entry per line.
    private void loadMetadata() {
        if (cacheDir == null){
            return;
        }
        // Reset before the async read, so the cache counts as unloaded while the read is running.
        loaded = false;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File metadata = new File(cacheDir, "cmap");
                    // No index yet: the map keeps its entries and loaded stays false.
                    if (!metadata.exists()){
                        return;
                    }
                    BufferedReader br = new BufferedReader(new FileReader(metadata));
                    // The map is cleared and refilled under the lock, so concurrent saveEntry
                    // calls are not lost in between.
                    synchronized (fileNames) {
                        fileNames.clear();
                        String line;
                        while ((line = br.readLine()) != null) {
                            if (!line.contains(":")){
                                Log.w(TAG, "Illegal line [" + line + "]");
                                continue;
                            }
                            // The limit of 2 splits only at the first colon: "a:b:c" gives key "a"
                            // and file "b:c".
                            String [] fileUrls = line.split(":", 2);
                            if (fileUrls.length == 2) {
                                fileNames.put(fileUrls[0], fileUrls[1]);
                            } else {
                                Log.w(TAG, "Illegal line [" + line + "]");
                            }
                        }
                    }
                    br.close();
                    loaded = true;
                } catch (IOException e) {
                    Log.e(TAG, "Could not load metadata", e);
                }
            }
        });
    }

    /**
     * Updates the map at once and appends to the index. If a key appears twice, the later line
     * wins on reload because put overwrites.
     */
    private void saveEntry(final String key, final String fileName){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (fileNames) {
                        fileNames.put(key, fileName);
                    }

                    File metadata = new File(cacheDir, "cmap");
                    FileWriter fw = new FileWriter(metadata, true);
                    fw.append(key + ":" + fileName + "\n");
                    fw.close();
                } catch (IOException ex) {
                    Log.w(TAG, "Dropped metadata");
                }
            }
        });
    }
    /**
     * Returns null for unknown keys; cacheDir must already be set, or the file resolves relative
     * to the working directory.
     */
    public String getFilePath(String url){
        String id = fileNames.get(url);
        if (id == null){
            return null;
        }
        return new File(cacheDir, id).getAbsolutePath();
    }

    /**
     * The name is the current millisecond clock; if that file exists, the loop retries until the
     * clock reaches an unused name.
     */
    File newFile(){
        getCacheDir();
        File p = null;
        while (p == null || p.exists()) {
            String newName = Long.toString(System.currentTimeMillis());
            p = new File(cacheDir, newName);
        }
        return p;
    }

    void deleteFile(String path){
        File file = new File(path);
        file.delete();
    }

    void fetchVoice(final String key, final DownloadCallback callback){
        getCacheDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A cache hit reports success at once with upload=false and does not touch the
                // network.
                String fileName = fileNames.get(key);
                if (fileName != null){
                    callback.onSuccess(new File(cacheDir, fileName).getAbsolutePath(), key, false);
                } else {
                    final File file = newFile();
                    final String name = file.getName();
                    try {
                        uploadService.downloadP2P(key, file, new FileDownloader.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // The entry is recorded only at 100%, so a partial download is
                                // never listed in the index.
                                if (progress == 100){
                                    saveEntry(key, name);
                                    callback.onSuccess(file.getAbsolutePath(), key, false);
                                }
                                // Negative progress is reported as failure code 2; an exception
                                // from the download is code 4.
                                if (progress < 0){
                                    callback.onFailure(2);
                                }
                            }
                        });
                    } catch (Exception e) {
                        if (AppConfig.debugLogging){
                            Log.w(TAG, "Failed downloading ", e);
                        }
                        callback.onFailure(4);
                    }
                }
            }
        });
    }

    /**
     * Checks run in order on the caller's thread: a path outside the cache directory fails with 4,
     * no user id with 3, a missing file with 1. Only the upload itself runs on the executor, where
     * a null or failed result gives 2.
     */
    void uploadVoice(String path, DownloadCallback callback) {
        getCacheDir();
        if (!path.startsWith(cacheDir.getAbsolutePath())){
            callback.onFailure(4);
            return;
        }
        File file = new File(path);
        if (userId == null){
            Log.e(TAG, "No id found for upload");
            callback.onFailure(3);
            return;
        }
        if (!file.exists()){
            Log.e(TAG, "Could not find " + path);
            callback.onFailure(1);
            return;
        }
        final String absolutePath = file.getAbsolutePath();
        final String fileName = file.getName();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String fileGuid = null;
                try {
                    fileGuid = uploadService.uploadP2PFile(path, Long.toString(userId));
                } catch (Exception e) {
                    Log.w(TAG, "failed to upload", e);
                }
                if (fileGuid != null){
                    // The returned id becomes the key, so a later fetchVoice with that id finds
                    // the local copy without downloading.
                    saveEntry(fileGuid, fileName);
                    callback.onSuccess(absolutePath, fileGuid, true);
                } else {
                    callback.onFailure(2);
                }
            }
        });
    }

    /**
     * Resolved lazily on first use; every public operation calls this before it touches cacheDir.
     */
    public File getCacheDir(){
        if (cacheDir == null) {
            cacheDir = settings.getExternalFilesDir("pchat");
        }
        return cacheDir;
    }

    /**
     * Starts the async index load, then takes the user id from prefs when one is stored, keeping
     * any earlier id otherwise.
     */
    void ensureLoaded(){
        if (loaded){
            return;
        }
        getCacheDir();
        loadMetadata();
        Long uid = settings.getUserPrefs().getChatId();
        if (uid != null){
            userId = uid;
        }
    }

    /**
     * Error codes used here: 1 missing file, 2 transfer failed, 3 no user id, 4 path outside the
     * cache or download exception.
     */
    interface DownloadCallback {
        void onFailure(int errorCode);

        void onSuccess(String path, String key, boolean upload);
    }

}
