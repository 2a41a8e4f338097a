/*
 * Holds app-wide settings as public static, non-final fields, so any class reads them directly and
 * a change made at runtime is seen by every later read. BackendHelper, for one, checks
 * debugLogging before writing request URLs to the log.
 */
package com.landelor;

import java.util.Locale;

public class AppConfig {
    public static boolean debugLogging = true;
    public static int dictionaryDbVersion = 3;
    public static int databaseVersion = 4;
    public static int logLevel = 1;
    public static String tagManagerId = "GTM-XXXXXX";
    public static boolean cacheEnabled = true;
    public static boolean syncEnabled = true;
    public static String overrideToken = "local:dictionary/es-en.zip";

    public static boolean offlineMode = false;

    public static String modelAssetPath = "local:vmodel/model.zip";

    public static int speechModelVersion = 3;

    // No digits
    public static String punctuationChars = "\u00a1\u00a1\u00bf, ?.!\ufffd\ufffd()/\\\"'`|";

    public static boolean strictMode = false;

    public static LearningCourse[] supportedLanguages = new LearningCourse[] {
            LearningCourse.SPANISH_BASIC,
    };
    /**
     * Set once, when the class is initialised, from the same course listed in supportedLanguages;
     * changing supportedLanguages later does not update it.
     */
    public static Locale defaultLocale = LearningCourse.SPANISH_BASIC.locale;

    public static boolean showTutorial = false;

    public static boolean skipOnboarding = false;
    public static boolean useTestServer = false;
    public static String productionBackendUrl = "https://prod-backend.example/";
    public static String stagingBackendUrl = "https://staging-backend.example/";

    public static boolean forceUpdate = false;

    public static boolean analyticsEnabled = true;
}
