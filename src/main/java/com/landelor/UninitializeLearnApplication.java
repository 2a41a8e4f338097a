package com.landelor;

import android.accounts.AccountsException;
import android.app.Application;

import com.landelor.p2p.P2PManager;
import com.landelor.service.CloudStorageClient;
import com.landelor.service.FirebaseWrapper;
import com.landelor.service.PaidDataInstaller;
import com.landelor.service.PsConfig;
import com.landelor.service.PsManager;
import com.landelor.storage.ConfusionMatcher;
import com.landelor.storage.Dictionary;
import com.landelor.storage.LogDataManager;
import com.landelor.storage.UserDataManager;
import com.landelor.storage.UserDataManager2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The application's state before start-up has run: it builds the preferences, analytics, task
 * runner, answer matcher and the services, and is the AppComponent the rest of the code reaches.
 * LearnApplication adds the course content on top and runs the start-up task.
 */
public abstract class UninitializeLearnApplication extends Application implements AppComponent {

    public AppPrefs userPrefs;
    public UserDataManager preferences;
    public AnalyticsTracker analytics;
    public ThreadDispatcher taskRunner;
    public ConfusionMatcher settings;
    public Locale currentLocale;
    public LearningCourse languageConfig;
    public CloudStorageClient fileUploader;
    /** Set once start-up has loaded the course: the app is ready. */
    public volatile boolean offlineMode;

    private final PsConfig psConfig = new PsConfig();
    private BackendHelper backend;
    private PaidDataInstaller paidDataInstaller;
    private PsManager psManager;
    private UserDataManager2 syncManager;
    private P2PManager peerManager;
    private FirebaseWrapper firebaseWrapper;
    private AuthSession authSession;
    private WeakReference<BaseActivity> currentActivity;

    /** A signed-in identity: the token the backend checks and the uid sent as authorization. */
    public static class AuthSession {
        public final String token;
        public final String uid;

        public AuthSession(String token, String uid) {
            this.token = token;
            this.uid = uid;
        }

        public static AuthSession fromToken(String token) {
            return new AuthSession(token, null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userPrefs = new AppPrefs(this);
        taskRunner = new ThreadDispatcher();
        Locale locale = userPrefs.getLocale();
        currentLocale = locale != null ? locale : AppConfig.defaultLocale;
        analytics = new AnalyticsTracker(this, null, null, new LogDataManager(this));
        settings = new ConfusionMatcher(currentLocale);
        preferences = new UserDataManager((LearnApplication) this);
        backend = new BackendHelper(this);
        paidDataInstaller = new PaidDataInstaller(this, backend, psConfig);
        fileUploader = new CloudStorageClient(this, "");
    }

    // The hooks LearnApplication fills in.
    public abstract int getDefaultMode();

    public abstract Dictionary getDictionary();

    public abstract int getNextLevel();

    public abstract void installPaidDictionary();

    public abstract void mergeAccountDictionary() throws IOException;

    public abstract String normalize(String s);

    protected abstract void onP2PStopped();

    public abstract void onSessionChanged();

    public abstract void playCorrectSound();

    public abstract void playWrongSound();

    public abstract void reloadPaidContent() throws IOException;

    /**
     * The course the user chose; with a single supported course that one is taken.
     */
    @Override
    public LearningCourse getCourse() {
        LearningCourse course = userPrefs.getLanguageData();
        if (course == null && AppConfig.supportedLanguages.length == 1) {
            course = AppConfig.supportedLanguages[0];
        }
        return course;
    }

    public PaidDataInstaller getPaidDataInstaller() {
        return paidDataInstaller;
    }

    /** The speech engine's manager; it also merges the account dictionary. */
    public synchronized PsManager getAccountSync() {
        if (psManager == null) {
            psManager = new PsManager(this, fileUploader, psConfig);
        }
        return psManager;
    }

    protected void finishPostLoad() {
        onSessionChanged();
    }

    @Override
    public UserDataManager getDataRepository() {
        return preferences;
    }

    @Override
    public Dictionary getSettings() {
        return getDictionary();
    }

    @Override
    public AuthSession getBasicAssetSource() {
        return authSession;
    }

    @Override
    public AuthSession getExtendedAssetSource() {
        return authSession;
    }

    @Override
    public PaidDataInstaller getRemoteService() {
        return paidDataInstaller;
    }

    @Override
    public CloudStorageClient getConfigService() {
        return fileUploader;
    }

    @Override
    public BackendHelper getWorkflowStore() {
        return backend;
    }

    /** The backend's base URL, from the settings in AppConfig. */
    @Override
    public String getBackendUrl() {
        return AppConfig.useTestServer ? AppConfig.stagingBackendUrl : AppConfig.productionBackendUrl;
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return analytics;
    }

    @Override
    public ThreadDispatcher getStudyPlan() {
        return taskRunner;
    }

    @Override
    public boolean isOfflineMode() {
        return offlineMode;
    }

    @Override
    public AppPrefs getFeatureFlags() {
        return userPrefs;
    }

    @Override
    public AssetOpener getAssetOpener() {
        return new AssetManagerOpener(getAssets());
    }

    @Override
    public Locale getLocale() {
        return currentLocale;
    }

    /** The paid course is the one with a speech model to install. */
    @Override
    public boolean isPaidCourse() {
        return getCourse() == LearningCourse.SPANISH_PAID;
    }

    @Override
    public BaseActivity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity == null ? null : new WeakReference<BaseActivity>(activity);
    }

    @Override
    public AuthSession loadAssetSource(boolean force) throws AccountsException, com.google.android.gms.auth.GoogleAuthException, ProcessingException, IOException, InterruptedException {
        if (authSession == null) {
            throw new AccountsException("Not signed in");
        }
        return authSession;
    }

    public void refreshToken(AuthSession session) {
        authSession = session;
    }

    @Override
    public void putPreference(String key, int value) {
        userPrefs.setPreference(key, value);
    }

    @Override
    public synchronized P2PManager getPeerManager() {
        if (peerManager == null) {
            peerManager = new P2PManager(this);
        }
        return peerManager;
    }

    @Override
    public String getUniqueDeviceId() {
        return userPrefs.getDeviceId();
    }

    @Override
    public void clearSession() {
        authSession = null;
    }

    @Override
    public Locale getDisplayLocale() {
        LearningCourse course = getCourse();
        return course != null ? course.displayLocale : Locale.getDefault();
    }

    @Override
    public void syncNow() {
        getSyncManager().initialize();
    }

    @Override
    public synchronized UserDataManager2 getSyncManager() {
        if (syncManager == null) {
            syncManager = new UserDataManager2(this);
        }
        return syncManager;
    }

    @Override
    public synchronized FirebaseWrapper getFirebaseWrapper() {
        if (firebaseWrapper == null) {
            firebaseWrapper = new FirebaseWrapper(this);
        }
        return firebaseWrapper;
    }

    @Override
    public int getVersion() {
        return userPrefs.getAppVersionCode();
    }

    /** Folds the text to the form the dictionary and the answer matcher compare. */
    @Override
    public String localize(String text) {
        return normalize(text.toLowerCase(currentLocale));
    }

    @Override
    public void clearCache() {
        getDictionary().clear();
    }

    @Override
    public void saveState() throws IOException {
        preferences.save();
    }

    @Override
    public void reloadData() throws IOException {
        reloadPaidContent();
    }

    @Override
    public void stopAll() {
        onP2PStopped();
    }

    @Override
    public void resumeAll() {
        onSessionChanged();
    }

    @Override
    public int getLevel() {
        return preferences.getLevel();
    }

    // ---- members added by group A ----
    // ---- members added by group B ----
    // ---- members added by group C ----
    // ---- members added by group D ----
    // ---- members added by group E ----
    // ---- members added by group F ----
    // ---- members added by group G ----
    // ---- members added by group H ----
}
