/*
 * Installs the pocketsphinx speech model for paid courses and manages recorded audio that awaits
 * upload. initializeOnce guards setupEngine, which picks a cache folder for recordings and a
 * private model folder, then runs the Installer with this class as its listener. onStatus records
 * each state and, on success, fills PsConfig with the model paths and sample rate. Recordings are
 * registered by addRecord, marked by markWritten and handed to SpeechFileProcessor by
 * uploadPending on the task runner, which also retries setup with a growing wait. Dictionaries are
 * merged into one of two alternating files, with the chosen path and source set kept in shared
 * preferences.
 */
package com.landelor.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.Installer;
import com.landelor.LearnApplication;
import com.landelor.NetworkReceiver;
import com.landelor.UninitializeLearnApplication;
import com.landelor.proto.ServerData;
import com.landelor.speech.AmrEncoder;
import com.landelor.speech.ArpaModelWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This deals with pocketsphinx installation and saving reference audio.
 */
public class PsManager implements Installer.InstallListener {
    private AppComponent app;
    private PsConfig config;
    private SharedPreferences prefs;
    public Installer engine;
    /**
     * Null until checkInstalled or onStatus sets it.
     */
    private SetupState state;
    /**
     * Zero until setupEngine finds a cache folder, and addRecord compares against it.
     */
    private long availableBytes;
    private long lastSaveTime;
    private SpeechFileProcessor uploader;
    private File cacheDir;
    /**
     * Keyed by the recording's file path as returned by addRecord.
     */
    private HashMap<String, ServerData.AudioData.Builder> pendingRecords = new HashMap<>();
    /**
     * Read and written only under this object's lock.
     */
    private boolean initializing;
    private File modelDir;

    /**
     * Preference key holding the absolute path of the last merged dictionary written.
     */
    private final String mergedDictKey = "merg_dict";
    /**
     * Retry bookkeeping for setup attempts made from uploadPending.
     */
    long lastRetryTime = 0;
    int retryCount = 0;

    public enum SetupState {
        UNINITIALIZED,
        DISK_ERROR,
        MISSING_PROPS,
        DOWNLOADING,
        DOWNLOAD_FAILED,
        UNZIPPING,
        SETUP_DONE,
        ALREADY_INSTALLED
    }

    private PsManager() {
    }

    public PsManager(AppComponent app, CloudStorageClient cloudClient, PsConfig config) {
        this.app = app;
        this.config = config;
        prefs = app.getSharedPreferences("psmanager", 0);
        uploader = new SpeechFileProcessor(cloudClient, app);
        engine = new Installer(app.getAnalyticsTracker(), new PrefsStore(prefs, null), AppConfig.modelAssetPath, AppConfig.speechModelVersion, cloudClient);
    }

    public String getAcousticModelPath() {
        return config.getAcousticModelPath();
    }

    /**
     * Merges the paid data's dictionaries with the default one and rewrites the merged file only
     * when the set of sources has changed.
     */
    public void mergeDictionaries(PaidDataInstaller lastResult) throws IOException {
        String[] dictFiles = lastResult.getDictFiles();
        if (dictFiles == null || dictFiles.length == 0) {
            return;
        }
        Set<String> paths = new HashSet<>();
        // Skip the default dictionary when a basic one is present
        boolean addDefaultDict = true;
        for (String p : dictFiles) {
            if (p == null) {
                continue;
            }
            paths.add(p);
            // Any path containing "basic" anywhere drops the default dictionary from the merge.
            if (p.contains("basic")) {
                addDefaultDict = false;
            }
        }
        if (addDefaultDict && config.getDictionaryPath() != null) {
            paths.add(config.getDictionaryPath());
        }
        String str = PaidDataInstaller.join(paths);
        String lastStr = prefs.getString("merged_set", null);
        // The joined path string is compared with the one stored after the last successful merge.
        boolean newFile = !str.equals(lastStr);
        if (!newFile) {
            return;
        }
        // An empty array only supplies the array type, so the result holds exactly the set's
        // elements.
        writeMergedDict(paths.toArray(new String[0]));
        // Stored only after the write succeeds; if writeMergedDict throws, the next call tries
        // again.
        prefs.edit().putString("merged_set", str).apply();
    }

    /**
     * Concatenates the dictionary files into a file under modelDir, which setupEngine must have
     * set first.
     */
    void writeMergedDict(String[] dictFiles) throws IOException {
        if (dictFiles == null || dictFiles.length == 0) {
            return;
        }
        String lastFile = prefs.getString(mergedDictKey, null);
        File baseDir = new File(modelDir, "merged_dict_blue");
        String nextName = "merged_dict_blue";
        // The two files alternate: if the last save was the blue file, red is written, and
        // otherwise blue. The path in use is never overwritten while the new file is written.
        if (baseDir.getAbsolutePath().equals(lastFile)) {
            nextName = "merged_dict_red";
            baseDir = new File(modelDir, nextName);
        }
        File f = new File(baseDir.getAbsolutePath());
        FileWriter writer = new FileWriter(f);
        char[] cbuf = new char[1024];
        int cnt;
        for (String p : dictFiles) {
            FileReader reader = new FileReader(p);
            // read returns -1 at end of file. A zero count simply loops again.
            while ((cnt = reader.read(cbuf, 0, cbuf.length)) >= 0) {
                writer.write(cbuf, 0, cnt);
            }
            // The newline keeps the last line of one dictionary from running into the first line
            // of the next.
            writer.write("\n");
            reader.close();
        }
        writer.close();
        if (AppConfig.debugLogging)
            Log.i("PSManager", "Saving " + f.getAbsolutePath());
        // Persist after successful save
        prefs.edit().putString(mergedDictKey, f.getAbsolutePath()).apply();
    }

    /**
     * Falls back from the merged file to the language model path, and then to the plain dictionary
     * path. Null comes back only when all three are missing.
     */
    public String getMergedDictPath() {
        String alternate = prefs.getString(mergedDictKey, null);
        if (alternate == null) {
            alternate = config.getLmPath();
        }
        if (alternate == null) {
            alternate = config.getDictionaryPath();
        }
        return alternate;
    }

    public String buildNgramFile(Iterable<String> sentences, String outputFilename, boolean unigramOnly) throws IOException {
        // modelDir is null before setupEngine, so no file can be built yet.
        if (modelDir == null) {
            return null;
        }
        ArpaModelWriter writer = new ArpaModelWriter();
        File f = new File(modelDir, outputFilename);
        // The sentences, the value 5 and unigramOnly are passed to ArpaModelWriter, which writes
        // the ARPA model to the new file.
        writer.generate(sentences, 5, new FileOutputStream(f), unigramOnly);
        return f.getAbsolutePath();
    }


    public boolean checkInstalled() {
        // Installed only when the stored version matches AppConfig.speechModelVersion and a
        // positive sample rate is known.
        if (prefs.getInt("installed_version", -1) == AppConfig.speechModelVersion
                && config.getSampleRate() > 0) {
            state = SetupState.SETUP_DONE;
            return true;
        }
        // An existing state, such as DOWNLOADING from onStatus, is kept rather than reset.
        if (state == null) {
            state = SetupState.UNINITIALIZED;
        }
        return false;
    }

    public int getInstalledVersion() {
        return prefs.getInt("installed_version", -1);
    }

    public SetupState getState() {
        if (state != null) {
            return state;
        }
        checkInstalled();
        return state;
    }

    public int getSampleRate() {
        return config.getSampleRate();
    }

    /**
     * Returns true when the model is already installed or installs successfully. Non-paid courses
     * get false, and so does any concurrent caller while another is installing.
     */
    public boolean initializeOnce() {
        if (!app.isPaidCourse()) {
            return false;
        }
        if (checkInstalled()) {
            return true;
        }
        // The check and the set share one lock, so only one caller can pass before the flag is
        // set.
        synchronized (this) {
            if (initializing) {
                return false;
            }
            initializing = true;
        }
        try {
            boolean ready = setupEngine();
            // The session change runs only after a successful install.
            if (ready) ((LearnApplication) app).onSessionChanged();
            return ready;
        } catch (Exception e) {
            // Exceptions are reported and turned into a false result. The finally block still
            // clears the flag, so a later call can retry.
            app.getAnalyticsTracker().trackException(e, "Could not initialize PsManager");
        } finally {
            synchronized (this) {
                initializing = false;
            }
        }
        return false;
    }

    /**
     * Prefers the external cache folder and falls back to the internal one, using a "sphinx"
     * subfolder for recordings. The model goes in the app's private "sphinx" folder.
     */
    public boolean setupEngine() {
        cacheDir = ((UninitializeLearnApplication)app).getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = ((UninitializeLearnApplication)app).getCacheDir();
        }
        if (cacheDir != null) {
            cacheDir = new File(cacheDir, "sphinx");
            if (!cacheDir.exists() && !cacheDir.mkdir()) {
                logError(null, "Failed to create directory " + cacheDir.getAbsolutePath());
                // With no usable cache folder, availableBytes stays as it was and uploadPending
                // does nothing.
                cacheDir = null;
            }
            if (cacheDir != null) {
                availableBytes = StorageUtils.getTotalBytes(cacheDir.getAbsolutePath());
            }
        }
        Log.i("PSManager", "PsManager init dir created");
        modelDir = app.getDir("sphinx", Context.MODE_PRIVATE);
        // The Installer reports its progress back through onStatus on this object.
        return engine.install(modelDir, this);
    }

    public static ServerData.AudioData.Builder newRecord(String expected, int attempt) {
        ServerData.AudioData.Builder builder = ServerData.AudioData.newBuilder();
        builder.setText(expected);
        builder.setAttempt(attempt);
        return builder;
    }

    /**
     * Returns the path the caller should write raw audio to, or null when more than 20 records are
     * pending or availableBytes minus lastSaveTime is under 5,000,000.
     */
    public String addRecord(ServerData.AudioData.Builder recordBuilder) {
        // Don't process too much audio at once
        // Don't record above quota
        if (pendingRecords.size() > 20 ||
                (availableBytes - lastSaveTime) < 5 * 1000000) {
            return null;
        }
        long ts = System.currentTimeMillis();
        // The id and the file name share one millisecond timestamp. Because the map is keyed by
        // path, a record added in the same millisecond replaces the earlier entry.
        recordBuilder.setId(ts);
        long serverTime = ((LearnApplication) app).getNtpTime();
        if (serverTime > 0) {
            recordBuilder.setServerTime(serverTime);
        }
        // Requires cacheDir, which setupEngine sets.
        String path = cacheDir.getAbsolutePath() + "/" + ts + ".raw";
        pendingRecords.put(path, recordBuilder);
        return path;
    }

    public void markWritten(String file) {
        ServerData.AudioData.Builder rec = pendingRecords.get(file);
        // Paths unknown to pendingRecords are ignored.
        if (rec != null) {
            rec.setStage("written");
            if (isNetworkAvailable()) {
                uploadPending();
            }
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkReceiver.isNetworkAvailable((UninitializeLearnApplication) app);
    }

    public void removeRecord(String file) {
        pendingRecords.remove(file);
    }

    public void uploadPending() {
        if (cacheDir == null) {
            return;
        }
        app.getTaskRunner().execute(new Runnable() {
            @Override
            public void run() {
                // Setup is retried only when the wait since the last attempt exceeds 1,000,000 ms
                // times the retry count, capped at 15. With 0 retries any gap passes, after 1
                // retry it takes 1,000,000 ms, and from 15 retries on it takes 15,000,000 ms.
                if (!checkInstalled()) {
                    // Retry the setup, waiting longer after each attempt
                    long ts = System.currentTimeMillis();
                    long tsDiff = ts - lastRetryTime;
                    if (tsDiff > 1000000 * Math.min(retryCount, 15)) {
                        lastRetryTime = ts;
                        retryCount++;
                        initializeOnce();
                    }
                }
                // Pending files are processed whether or not setup succeeded.
                uploader.processFiles(pendingRecords, new AmrEncoder(), cacheDir.getAbsolutePath());
            }
        });
    }

    /**
     * Logs an error and reports it to the tracker
     */
    private void logError(Exception e, String message) {
        Log.e("PSManager", message, e);
        app.getAnalyticsTracker().trackWarning("PSManager", message);
        if (e != null) {
            app.getAnalyticsTracker().trackException(e, message);
        }
    }

    @Override
    public void onStatus(SetupState status, String base, Map<String, String> status1) {
        // Every reported status is recorded. Paths and sample rate are taken only on SETUP_DONE,
        // where parseInt throws if "sample_rate" is missing or not a number.
        state = status;
        if (status == SetupState.SETUP_DONE) {
            config.setAcousticModelPath(base + status1.get("acoustic_model"));
            config.setDictionaryPath(base + status1.get("dict_file"));
            config.setSampleRate(Integer.parseInt(status1.get("sample_rate")));
        }
    }

    public String getDictionaryPath() {
        return config == null ? null : config.getDictionaryPath();
    }

}
