/*
 * Declares the application-wide services that code reaches through one object: data, dictionary
 * and sync stores, auth sessions, the backend, analytics, peer and push handling, course and
 * locale settings, and methods with the same signatures as Android Context's getDir,
 * getExternalFilesDir, getSharedPreferences and getString. Asset reading goes through the nested
 * AssetOpener, and its AssetManagerOpener implementation hands each request to an Android
 * AssetManager.
 */
package com.landelor;

import android.accounts.AccountsException;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.landelor.service.CloudStorageClient;
import com.landelor.service.FirebaseWrapper;
import com.landelor.service.PaidDataInstaller;
import com.landelor.storage.Dictionary;
import com.landelor.storage.UserDataManager;
import com.landelor.storage.UserDataManager2;
import com.landelor.p2p.P2PManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public interface AppComponent {
    UserDataManager getDataRepository();

    Dictionary getDictionary();

    UninitializeLearnApplication.AuthSession getAuthSession();

    UninitializeLearnApplication.AuthSession getFallbackAuthSession();

    PaidDataInstaller getPaidDataInstaller();

    CloudStorageClient getCloudStorageClient();

    BackendHelper getBackendHelper();

    String getBackendUrl();

    AnalyticsTracker getAnalyticsTracker();

    ThreadDispatcher getTaskRunner();

    boolean isAppReady();

    AppPrefs getUserPrefs();

    AssetOpener getAssetOpener();

    Locale getLocale();

    LearningCourse getCourse();

    boolean isPaidCourse();

    BaseActivity getCurrentActivity();

    /**
     * Callers must handle or propagate each checked failure listed here: account, Google auth,
     * processing, I/O and thread interruption.
     */
    UninitializeLearnApplication.AuthSession loadAuthSession(boolean force) throws AccountsException, com.google.android.gms.auth.GoogleAuthException, ProcessingException, IOException, InterruptedException;

    void postToast(String text, int duration);

    P2PManager getPeerManager();

    String getUniqueDeviceId();

    void clearSession();

    Locale getDisplayLocale();

    void syncNow();

    UserDataManager2 getSyncManager();

    FirebaseWrapper getFirebaseWrapper();

    int getVersion();

    String localize(String text);

    void installPaidDictionary();

    void mergeAccountDictionary() throws IOException;

    void reloadData() throws IOException;

    /**
     * These four match the Android Context method signatures, so an implementation that extends a
     * Context meets them without extra code.
     */
    File getDir(String name, int mode);

    File getExternalFilesDir(String type);

    SharedPreferences getSharedPreferences(String name, int mode);

    String getString(int resId, Object... formatArgs);

    void stopAll();

    void resumeAll();

    int getLevel();

    /**
     * Code that needs asset streams depends only on this single method, so it can be given an
     * opener that is not backed by an AssetManager.
     */
    public static interface AssetOpener {
        InputStream openAsset(String path) throws IOException;
    }

    /**
     * Holds one AssetManager for its lifetime and passes every path to it unchanged, so paths are
     * relative to the asset root.
     */
    public static class AssetManagerOpener implements AssetOpener {
        private final AssetManager assetManager;

        public AssetManagerOpener(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public InputStream openAsset(String path) throws IOException {
            // AssetManager.open throws IOException when the path names no asset; the caller
            // receives an open stream and must close it.
            return this.assetManager.open(path);
        }
    }

    /** Folds accents and punctuation as the dictionary stores its words (LearnApplication.normalize). */
    String normalize(String s);

    /** The push registration id of this device, or null before registering. */
    String getPushToken();

    /** Registers this device for push messages, in the background. */
    void registerForPush();

    void showToast(String text, int duration);
}
