/*
 * Builds the app's settings screen from an XML preference resource, removes entries according to
 * AppConfig flags and device capability, and attaches click and change listeners to what remains.
 * Most listeners reach into the LearnApplication obtained from getApplication() for its sync,
 * peer, dictionary, analytics and task-runner services. A "directive" text preference works as a
 * command line: its change listener matches substrings of the typed text and dispatches to helpers
 * that parse "name:value" pairs, reporting each outcome with a toast. The static rateNowFlag is
 * public and is written here only by that directive handler.
 */
package com.landelor.fluid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Toast;

import com.landelor.AppConfig;
import com.landelor.BackgroundService;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.UninitializeLearnApplication;
import com.landelor.storage.UserDataManager2;
import com.landelor.service.FetchService;
import com.landelor.service.PostPurchaseInstaller;

import java.io.IOException;
import java.util.Locale;

public class SettingsActivity extends PreferenceActivity {
    /**
     * Lives in the process rather than in SharedPreferences, so it starts as false again whenever
     * the process is recreated.
     */
    public static boolean rateNowFlag = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call, since every key looked up below comes from
        // R.xml.settings.
        addPreferencesFromResource(R.xml.settings);

        // "backend" is removed whenever debug logging is off; "directive" is removed only when
        // both debug logging and the tutorial flag are off, so it survives if either is on, which
        // is why directivePref is null-checked further down.
        if (!AppConfig.debugLogging) {
            getPreferenceScreen().removePreference(findPreference("backend"));
            if (!AppConfig.showTutorial) {
                getPreferenceScreen().removePreference(
                        findPreference("directive"));
            }
        } else {
            // Resets the peer and sync managers before refreshing sync, re-arming the peer
            // connection and refreshing the Firebase base URL; returning false leaves the click
            // unhandled so the preference's default behaviour still runs.
            findPreference("backend").setOnPreferenceClickListener(
                    new OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            LearnApplication application = (LearnApplication) getApplication();
                            application.getPeerManager().reset();
                            application.getSyncManager().reset();
                            application.getSyncManager().refresh();
                            application.getPeerManager().setLiveIfIdle();
                            application.getFirebaseWrapper().refreshBaseUrl();
                            return false;
                        }
                    });
        }

        if (!AppConfig.cacheEnabled) {
            getPreferenceScreen().removePreference(
                    findPreference("notify_open_session"));
        }

        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrator.hasVibrator() exists only from API 11, so on older devices the vibration entry
        // is always kept.
        if (Build.VERSION.SDK_INT >= 11 && !vib.hasVibrator()) {
            getPreferenceScreen().removePreference(
                    findPreference("vibration_on"));
        }

        final LearnApplication application = (LearnApplication) getApplication();
        // The account entry only gets its summary and listener when an account is configured.
        if (application.getUserPrefs().getAccount() != null) {
            Preference accountPref = findPreference("account");
            accountPref.setSummary(application.getUserPrefs()
                    .getAccount());
            accountPref.setOnPreferenceClickListener(
                    new OnPreferenceClickListener() {
                        // Per-listener counter kept for the life of this activity instance; it is
                        // not persisted, so leaving the screen starts the count again.
                        int clicks = 0;

                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            ++clicks;
                            // In debug builds every tap signs out, independently of the counter
                            // below.
                            if (AppConfig.debugLogging) {
                                application.signOut();
                                showToast("Logging out");
                            }
                            // Taps 1 to 5 do nothing here; the sixth makes clicks 6, starts a
                            // PostPurchaseInstaller on the task runner and resets to 0, so taps
                            // 12, 18 and so on trigger it again.
                            if (clicks > 5) {
                                Toast.makeText(SettingsActivity.this,
                                        R.string.please_wait, Toast.LENGTH_SHORT).show();
                                application
                                        .getTaskRunner()
                                        .execute(new PostPurchaseInstaller(
                                                application, null,
                                                null, false, true, false));
                                clicks = 0;
                            }
                            return true;
                        }
                    });
        }
        Preference privacyPref = findPreference("privacy");
        privacyPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean
            onPreferenceClick(Preference preference) {
                // Hands the privacy URL string resource to whichever app handles ACTION_VIEW.
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW, Uri
                        .parse(getString(R.string.privacy_url)));
                startActivity(browserIntent);
                return true;
            }
        });

        findPreference("daily_word_enabled").setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The key is read inside the click listener, after the toggle, so newSetting is
                // the value the user just chose.
                SharedPreferences sharedPreferences = preference.getSharedPreferences();
                boolean newSetting = sharedPreferences.getBoolean("daily_word_enabled", false);

                // Turning the daily word back on zeroes its dismissal time and count in the
                // separate "Prefs" file; commit() writes synchronously before analytics is told.
                if (newSetting) {
                    SharedPreferences learnPrefs =
                            getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                    learnPrefs.edit().putLong("daily_word_dismissed", 0L)
                            .putInt("daily_word_dismissed_num_times", 0).commit();
                }
                ((LearnApplication) getApplication()).analytics.trackDailyWordsSettings(newSetting);
                return false;
            }
        });

        findPreference("backup").setOnPreferenceClickListener(
                new OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {

                        // The dialog stays up until progressClearer receives the sync result.
                        final ProgressDialog progress = ProgressDialog.show(SettingsActivity.this, "",
                                getString(R.string.backing_up_data));

                        // Created on the UI thread, so handleMessage runs there whatever thread
                        // syncRank reports from; msg.what carries a SyncStatus value.
                        final Handler progressClearer = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                progress.dismiss();
                                if (AppConfig.debugLogging) {
                                    Log.i("Settings", "Backup response " + msg.what);
                                }
                                String message;
                                // Each known SyncStatus val maps to its own message; any other
                                // code falls back to the generic error text.
                                if (msg.what == UserDataManager2.SyncStatus.SUCCESS.val) {
                                    message = getString(R.string.backup_successful);
                                } else if (msg.what == UserDataManager2.SyncStatus.ALREADY_BACKED_UP.val) {
                                    message = getString(R.string.backed_up_recently);
                                } else if (msg.what == UserDataManager2.SyncStatus.NETWORK_ERROR.val) {
                                    message = getString(R.string.check_internet_connection);
                                } else if (msg.what == UserDataManager2.SyncStatus.IN_PROGRESS.val) {
                                    message = getString(R.string.backup_in_progress);
                                } else if (msg.what == UserDataManager2.SyncStatus.ACCOUNT_MISSING.val) {
                                    message = getString(R.string.configured_account_missing);
                                } else {
                                    message = getString(R.string.something_went_wrong);
                                }
                                Toast.makeText(SettingsActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        };
                        ((LearnApplication) getApplication()).getSyncManager().syncRank(
                                System.currentTimeMillis(), progressClearer);
                        // Returning false leaves the click unhandled by this listener.
                        return false;
                    }
                });
        Preference musicPref = findPreference("music_on");
        musicPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SharedPreferences sharedPreferences = preference.getSharedPreferences();
                // Defaults to true when the key has never been stored.
                boolean isMusicOn = sharedPreferences.getBoolean("music_on", true);
                ((LearnApplication) getApplication()).analytics.trackSoundSetting(isMusicOn);
                return false;
            }
        });
        // Text typed into the "directive" preference is interpreted as a debug command.
        final Preference directivePref = findPreference("directive");
        if (directivePref != null) {
            directivePref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Returning false at the end means the typed text is never saved, so each
                    // directive runs once and the field does not keep it.
                    final String setting = (String) newValue;
                    final LearnApplication application = (LearnApplication) getApplication();
                    Log.d("", "After change [" + setting + "]");
                    // The checks up to "locale:hi" are independent ifs, so one string such as
                    // "restore,level7:true" triggers several actions; from "level_attained:" on it
                    // is an else-if chain, so only the first matching key there runs.
                    if (setting.contains("cleandict") || setting.contains("cleardict")) {
                        showToast("Resetting dictionary");
                        // Clearing and then re-importing run in that order on the task runner, off
                        // the UI thread.
                        application.taskRunner.execute(new Runnable() {
                            @Override
                            public void run() {
                                application.getDictionary().clearFullDictionary();
                                application.getDictionary().importDictionary(application.getCloudStorageClient());
                            }
                        });
                    }
                    // The restore runs in the background and its result is passed back with
                    // runOnUiThread so the toast is shown on the UI thread.
                    if (setting.contains("restore")) {
                        application.taskRunner.execute(new Runnable() {
                            @Override
                            public void run() {
                                boolean tmpSuccess = false;
                                try {
                                    application.getSyncManager().restoreData();
                                    tmpSuccess = true;
                                } catch (IOException e) {
                                    Log.e("Settings", "Error restoring", e);
                                }
                                // Copied into a final local so the UI-thread runnable can capture
                                // it.
                                final boolean success = tmpSuccess;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(success ? "Restore successful" : "Error while restoring");
                                    }
                                });
                            }
                        });
                    }
                    if (setting.contains("level7:true")) {
                        application.userPrefs.setShouldShow7Level(true);
                    }
                    if (setting.contains("level7:false")) {
                        application.userPrefs.setShouldShow7Level(false);
                    }
                    if (setting.contains("locale:hi")) {
                        Locale locale = new Locale("hi");
                        // applyLocale restarts this activity, so the directive's remaining checks
                        // still run on the instance that is finishing.
                        applyLocale(application, locale);
                    }
                    if (setting.contains("level_attained:")) {
                        // Accepts 0 to 29, e.g. "level_attained:12" stores 12.
                        int level = parseIntSetting(setting, "level_attained:", 0, 29);
                        application.userPrefs.setLevelAttained(level);
                    } else if (setting.contains("time_multiplier:")) {
                        int multiplier = parseIntSetting(setting, "time_multiplier:",
                                1, 1500);
                        // A parse failure returns 0, which this check skips; "time_multiplier:60"
                        // gives hourMillis = 3600000 / 60 = 60000, and the heartbeat is then
                        // rescheduled with it.
                        if (multiplier != 0) {
                            BackgroundService.hourMillis = 60 * 60 * 1000 / multiplier;
                            BackgroundService.scheduleHeartbeat(getApplicationContext());
                        }
                    } else if (setting.contains("daily_word:")) {
                        int arrivalHour = parseIntSetting(setting, "daily_word:",
                                0, 40);
                        ((LearnApplication) getApplication()).userPrefs.setDailyWordDayNum(arrivalHour);
                    } else if (setting.contains("test_sync:")) {
                        // A null result is treated as no value, leaving the stored setting
                        // untouched.
                        Boolean testSync = parseBooleanSetting(setting, "test_sync:");
                        if (testSync != null) {
                            ((LearnApplication) getApplication()).userPrefs.setTestSync(testSync);
                        }
                    } else if (setting.contains("poll:")) {
                        Boolean poll = parseBooleanSetting(setting, "poll:");
                        if (poll != null) {
                            // The parsed flag travels to FetchService as the boolean extra "poll".
                            Intent intent = new Intent(getApplicationContext(), FetchService.class);
                            intent.putExtra("poll", poll);
                            startService(intent);
                        }
                    } else if (setting.startsWith("exp:")) {
                        String[] parts = setting.split(":");
                        try {
                            int variation = Integer.parseInt(parts[2].trim());
                            application.userPrefs.getExperiments().setVariant(parts[1], variation);
                            showToast("Setting experiment " + parts[1] + " to " + variation);
                            // Sound effects are reloaded after the variant changes.
                            application.loadSoundEffects();
                        } catch (Exception e) {
                            showToast("Invalid input " + e.toString());
                        }
                    } else if (setting.contains("meaning:")) {
                        // Everything after "meaning:" up to the end, commas included, is taken as
                        // the word and lowercased with the app's current locale.
                        String tmpSearchedWord = setting.substring(
                                setting.indexOf("meaning:") + "meaning:"
                                        .length()).trim();
                        final String searchedWord = tmpSearchedWord
                                .toLowerCase(application.currentLocale);
                        // The dictionary lookup runs in doInBackground and the result is toasted
                        // in onPostExecute on the UI thread.
                        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                            @Override
                            protected void onPostExecute(String result) {
                                showMeaning(result);
                            }

                            @Override
                            protected String doInBackground(Void... params) {
                                return lookupMeaning(params);
                            }

                            protected String lookupMeaning(Void... params) {
                                return application.getDictionary()
                                        .lookupMeaning(searchedWord);
                            }

                            protected void showMeaning(String meaning) {
                                Toast.makeText(SettingsActivity.this,
                                        "Meaning: " + meaning, Toast.LENGTH_LONG).show();
                            }
                        };
                        task.execute((Void) null);
                    } else if (setting.contains("session:")) {
                        // The minimum of 1 means a failed parse, which yields 0, is skipped here.
                        final long sessionId = parseLongSetting(setting, "session:", 1, Long.MAX_VALUE);
                        if (sessionId != 0) {
                            application.taskRunner.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // With no chat id yet, the peer manager goes live first and
                                    // joins from the completion callback; otherwise it joins
                                    // straight away.
                                    if (application.getPeerManager().getChatId() == null) {
                                        application.getPeerManager().setLive(new Runnable() {
                                            @Override
                                            public void run() {
                                                application.getPeerManager().joinSessionById(null, sessionId);
                                            }
                                        }, true);
                                    } else {
                                        application.getPeerManager().joinSessionById(null, sessionId);
                                    }
                                }
                            });
                        }
                    } else if (setting.contains("live:")) {
                        // A parsed id of at least 1 is required before going live with an empty
                        // completion callback.
                        long sessionId = parseLongSetting(setting, "live:", 1, Long.MAX_VALUE);
                        if (sessionId != 0) {
                            application.taskRunner.execute(new Runnable() {
                                @Override
                                public void run() {
                                    application.getPeerManager().setLive(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, true);
                                }
                            });
                        }
                    } else if (setting.contains("rate_now")) {
                        // Any "rate_now" text other than "rate_now:false", including bare
                        // "rate_now", sets the flag.
                        if (setting.contains("rate_now:false")) {
                            rateNowFlag = false;
                        } else {
                            rateNowFlag = true;
                        }
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Long-duration toast on this activity, used for directive feedback.
     */
    private void showToast(String text) {
        Toast.makeText(SettingsActivity.this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * The value runs from just after name to the next comma after the name's position, or to the
     * end; it is not trimmed, and Boolean.parseBoolean yields true only for "true" in any case, so
     * "poll:yes" or "poll: true" both give false.
     */
    private Boolean parseBooleanSetting(String setting, String name) {
        int indexOf = setting.indexOf(name);
        int indexOfComma = setting.indexOf(',', indexOf);
        // indexOf returns -1 when there is no comma, and this maps that to the end of the string;
        // for "a:5,b:6" with name "a:" the comma is at 3 and the value is "5".
        if (indexOfComma <= 0) {
            indexOfComma = setting.length();
        }
        String tmpValue = setting.substring(indexOf + name.length(),
                indexOfComma);
        Boolean value = null;
        try {
            value = Boolean.parseBoolean(tmpValue);
            showToast("Setting " + name + " to " + value);
        } catch (Exception e) {
            showToast("Wrong format true/false expected");
        }
        return value;
    }

    /**
     * Narrows the long result; all bounds passed in are int values, so an in-range result is
     * unchanged.
     */
    private int parseIntSetting(String setting, String name, int min, int max) {
        return (int) parseLongSetting(setting, name, min, max);
    }

    /**
     * For "level_attained: 12, x" the trimmed value is "12". Being outside min and max only
     * changes the toast text and the value is still returned, while a format error returns 0,
     * which callers using min 1 treat as no value.
     */
    private long parseLongSetting(String setting, String name, long min, long max) {
        int indexOf = setting.indexOf(name);
        int indexOfComma = setting.indexOf(',', indexOf);
        if (indexOfComma <= 0) {
            indexOfComma = setting.length();
        }
        String tmpValue = setting.substring(indexOf + name.length(),
                indexOfComma).trim();
        long value = 0;
        try {
            value = Long.parseLong(tmpValue);
            if (value >= min && value <= max) {
                Toast.makeText(SettingsActivity.this,
                        "Setting " + name + " to " + value, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(SettingsActivity.this,
                        "Wrong value, min:" + min + " max:" + max,
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(SettingsActivity.this,
                    "Wrong format [" + tmpValue + " ]" + " integer expected",
                    Toast.LENGTH_LONG).show();
        }
        return value;
    }

    /**
     * Sets the locale on the application, then relaunches this activity with its own intent and
     * finishes the current one so its views are rebuilt under the new locale.
     */
    private void applyLocale(UninitializeLearnApplication app, Locale locale) {
        app.setLocale(locale);
        startActivity(getIntent());
        finish();
    }
}
