/*
 * Runs the steps that follow a purchase: check for an account, obtain an auth session, ask the
 * backend which paid packages apply, and hand them to PaidDataInstaller. The applicable list
 * arrives asynchronously through onApplicable, and install statuses come back through
 * onInstallStatus. Progress and failures go to an optional ProgressListener as a (step, progress)
 * pair, with -1 as the progress for failures; without a listener, errors become toasts unless
 * silent. The auth session and applicable result are kept in fields, so running the object again
 * skips steps already done.
 */
package com.landelor.service;

import android.accounts.AccountsException;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.landelor.AnalyticsTracker;
import com.landelor.AppComponent;
import com.landelor.BackendHelper;
import com.landelor.ProcessingException;
import com.landelor.R;
import com.landelor.SignoutException;
import com.landelor.ThreadDispatcher;
import com.landelor.UninitializeLearnApplication;
import com.landelor.billing.Purchase;
import com.landelor.fluid.FluidBaseActivity;
import com.landelor.fluid.SigninActivity;
import com.landelor.storage.UserDataManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

public class PostPurchaseInstaller implements BackendHelper.ApplicableCallback, PaidDataInstaller.InstallListener, Runnable {

	/**
	 * Held weakly so a pending install does not keep the activity alive; it may be gone by the
	 * time an error needs the UI.
	 */
	private WeakReference<FluidBaseActivity> activityRef;
	private PaidDataInstaller installer;
	private BackendHelper.ApplicableResult applicable;
	private Map<String,Purchase> purchasedItems;
	private boolean forceInstall;
	private boolean silent;
	private ThreadDispatcher taskRunner;
	private AnalyticsTracker logger;
	private String expAccount;
	private UninitializeLearnApplication.AuthSession authToken;
	private boolean requireAccount;
	private ProgressListener progressListener;
    private AppComponent app;

    public PostPurchaseInstaller(AppComponent app,
			FluidBaseActivity activity,
			Map<String, Purchase> purchasedItems,
			boolean forceInstall, boolean silent, boolean requireAccount) {
		this.activityRef = new WeakReference<>(activity);
		this.installer = app.getPaidDataInstaller();
        this.app = app;
		this.silent = silent;
		// Without an activity there is no UI for errors or auth prompts, so the run is forced
		// silent.
		if( activity == null ) this.silent = true;
		this.purchasedItems = purchasedItems;
		this.forceInstall = forceInstall;
		this.logger = app.getAnalyticsTracker();
		this.taskRunner = app.getTaskRunner();
		this.expAccount = app.getUserPrefs().getAccount();
		this.requireAccount = requireAccount;
	}

	public static interface ProgressListener {
		void onProgress(int step, int progress);
	}

	public void setProgressListener(PostPurchaseInstaller.ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public void run() {
		// reportAccountError with null reports step 4 and the sign-in prompt, but logs no
		// exception.
		if(requireAccount && expAccount == null) {
			Log.w("PostPurchase", "Exp account missing");
			reportAccountError(null);
			return;
		}
		if( authToken == null) {
			fetchAuthToken();
		}
		// fetchAuthToken has already reported the specific failure; step 5 with -1 is reported
		// here as well.
		if( authToken == null ) {
			if( progressListener != null ) {
				progressListener.onProgress(5, -1);
			}
			Log.w("PostPurchase", "Returning because token is null");
			return;
		}

        app.getBackendHelper().setCredentials(authToken);

		// The first run fetches the applicable list and continues in onApplicable; a later run
		// with a stored result goes straight to install. forceInstall is passed as
		// PaidDataInstaller's isP2 flag, which decides whether workflow files are saved.
		if( applicable == null ) {
			Log.d("PostPurchase", "Fetching applicable");
			if( progressListener != null ) {
				progressListener.onProgress(1, 15);
			}
			installer.downloader.fetchApplicable(authToken, expAccount, purchasedItems, this);
		} else {
			Log.d("PostPurchase", "Trying install");
			if( progressListener != null )
				progressListener.onProgress(2, 25);
			installer.install(applicable, purchasedItems, forceInstall, this);
		}
	}

	/**
	 * Each failure leaves authToken null and maps to a step code: sign-out or processing errors
	 * give 10, IO gives 3, auth or interruption gives 5, and account errors give 4 through
	 * reportAccountError. A user-recoverable error starts the activity's auth flow with this
	 * object, unless the run is silent or the activity is gone. Toasts are shown only when no
	 * ProgressListener is set.
	 */
	private void fetchAuthToken() {
		try {
			authToken = app.loadAuthSession(false);
		} catch (UserRecoverableAuthException ur) {
			if( !silent) {
				FluidBaseActivity activity = activityRef.get();
				if (activity != null)
					activity.startAuthFlow(ur, PostPurchaseInstaller.this);
			}
			logger.trackError("PostPurchase", "UserRecoverableException " + ur.getMessage());
			return;
		} catch (SignoutException | ProcessingException ur) {
			if( progressListener != null ) {
				progressListener.onProgress(10, -1);
			} else if( !silent) {
				showError(R.string.need_signin);
			}
			logger.trackError("PostPurchase", "SignoutException");
			return;
		} catch (IOException e2) {
			if (progressListener != null) {
				progressListener.onProgress(3, -1);
			} else if( !silent) {
				showError(R.string.ensure_connectivity);
			}
			logger.trackError("PostPurchase", "IOException " + e2.getMessage());
			return;
		} catch (GoogleAuthException | InterruptedException e2) {
			if( progressListener != null )
				progressListener.onProgress(5, -1);
			else if( !silent) {
				showError(R.string.auth_error);
			}
			Log.e("PostPurchase", "Some error occured while authenticating", e2);
			logger.trackException(e2, "AuthException" + e2.getMessage());
			return;
		} catch (AccountsException e2) {
			reportAccountError(e2);
			return;
		}
	}

	/**
	 * The sign-in prompt is posted through the task runner and skipped when the activity is
	 * already a SigninActivity.
	 */
	private void reportAccountError(AccountsException e2) {
		if( progressListener != null )
			progressListener.onProgress(4, 10);
		if( !silent ) {
			final FluidBaseActivity activity = activityRef.get();
			if( activity != null ) {
                app.getTaskRunner().post(new Runnable() {
					@Override
					public void run() {
						if (!(activity instanceof SigninActivity)) activity.requireSignin();
					}
				});
			}
		}
		if(e2 != null) {
			Log.e("PostPurchase", "Account not set", e2);
			logger.trackException(e2, "Account not set");
		}
	}

	/**
	 * Posted through the task runner; app must be an Application for the string resource lookup.
	 */
	private void showError(final int notificationId) {
        taskRunner.post(new Runnable() {
			@Override
			public void run() {
				String message = ((Application) app).getString(notificationId);
                app.postToast(message, Toast.LENGTH_LONG);
            }
		});
	}

	@Override
	public void onApplicable(BackendHelper.ApplicableResult applicable, int errorCode) {
		Log.d("PostPurchase", "Applicable " + applicable);
		this.applicable = applicable;

		if (applicable == null) {
			Log.w("PostPurchase", "Error getting applicable " + errorCode);
			switch(errorCode) {
			case 3:
				if( progressListener != null )
					progressListener.onProgress(6, -1);
				else if( !silent) {
					showError(R.string.error_fetching_applicable_purchased_data);
				}
				break;
	
			default:
				if( progressListener != null )
					progressListener.onProgress(3, -1);
				else if( !silent) {
					showError(R.string.io_error_fetching_purchased_data);
				}
				break;
			}
		} else {
			Log.d("PostPurchase", "Trying install");
			if( progressListener != null )
				progressListener.onProgress(2, 25);

            // Server values only raise local state: the daily word day number and the total score
            // move up to the server's, never down. Example: server score 120 and local 100, so 20
            // is added. The difference is computed now and added later on the task runner.
            if( applicable.dailyWords > 0 && app.getUserPrefs().getDailyWordDayNum() < applicable.dailyWords) {
                app.getUserPrefs().setDailyWordDayNum(applicable.dailyWords);
            }

            final UserDataManager userData = app.getDataRepository();
            if(applicable.score > 0 && userData != null && userData.getTotalScore() < applicable.score) {
                final int missingScore = applicable.score - userData.getTotalScore();
                app.getTaskRunner().post(new Runnable() {
                    @Override
                    public void run() {
                        userData.addScore(missingScore);
                    }
                });
            }

            installer.install(applicable, purchasedItems, forceInstall, this);
		}
	}

	@Override
	public void onInstallStatus(int progress,
			PsManager.SetupState setupState) {
		Log.d("PostPurchase", "Install status " + setupState +
		" progress " + progress);
		if( progressListener != null ) {
			switch( setupState ) {
			case SETUP_DONE:
				progressListener.onProgress(0, 100);
				break;
			case ALREADY_INSTALLED:
				progressListener.onProgress(9, 100); 
				break;
			case UNINITIALIZED:
				progressListener.onProgress(8, 100); 
				break;

			case DOWNLOADING:
				progressListener.onProgress(2,  
						25 + progress * 75 / 100);
				break;

			case UNZIPPING:
				progressListener.onProgress(2,  99);
				break;

			case DISK_ERROR:
				progressListener.onProgress(7,  -1);
				break;
			default:
				progressListener.onProgress(3,  -1);
				break;
			}
		}
	}
}
