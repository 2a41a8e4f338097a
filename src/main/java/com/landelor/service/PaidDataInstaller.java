/*
 * Installs downloadable paid content packages. It records in SharedPreferences which extracted
 * files of each kind are active and which purchases are synced. install either reports
 * ALREADY_INSTALLED for an empty list or hands the list to a fresh InstallTask. The task reuses
 * each package already at its requested version, downloads the rest through Installer, and gathers
 * the files named in each package's properties into one set per kind. Once every package is
 * counted, finishInstall stores those sets as sorted comma-joined strings and reloads only the
 * kinds whose stored string changed; the getters split the same strings back into arrays.
 */
package com.landelor.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.BackendHelper;
import com.landelor.Installer;
import com.landelor.LearnApplication;
import com.landelor.UninitializeLearnApplication;
import com.landelor.billing.Purchase;
import com.landelor.storage.DictionaryReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PaidDataInstaller {
    private AppComponent app;
    private File paidDir;

    public BackendHelper downloader;
    private SharedPreferences prefs;
    /**
     * Receives the language-model path: restored from "pd_file" in the constructor, and
     * overwritten by collectFiles whenever a package lists a property starting with "dict".
     */
    private PsConfig fileCache;

    public PaidDataInstaller(UninitializeLearnApplication context, BackendHelper downloader, PsConfig psConfig) {
        this(context, downloader, psConfig, context.getSharedPreferences("es_paid", 0),
                context.getDir("paid", Context.MODE_PRIVATE));
    }

    /**
     * Shared constructor; the other one supplies the "es_paid" preferences and the private "paid"
     * directory. A previously stored "pd_file" path is pushed to psConfig right away, so the model
     * path is known before any install runs.
     */
    public PaidDataInstaller(AppComponent app, BackendHelper downloader,
                             PsConfig psConfig, SharedPreferences prefs, File paidDir) {
        this.app = app;
        this.downloader = downloader;
        this.fileCache = psConfig;
        this.prefs = prefs;
        this.paidDir = paidDir;
        String dicPath = prefs.getString("pd_file", null);
        if (dicPath != null) fileCache.setLmPath(dicPath);
    }

    public String[] getWorkflowFiles() {
        return loadFileList("wf_files");
    }

    public String[] getWorkflowFilesB() {
        return loadFileList("wf_filesb");
    }

    public String[] getConfusableFiles() {
        return loadFileList("c_filesb");
    }

    public String[] getMeaningDictFiles() {
        return loadFileList("m_d_files");
    }

    public String[] getDailyPhraseFiles() {
        return loadFileList("dphra_filesb");
    }

    public String[] getDictFiles() {
        return loadFileList("dict");
    }

    /**
     * A missing key yields an empty array, never null, so callers can loop over the result
     * directly; a stored "a,b" gives {"a","b"}.
     */
    private String[] loadFileList(String resourceType) {
        String files = prefs.getString(resourceType, null);
        if (files == null) return new String[0];
        else return files.split(",");
    }

    /**
     * Returns true only when the stored string actually changes, which finishInstall uses to
     * decide on reloads. With no stored value and an empty set, nothing is written. With a stored
     * value and an empty set, join returns null, and putString with null removes the key in
     * SharedPreferences, which counts as a change. Because join sorts, the same files in any order
     * compare equal.
     */
    private boolean saveFileSet(Set<String> files, String resourceType) {
        boolean changed = false;
        String previousFiles = prefs.getString(resourceType, null);
        if (previousFiles != null || !files.isEmpty()) {
            String nextFiles = join(files);
            if (previousFiles == null || !previousFiles.equals(nextFiles)) {
                prefs.edit().putString(resourceType, nextFiles).apply();
                changed = true;
            }
        }

        return changed;
    }

    /**
     * With an empty file list there is nothing to download: the listener gets
     * 100/ALREADY_INSTALLED and, when a purchase map is given, its SKUs are saved as synced.
     * Otherwise the purchases go to the downloader before a new InstallTask starts. Each call has
     * its own task, so counters and file sets are not shared between installs.
     */
    public void install(
            BackendHelper.ApplicableResult applicable, Map<String,Purchase> purchased, boolean isP2, final InstallListener listener) {
        Log.d("PaidData", "Num files to install:" + applicable.files.size());

        if (applicable.files.isEmpty()) {
            listener.onInstallStatus(100, PsManager.SetupState.ALREADY_INSTALLED);
            if (purchased != null) saveSynced(purchased.keySet());
            return;
        }

        downloader.setSkuPurchases(purchased);

        new InstallTask().downloadFiles(applicable, purchased, isP2, listener);
    }

    public String getPurchased() {
        return prefs.getString("purchased", null);
    }

    /**
     * join returns null for an empty set, so an empty purchase set clears "purchased" and skips
     * the analytics dimension.
     */
    public void savePurchased(Set<String> purchased) {
        String purchasedStr = join(purchased);
        prefs.edit().putString("purchased", purchasedStr).apply();
        if (purchasedStr != null)
            app.getAnalyticsTracker().trackPurchasedDimension();
    }

    public String getSynced() {
        return prefs.getString("synced", null);
    }

    /**
     * A null set falls back to the stored purchased string, so passing null marks whatever was
     * last purchased as synced. The same string goes to the user prefs, and the current time is
     * stored for getLastSynced.
     */
    public void saveSynced(Set<String> synced) {
        String syncedStr = synced != null ? join(synced) : getPurchased();
        app.getUserPrefs().setInstalled(syncedStr);
        prefs.edit().putString("synced", syncedStr)
                .putLong("lastSynced", System.currentTimeMillis())
                .apply();
    }

    /**
     * When a non-empty synced string exists, it must equal the purchased string exactly; both come
     * from join, so order does not matter. Example: synced "a,b" and purchased "a,b" gives true.
     * With nothing synced, the result is true only if something is purchased.
     */
    public boolean isSynced() {
        String purchased = getPurchased();
        String current = prefs.getString("synced", null);
        Log.d("PaidData", "current : [" + current + "]");
        Log.d("PaidData", "purchased : [" + purchased + "]");
        return (current != null && !current.isEmpty()) ? current.equals(purchased) : purchased != null && !purchased.isEmpty();
    }

    /**
     * Sorting makes the result depend only on the collection's contents, which saveFileSet and
     * isSynced rely on when they compare strings. Returns null, not an empty string, for a null or
     * empty collection. A comma inside a name would break loadFileList's split; the loop throws
     * IllegalStateException for any name it appends after the first that contains one.
     */
    public static String join(Collection<String> set) {
        if (set == null || set.size() == 0) return null;
        List<String> files = new ArrayList<>(set);
        StringBuilder builder = new StringBuilder();
        if (!files.isEmpty()) {
            Collections.sort(files);
            builder.append(files.get(0));
        }
        for (int i = 1; i < files.size(); i++) {
            if (files.get(i).contains(",")) {
                throw new IllegalStateException("File name contains , [" + files.get(i) + "]");
            }
            builder.append(',').append(files.get(i));
        }
        return builder.toString();
    }

    public long getLastSynced() {
        return prefs.getLong("lastSynced", 0);
    }

    /**
     * Per-install state. installedCount and the file sets are filled by downloadFiles for packages
     * already present and by Installer callbacks for downloaded ones. finishInstall reads them
     * once the count reaches the list size.
     */
    class InstallTask {
        int installedCount = 0;

        Set<String> workflowFiles = new HashSet<>();
        Set<String> dictFiles = new HashSet<>();
        Set<String> confusableFiles = new HashSet<>();
        Set<String> accousticFiles = new HashSet<>();
        Set<String> dailyFiles = new HashSet<>();

        /**
         * Maps each package to its installed version for analytics; on a successful download the
         * entry is overwritten with the requested version.
         */
        Map<String,Integer> installedVersions = new HashMap<>();

        /**
         * Each file set is written to its own key, and only kinds that changed trigger work.
         * Workflow files are saved only when isP2 is set; otherwise workflowChange is false. A
         * workflow or confusable change reloads all app data when the app is ready, and in that
         * case the meaning-dictionary branch is skipped even if that set changed too. The listener
         * may get SETUP_DONE or UNINITIALIZED here, then SETUP_DONE again from onAllInstalled.
         */
        private void finishInstall(boolean isP2, InstallListener listener) {
            if (AppConfig.debugLogging) {
                Log.d("", "workflow files " + workflowFiles);
                Log.d("", "dictionary files " + dictFiles);
                Log.d("", "confusable files " + confusableFiles);
                Log.d("", "accoustic files " + accousticFiles);
                Log.d("", "daily files " + dailyFiles);
            }
            boolean workflowChange = isP2 ?
                    saveFileSet(workflowFiles, "wf_filesb") : false;
            boolean dictDataChanged = saveFileSet(dictFiles, "m_d_files");
            boolean confusableChanged = saveFileSet(confusableFiles,
                    "c_filesb");
            boolean accousticModel = saveFileSet(accousticFiles, "dict");
            boolean dailyChanged = saveFileSet(dailyFiles, "dphra_filesb");

            // Workflow or confusable files have been replaced
            if ((workflowChange || confusableChanged) && app.isAppReady()) {
                try {
                    app.reloadData();
                    if (AppConfig.debugLogging)
                        Log.d("", "App data reloaded");
                    listener.onInstallStatus(100,
                            PsManager.SetupState.SETUP_DONE);
                } catch (IOException e) {
                    Log.w("PaidData",
                            "Failed to reload installed data ", e);
                    listener.onInstallStatus(100,
                            PsManager.SetupState.UNINITIALIZED);
                }
            } else if (dictDataChanged) {
                app.installPaidDictionary();
                if (AppConfig.debugLogging)
                    Log.d("", "dicts imported");
            }

            // The "dict" set is merged independently of the reload above; a failed merge is
            // reported to analytics and does not stop the daily phrase import.
            if (accousticModel) {
                try {
                    app.mergeAccountDictionary();
                    if (AppConfig.debugLogging)
                        Log.d("", "merged accoustic");
                } catch (IOException e) {
                    app.getAnalyticsTracker().trackException(e,
                            "Error processing accoustic dict");
                }
            }

            if (dailyChanged) {
                LearnApplication.importDailyPhrases(app);
                if (AppConfig.debugLogging)
                    Log.d("", "daily phrase done");
            }
        }

        /**
         * Walks the package list and reads fileVersions at the same index, so both lists must have
         * the same length. Each package gets its own PrefsStore, namespaced by "name:" inside the
         * shared preferences. Packages already at the requested version are read from disk
         * synchronously. The rest are downloaded and finish through downloadFile's callback, so
         * completion can happen inside this loop or later.
         */
        void downloadFiles(
                final BackendHelper.ApplicableResult applicable,
                final Map<String, Purchase> purchased, final boolean isP2,
                final InstallListener listener) {
            for (int i = 0; i < applicable.files.size(); i++) {
                final String file1 = applicable.files.get(i);
                int version1 = applicable.fileVersions.get(i);
                PrefsStore prefsStore = new PrefsStore(prefs, file1 + ":");
                final Installer installer = new Installer(app.getAnalyticsTracker(), prefsStore,
                        file1, version1, downloader);
                installedVersions.put(file1, installer.getInstalledVersion());
                // Old versions are removed 5 seconds later on the task runner, for every package,
                // whether or not it is downloaded now.
                app.getTaskRunner().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        installer.uninstallOld(paidDir);
                    }
                }, 5000);
                if (version1 == installer.getInstalledVersion()) {
                    // Get details of the installation
                    Map<String, String> p = installer.getProperties(paidDir);
                    // Without a properties map, the package is reported with progress -1 and
                    // MISSING_PROPS and is not added to installedCount.
                    if (p != null) {
                        collectFiles(installer.getInstallDir(paidDir), p);
                        installedCount++;
                    } else {
                        app.getAnalyticsTracker().trackWarning("PaidData", "Corrupted file: missing props from " + file1 + " " + version1);
                        listener.onInstallStatus(-1, PsManager.SetupState.MISSING_PROPS);
                    }

                    // Checked after each package found on disk; when all are present, e.g. 3 of 3,
                    // the last iteration triggers onAllInstalled without any download.
                    if (installedCount == applicable.files.size()) {
                        onAllInstalled(purchased, isP2, listener);
                    }
                } else {
                    downloadFile(applicable, purchased, listener, file1, version1, installer, isP2);
                }
            }
        }

        /**
         * Finalization order: store the file sets and reload, mark the purchases synced, then
         * report SETUP_DONE and send the installed versions.
         */
        private void onAllInstalled(Map<String, Purchase> purchased, boolean isP2, InstallListener listener) {
            finishInstall(isP2, listener);
            if (purchased != null) saveSynced(purchased.keySet());
            listener.onInstallStatus(100, PsManager.SetupState.SETUP_DONE);
            app.getAnalyticsTracker().trackInstalls(installedVersions);
        }

        /**
         * Property keys choose the kind by prefix, and values are file names appended to dir, so
         * dir must end with a separator. For example, key "dict1" with value "lm.bin" adds
         * dir+"lm.bin" to the acoustic set and makes it the current model path. Keys matching no
         * prefix are ignored. "meaning_dict" does not start with "dict", so it reaches its own
         * branch.
         */
        private void collectFiles(String dir, Map<String, String> p) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                String prop = e.getKey();
                String initialFile = e.getValue();
                String file = dir + initialFile;
                if (prop.startsWith("workflow_fileb")) {
                    workflowFiles.add(file);
                } else if (prop.startsWith("dict")) {
                    accousticFiles.add(file);
                    fileCache.setLmPath(file);
                } else if (prop.startsWith("confusableb")) {
                    confusableFiles.add(file);
                } else if (prop.startsWith("meaning_dict")) {
                    dictFiles.add(file);
                } else if (prop.startsWith("dphrasesb")) {
                    dailyFiles.add(file);
                }
            }
        }

        /**
         * Progress is the share of packages done: after 1 of 3, 1*100/3 = 33 with DOWNLOADING. Any
         * other state, such as UNZIPPING or an error, is passed on with the same percentage and
         * the versions so far are sent to analytics; the package is not counted then.
         */
        private void downloadFile(final BackendHelper.ApplicableResult applicable, final Map<String, Purchase> purchased, final InstallListener listener, final String file1, final int version1, final Installer installer, final boolean isP2) {
            installer.install(paidDir, new Installer.InstallListener() {
                @Override
                public void onStatus(PsManager.SetupState setupState, String baseDir, Map<String, String> props) {
                    if (setupState == PsManager.SetupState.SETUP_DONE) {
                        installedCount++;
                        installedVersions.put(file1, version1);
                        collectFiles(baseDir, props);

                        if (installedCount == applicable.files.size()) {
                            onAllInstalled(purchased, isP2, listener);
                            return;
                        } else {
                            listener.onInstallStatus(installedCount * 100 / applicable.files.size(), PsManager.SetupState.DOWNLOADING);
                        }
                    } else {
                        listener.onInstallStatus(installedCount * 100 / applicable.files.size(), setupState);
                        app.getAnalyticsTracker().trackInstalls(installedVersions);
                    }
                }
            });
        }
    }

    public interface InstallListener {
        void onInstallStatus(int status, PsManager.SetupState state);
    }

    /**
     * Returns at once while the app dictionary is not open. A file is imported only if its path
     * appears nowhere inside the stored "imp_dicts" string, which is a substring test. Read
     * failures are tracked and skipped.
     */
    public void importDictionaries(
            DictionaryReader.EntryListener itemBuilder, Locale lang) {
        if (!app.getDictionary().isOpen()) return;
        String[] dictFiles = getMeaningDictFiles();

        boolean dictChanged = false;

        DictionaryReader reader = new DictionaryReader(lang);

        String importedDictsStr = prefs.getString("imp_dicts", "");

        for (String dict : dictFiles) {
            if (!importedDictsStr.contains(dict)) {
                try {
                    reader.readEntries(new FileInputStream(dict),
                            itemBuilder, false, "\t");
                    dictChanged = true;
                } catch (IOException e) {
                    app.getAnalyticsTracker().trackException(e,
                            "Error reading paid dict file");
                }
            }
        }

        // After any successful read, the full current file list is saved, not only the files read
        // in this call.
        if (dictChanged) {
            String importedDicts = join(Arrays.asList(dictFiles));
            prefs.edit().putString("imp_dicts", importedDicts).apply();
        }
    }
}
