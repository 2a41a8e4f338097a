/*
 * Sets up the application's shared services when the process starts and hands them out through the
 * AppComponent methods. onCreate builds them in a fixed order: first the preferences, since the
 * course and its locale are read from them, then analytics, the answer matcher, the data manager
 * and the backend helpers, and last the Firebase auth listener and a crash handler. Heavier
 * services (speech, peer, sync, Firebase, chat, notifier) are made on first request under the
 * object's lock, so each exists only once. The backend session lives in authSession.
 * loadAuthSession fills it from a device Google account, the auth listener fills it from a
 * verified Firebase user, and clearSession or signOut drop it. fetchToken wraps either kind of
 * session as a Token.
 */
package com.landelor;

import android.accounts.AccountsException;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.analytics.GoogleAnalytics;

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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
    public ConfusionMatcher answerMatcher;
    public Locale currentLocale;
    public LearningCourse languageConfig;
    public CloudStorageClient fileUploader;
    public Events events;
    /** Set once start-up has loaded the course: the app is ready. */
    public volatile boolean appReady;
    /**
     * Public and unguarded, like the other flags here; whoever sets it is responsible for the
     * order of reads and writes.
     */
    public boolean p2pUnavailable;
    /** Flags set from the server; none in this build, so AppPrefs keeps its cached values. */
    public Map<String, Boolean> remoteConfig;
    /** The parameters every utterance is spoken with (its utterance id). */
    public final HashMap<String, String> ttsParams = new HashMap<String, String>();

    /**
     * One instance is shared by the paid data installer and the PsManager, since both are built
     * with it.
     */
    private final PsConfig psConfig = new PsConfig();
    private BackendHelper backend;
    private PaidDataInstaller paidDataInstaller;
    private PsManager psManager;
    private UserDataManager2 syncManager;
    private P2PManager peerManager;
    private FirebaseWrapper firebaseWrapper;
    private AuthSession authSession;
    /**
     * Held weakly, so a screen that has closed can still be garbage collected.
     */
    private WeakReference<BaseActivity> currentActivity;
    /**
     * Shared by startNtpSync, which fills it, and getNtpTime, which reads it.
     */
    private final SntpClient sntpClient = new SntpClient("pool.ntp.org");

    /** A signed-in identity: the token the backend checks and the uid sent as authorization. */
    public static class AuthSession {
        public final String token;
        public final String uid;

        public AuthSession(String token, String uid) {
            this.token = token;
            this.uid = uid;
        }

        /**
         * Builds a session that has a token but no uid, as loadAuthSession makes for a Google
         * account.
         */
        public static AuthSession fromToken(String token) {
            return new AuthSession(token, null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first, because getCourse below reads the chosen course from it.
        userPrefs = new AppPrefs(this);
        taskRunner = new ThreadDispatcher();
        // The language studied (speech, answers, dictionary); the screens' language is set apart
        // by setLocale.
        LearningCourse course = getCourse();
        // With no chosen course, and more than one course supported, the default locale is used;
        // answerMatcher and localize then work in that locale.
        currentLocale = course != null ? course.locale : AppConfig.defaultLocale;
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
        // Two trackers, each with its own id from the resources, plus a local log store, all go to
        // one AnalyticsTracker.
        analytics = new AnalyticsTracker(this, googleAnalytics.newTracker(getString(R.string.ga_tracking_id)),
                googleAnalytics.newTracker(getString(R.string.ga_secondary_tracking_id)), new LogDataManager(this));
        events = new Events(analytics);
        answerMatcher = new ConfusionMatcher(currentLocale);
        // The cast needs the running application to be a LearnApplication; any other subclass
        // would fail here with a ClassCastException.
        preferences = new UserDataManager((LearnApplication) this);
        // These are also published through AppState's static fields, for code that holds no
        // reference to the application.
        AppState.analytics = analytics;
        AppState.userPrefs = userPrefs;
        AppState.preferences = preferences;
        // The backend helper must exist before PaidDataInstaller, which is given it.
        backend = new BackendHelper(this);
        paidDataInstaller = new PaidDataInstaller(this, backend, psConfig);
        fileUploader = new CloudStorageClient(this, "");
        // Registers the Firebase listener; if it is already registered, the call does nothing.
        startAuthListener();
        // A crash is reported to the backend by BackgroundService, then handled as before.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler that was installed before is captured first and chained, so installing this
        // one does not lose its behaviour.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                try {
                    // The exception, its time from getNtpTime and the app version go to
                    // BackgroundService as intent extras.
                    startService(new Intent(UninitializeLearnApplication.this, BackgroundService.class)
                            .putExtra("exc", e).putExtra("exc_tm", getNtpTime()).putExtra("exc_vz", getVersion()));
                } finally {
                    // This sits in finally, so the earlier handler still runs even if starting the
                    // service throws.
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, e);
                    }
                }
            }
        });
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
        // For example, with nothing stored and one entry in supportedLanguages, that entry is
        // used; with two entries the result stays null.
        if (course == null && AppConfig.supportedLanguages.length == 1) {
            course = AppConfig.supportedLanguages[0];
        }
        return course;
    }

    @Override
    public PaidDataInstaller getPaidDataInstaller() {
        return paidDataInstaller;
    }

    /** The speech engine's manager; it also merges the account dictionary. */
    public synchronized PsManager getPsManager() {
        // Made on the first call; because the method is synchronized, concurrent callers get the
        // same instance.
        if (psManager == null) {
            psManager = new PsManager(this, fileUploader, psConfig);
        }
        return psManager;
    }

    protected void finishPostLoad() {
        // Completing the load counts as a session change for LearnApplication's hook.
        onSessionChanged();
    }

    @Override
    public UserDataManager getDataRepository() {
        return preferences;
    }

    @Override
    public AuthSession getAuthSession() {
        return authSession;
    }

    @Override
    public AuthSession getFallbackAuthSession() {
        // Returns the same session as getAuthSession.
        return authSession;
    }

    @Override
    public CloudStorageClient getCloudStorageClient() {
        return fileUploader;
    }

    @Override
    public BackendHelper getBackendHelper() {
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
    public ThreadDispatcher getTaskRunner() {
        return taskRunner;
    }

    @Override
    public boolean isAppReady() {
        return appReady;
    }

    @Override
    public AppPrefs getUserPrefs() {
        return userPrefs;
    }

    @Override
    public AssetOpener getAssetOpener() {
        // A new opener over the application's AssetManager is made on every call.
        return new AssetManagerOpener(getAssets());
    }

    @Override
    public Locale getLocale() {
        return currentLocale;
    }

    /** The paid course is the one with a speech model to install. */
    @Override
    public boolean isPaidCourse() {
        // Compares by identity, so only the SPANISH_PAID constant counts as paid.
        return getCourse() == LearningCourse.SPANISH_PAID;
    }

    @Override
    public BaseActivity getCurrentActivity() {
        // Null when no screen was set, or when the screen it held has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity == null ? null : new WeakReference<BaseActivity>(activity);
    }

    /**
     * The backend session. A Google account chosen at sign-in gets its OAuth token from the device's
     * AccountManager (force first drops the session's token from its cache); a Firebase sign-in's
     * session comes from the auth listener.
     */
    @Override
    public AuthSession loadAuthSession(boolean force) throws AccountsException, com.google.android.gms.auth.GoogleAuthException, ProcessingException, IOException, InterruptedException {
        String account = userPrefs.getAccount();
        // Only an account of type com.google goes through AccountManager; any other account type
        // keeps whatever session the auth listener last stored.
        if (account != null && "com.google".equals(userPrefs.getAccountType())) {
            android.accounts.AccountManager manager = android.accounts.AccountManager.get(this);
            if (force && authSession != null) {
                // Invalidating first makes the next call fetch a fresh token instead of returning
                // the cached one that was just rejected.
                manager.invalidateAuthToken("com.google", authSession.token);
            }
            // Blocks until the account manager answers; the true flag lets it notify the user when
            // access must be approved. A null token drops the session.
            String token = manager.blockingGetAuthToken(new android.accounts.Account(account, "com.google"), "oauth:" + getAudience(), true);
            authSession = token == null ? null : AuthSession.fromToken(token);
        }
        if (authSession == null) {
            // Reached with no Google account and no Firebase session yet, or when the device gave
            // no token.
            throw new SignoutException("Not signed in");
        }
        return authSession;
    }

    public void refreshToken(AuthSession session) {
        // The auth listener calls this with each new Firebase session; it simply replaces the
        // current one.
        authSession = session;
    }

    /** Every caller hands a message and a Toast duration: it is shown on the main thread. */
    @Override
    public void postToast(final String text, final int duration) {
        // Posted through the task runner rather than shown directly, so worker threads can call it
        // too.
        taskRunner.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, duration);
            }
        });
    }

    public void putFloatPreference(String key, float value) {
        // apply queues the write to disk without blocking the caller.
        userPrefs.getPrefs().edit().putFloat(key, value).apply();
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
        return userPrefs.getUid();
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
        // Each call initializes the shared sync manager, creating it first if needed.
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
        // Lowercasing uses the study locale, so locale-specific rules apply, such as the dotless i
        // in Turkish; normalize then always sees lowercase text.
        return normalize(text.toLowerCase(currentLocale));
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

    /** The backend build the uploads are filed under. */
    public String getBuildType() {
        return AppConfig.debugLogging ? "debug" : "release";
    }

    /**
     * The network time now, from the last SNTP answer and the time elapsed since; the device clock
     * until a sync has succeeded.
     */
    public long getNtpTime() {
        if (!sntpClient.isSynced()) {
            // Until an SNTP answer has arrived, the device clock is returned unchanged.
            return System.currentTimeMillis();
        }
        // Uses elapsedRealtime, which changes to the wall clock do not affect. For example, an
        // answer of 1,000,000 ms taken at elapsed 5,000 gives 1,003,000 when elapsed reads 8,000.
        return sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getLastSyncRealtime();
    }

    /** Asks the time server for the time; blocks for up to five seconds. */
    public void startNtpSync() {
        sntpClient.requestTime(5000);
    }

    public Boolean getRemoteFlag(String name) {
        // Null both when there is no remote config and when the name is absent, so callers treat
        // null as unset.
        return remoteConfig == null ? null : remoteConfig.get(name);
    }

    /**
     * Adds to the version-upgrade edit the flags the old version implies: users upgrading from a
     * version up to 41 keep seeing level 7 (see AppPrefs.shouldShow7Level).
     */
    public void putLevelFlags(int oldVersion, SharedPreferences.Editor editor) {
        // An old version of 0 or less sets nothing; 41 sets the flag and 42 does not.
        if (oldVersion > 0 && oldVersion <= 41) {
            editor.putBoolean("shouldShow7Level", true);
        }
    }

    /** Opens the speech engine's voice data screen; resolving it names the engine's package. */
    public Intent getVoiceSettingsIntent() {
        // The intent is only built here; whoever starts it picks the engine that answers.
        return new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    }

    /** The public key the billing service's purchase signatures are checked with. */
    public String getKeyName() {
        // The key text comes from the string resources, not from code.
        return getString(R.string.billing_public_key);
    }

    /** Shows the screens in the given language from now on, and remembers it for later starts. */
    public void setLocale(Locale locale) {
        userPrefs.setLocale(locale);
        // The JVM default locale changes too, so default-locale formatting follows the new
        // language.
        Locale.setDefault(locale);
        // A copy of the current configuration is changed, so the other settings in it stay as they
        // are.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = locale;
        // Applies to the application's resources at once; screens already built keep the text they
        // have.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** The name of the language studied, in the user's language, e.g. "Spanish". */
    public String getLanguageName() {
        // For example, Spanish studied with a German display locale gives "Spanisch".
        return currentLocale.getDisplayLanguage(getDisplayLocale());
    }

    /**
     * Reports how long the start took, once the app is ready; false while it is not, so the
     * caller asks again later.
     */
    public boolean reportStartupTime(long elapsed) {
        // appReady is volatile, so a flag set by the start-up thread is seen here.
        if (!appReady) {
            return false;
        }
        // Sent only once per true result; a false result sends nothing.
        analytics.trackInitOverall(elapsed);
        return true;
    }

    /** Set by AuthenticatedService when the configured account is neither Firebase nor on the device. */
    public boolean p2pChecking;
    private com.landelor.storage.EventDispatcher notifier;

    /**
     * Publishes chat session changes (ChatSessionStore) to the screens that subscribe; the main
     * thread is the dispatcher's UI side.
     */
    public synchronized com.landelor.storage.EventDispatcher getNotifier() {
        if (notifier == null) {
            // The dispatcher gets the task runner and the main thread, which it treats as its UI
            // side.
            notifier = new com.landelor.storage.EventDispatcher(taskRunner, android.os.Looper.getMainLooper().getThread());
        }
        return notifier;
    }
    /** The user chose to work offline: the sign-in gate (BaseActivity.requireSignin) stays open. */
    public boolean workOffline;
    /** The user chose to sign up later: the sign-in gate stays open. */
    public boolean signupDeferred;

    private com.landelor.service.ChatSessionManager chatSessionManager;

    /** The live chat's session state and its backend endpoint (fluid.RealChatActivity). */
    public synchronized com.landelor.service.ChatSessionManager getChatSessionManager() {
        if (chatSessionManager == null) {
            chatSessionManager = new com.landelor.service.ChatSessionManager(this);
        }
        return chatSessionManager;
    }

    /**
     * The lowest answer score that passes a chat-bot turn: an exact match scores 0, a rescued
     * (prefix) match -1, each wrong or missing word -2 more.
     */
    public int getPassScore() {
        // For example, an exact answer (0) or a rescued prefix (-1) passes, while one wrong word
        // (-2) fails.
        return -1;
    }

    /** A Firebase user who signed in or up but has not verified the e-mail yet (SigninActivity). */
    public com.google.firebase.auth.FirebaseUser firebaseUser;
    /** True once the user signed out; cleared by the next sign-in. */
    public Boolean signedOut;
    private boolean authListenerStarted;
    /**
     * Set by fetchToken and cleared by signOut; currentToken returns it.
     */
    private Token token;

    public void setFirebaseUser(com.google.firebase.auth.FirebaseUser user) {
        firebaseUser = user;
    }

    /**
     * From now on a verified Firebase user's sign-in becomes the backend session: the user's ID token
     * and uid (see AuthSession).
     */
    public synchronized void startAuthListener() {
        // The flag is tested and set under the object's lock, so the listener is added only once
        // even with concurrent calls.
        if (authListenerStarted) {
            return;
        }
        authListenerStarted = true;
        com.google.firebase.auth.FirebaseAuth.getInstance().addAuthStateListener(new com.google.firebase.auth.FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(com.google.firebase.auth.FirebaseAuth auth) {
                final com.google.firebase.auth.FirebaseUser user = auth.getCurrentUser();
                // A missing or unverified user is ignored, and the session stays as it was.
                if (user == null || !user.isEmailVerified()) {
                    return;
                }
                // false asks for the cached ID token, which Firebase refreshes only when it has
                // expired.
                user.getToken(false).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.GetTokenResult>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            // A failed token task leaves the earlier session in place.
                            refreshToken(new AuthSession(task.getResult().getToken(), user.getUid()));
                        }
                    }
                });
            }
        });
    }

    /** Signs out of Firebase and drops the backend session; the device stays bound to its e-mail. */
    public void signOut() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        // The local Firebase state is cleared after the Firebase sign-out, so no verified user
        // lingers for later checks.
        firebaseUser = null;
        signedOut = true;
        token = null;
        // The backend session is dropped last, so a later loadAuthSession sees no session and
        // throws.
        clearSession();
    }

    /** The backend's OAuth audience, for the Google account picker's token type. */
    public String getAudience() {
        return "server:client_id:" + getString(R.string.server_client_id);
    }

    /** Whether a Google account of that name is on the device. */
    public boolean hasGoogleAccount(String name) {
        // Matches names exactly, including case, against the com.google accounts on the device.
        for (android.accounts.Account account : android.accounts.AccountManager.get(this).getAccountsByType("com.google")) {
            if (account.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The identity a hosted page is opened with: a Google account's OAuth token (gToken), or the
     * Firebase user whose ID token is asked for (fbTokenProvider).
     */
    public static class Token {
        public final String gToken;
        public final com.google.firebase.auth.FirebaseUser fbTokenProvider;

        public Token(String gToken, com.google.firebase.auth.FirebaseUser fbTokenProvider) {
            this.gToken = gToken;
            this.fbTokenProvider = fbTokenProvider;
        }

        public com.google.android.gms.tasks.Task<com.google.firebase.auth.GetTokenResult> fetchFbToken() {
            // Only valid for a Token built with a Firebase user; false reuses the cached ID token
            // unless it has expired.
            return fbTokenProvider.getToken(false);
        }

        @Override
        public String toString() {
            // Shows only which kind of token it is, never the token text.
            return gToken != null ? "Token[google]" : "Token[firebase]";
        }
    }

    /** The token fetchToken found last, or null. */
    public Token currentToken() {
        return token;
    }

    /**
     * Finds the signed-in identity's token: a Firebase account gives its signed-in user, a Google
     * account its session token. Without a signed-in identity this throws TokenException.
     */
    public Token fetchToken(boolean force) throws TokenException, IOException {
        // A Firebase account does not go through AccountManager; the Token carries the user, and
        // the caller asks fetchFbToken for the ID token.
        if ("stfirebase".equals(userPrefs.getAccountType())) {
            com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
            if (user == null) {
                throw new TokenException("Not signed in to Firebase");
            }
            // Stored so that currentToken returns it.
            token = new Token(null, user);
            return token;
        }
        AuthSession session;
        try {
            session = loadAuthSession(force);
        } catch (IOException e) {
            // Rethrown unchanged, so callers can tell a network failure apart from a sign-in
            // failure.
            throw e;
        } catch (Exception e) {
            // Every other failure, such as the not-signed-in exception, becomes a TokenException;
            // a null message gives the text "null".
            throw new TokenException(String.valueOf(e.getMessage()));
        }
        // The session's token can be null even for a session that exists, so the check is needed.
        if (session == null || session.token == null) {
            throw new TokenException("No token");
        }
        token = new Token(session.token, null);
        return token;
    }

    /** Push messaging (GCM): the client, and the registration id this device was given. */
    public com.google.android.gms.gcm.GoogleCloudMessaging gcm;
    private volatile String registrationId;

    public void setRegistrationId(String regId) {
        registrationId = regId;
    }

    @Override
    public String getPushToken() {
        // Falls back to the id that ChatRoomActivity keeps for this device when setRegistrationId
        // has not been called.
        return registrationId != null ? registrationId : com.landelor.p2p.ChatRoomActivity.getRegistrationId(this);
    }

    @Override
    public void registerForPush() {
        com.landelor.p2p.ChatRoomActivity.registerGcm(this);
    }

    @Override
    public void showToast(String text, int duration) {
        android.widget.Toast.makeText(this, text, duration).show();
    }

    /** The parts that outlive the screens; the background service reports to its lifecycle. */
    public final com.landelor.service.AppComponents components = new com.landelor.service.AppComponents(this);

    /** The screen on top, or "background" when none is: what a service reports when it goes away. */
    public String getServiceState() {
        BaseActivity activity = getCurrentActivity();
        // The simple class name of the top screen, such as a class named MainActivity giving
        // "MainActivity".
        return activity == null ? "background" : activity.getClass().getSimpleName();
    }
}
