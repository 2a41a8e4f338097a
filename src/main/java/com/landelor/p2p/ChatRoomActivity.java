/*
 * Runs the peer-to-peer chat pairing screen. When the user has a stored gender, it shows the chat
 * room: one control that starts, joins, resumes or cancels a search, a countdown ring while a
 * partner is sought, and a list of past paired sessions. Otherwise it shows a terms-and-gender
 * declaration that restarts the screen once accepted. Pairing goes through the application's
 * P2PManager: clicks call joinSession or joinSessionById, results return through
 * JoinResultCallback, and after onStart sets this activity as delegate the manager reaches it
 * through updateTimer and onSessionEvent. updateButtons reads the manager's state on each call and
 * picks the message, buttons and partner dialog, while boolean fields carry what happened between
 * calls. Static helpers check Google Play services and keep the GCM registration ID in shared
 * preferences, tied to the app version.
 */
package com.landelor.p2p;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.BaseActivity;
import com.landelor.GCMIntentService;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.UninitializeLearnApplication;
import com.landelor.billing.BillingHelper;
import com.landelor.storage.ChatSessionStore;
import com.landelor.storage.ChatSessionStore.SessionRecord;
import com.landelor.storage.EventDispatcher;
import com.landelor.fluid.FluidBaseActivity;
import com.landelor.proto.P2P;
import com.melnotra.model.ChatMessage;
import com.melnotra.model.FeedbackResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomActivity extends FluidBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		BillingHelper.InventoryListener, P2PManager.SessionEventListener {
	private static final String logTag = "ChatRoomActivity";
	/**
	 * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
	 */
	private static final String CURRENT_SESSION_LAUNCHED = "currSessLaunched";
    private static final String FIRST_TIME = "firstTime";

	/**
	 * Set only when the chat room layout is built, so it stays null on the declaration screen.
	 */
	private P2PManager pairingManager;

	private Button startSessionButton;
	private ProgressBar circledTimer;
	private TextView circledTimerText;
	private View circledTimerContainer;
	/**
	 * The one partner-related dialog this screen may show; each path that raises a new one
	 * dismisses the old one first, and resumeSession dismisses it before opening a chat.
	 */
	private android.support.v7.app.AlertDialog partnerDialog;

	private View loadingView;
	private TextView chatRoomMessage;

	private ListView oldSessionsList;

	private SessionAdapter sessionAdapter;
	// The notifier holds its listeners weakly: the room keeps its own for as long as it lives.
	private EventDispatcher.Listener sessionsListener;

	/**
	 * Backs sessionAdapter; loadOldSessions clears and refills it in place on the UI thread and
	 * then calls notifyDataSetChanged.
	 */
	private List<SessionRecord> oldSessions = new ArrayList<ChatSessionStore.SessionRecord>();
	private BillingHelper sessionManager;

	/**
	 * The session last opened from this activity; 0 means none. onStop resets it, and
	 * isCurrentSession uses it to stop the same session being launched twice.
	 */
	private long currentSessionId;
	/**
	 * The session whose partner announcement updateButtons has already handled, kept across
	 * recreation so the announcement is not repeated.
	 */
	private long lastLaunchedSessionId;

	private View cancelSessionContainer;

    /**
     * True until loadOldSessions has once checked for an unfinished previous session; kept across
     * recreation.
     */
    private boolean firstTime = true;

    /**
     * Set when the search times out, so updateButtons leaves the "could not find a partner" text
     * in place instead of the start prompt.
     */
    private boolean partnerTimedOut;

    /**
     * Set by updateTimer when a countdown message arrives; a later null message counts as a
     * timeout only while this is true.
     */
    private boolean searchingForPartner = false;

    /**
     * Set after a successful cancel, so the timeout message is not shown for a search the user
     * ended.
     */
    private boolean partnerCancelled = false;

	@Override
	public void buildContent(LinearLayout contentMain) {
		LearnApplication app = getApp();

		// A registration is attempted only when Play services are usable and getRegistrationId
		// returns null, either because no ID is stored or because it was stored by another app
		// version.
		boolean hpf = checkPlayServices(this);
		if (hpf) {
			app.gcm = GoogleCloudMessaging.getInstance(this);
			String regid = ChatRoomActivity.getRegistrationId(app);

			if (regid == null || regid.isEmpty()) {
				ChatRoomActivity.registerGcm(app);
			}
		} else {
			Log.i(logTag, "No valid Google Play Services APK found.");
		}

		// A stored gender means the declaration was accepted, since submitDeclaration stores it
		// only with the terms box checked. Otherwise no chat room views are looked up and those
		// fields stay null; updateButtons, updateTimer and onSessionEvent test one of them for
		// null to skip work on that layout.
		if (!(app.userPrefs.getGender() == null)) {
			LayoutInflater inflater = getLayoutInflater();
			inflater.inflate(R.layout.chatroom, contentMain);

			chatRoomMessage = (TextView) contentMain.findViewById(R.id.chat_room_message);
			cancelSessionContainer = contentMain.findViewById(R.id.cancel_session_button_container);
			startSessionButton = (Button) contentMain.findViewById(R.id.start_session_button);
			circledTimer = (ProgressBar) contentMain.findViewById(R.id.circled_timer);
			circledTimerContainer = contentMain.findViewById(R.id.circled_timer_container);
			circledTimerText = (TextView) contentMain.findViewById(R.id.circled_timer_text);

			cancelSessionContainer.findViewById(R.id.cancel_session_button).setOnClickListener(this);
			cancelSessionContainer.findViewById(R.id.ok_session_button).setOnClickListener(this);
			startSessionButton.setOnClickListener(this);

			pairingManager = this.app.getPeerManager();

			loadingView = contentMain.findViewById(R.id.loading);
			oldSessionsList = (ListView) contentMain.findViewById(R.id.old_sessions);
			sessionAdapter = new SessionAdapter(this, oldSessions);
			oldSessionsList.setAdapter(sessionAdapter);
			oldSessionsList.setOnItemClickListener(this);

			findViewById(R.id.old_sessions_title).setOnClickListener(this);
			// Any event of type 0 reloads the past sessions; its payload is ignored.
			app.getNotifier().subscribe(0, sessionsListener = new EventDispatcher.Listener() {

				@Override
				public void onEvent(int eventType, Object entry) {
					loadOldSessions();
				}
			}, null);
		} else {
			showDeclaration(contentMain);
		}

	}

	@Override
	protected void onSaveInstanceState(android.os.Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving both values stops updateButtons from announcing a session it already announced,
		// and stops loadOldSessions from repeating its previous-session dialog after the activity
		// is recreated.
		outState.putLong(CURRENT_SESSION_LAUNCHED, lastLaunchedSessionId);
		outState.putBoolean(FIRST_TIME, firstTime);
	};

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		lastLaunchedSessionId = savedInstanceState.getLong(CURRENT_SESSION_LAUNCHED);
		firstTime = savedInstanceState.getBoolean(FIRST_TIME);
	}

	@Override
	protected void onDestroy() {
        // Disposes the billing helper if one was set, and clears the reference before teardown.
        if (sessionManager != null)
		    sessionManager.dispose();
        sessionManager = null;
		super.onDestroy();
	}

	private void showDeclaration(LinearLayout contentMain) {
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.p2p_declaration, contentMain);
		// The target language name is the format argument of both the terms text and the info
		// title.
		String lang = getString(R.string.target_language);
		((TextView) contentMain.findViewById(R.id.tos_agreement_checkbox)).setText(getString(R.string.p2p_tos, lang));
		((TextView) contentMain.findViewById(R.id.p2p_info)).setText(getString(R.string.p2p_info_title, lang));
		contentMain.findViewById(R.id.tos_agreement_button).setOnClickListener(this);
	}

	private void submitDeclaration() {
		RadioGroup genderRadioGroup = (RadioGroup) this.findViewById(R.id.gender_radio_group);
		int selectedGender = genderRadioGroup.getCheckedRadioButtonId();
		
		// With no choice made, only a toast is shown. The method goes on, so the acceptance event
		// below is tracked with a null gender, but nothing is stored.
		boolean genderChosen = selectedGender == R.id.gender_male || selectedGender == R.id.gender_female;
		
		if(!genderChosen) {
			showToast(getString(R.string.choose_gender));}
		CheckBox box = (CheckBox) this.findViewById(R.id.tos_agreement_checkbox);
		// Maps the checked radio button to "male", "female" or null; the second line overrides the
		// first only for the female button.
		String gender = selectedGender == R.id.gender_male?"male":null;
		gender = selectedGender == R.id.gender_female?"female":gender;

		app.analytics.trackTosAccepted(box.isChecked(), gender);

		if (gender!=null) {
			if (!box.isChecked()) {
				showTipWithGravity(getString(R.string.please_accept_the_terms_first), box, R.color.light_brown, Gravity.LEFT
						| Gravity.BOTTOM);
			} else {
				app.userPrefs.trySetGender(gender);
				// Relaunching with the same intent and finishing this instance rebuilds the
				// screen; buildContent then finds the stored gender and inflates the chat room.
				startActivity(getIntent());
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		app.syncNow();

		loadOldSessions();
		refreshState();

		// A nonzero opsessionid extra makes this screen a pass-through. startPairing joins that
		// session; result 3 (paired, as in showPairingState) opens the chat, and the callback
		// finishes this activity whatever the result.
		if (AppConfig.showTutorial && getIntent().getLongExtra("opsessionid", 0) != 0) {
			startPairing(new P2PManager.JoinResultCallback() {
				@Override
				public void onJoinResult(int joinSessionState, long joinedSessionId) {
					if (joinSessionState == 3) {
                        ChatRoomActivity.this.startActivity(P2PChatActivity.createIntent(app, joinedSessionId));
                    }
					ChatRoomActivity.this.finish();
				}

			});
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Registers this activity with the manager so that updateTimer and onSessionEvent reach
		// it.
		app.getPeerManager().setDelegate(this);
	}

	@Override
	protected boolean handleBackPressed() {
		View newSessionContainer = this.findViewById(R.id.new_session_container);
		// A weight of 0 means the new-session area is collapsed. Back is consumed, and
		// setNewSessionExpanded(false) takes its else branch, which sets the weight back to 1 and
		// shows the message again.
		if (newSessionContainer != null && ((LinearLayout.LayoutParams) newSessionContainer.getLayoutParams()).weight == 0) {
			setNewSessionExpanded(false);
			return true;
		} else {

			return super.handleBackPressed();
		}
	}

	private void setNewSessionExpanded(boolean expand) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.new_session_container).getLayoutParams();
		// Collapses only when the area is expanded and expand is false; any other call expands it.
		// So expand=false works as a toggle: from weight 1 it goes to 0, and from 0 back to 1.
		if (lp.weight != 0 && !expand) {
			lp.weight = 0;
			chatRoomMessage.setVisibility(View.GONE);
		} else {
			lp.weight = 1;
			chatRoomMessage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the past-sessions title toggles the new-session area through
		// setNewSessionExpanded(false).
		if (v.getId() == R.id.old_sessions_title) {
			setNewSessionExpanded(false);
            return;
		}
		else if (v.getId() == R.id.tos_agreement_button) {
			submitDeclaration();
            return;
		} else if (v.getId() == R.id.ok_session_button) {
			finish();
            return;
		} else if (v.getId() == R.id.cancel_session_button) {
			// The positive button is labelled "no" and does nothing; only the negative "yes"
			// button cancels the search.
			new android.support.v7.app.AlertDialog.Builder(ChatRoomActivity.this)
				.setMessage(ChatRoomActivity.this.getString(R.string.session_is_anonymous))
				.setPositiveButton(R.string.no, null).setNegativeButton(R.string.yes,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelSearch();
                    }
                })
		        .show();
		} else if (v.getId() == R.id.start_session_button) {
			// A new attempt starts with no timeout, search or cancel recorded, so messages left
			// over from the last attempt are not reused.
			partnerTimedOut = false;
            searchingForPartner = false;
            partnerCancelled = false;

			// An existing session is reopened instead of searching again. If resumeSession refuses
			// (see isCurrentSession), the code falls through to a fresh join.
			if (pairingManager.isInSession()) {
                if (resumeSession(pairingManager.getActiveSessionId())) {
                    return;
                }
            }
			// Shows the connecting state and hides both controls until the join callback calls
			// refreshState.
			setNewSessionExpanded(true);
			loadingView.setVisibility(View.VISIBLE);
			chatRoomMessage.setText(R.string.connecting);
			startSessionButton.setVisibility(View.GONE);
			cancelSessionContainer.setVisibility(View.GONE);

			P2PManager.JoinResultCallback onJoinResult = new P2PManager.JoinResultCallback() {

				@Override
				public void onJoinResult(int joinSessionState, long joinedSessionId) {
					loadingView.setVisibility(View.GONE);
					ChatRoomActivity.this.showPairingState(joinSessionState, joinedSessionId);
					refreshState();
				}

			};

			// With the tutorial flag set, only a known session id can be joined (see
			// startPairing); otherwise the manager is asked to find any partner.
			if (AppConfig.showTutorial) {
				startPairing(onJoinResult);
			} else {
				pairingManager.joinSession(onJoinResult);
			}
            // Counted as a session start whichever join path was taken.
            app.analytics.trackSessionStart();
		} else
			super.onClick(v);
	}

	private void cancelSearch() {
		Long chatSessionId = pairingManager.getActiveSessionId();
		// A session that already has a partner is not cancelled. With no active session id the
		// method does nothing.
		if (pairingManager.isSessionActive()) {
			showToast(getString(R.string.already_have_a_partner));
		} else if (chatSessionId != null) {
			showToast(getString(R.string.canceling));

			// The callback touches views, so its result is posted to the UI thread before being
			// shown.
			pairingManager.leaveSession(new P2PManager.BooleanCallback() {

				@Override
				public void onResult(final boolean success) {

					ChatRoomActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (success) {
                                app.analytics.trackSessionCancelled();
								// Marks the search as ended by the user, so a countdown ending
								// afterwards does not show the timeout text; updateButtons then
								// redraws the idle state.
								partnerCancelled = true;
								showToast(getString(R.string.cancel_successful));
								updateButtons(true);
							} else {
								showToast(getString(R.string.retry_later));
							}
						}

					});

				}
			}, null, chatSessionId);

		}

	}

	private void startPairing(P2PManager.JoinResultCallback onJoinResult) {
		// Does nothing when a session is already active, so in that case the callback is not run.
		if (AppConfig.showTutorial && !pairingManager.isSessionActive()) {
			// A zero extra falls back to the manager's active session id, which may be null. A
			// nonzero extra also clears notifications for that session.
			Long openSessionId = getIntent().getLongExtra("opsessionid", 0);
			if (openSessionId == 0) {
				openSessionId = pairingManager.getActiveSessionId();
			} else {
				GCMIntentService.cancelNotifications(openSessionId, app);
			}
			// The intent or active id is preferred, then the manager's openSessionId. For example,
			// extra 0, active id null and openSessionId 42 joins session 42.
			if ((openSessionId != null && openSessionId.intValue() != 0 || this.pairingManager.openSessionId != 0)) {
                long sessionId = 0;
                if (openSessionId!=null && openSessionId.intValue()!=0){
                    sessionId = openSessionId;
                } else {
                    sessionId = pairingManager.openSessionId;
                }
				pairingManager.joinSessionById(onJoinResult, sessionId);
			} else {
				// Result 1 is the same code showPairingState reports as "retry later". A screen
				// launched for a specific session then closes.
				onJoinResult.onJoinResult(1, 0);
				showToast(getString(R.string.not_allowed_to_start_session));
				if (getIntent().getLongExtra("opsessionid", 0) != 0) {
					this.finish();
				}
			}
		}
	}

	@Override
	protected void refreshContent() {
		// Intentionally empty.
	}

	/**
	 * Returns true only on SUCCESS. A recoverable error shows Play services' own dialog with
	 * request code 20; other errors are only logged.
	 */
	public static boolean checkPlayServices(BaseActivity activity) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 20).show();
			} else {
				Log.w(logTag, "This device is not supported.");
			}
			return false;
		}
		return true;
	}

	/**
	 * Stores the registration ID and app versionCode in the application's
	 * {@code SharedPreferences}.
	 *
	 * @param context application's context.
	 * @param regId registration ID
	 */
	private static void storeRegistrationId(UninitializeLearnApplication context, String regId) {
		// The ID and the versionCode it was obtained under are written together, so
		// getRegistrationId can reject it after an upgrade.
		final SharedPreferences prefs = getPreferences((AppComponent) context);
		int appVersion = getAppVersion(context);
		Log.i(logTag, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("reg_id", regId);
		editor.putInt("app_version", appVersion);
        // The application object gets the new ID at once, while apply() writes the preferences in
        // the background.
        context.setRegistrationId(regId);
        editor.apply();
	}

	/**
	 * Gets the current registration ID for application on GCM service.
	 *
	 * @return registration ID, or null if there is no existing
	 *         registration ID or the app version changed since it was stored.
	 */
	public static String getRegistrationId(UninitializeLearnApplication context) {
		final SharedPreferences prefs = getPreferences((AppComponent) context);
		String registrationId = prefs.getString("reg_id", "");
		if (registrationId.isEmpty()) {
			Log.i(logTag, "Registration not found.");
			return null;
		}
		// A registration stored by another app version is not used.
		int registeredVersion = prefs.getInt("app_version", Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(logTag, "App version changed.");
			return null;
		}
		return registrationId;
	}

	public static void prepareRegistration() {
		// Nothing to prepare before the registration is stored.
	}

	private static SharedPreferences getPreferences(AppComponent context) {
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences("MainActivity", 0);
	}

	private static int getAppVersion(UninitializeLearnApplication context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the app's own package is not expected to fail; if it does, the checked
			// exception becomes unchecked.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	public static void registerGcm(final UninitializeLearnApplication context) {
		// register() makes a blocking network call, so the whole registration runs on the
		// application's task runner and not on the caller's thread.
		context.taskRunner.execute(new Runnable() {

			@Override
			public void run() {
				try {
					if (context.gcm == null) {
						context.gcm = GoogleCloudMessaging.getInstance(context);
					}
					String gcmRegId = context.gcm.register("YOUR_GCM_SENDER_ID");
					prepareRegistration();
					storeRegistrationId(context, gcmRegId);

				} catch (IOException e1) {
					// A failure is only logged; the next buildContent finds no stored ID and tries
					// again.
					Log.e(logTag, "Could not register g c m", e1);
				}
			}
		});
	}

	@Override
	public void updateTimer(String message, int timeoutSec) {
		// Skipped once the activity is finishing, so late timer ticks do not touch a closing
		// screen.
		if(!this.isFinishing()){
			// A null message means the countdown ended. It counts as a timeout only while a search
			// was running and no session was formed. updateButtons(false) is used so this path
			// opens no dialog and does not call back into updateTimer.
			if (message == null && chatRoomMessage!=null && !pairingManager.isInSession() && searchingForPartner) {
	            updateButtons(false);
				if (!partnerCancelled)
					chatRoomMessage.setText(R.string.could_not_find_a_partner_notification);
				

	            partnerTimedOut = true;
	        }
		
			if (circledTimerContainer != null) {
				// The start hint is hidden once any timer update arrives, so it does not overlap
				// the countdown ring.
				View startMessageView = this.findViewById(R.id.start_session_message);
				if(startMessageView.getVisibility() == View.VISIBLE) {
					startMessageView.setVisibility(View.INVISIBLE);
				}
				if (message == null) {
					circledTimerContainer.setVisibility(View.GONE);
				} else {
					// The ring fills as time runs out: progress is the elapsed seconds, maxSec
					// minus timeoutSec. With a 300-second expiry and 240 seconds left, progress is
					// 60 of 300.
					searchingForPartner = true;
					int maxSec = (int) (P2PManager.SESSION_EXPIRY_MS / 1000);
	
					circledTimerText.setText(message);
					circledTimer.setMax(maxSec);
					circledTimer.setProgress(maxSec - timeoutSec);
	
					circledTimerContainer.setVisibility(View.VISIBLE);
				}
			}
		} 
	}

	private void showPairingState(int result, long sessionId) {
		// Codes 1 to 5 each set a message; any other code leaves the current text. Code 2 also
		// hides the loading view.
		switch (result) {
		case 1:
			showToast(getString(R.string.retry_later));
			chatRoomMessage.setText(R.string.retry_later);
			break;
		case 2:
			chatRoomMessage.setText(R.string.wait_we_find_a_pair_for_you);
			loadingView.setVisibility(View.GONE);
			break;
		case 3:
			chatRoomMessage.setText(R.string.paired_up_for_conversation);
			break;
		case 4:
			chatRoomMessage.setText(R.string.session_taken);
			break;
		case 5:
			chatRoomMessage.setText(R.string.used_free_session_credit);
			break;

		}
	}

	private boolean isCurrentSession(Long sessionId) {
		// Returns true, which blocks a launch, when the id is null, when it is already the session
		// opened since the last onStop, or when this activity is not the app's current one. The
		// null test comes first, so unboxing for the comparison never sees null.
		if (sessionId == null || sessionId == currentSessionId || this != app.getCurrentActivity()) {
			Log.d(logTag, "Curr-sess " + sessionId + " " + currentSessionId + " " + (this != app.getCurrentActivity()));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false if session cannot be resumed
	 */
	private boolean resumeSession(Long sessionId) {
		if (!isCurrentSession(sessionId)) {
			// Recording the id before launching makes a second request for the same session, for
			// example a dialog tap after a list tap, do nothing until onStop clears it.
			currentSessionId = sessionId;
			if (partnerDialog != null) {
				partnerDialog.dismiss();
				partnerDialog = null;
			}
			partnerTimedOut = false;
			searchingForPartner = false;
			startActivity(P2PChatActivity.createIntent(app, sessionId));
            return true;
		}
        return false;
	};

	@Override
	public void onStop() {
		super.onStop();
		// Clearing the id after leaving the screen, for example for the chat, lets the same
		// session be reopened on return.
		currentSessionId = 0;
	}

	private void refreshState() {
		// Dialogs are allowed here; updateTimer calls updateButtons(false) instead.
		updateButtons(true);
	}

	/**
	 * Shows or updates the buttons in chat room activity based on current
	 * session state
	 *
	 * @param allowDialogs if true some dialogs will be opened
	 */
	private void updateButtons(boolean allowDialogs) {
		// startSessionButton is null on the declaration layout, so nothing is updated there.
		if (startSessionButton != null) {

			Log.d(logTag, "p2p state " + pairingManager.getSessionState() + " id " + pairingManager.getActiveSessionId());
			if (pairingManager.isInSession()) {
				final Long partnerChatId = pairingManager.getActiveSessionId();
				// The partner announcement runs once per session id; later calls for the same
				// session only show the resume button.
				if (!partnerChatId.equals(lastLaunchedSessionId)) {
					if (allowDialogs) {
						// The countdown is hidden. The timeout branch of updateTimer is skipped
						// because a session now exists.
						updateTimer((String) null, 0);
					}
				    // If this activity may launch the session, a dialog that cannot be dismissed
				    // offers to open it. Otherwise only the id is recorded below.
				    if (!isCurrentSession(partnerChatId)) {
						if (partnerDialog != null)
							partnerDialog.dismiss();
						partnerDialog = new android.support.v7.app.AlertDialog.Builder(ChatRoomActivity.this)
								.setCancelable(false).setMessage(R.string.you_now_have_a_partner_start_the_conversation)
								.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										resumeSession(partnerChatId);
									}

								}).create();
						partnerDialog.show();
						chatRoomMessage.setText(R.string.you_now_have_a_partner_start_the_conversation);
						// The exception is created only so its stack trace shows in the debug log
						// which call raised the dialog.
						if (AppConfig.debugLogging) {
							try {
								throw new Exception("");
							} catch (Exception e) {
								Log.e(logTag, "Not an exception - show dialog", e);
							}
						}
					}
					lastLaunchedSessionId = partnerChatId;
				} else {
					chatRoomMessage.setText("");
					cancelSessionContainer.setVisibility(View.GONE);
					startSessionButton.setText(R.string.resume_conversation);
					startSessionButton.setVisibility(View.VISIBLE);
				}
			} else if (pairingManager.isSessionAvailable()) {
				chatRoomMessage.setText(R.string.continue_using_the_app_while_we_find_partner);
				cancelSessionContainer.setVisibility(View.VISIBLE);
				startSessionButton.setVisibility(View.GONE);
			} else if (pairingManager.isJoinSuppressed()) {
				chatRoomMessage.setText(R.string.user_available_for_chat);
                startSessionButton.setVisibility(View.VISIBLE);
				cancelSessionContainer.setVisibility(View.GONE);
				startSessionButton.setText(R.string.join);
			} else {
				startSessionButton.setVisibility(View.GONE);
				cancelSessionContainer.setVisibility(View.GONE);
				// Idle state. A status message from the manager is shown as HTML with both
				// controls hidden. Without one, the start button appears, and the start prompt is
				// shown unless a timeout message should stay.
				String statusMessage = pairingManager.getStatusMessage();
				if (statusMessage == null || statusMessage.isEmpty()) {
					if (!partnerTimedOut) {
						chatRoomMessage.setText(R.string.click_to_start_a_session);
					}
					startSessionButton.setText(R.string.start);
					startSessionButton.setVisibility(View.VISIBLE);
					cancelSessionContainer.setVisibility(View.GONE);

				} else {
					chatRoomMessage.setText(Html.fromHtml(statusMessage));
				}
			}
		}
	}

	@Override
	public void onChatUnit(P2P.ChatUnit unit, int previousState, long sessionHash) {
	}

	@Override
	public void onInventoryResult(BillingHelper.Inventory inv, int response) {

	}

	@Override
	public void onChatMetaUnit(P2P.ChatMetaUnit unit, int previousState, long sessionHash) {
	}

	@Override
	public void onSessionEvent(P2PManager.SessionEvent event, long partnerChatId) {
		// circledTimerContainer is null on the declaration layout, so events are ignored there.
		// Outside a session the options menu is rebuilt, and only the two listed events redraw the
		// buttons.
		if (circledTimerContainer != null) {
			if(!pairingManager.isInSession())
				supportInvalidateOptionsMenu();
			if(event == P2PManager.SessionEvent.SESSION_UPDATED || event == P2PManager.SessionEvent.SESSION_STARTED_BY_SOMEONE_ELSE) {				
				refreshState();
			} 
		}
	}

	private void loadOldSessions() {
		if (pairingManager != null) {
			// The session store is read on the task runner. Views are changed only inside the
			// runOnUiThread block.
			app.taskRunner.execute(new Runnable() {

				@Override
				public void run() {
					final List<SessionRecord> records = pairingManager.getSessionStore().listRecentSessions();
					
                    final Long chatId = pairingManager.getChatId();
                    
					ChatRoomActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							// The first record is checked once per screen (see firstTime). If the
							// user is still a current participant in a session with more than one
							// participant, a dialog offers to resume it.
							if (!records.isEmpty() && ChatRoomActivity.this.firstTime) {
                                ChatRoomActivity.this.firstTime = false;
                                final P2P.ChatSession.Builder session = records.get(0).sessionBuilder;
                                if (session.getCurrentParticipantChatIdList().contains(chatId)
                                        && session.getParticipantChatIdCount() > 1) {
                                    if (partnerDialog != null) {
                                        partnerDialog.dismiss();
                                    }
                                    chatRoomMessage.setText(R.string.your_are_still_in_your_previous_session);
                                    partnerDialog = new android.support.v7.app.AlertDialog.Builder(ChatRoomActivity.this)
                                    .setCancelable(false).setMessage(R.string.your_are_still_in_your_previous_session)
                                    .setNegativeButton(R.string.no, null)
                                    .setPositiveButton(R.string.resume_conversation, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            resumeSession(session.getId());
                                        }

                                    })
                                    .create();
                                    partnerDialog.show();
                                }
                            }
							
                            // The list is rebuilt in reverse record order, so record 0 ends up
                            // last. Records with a null builder or one participant are dropped.
                            // For example, records [A(2 participants), B(1), C(2)] give [C, A].
                            oldSessions.clear();
                            for (int i = records.size() - 1; i >= 0; i --) {
                                // show only successful paired sessions
                                if (records.get(i).sessionBuilder != null && records.get(i).sessionBuilder.getParticipantChatIdCount() > 1) {
                                    oldSessions.add(records.get(i));
                                }
                            }
                            findViewById(R.id.old_sessions).setVisibility(oldSessions.isEmpty() ? View.GONE : View.VISIBLE);
                        	findViewById(R.id.old_sessions_title).setVisibility(oldSessions.isEmpty() ? View.GONE : View.VISIBLE);
                        	
                        	// Show free P2D message if there are no past sessions
                        	if (oldSessions.isEmpty()) {
                        		// With no past sessions, the free-lessons hint is shown when the
                        		// "p2d" config value is above zero; a missing value reads as 0.1,
                        		// so the hint shows by default.
                        		if (app.userPrefs.getConfig().getFloat("p2d", 0.1f) > 0) {
                        			TextView messageView = (TextView)findViewById(R.id.start_session_message);
                                	messageView.setVisibility(View.VISIBLE);
                        			messageView.setText(Html.fromHtml(ChatRoomActivity.this.getString(R.string.free_5_lessons_message)));
                        		}
                        	} else {                        		
                        		findViewById(R.id.start_session_message).setVisibility(View.GONE);
                        	}
                            sessionAdapter.notifyDataSetChanged();
                            // Scrolls to the last entry, which holds record 0.
                            oldSessionsList.setSelection(oldSessions.size() - 1);
						}
					});
					
					// Still on the worker thread: if any record has no feedback yet and the user
					// is no longer one of its current participants, feedback is synced once. The
					// break limits each load to one sync.
					for (SessionRecord record : records) {
						if ((record.feedback == null || record.feedback.isEmpty()) && record.sessionBuilder != null
								&& !record.sessionBuilder.getCurrentParticipantChatIdList().contains(chatId)) {
							pairingManager.syncFeedback();
							break;
						}
					}
				}
			});
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A repeated tap on the same session does nothing until onStop resets currentSessionId
		// (see resumeSession).
		resumeSession(((SessionRecord) sessionAdapter.getItem(position)).id);
	}

	/**
	 * Rows inflate session_info themselves, so the layout id passed to the superclass is 0.
	 * getView casts its context to ChatRoomActivity, so the adapter must be built with one.
	 */
	static class SessionAdapter extends ArrayAdapter<SessionRecord> {

		private Long userChatId;

		SessionAdapter(Context context, List<SessionRecord> srs) {
			super(context, 0, srs);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the data item for this position
			SessionRecord session = getItem(position);
			// Check if an existing view is being reused, otherwise inflate the view
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.session_info, parent, false);
			}

			// Lookup view for data population
			TextView sessionTime = (TextView) convertView.findViewById(R.id.session_time);
			// Populate the data into the template view using the data object
			String time = android.text.format.DateFormat.format("MMMM d, hh:mm a", session.creationTime).toString();
			sessionTime.setText(time);

			if (session.sessionBuilder != null && session.sessionBuilder.hasTopicDetails()) {
				P2P.TopicDetails topics = session.sessionBuilder.getTopicDetails();
				// The user's chat id is fetched once, on the first row with topic details, and
				// reused for later rows.
				if (userChatId == null)
					userChatId = ((ChatRoomActivity) getContext()).getApp().getPeerManager().getChatId();
				// Topics are matched to participants by position. With participants [X, Y] and the
				// user Y, index 1 selects message 1. With three participants, two messages and the
				// user third, message 0 is used.
				int userIndex = session.sessionBuilder.getParticipantChatIdList().indexOf(userChatId);
				// If this user's index has no topic message (this includes -1 when the user is not
				// listed), the first message is used.
				String topic = userIndex < 0 || userIndex >= topics.getMessageCount() ? topics.getMessage(0) : topics.getMessage(userIndex);

				TextView sessionTitle = (TextView) convertView.findViewById(R.id.session_title);
				sessionTitle.setText(Html.fromHtml(topic));
			}
			View sessionFeedback = convertView.findViewById(R.id.session_feedback);
			// A null result hides the feedback line, which also resets a recycled row.
			String feedbackHtml = buildFeedbackHtml(getContext(), session.feedback);
			if (feedbackHtml == null) {
				sessionFeedback.setVisibility(View.GONE);
			} else {
				sessionFeedback.setVisibility(View.VISIBLE);
				((TextView) sessionFeedback).setText(Html.fromHtml(feedbackHtml));
			}
			// Return the completed view to render on screen
			return convertView;
		}

	}

	/**
	 * Returns null when there is no response, no list, or no message with text. Each non-empty
	 * message becomes one prefixed entry followed by "<br>".
	 */
	public static String buildFeedbackHtml(Context context, FeedbackResponse feedbackEntity) {
		if (feedbackEntity == null)
			return null;
		List<ChatMessage> feedbackList = feedbackEntity.getFeedbackList();
		if (feedbackList == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < feedbackList.size(); i++) {
			ChatMessage feedback = feedbackList.get(i);
			if (feedback.getMessage() != null && !feedback.getMessage().isEmpty()) {
				// A null isExpert counts as not expert. For two messages, one empty and one from
				// an expert, the result is the expert prefix text plus "<br>".
				int resourceId = feedback.getIsExpert() != null && feedback.getIsExpert() ? R.string.expert_feedback_html_prefix
						: R.string.feedback_html_prefix;
				sb.append(context.getString(resourceId, feedback.getMessage()));
				sb.append("<br>");
			}
		}
		if (sb.length() == 0)
			return null;
		return sb.toString();
	}
}
