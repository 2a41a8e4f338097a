/*
 * Keeps a popup over the activity until the speech wrapper reports status 10, choosing what to
 * show from that status and checking again every two seconds. ensureTtsReady is the entry point.
 * For waiting states it may restart the engine through the activity, shows a loading screen and
 * schedules itself again through pendingCheck. For statuses it cannot wait out it shows a help
 * screen with install, settings and retry buttons, then stops polling; Retry restarts the engine
 * and leaves a callback on the activity that calls back into this method. The popup is shared and
 * its content is swapped on each call, and startTime, set on the first call, feeds the timings
 * sent to analytics.
 */
package com.landelor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TtsEnsurer {
    private final BaseActivity activity;
    private final LearnApplication app;
    private TtsWrapper ttsWrapper;
    private PopupWindow popup;
    /**
     * Identity token for the scheduled check: each ensureTtsReady call replaces it, and a runnable
     * acts only while it is still the one stored here, so older scheduled checks become no-ops.
     */
    Runnable pendingCheck;
    /**
     * Zero until the first ensureTtsReady call, then fixed; reportElapsed does nothing while it is
     * zero.
     */
    private long startTime;
    private boolean timeoutReported;

    public TtsEnsurer(BaseActivity activity, LearnApplication app, TtsWrapper ttsWrapper) {
        this.activity = activity;
        this.app = app;
        this.ttsWrapper = ttsWrapper;
    }

    private PackageManager getPackageManager() {
        return activity.getPackageManager();
    }

    /**
     * Reuses the popup only while it is showing, otherwise asks the activity for a new one scaled
     * to 90% in each dimension; the null check covers showPopupScaled returning no window. Each
     * call drops all earlier children, so only the last layout is visible.
     */
    private void showLayout(int layoutId) {
        if (popup == null || !popup.isShowing()) {
            View layout = activity.getLayoutInflater().inflate(R.layout.popup_fillparent, null);
            popup = activity.showPopupScaled(layout, 0.9f, 0.9f, false);
        }

        if (popup != null) {
            ViewGroup content = (ViewGroup) popup.getContentView();
            content.removeAllViews();
            activity.getLayoutInflater().inflate(layoutId,
                    (ViewGroup) content);
        }

    }

    private View findPopupView(int id) {
        if (popup == null) {
            return null;
        }
        return (((ViewGroup)popup.getContentView()).findViewById(id));
    }

    /**
     * Sends the success timing whenever the status is 10. Otherwise, once more than 10000 ms have
     * passed, it sends a single incomplete event; for example a check at 12000 ms with any other
     * status reports 12000 once and sets timeoutReported.
     */
    private void reportElapsed() {
        if (startTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (ttsWrapper.getStatus() == 10) {
                app.analytics.trackInitTtsEnsr(elapsed, ttsWrapper.getStatusLog());
            } else {
                if (elapsed > 10000 && !timeoutReported) {
                    timeoutReported = true;
                    app.analytics.trackInitTtsIncomplete(elapsed, ttsWrapper.getStatusLog());
                }
            }
        }
    }

    public void ensureTtsReady() {
        // A finishing activity ends the polling chain here, because no new check is scheduled.
        if (activity.isFinishing()) {
            return;
        }
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        // status codes as reported by TtsWrapper.getStatus()
        boolean shouldInitialize = false;
        boolean skipRestart = false;
        // Statuses 1 to 3 just wait, 4 waits without any restart, 5 to 9 show a help screen and
        // return, 10 finishes, and any other value forces a restart before waiting.
        switch (ttsWrapper.getStatus()) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                // keep waiting without restarting the engine
                skipRestart = true;
                break;
            case 5:
            case 7:
                // Help screens return before a check is scheduled, so polling stops here until the
                // Retry button leads back into this method.
                showLayout(R.layout.tts_disabled);

                if (popup != null) {
                    ((TextView) findPopupView(R.id.message)).setText(R.string.enable_tts);
                    findPopupView(R.id.install).setOnClickListener(installClickListener());
                    findPopupView(R.id.go_to_settings).setOnClickListener(settingsClickListener());
                    findPopupView(R.id.retry).setOnClickListener(retryClickListener());
                }
                return;
            case 8:
            case 9:
                // Same screen as above, but the message names the current language and the
                // settings button opens instructions for changing the engine.
                showLayout(R.layout.tts_disabled);

                if (popup != null) {
                    ((TextView) findPopupView(R.id.message)).setText(activity.getString(R.string.change_tts_engine, app.getLanguageName()));
                    findPopupView(R.id.install).setOnClickListener(installClickListener());
                    findPopupView(R.id.go_to_settings).setOnClickListener(changeEngineClickListener());
                    findPopupView(R.id.retry).setOnClickListener(retryClickListener());
                }
                return;
            case 6:
                //data not installed
                showLayout(R.layout.tts_disabled);
                if (popup != null) {
                    ((TextView) findPopupView(R.id.message)).setText(R.string.install_tts_data);
                    // Only the settings button is useful here, since it leads to the data install
                    // instructions, so the install button, its divider and the retry hint are
                    // hidden.
                    findPopupView(R.id.install).setVisibility(View.GONE);
                    findPopupView(R.id.install_divider).setVisibility(View.GONE);
                    findPopupView(R.id.retry_message).setVisibility(View.GONE);
                    findPopupView(R.id.go_to_settings).setOnClickListener(installDataClickListener());
                    findPopupView(R.id.retry).setOnClickListener(retryClickListener());
                }
                return;
            case 10:
                // Status 10 is the only exit: the popup closes and the success timing is reported.
                dismissPopup();
                reportElapsed();
                return;
            // Unknown statuses always shut the engine down and ask the activity to check TTS data
            // again.
            default:
                shouldInitialize = true;
        }
        if (!skipRestart) {
            BaseActivity bound = ttsWrapper.getActivity();
            // Besides the forced case, the engine is restarted when the wrapper is bound to no
            // activity or to a different one; for example status 2 with the wrapper still bound to
            // an earlier activity restarts it.
            if (shouldInitialize || bound == null || bound != activity) {
                ttsWrapper.shutdown();
                activity.checkTtsData(false);
            }
        }
        pendingCheck = new Runnable() {

            @Override
            public void run() {
                if (this == pendingCheck) {
                    ensureTtsReady();
                    reportElapsed();
                }

            }
        };
        // The loading screen replaces whatever help screen was showing; the text view is
        // null-checked because the popup may be absent.
        showLayout(R.layout.loading);
        TextView text = ((TextView) findPopupView(R.id.text_loading));
        if (text != null) {
            text.setText(R.string.initializing_speech_component);
        }
        app.taskRunner.postDelayed(pendingCheck, 2000);
    }

    private View.OnClickListener retryClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLayout(R.layout.loading);
                if (popup != null) {
                    ((TextView) findPopupView(R.id.text_loading)).setText(R.string.initializing_speech_component);
                    // Only the most recently assigned callback proceeds; a callback from an
                    // earlier Retry press logs a warning and stops, so repeated presses lead to
                    // one status check.
                    activity.ttsCallback = new Runnable() {

                        @Override
                        public void run() {
                            if (this != activity.ttsCallback) {
                                android.util.Log.w("TTSInitializeEnsurer", "Not proceeding on ttsInit call because the variable has changed.");
                                return;
                            }
                            ensureTtsReady();
                        }
                    };
                    // Unlike the polling path, this restart is unconditional and no delayed check
                    // is posted; the next check depends on ttsCallback being run.
                    ttsWrapper.shutdown();
                    activity.checkTtsData(false);
                }
            }

        };
    }

    private View.OnClickListener installClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String currentLang = app.getLanguageName();
                // The language name is appended to the search query as is; the store app URI is
                // tried first, and the web store address only when no activity handles the first
                // one.
                Uri uri = Uri.parse("market://search?q=text%20to%20speech%20" + currentLang + "&c=apps&price=1");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if (getPackageManager().queryIntentActivities(goToMarket, 0).isEmpty()) {
                    uri = Uri.parse("http://play.google.com/store/apps/search?q=text%20to%20speech%20" + currentLang + "&c=apps&price=1");
                    goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
                        activity.startActivity(goToMarket);
                    } else {
                        // When neither address can be resolved, a dialog shows the web address as
                        // text in a WebView instead of starting anything.
                        WebView w = new WebView(activity);
                        w.loadData("Install from " + uri.toString(), "text/html", null);
                        new AlertDialog.Builder(activity).setView(w).show();
                    }
                } else {
                    activity.startActivity(goToMarket);
                }
            }

        };
    }

    private View.OnClickListener settingsClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstructionDialog(activity.getString(R.string.enable_tts_title),
                        activity.getString(R.string.ensure_tts_enabled1),
                        activity.getString(R.string.ensure_tts_enabled2),
                        true);
            }
        };
    }

    private View.OnClickListener changeEngineClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstructionDialog(activity.getString(R.string.change_tts_title),
                        activity.getString(R.string.change_tts_instruction_direct),
                        activity.getString(R.string.change_tts_instruction_settings),
                        false);
            }
        };
    }

    private View.OnClickListener installDataClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentLang = app.getLanguageName();
                showInstructionDialog(activity.getString(R.string.download_text_to_speech_data),
                        activity.getString(R.string.install_data_for_language, currentLang),
                        activity.getString(R.string.goto_settings_install_data_for_language, currentLang),
                        false);
            }
        };
    }

    private void showInstructionDialog(String title, String directMessage, String indirectMessage, boolean showManageApps) {
        // Whether an accessibility settings screen resolves decides both the message (direct text
        // if it does, indirect text if not) and what the positive button opens.
        final Intent accessibilityIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        final boolean accessibilityAvailable = getPackageManager().queryIntentActivities(accessibilityIntent, 0).size() > 0;

        final Intent manageAppsIntent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
        boolean manageAppsAvailable = showManageApps && (getPackageManager().queryIntentActivities(manageAppsIntent, 0).size() > 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(accessibilityAvailable ? directMessage : indirectMessage);

        int buttonMsg = showManageApps ? R.string.check_tts_button_msg : android.R.string.ok;
        builder.setPositiveButton(buttonMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (accessibilityAvailable) {
                    activity.startActivity(accessibilityIntent);
                } else {
                    Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    if (getPackageManager().queryIntentActivities(settingsIntent, 0).size() > 0) {
                        activity.startActivity(settingsIntent);
                    }
                }
            }
        });

        // The second button appears only when it was requested and the all-applications settings
        // screen resolves.
        if (manageAppsAvailable) {
            builder.setNegativeButton(activity.getString(R.string.check_disabled_apps), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivity(manageAppsIntent);
                }
            });
        }

        builder.show();
    }

    public void dismissPopup() {
        if (popup != null) {
            // Failures while dismissing are logged and swallowed, and the field is cleared anyway
            // so the next showLayout builds a fresh popup.
            try {
                popup.dismiss();
            } catch (Exception ex) {
                Log.w("TTSInitializedEnsurer", "Exception while dismissing popup", ex);
            }
            popup = null;
        }
    }
}
