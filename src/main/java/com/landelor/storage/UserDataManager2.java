/*
 * Keeps a cached copy of the user's server rank and uses the same remote service to back up,
 * restore and report user progress. fetchRank is the hub: it optionally bundles local tables and
 * preferences into a compressed upload, sends it, then caches, persists and shares the returned
 * rank, reporting a SyncStatus code to an optional Handler. Network calls run on taskRunner's
 * worker, and results go back through taskRunner.post or the Handler. The backupRunning and
 * restoreRunning flags, rankTimestamp and chatId are shared between caller threads and worker
 * runnables. initialize() must run before any service call, so every public entry point calls it
 * first.
 */
package com.landelor.storage;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

import com.compression.lib.codec.Compressor;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.AppPrefs;
import com.landelor.BaseActivity;
import com.landelor.User;
import com.melnotra.api.UserService;
import com.melnotra.api.model.ApiPayload;
import com.melnotra.api.model.ApiResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Keeps track of the user and handles backing up progress to the
 *  server
 */
public class UserDataManager2 extends AuthenticatedService<UserService> {

	/**
	 * Last rank received from the server or read from rank.bin; computeRank returns -1 while it is
	 * still null.
	 */
	private User.UserRank userRank;
	/**
	 * Request time of the cached rank, not its arrival time; newer requests replace the cache and
	 * older replies are dropped.
	 */
	private long rankTimestamp;

	/**
	 * Each val is sent as the message "what" code through Handler.sendEmptyMessage, so receivers
	 * switch on these numbers.
	 */
	public enum SyncStatus {
		SUCCESS(0),
		ALREADY_BACKED_UP(1),
		NETWORK_ERROR(2),
		SERVER_ERROR(3),
		IN_PROGRESS(4),
		NEED_SYNC_FIRST(5),
		ACCOUNT_MISSING(6),
		UNINITIALISED(7);

		public final int val;
		SyncStatus(int val) {
			this.val = val;
		}
	};

	/**
	 * Set on the calling thread before work is queued and cleared on the worker, so a second call
	 * made while a backup or restore is pending sees the flag and does not start another one.
	 */
	private boolean backupRunning = false;
	private boolean restoreRunning = false;
	/**
	 * Wall-clock time of the last successful rank.bin write; saveRank uses it to write at most
	 * about once a minute.
	 */
	private long lastWriteTime;

	private String email;
	private Locale locale;
	/**
	 * Both are refreshed from prefs on every initialize() and sent with each milestone.
	 */
	private int progressTime;
	private int progressIndex;
	private String sdkVersion;
	private String appVersion;

	/**
	 * Uses the Android-compatible HTTP transport; the second constructor lets a caller supply a
	 * different transport.
	 */
	public UserDataManager2(AppComponent componentFactory) {
		this(componentFactory, com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport());
	}

	public UserDataManager2(AppComponent componentFactory, HttpTransport httpTransport) {
		super(componentFactory, httpTransport);
        // Seeds email and locale at construction; later calls replace email with getAccountName
        // results.
        AppPrefs flags = componentFactory.getUserPrefs();
        email = flags.getAccount();
        locale = componentFactory.getLocale();
	}

    @Override
    protected com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder createBuilder(
            HttpTransport httpTransport, JsonFactory jacksonFactory,
            com.google.api.client.http.HttpRequestInitializer credentialRequestInitializer)
    {
        // Supplies the UserService builder, so the base class's service field is a UserService
        // client.
        return new UserService.Builder(httpTransport,
                jacksonFactory, credentialRequestInitializer);
    }

    /**
     * Computes the rank of the user (local version)
     * @return rank
     */
	public int computeRank() {

		// Stays -1 when no rank is cached yet or the data repository is missing.
		int rankToSet = -1;

		// On the first call this only queues loadRank, so an early computeRank can still find
		// userRank null and return -1.
		initialize();

		User.UserRank lRank = userRank;

		if (lRank != null) {
			UserDataManager dataRepo = app.getDataRepository();
			if (dataRepo != null) {
				int totalScore = dataRepo.getTotalScore();
	
				// At or below the score the server ranked, or with no score steps supplied, the
				// server's current rank is used as is.
				if ((totalScore <= lRank.getCurrentScore())
						|| lRank.getScoreRankCount() == 0) {
					// Most people will start here when rank is "number 1"
					rankToSet = lRank.getCurrentRank();
				}
				else {
					// Real time rank...
					// TODO. Do we really want to reduce the "top ?" here??

					int incToGo = totalScore - lRank.getCurrentScore();
					// Each 10 points above the server's score moves one entry along the score rank
					// list, and the remainder sets how far to go toward the next entry.
					int indexIntoList = incToGo/10;

					// Example: current score 100, total 125 gives incToGo 25 and index 2; with
					// only two list entries, index 2 is past the end and the last entry is used.
					if (indexIntoList >= lRank.getScoreRankCount()) {
						// Past the last step, use the last rank from the server
						rankToSet = lRank.getScoreRank(lRank.getScoreRankCount() - 1);
					}
					else {
						// Interpolate between the neighbouring ranks
						int percentsToGo = incToGo % 10;
						// For index 0 the interpolation starts from the current rank
						// instead of the previous list entry.
						int startPercent = (indexIntoList > 0) ? lRank.getScoreRank(indexIntoList - 1) : lRank.getCurrentRank();
						int endPercent = lRank.getScoreRank(indexIntoList);
						int rankRange = endPercent - startPercent;
						// Example: incToGo 25 gives index 2 and remainder 5; with entries 1 and 2
						// equal to 40 and 30, the range is -10 and the rank is 40 + (-10*5)/10 =
						// 35.
						rankToSet = startPercent + (rankRange * percentsToGo) / 10;
					}
				}
			}
		}

		return rankToSet;
	}

    /**
     * Sends a generic 'Milestone' event when a target is reached
     * @param labels - Should be strings
     * @param callback - Gives True if send was a success
     */
	public void sendMilestone(final List<String> labels, final RankCallback callback) {
		// sendMilestone reports the result only through callback, which is posted via taskRunner
		// on both the success and failure paths.
		initialize();

		// The looked-up account replaces the cached email; with no account, no request is made.
		email = getAccountName(true);
	
		if (email == null) {
			// Posted rather than called directly, so the callback is never run inside the caller's
			// own stack.
			taskRunner.post(new Runnable() {
				public void run() {
					callback.onResult(false);
				}
			});
		}
		else {
			// execute() blocks on the network, so the request runs on the worker runnable.
			taskRunner.execute(new Runnable() {
				public void run() {
					boolean sendOK = true;

					try {
						// Sends the locale and course languages, versions and progress fields that
						// initialize() refreshed just before.
						service.addUserMilestone(
								email,
								locale.getLanguage(),
								app.getCourse().displayLocale.getLanguage(),
								sdkVersion,
								appVersion,
								labels,
								progressIndex,
								progressTime,
                                System.currentTimeMillis()
						).execute();
					} catch (IOException e) {

						if (AppConfig.debugLogging) {
							Log.w("UserDataManager", "Error sending milestone", e);
						}
						sendOK = false;
					}

					// Copied into a final local so the posted runnable can read the outcome.
					final boolean finalSendOK = sendOK;
					taskRunner.post(new Runnable() {
						public void run() {
							callback.onResult(finalSendOK);
						}
					});
				}
			});
		}
	}

    /**
     * Send an event
     * @param action - Should be string
     */
	public void sendAction(final String action) {
		// Fire-and-forget: no result reaches the caller, and failures are only logged or tracked.
		initialize();

		email = getAccountName(true);
	
		if (email == null) {
            // With no account, the only effect is the tracked error; no request is queued.
            app.getAnalyticsTracker().trackError("UserDataManager", "Null email");
        } else {
            taskRunner.execute(new Runnable() {
                @Override public void run() {
                try
                {
                    UserService.AddUserActionRequest request = service.addUserAction(
                            email,
                            locale.getLanguage(),
                            action);
                    
                    // Make sure the server knows if we are already registered
                    if (chatId != null) {
                        // Sends chatId when one is known.
                        request.setChatId(chatId);
                    }
                    
                    ApiPayload response = (ApiPayload)request.execute();
                    
                    if (response != null) {
                        // This action might give us a chat group. Make sure we store!
                        try {
                            User.ActionResult.Builder actionResult =
                                User.ActionResult.newBuilder();
                            // The response content is parsed as an ActionResult, and its chat id
                            // replaces the cached one.
                            actionResult.mergeFrom(response.getContent());

                            chatId = actionResult.getChatId();
                        } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                            app.getAnalyticsTracker().trackException(ex, "Error parsing action result.");
                        }
                    }
                    
                } catch (IOException e) {

                    if (AppConfig.debugLogging) {
                        Log.w("UserDataManager", "Error sending action", e);
                    }
                }
                catch (Exception ex) {
                    // Any other runtime failure in the request or the parse is tracked rather than
                    // allowed to escape the worker.
                    app.getAnalyticsTracker().trackException(ex, "Error parsing action result.");
                }
            }});
		}
	}

    /**
     * Does the rank sync in the background without reporting a status
     * @param requestTimeMillis
     */
	private void scheduleRankSync(long requestTimeMillis) {

		// A null handler means no status is reported, and isUserForced=false makes mayBackup
		// false, so this only fetches the rank.
		fetchRank(requestTimeMillis, null, false);
	}

    /**
     * Sync rank and indicate status via a handler
     * @param requestTimeMillis
     * @param h
     */
	public void syncRank(long requestTimeMillis, Handler h) {

		// Forced sync: it may back up when the other conditions allow, and it reports progress
		// through h.
		fetchRank(requestTimeMillis, h, true);
	}

    /**
     * Sync user and global rank. Indicates states (in progress, network error etc)
     * @param requestTimeMillis
     * @param h
     * @param isUserForced
     */
	private void fetchRank(final long requestTimeMillis, final Handler h, boolean isUserForced) {

        if (AppConfig.debugLogging && (app.getBackendUrl().length() < "http:// /".length())) {
            Log.w("UserDataManager", "Ignoring short BE. Not set? " + app.getBackendUrl());
            return;
        }

        initialize();

        // Unlike the milestone and action paths, this lookup passes false.
        email = getAccountName(false);
	
		if (email == null) {
            Log.e("UserDataManager", "Null email");
            app.getAnalyticsTracker().trackError("UserDataManager", "Null email");
            if (h != null) {
            	h.sendEmptyMessage(SyncStatus.ACCOUNT_MISSING.val);
            }
			return;
		}

		// A missing repository is reported as UNINITIALISED and nothing is queued.
		UserDataManager userDataManager = app.getDataRepository();
		if (userDataManager == null) {
            Log.w("UserDataManager", "Ignoring score because null");
            if (h != null) {
            	h.sendEmptyMessage(SyncStatus.UNINITIALISED.val);
            }
            return;
        }

        // A backup needs no backup or restore pending, a recorded restore time above 0, a forced
        // sync and no backup in the last few minutes; all five must hold.
        boolean mayBackup =
                !backupRunning
                && !restoreRunning
                && (app.getUserPrefs().getLastRestTime() > 0)
                && isUserForced
                && (!isBackupRecent());

		// When a backup will run, nothing is sent here; the worker later sends SUCCESS or an
		// error.
		if (!mayBackup && (h != null)) {
			if (backupRunning) {
				h.sendEmptyMessage(SyncStatus.IN_PROGRESS.val);
			} else if (restoreRunning || (app.getUserPrefs().getLastRestTime() <= 0)) {
				h.sendEmptyMessage(SyncStatus.NEED_SYNC_FIRST.val);
			} else {
				h.sendEmptyMessage(SyncStatus.ALREADY_BACKED_UP.val);
			}
		}

        // Set before queuing so a concurrent call sees IN_PROGRESS; when mayBackup is false this
        // also clears the flag.
        backupRunning = mayBackup;

		final boolean shouldBackup = mayBackup;
        // The request is sent even without a backup; it then carries only the base user data, and
        // the reply still supplies the rank.
        taskRunner.execute(new Runnable() {
            public void run() {

                // First call ensure reg and get rank
                ApiPayload rawResponse = new ApiPayload();

                UserDataManager udm = app.getDataRepository();
                // Works on a copy of the repository's user data, so adding tables and preferences
                // does not change the repository's builder.
                User.UserDataProto.Builder localData = User.UserDataProto.newBuilder(udm.getUserDataBuilder().build());

                boolean connectionError = false;
                rawResponse.setTimestamp(System.currentTimeMillis());

                try {
                	// The logic here is to first "back up" the data, and the rank is the status result call
                	if (shouldBackup) {
						try {

	                		// If building tables or preferences fails, the upload goes ahead with
	                		// whatever was added before the failure.
	                		localData.addAllTable(udm.buildTables());

	                        addPreferenceColumns(localData);

	                	} catch (Exception ex) {
	                		// Anything other than an IO problem is unexpected, so report it
	                		if (!(ex instanceof IOException)) {
	                			app.getAnalyticsTracker().trackException(ex, "Exception while backing up.");
                			}
				        }
                    }

                    // The proto is serialized and then compressed before being set as the request
                    // content.
                    byte[] backup = localData.build().toByteArray();
                    byte[] compressed = Compressor.getInstance().compress(backup);

                    rawResponse.setContent(compressed);

                    UserService.BinaryDataRequest binaryRequest = service.binaryData(
                        email,
                        locale.getLanguage(),
                        rawResponse
                    );

                    binaryRequest.setLogId(app.getUserPrefs().getUid());
                    binaryRequest.setSourceLang(app.getCourse().displayLocale.getLanguage());

                    // Make sure the server knows if we are already registered
                    if (chatId != null) {
                        binaryRequest.setChatId(chatId);
                    }

                    // The server's reply replaces rawResponse; its content is expected to hold a
                    // UserRank.
                    rawResponse = (ApiPayload)binaryRequest.execute();
                }
                catch (Exception ex) {
                    Log.w("UserDataManager", "Rank exception");
                    if (AppConfig.debugLogging) {
                        Log.w("UserDataManager", "Rank exception", ex);
                    }
                    if (!(ex instanceof IOException)) {
                        app.getAnalyticsTracker().trackException(ex, "Rank exception");
                    }
                    connectionError = true;
                }
                finally {
                	// Cleared in finally so a failed request cannot leave later forced syncs stuck
                	// at IN_PROGRESS.
                	backupRunning = false;
                }

                if (!connectionError) {
	                if (rawResponse != null) {

                    	User.UserRank.Builder resultBuilder = User.UserRank.newBuilder();

						try {
                        	// Parse failures go to the catch below and are treated as a network
                        	// error only when a backup was attempted.
                        	resultBuilder.mergeFrom(rawResponse.getContent());

                        	if (shouldBackup) {
	                        	// Only a completed backup records its time, which starts the
	                        	// window checked by isBackupRecent.
	                        	app.getUserPrefs().markBackTime();
								if (h != null) h.sendEmptyMessage(SyncStatus.SUCCESS.val);
							}

    	                    // A response only replaces the cached rank if it is not older than the one already
    	                    // held, so a late reply cannot overwrite a newer rank.
    	                    if (rankTimestamp <= requestTimeMillis) {
           	                	userRank = resultBuilder.build();
	                    		rankTimestamp = requestTimeMillis;
           	                }

							if (resultBuilder.hasChatId()) {
								// Replaces the cached chatId only when the rank reply carries one.
								chatId = resultBuilder.getChatId();
							}

							if (udm != null) {
               	            	// Uses the cached userRank, which keeps the newer rank if this
               	            	// reply arrived late.
               	            	udm.setGlobalRank(userRank.getCurrentRank());
							}

                   	        // saveRank applies its own ordering and once-a-minute checks before
                   	        // writing.
                   	        saveRank(requestTimeMillis, resultBuilder);
                        } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                            Log.w("UserDataManager", "Invalid response", ex);
                            app.getAnalyticsTracker().trackException(ex, "Error fetching rank");
							if (shouldBackup && (h != null)) h.sendEmptyMessage(SyncStatus.NETWORK_ERROR.val);
                        }
                    }
                    else {

	                    Log.w("UserDataManager", "Null rank");
						// A null reply is reported as SERVER_ERROR, which is separate from
						// connection failures.
						if (h != null) h.sendEmptyMessage(SyncStatus.SERVER_ERROR.val);
                    }
                }
                else {
                    // This is a network error
					if (h != null) h.sendEmptyMessage(SyncStatus.NETWORK_ERROR.val);
                }
            }
        });
    }

    /**
     * Whether backup is "recent" (5 mins normally, 30 secs with debug logging)
     * @return True if backup is recent enough
     */
	private boolean isBackupRecent() {
		// Read from the time stored by markBackTime after the last successful backup.
		long lastBackupDate = app.getUserPrefs().getLastBackTime();
		boolean alreadyBackupUp;

        if (AppConfig.debugLogging) {
            long diff = System.currentTimeMillis() - lastBackupDate;
            Log.i("UserDataManager",
					"Time since last backup " + diff +
					" because lastBackupDate " + lastBackupDate);
			// With debug logging on, a backup counts as recent for 30 seconds, so forced syncs can
			// be tested quickly.
			alreadyBackupUp = diff < TimeUnit.SECONDS.toMillis(30);
		} else {
			// Otherwise a forced sync within 5 minutes of the last backup gets ALREADY_BACKED_UP.
			alreadyBackupUp = (System.currentTimeMillis() - lastBackupDate) < TimeUnit.MINUTES.toMillis(5);
		}

		return alreadyBackupUp;
	}

    /**
     * Adds important user preferences into the backup
     * @param localData
     */
	private void addPreferenceColumns(User.UserDataProto.Builder localData) {
        // Each preference becomes a named int64 column, with booleans stored as 1 or 0.
        AppPrefs flags = app.getUserPrefs();

		User.ColumnValue.Builder colValue1 = User.ColumnValue.newBuilder();
		colValue1.setName("daily_word_day_num")
			 .setInt64Value(flags.getDailyWordDayNum());
		localData.addPreferences(colValue1);

		User.ColumnValue.Builder colValue2 = User.ColumnValue.newBuilder();
		colValue2.setName("daily_word_enabled")
			 .setInt64Value(flags.isDailyWordEnabled() ? 1 : 0);
		localData.addPreferences(colValue2);

		User.ColumnValue.Builder colValue4 = User.ColumnValue.newBuilder();
		colValue4.setName("music_on")
				.setInt64Value(flags.isMusicOn() ? 1 : 0);
		localData.addPreferences(colValue4);

		String installed = flags.getInstalled();
		// hasInstalled is added only when the installed string is non-empty; otherwise the column
		// is left out.
		if ((installed != null) && !installed.isEmpty()) {
			User.ColumnValue.Builder colValue5 = User.ColumnValue.newBuilder();
			colValue5.setName("hasInstalled")
					.setInt64Value(1);
			localData.addPreferences(colValue5);
		}
	}

    /**
     * Writes the global rank (from the server) into file(s)
     * @param requestTimeMillis
     * @param resultBuilder
     */
	private synchronized void saveRank(long requestTimeMillis, User.UserRank.Builder resultBuilder) {

		// TODO. Add last change date check (if necessary) to get ordering if multi-device
		if ((requestTimeMillis >= rankTimestamp)
				&& (requestTimeMillis - lastWriteTime >= DateUtils.MINUTE_IN_MILLIS)) {
			// Writes only when the request is not older than the cached rank and at least a minute
			// has passed, counting from lastWriteTime to this request time; for example, a request
			// 30 seconds after the last write is skipped.
			File dir = app.getDir("user", Context.MODE_PRIVATE);

			FileOutputStream outputStream;
			try {
				outputStream = new FileOutputStream(new File(dir, "rank.bin"));

				// File layout: a length-delimited UserRank followed by 8 bytes holding the request
				// time as a big-endian long, which loadRank reads back in that order.
				resultBuilder.build().writeDelimitedTo(outputStream);

				// Put the time stamp on the end to keep the rank in step with the total value
				ByteBuffer numberBuffer = ByteBuffer.allocate(8);
				numberBuffer.putLong(requestTimeMillis);
				byte[] bytes = numberBuffer.array();
				outputStream.write(bytes);
				outputStream.close();

				// Recorded only after the stream closes without error, so a failed write does not
				// hold back the next attempt.
				lastWriteTime = System.currentTimeMillis();
			} catch (IOException ex) {
				if (AppConfig.debugLogging) {
					Log.w("UserDataManager", "Could not write", ex);
				}
			}
		}
	}

    /**
     * Loads the global rank from file(s)
     */
	private synchronized void loadRank() {
		// Called once from the first initialize() on the worker.
		File dir = app.getDir("user", Context.MODE_PRIVATE);

		FileInputStream inputStream;
		try {
			File testFile = new File(dir, "rank.bin");
			if (!testFile.exists()) {
				// With no saved file, a background rank fetch is queued instead.
				scheduleRankSync(System.currentTimeMillis());
			} else {
				inputStream = new FileInputStream(testFile);

				// parseDelimitedFrom reads only the rank's bytes, leaving the stream at the
				// trailing 8-byte timestamp.
				User.UserRank tmpRank = User.UserRank.parseDelimitedFrom(inputStream);

				// Now read the time stamp (number) from the end of the file
				ByteBuffer numberBuffer = ByteBuffer.allocate(8);
				inputStream.read(numberBuffer.array());
				long storedStamp = numberBuffer.getLong();

				// The stored rank is used only if no rank has been cached yet, so a fetch that
				// finished first is not replaced by older data from disk.
				if (rankTimestamp <= 0) {
					userRank = tmpRank;
					rankTimestamp = storedStamp;
				}

				inputStream.close();
			}
		} catch (IOException ex) {
			if (AppConfig.debugLogging) {
				Log.w("UserDataManager", "Could not read", ex);
			}
		}
	}

	/**
	 * Receives true only when the milestone request completed without an IOException.
	 */
	interface RankCallback {
		public void onResult(boolean rc);
	}

    @Override
    public void initialize() {
		// initialize() runs on every public entry point, so only the one-time loadRank scheduling
		// is guarded.
		boolean firstTime = false;
		// A null taskRunner means the base class has not initialised yet, which marks the only call
		// that should schedule loading the saved rank.
		if (taskRunner == null) {
			firstTime = true;
		}

        // The lines below use taskRunner, app and prefs, which this base-class call sets up.
        super.initialize();

        if (email == null) {
            email = app.getUserPrefs().getAccount();
        }

        if (firstTime) {
			taskRunner.execute(new Runnable() {
		        public void run() {
					loadRank();
				}
			});
        }

        // Refreshed on every call, so milestones carry current pref values.
        progressTime = app.getUserPrefs().getProficiency();
        progressIndex = app.getUserPrefs().getUseCase();

        // Stored as strings because the milestone request takes version strings.
        sdkVersion = "" + Build.VERSION.SDK_INT;
        appVersion = "" + app.getUserPrefs().getAppVersionCode();
    }

    @Override
    public void createService() {
        // Delegates to the base class unchanged.
        super.createService();
    }
    
    /**
     * Returns true when a restore check was queued, and false when a restore is already running or
     * there is no account; it does not say whether data exists.
     */
    public boolean checkRestoreAvailable(BaseActivity act) {
        boolean doRestore = true;
        
        initialize();

		if (restoreRunning || (getAccountName(false) == null)) {
			doRestore = false;
		} else {        
	        // Set before queuing so a second call returns false until the worker's finally clears
	        // it.
	        restoreRunning = true;
			// Held weakly so the queued task does not keep the activity alive; each use re-checks
			// for null.
			final WeakReference<BaseActivity> activityref = new WeakReference<BaseActivity>(act);

	        taskRunner.execute(new Runnable() {
	        	public void run() {
					
					ApiResult status;
					
		            try {
						// The last restore time is sent, and the reply says whether there is
						// server data to restore against it.
						long lastRestoreTime = app.getUserPrefs().getLastRestTime();
						UserService.CheckForRestoreRequest request = service.checkForRestore(
							email,
							lastRestoreTime,
							app.getUserPrefs().getUid(),
							locale.getLanguage()
						);

                        request.setSourceLang(app.getCourse().displayLocale.getLanguage());

						status = request.execute();
						
						final BaseActivity activity = activityref.get();
						
						if ((status != null) && status.isAvailable()) {
							if (activity != null) {
								activity.showSyncDialog();
							}

		                	try {
								// Runs on this worker thread; its IOException is caught here and
								// shown as a toast through taskRunner.post.
								restoreData();
							} catch (final Exception ex) {

								if (!(ex instanceof IOException)) {
									app.getAnalyticsTracker().trackException(ex, "Error while restoring");
								}
								
								// Report the error on the main thread
								taskRunner.post(new Runnable() {
						        	public void run() {
										BaseActivity activity = app.getCurrentActivity();
										if (activity != null) {
											activity.showToast("Error connecting to the server.");
										}
									}
								});
							}
						} else {
							// If there is no data set the last time just to before it becomes available,
							// so won't check again...assuming time from server
							long majikTime = lastRestoreTime + 1;
		
							// Example: a stored time of 0 becomes 1, which also makes
							// getLastRestTime() > 0 and so lets fetchRank allow backups.
							app.getUserPrefs().setLastRestTime(majikTime);

							if (activity != null) {
								activity.dismissSyncDialog();
							}
						}

		            	// Runs after either branch, but it is skipped when the restore check
		            	// throws an IOException.
		            	app.getDataRepository().clearPendingPersist();
		            } catch (IOException ex) {
		                System.err.println(ex);
		                Log.w("UserDataManager",
		                	"Check for restore data available Exception: ", ex);
		            } finally {
		            	// Runs on every exit path, so the flag is always released and any sync
		            	// dialog is dismissed.
		            	restoreRunning = false;
		            	final BaseActivity activity = activityref.get();
		            	if (activity != null) {
		            		activity.dismissSyncDialog();
		            	}
		            }
	        	}
	        });
        }

        return doRestore;
    }
    
    /**
     * Makes blocking network calls, so it is called from a worker thread, as checkRestoreAvailable
     * does.
     */
    public void restoreData() throws IOException {
        initialize();

        email = getAccountName(false);
        UserDataManager localData = app.getDataRepository();
        
        if (localData != null) {
            UserService.GetTablesRequest request = service.getTables(
                    System.currentTimeMillis(),
                    email,
                    app.getUserPrefs().getUid(),
                    locale.getLanguage()
            );

            request.setSourceLang(app.getCourse().displayLocale.getLanguage());

            // The reply's content holds a serialized UserDataProto, and its timestamp is recorded
            // below.
            ApiPayload dataRet = request.execute();

            User.UserDataProto rawRestore = User.UserDataProto.parseFrom(dataRet.getContent());
            
            for (User.Table table : rawRestore.getTableList()) {
                // Each table is saved first, and then the remaining user data is merged.
                localData.saveTable(table);
            }

            localData.mergeUserData(rawRestore);

            // Stores the server's timestamp as the last restore time, which later restore checks
            // send and fetchRank requires to be above 0.
            app.getUserPrefs().setLastRestTime(dataRet.getTimestamp());
        }
    }
}
