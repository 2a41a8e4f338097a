/*
 * Stores the app's settings, progress counters and one-time flags in two SharedPreferences stores:
 * a private file named "Prefs" and the app's default preference store. getPrefs opens both on
 * first use, and most accessors call it before reading the prefs or defaultPrefs fields. Writes go
 * through an editor finished with apply, so they are queued rather than written at once. Keys that
 * were never written read back as fixed defaults, mostly -1, 0, null or false. Beyond plain
 * getters and setters, the class derives version-upgrade state, caches remote flags and tracks
 * which imports and dictionary files are already recorded.
 */
package com.landelor;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.util.Strings;
import com.landelor.p2p.P2PManager;
import com.landelor.storage.Experiments;
import com.landelor.storage.Pair;
import com.landelor.storage.UserDataManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AppPrefs {

	private final UninitializeLearnApplication app;
	/**
	 * The "Prefs" file; null until getPrefs runs, so members that read it without calling getPrefs
	 * need an earlier call to have loaded it.
	 */
	private SharedPreferences prefs;
	/**
	 * The default preference store, assigned only in getPrefs, together with prefs.
	 */
	private SharedPreferences defaultPrefs;
	private String account;
	/**
	 * Created on first use in getExperiments.
	 */
	private Experiments experiments;

	public AppPrefs(UninitializeLearnApplication app) {
            this.app = app;
	}
	
	/**
	 * Both stores are assigned in the same branch, so the null check on prefs alone tells whether
	 * defaultPrefs is loaded too.
	 */
	protected SharedPreferences getPrefs() {
            if (prefs == null) {
                prefs = app.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(app);
            }
            return prefs;
	}
        
        /**
         * getPrefs runs first because the Experiments object is built from defaultPrefs; the lock
         * ensures concurrent callers create only one instance.
         */
        public Experiments getExperiments() {
            getPrefs();
            synchronized(this) {
                if (experiments == null) {
                    experiments = new Experiments(defaultPrefs, app.analytics);
                }
            }
            return experiments;
        }
        
        public void setAgeIndex(int index) {
            getPrefs();
            prefs.edit().putInt("age_index", index).apply();
        }
        
        public int getAgeIndex() {
            getPrefs();
            return prefs.getInt("age_index", -1);
        }

        /**
         * Only "male" or "female" is stored; any other value, null included, leaves the stored
         * gender unchanged and returns false.
         */
        public boolean trySetGender(String gender) {
            boolean b = "male".equals(gender) || "female".equals(gender);
            getPrefs();
            if (b) prefs.edit().putString("gender", gender).apply();
            return b;
        }
        
        /**
         * Filters the stored value the same way, so anything other than the two accepted strings
         * reads as null.
         */
        public String getGender() {
        	getPrefs();
        	String gender = prefs.getString("gender", null);
        	if ("male".equals(gender) || "female".equals(gender)) {
        		return gender;
        	}
        	return null;
        }
        
        public void setUseCase(int useCase) {
            getPrefs();
            prefs.edit().putInt("usecase", useCase).apply();
        }
        
        public int getUseCase() {
            getPrefs();
            return prefs.getInt("usecase", -1);
        }
        

        public void setIntPref(String key, int value) {
                getPrefs();
                prefs.edit().putInt(key, value).apply();
        }
        
        public int getIntPref(String key) {
            getPrefs();
            return prefs.getInt(key, -1);
        }
        
        public void setProficiency(int index) {
            getPrefs();
            prefs.edit().putInt("proficiency", index).apply();
        }
        
        public long getHeartbeatTime() {
            getPrefs();
            return prefs.getLong("heartbeat", -1);
        }
        
        /**
         * The first read is a probe: if the stored value cannot be read as an int, the key is
         * removed and -1 is returned, and later calls then read the default.
         */
        public int getProficiency() {
            getPrefs();
            try {
                prefs.getInt("proficiency", -1);
            } catch (Exception e) {
                prefs.edit().remove("proficiency").apply();
                return -1;
            }
            return prefs.getInt("proficiency", -1);
        }
        
        /**
         * A stored 0, or a missing key, counts as no chat and returns null.
         */
        public Long getChatId() {
            getPrefs();
            long cid = prefs.getLong("chatid", 0);
            return cid == 0L ? null : cid;
        }
        
        public void setChatId(long id) {
            getPrefs();
            prefs.edit().putLong("chatid", id).apply();
        }
        
        /**
         * As with the chat id, 0 means no session and maps to null.
         */
        public Long getSessionId() {
            getPrefs();
            long sessionId = prefs.getLong("sessid", 0);
            return sessionId == 0 ? null : sessionId;
        }
        
        public int getSessionState() {
            getPrefs();
            return prefs.getInt("sess_state", -1);
        }
        
        public Long getServerTime() {
            getPrefs();
            return prefs.getLong("serv_time", 0);
        }
        
        public Long getLocalTime() {
            getPrefs();
            return prefs.getLong("loc_time", 0);
        }
        
        /**
         * All four session values go into one editor, so they are applied together.
         */
        public void setSession(long sessionId, int sessionState, long serverTime, long localTime) {
            getPrefs();
            prefs.edit().putLong("sessid", sessionId).putInt("sess_state", sessionState).
            	putLong("serv_time", serverTime).putLong("loc_time", localTime).apply();
        }
        
        public String getUid() {
            getPrefs();
            return prefs.getString("uid", null);
            
        }
        
        public void setUid(String uid) {
            getPrefs();
            prefs.edit().putString("uid", uid).apply();
        }
        
        public int getLevelAttained() {
        	getPrefs();
        	return prefs.getInt("level_attained", -1);
        }
        
        public void setLevelAttained(int levelAttained) {
        	getPrefs();
           	prefs.edit().putInt("level_attained", levelAttained).apply();
        }
        
        public String getAccount() {
        	getPrefs();
        	return prefs.getString("account", null);
        }
        
        public String getAccountType() {
        	getPrefs();
        	return app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("account_type", null);
        }
        
        /**
         * Survey keys share the survey name as a suffix; for a survey named intro, the done flag
         * is "SURVEY_intro", the choice is "SURVEY_CHOSEN_intro" and the file index is
         * "SURVEY_FILE_intro".
         */
        public boolean isSurveyDone(String surveyName) {
        	return getBoolean2("SURVEY_" + surveyName, false);
        }
        
        public void markSurveyDone(String surveyName) {
        	putBoolean2("SURVEY_" + surveyName, true);
        }
        
        public int getSurveyChoice(String surveyName) {
        	getPrefs();
        	return prefs.getInt("SURVEY_CHOSEN_" + surveyName, -1);
        }
        
        public void setSurveyChoice(String surveyName, int choice) {
        	getPrefs();
        	prefs.edit().putInt("SURVEY_CHOSEN_" + surveyName, choice).apply();
        }
        
        /**
         * Stores the account and its type together, then passes both to the peer manager when the
         * app has one.
         */
        public void setAccount(String account, String type) {
        	getPrefs();
        	this.account = account;
        	prefs.edit().putString("account", account).putString("account_type", type).apply();
        	if (app != null) {
        		P2PManager peerManager = app.getPeerManager();
        		if (peerManager != null) {
        			peerManager.storeToken(account, type);
        		}
        	}
        }
        
        public boolean isTipSpeakWordShown() {
        	return getBoolean2("tip_speak_word_activity", false);
        }
        
        public void markTipSpeakWordShown() {
        	putBoolean2("tip_speak_word_activity", true);
        }
        
        public boolean isTipPrimedTextShown() {
        	return getBoolean2("tip_primed_text", false);
        }
        
        public void markTipPrimedTextShown() {
        	putBoolean2("tip_primed_text", true);
        }
        
        public int getP2pOb() {
        	getPrefs();
        	return prefs.getInt("p2pob", 0);
        }
        
        public void setP2pOb(int p2pOb) {
        	getPrefs();
        	prefs.edit().putInt("p2pob", p2pOb).apply();
        }
        
        public boolean isTipSpeakerSliderShown() {
        	return getBoolean2("tip_speaker_slider", false);
        }
        
        public void markTipSpeakerSliderShown() {
        	putBoolean2("tip_speaker_slider", true);
        }
        
        public boolean isTipForMaskShown() {
        	return getBoolean2("tip_for_mask", false);
        }
        
        public void markTipForMaskShown() {
        	putBoolean2("tip_for_mask", true);
        }        
        
        public boolean isTipForTipShown() {
        	return getBoolean2("tip_for_tip", false);
        }
        
        public void markTipForTipShown() {
        	putBoolean2("tip_for_tip", true);
        }
        
        
        /**
         * A missing package is rethrown as an unchecked RuntimeException.
         */
        public int getAppVersionCode() {
        	try {
				int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
				return versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				throw new RuntimeException("Could not get package name: " + e);
			}
        }
        
        /**
         * The old VERSION is read before the editor overwrites it, and the same editor is passed
         * to putLevelFlags, so its writes and the new version apply in one batch.
         */
        public void checkVersionUpgrade() {
        	getPrefs();
        	int oldVersion = prefs.getInt("VERSION", -1);
        	int newVersion = getAppVersionCode();
        	SharedPreferences.Editor editor = prefs.edit().putInt("VERSION", newVersion);
        	app.putLevelFlags(oldVersion, editor);
        	editor.apply();
        }

        public void setShouldShow7Level(boolean value) {
			putBoolean2("shouldShow7Level", value);
		}
        
        /**
         * Returns the old and new version codes only while the stored VERSION is lower than the
         * installed one and there is either no data repository or some level or activity progress.
         * After checkVersionUpgrade has stored the current code, the two values match and this
         * returns null. On a first run, the stored value is -1.
         */
        public Pair<Integer, Integer> getVersionUpgradePair() {
			getPrefs();
			int oldVersion = prefs.getInt("VERSION", -1);
        	int newVersion = getAppVersionCode();
        	UserDataManager dataRepository = app.getDataRepository();
        	if (oldVersion < newVersion && (dataRepository == null || dataRepository.getLevel() > 0 || dataRepository.getActivity() > 0)) {
        		return Pair.of(oldVersion, newVersion);
        	} else {
        		return null;
        	}
		}
        
        public String getInstalled() {
        	getPrefs();
        	return prefs.getString("installed", null);
		}
        
        public void setInstalled(String installed) {
			getPrefs();
        	prefs.edit().putString("installed", installed).apply();
		}
        
        /**
         * Shows the seven-level option when the installed list names basic1 or basic2, when the
         * stored VERSION is between 1 and 41, or when the explicit flag is set. For example,
         * installed "foo,basic2" gives true, while "foo" with VERSION -1 and no flag gives false.
         */
        public boolean shouldShow7Level() {
        	boolean show = true;
			getPrefs();
			String installed = getInstalled();
			boolean isLanguageSelectedNew = false;
			if (installed != null && !installed.isEmpty()) {
				for (String l : installed.split(",")) {
					if (l.equals("basic1") || l.equals("basic2")) {
						isLanguageSelectedNew = true;
						break;
					}
				}
			}
			int i = prefs.getInt("VERSION", -1);
			// -1 means no version was ever stored, so a fresh install does not count as an old
			// version.
			boolean isOldVersion = i > 0 && i <= 41;
			if (isLanguageSelectedNew || isOldVersion || prefs.getBoolean("shouldShow7Level", false)) {
				show = true;
			} else {
				show = false;
			}
			Log.d("Prefs", "Showing 7 " + isLanguageSelectedNew + " " + isOldVersion + " " + prefs.getBoolean("shouldShow7Level", false));
			return show;
		}
        
        /**
         * Uses contains rather than getBoolean, which tells "never chosen" apart from an explicit
         * false.
         */
        public boolean hasDailyWordSetting() {
        	SharedPreferences dprefs = PreferenceManager.getDefaultSharedPreferences(app);
        	return dprefs.contains("daily_word_enabled");
        }
        
        /**
         * The settings below come from the default store, each with its own default when unset:
         * music and vibration on, an empty backend and speech level 1.
         */
        public boolean isMusicOn() {
			getPrefs();
			return defaultPrefs.getBoolean("music_on", true);
		}
        
        public String getBackend() {
			getPrefs();
			return defaultPrefs.getString("backend", "");
		}
        
        public boolean isVibrationOn() {
			getPrefs();
			return defaultPrefs.getBoolean("vibration_on", true);
		}
        
        public int getSpeechRecognitionLevel() {
			getPrefs();
			return defaultPrefs.getInt("speech_recognition_level", 1);
		}
        
        public boolean isDailyWordEnabled() {
			return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("daily_word_enabled", false);
		}
        
        /**
         * Changing the setting also resets the dismissal time and count to 0. This line uses prefs
         * directly, so getPrefs must already have run.
         */
        public void setDailyWordEnabled(boolean enabled) {
        	PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("daily_word_enabled", enabled).apply();
        	prefs.edit().putLong("daily_word_dismissed", 0).putInt("daily_word_dismissed_num_times", 0).apply();
        }
        
        public int getDailyWordDayNum() {
        	getPrefs();
        	return prefs.getInt("daily_word_day_num", 1);
        }
        
        /**
         * Moving to another day resets the dismissal time and count, as setDailyWordEnabled does.
         */
        public void setDailyWordDayNum(int dayNum) {
        	getPrefs();
        	prefs.edit().putInt("daily_word_day_num", dayNum).putLong("daily_word_dismissed", 0).putInt("daily_word_dismissed_num_times", 0).apply();
        }

        public boolean isTestSync() {
        	return getBoolean2("test_sync", false);
        }
        
        public void setTestSync(boolean testSync) {
        	putBoolean2("test_sync", testSync);
        }
        
        /**
         * Returns the dismissal time in seconds, or -1 if it was never written, together with the
         * count of dismissals.
         */
        public Pair<Long, Integer> getDailyWordDismissed() {
        	getPrefs();
        	return Pair.of(prefs.getLong("daily_word_dismissed", -1L), prefs.getInt("daily_word_dismissed_num_times", 0));
        }
        
        public int getNumLowScore() {
        	getPrefs();
        	return prefs.getInt("num_low_score", 0);
        }
        
        /**
         * The counter goes up only when numAttempts exceeds the highest value recorded so far.
         * Starting from nothing, 2 gives 1, a second 2 leaves it at 1, and then 3 gives 2.
         */
        public int recordLowScore(int numAttempts) {
        	getPrefs();
        	int lowScore = prefs.getInt("low_score", -1);
        	int numLowScore = prefs.getInt("num_low_score", 0);
        	if (numAttempts > lowScore) {
        		numLowScore++;
        		prefs.edit().putInt("low_score", numAttempts).putInt("num_low_score", numLowScore).apply();
        	}
        	return numLowScore;
        }
        
        /**
         * Runs once: the first call reports to analytics and records the creation time in seconds,
         * and later calls find APP_CREATED set and do nothing.
         */
        public void markAppCreated() {
            getPrefs();
            if (!prefs.getBoolean("APP_CREATED", false)) {
            	if (app.analytics != null) app.analytics.trackAppCreated();
            	prefs.edit().putBoolean("APP_CREATED", true).putLong("APP_CREATED_TIME", System.currentTimeMillis()/1000).apply();
            }
		}
        
        /**
         * Returns -1 until markAppCreated has run; reads prefs without getPrefs.
         */
        public long getAppCreatedTime() {
        	return prefs.getLong("APP_CREATED_TIME", -1L);
        }
        
        public void setInterest(int  i) {
			getPrefs();
			prefs.edit().putInt("INTEREST", i).apply();
        }
        
        public void setNumWordsLearnt(int n) {
        	getPrefs();
        	prefs.edit().putInt("num_words_learnt", n).apply();
        }
        
        /**
         * Only the most recent day is stored, so this is true only for that exact day. The default
         * is 0, so day 0 also reads as shared when nothing has been stored.
         */
        public boolean isWordBadgeShared(int day) {
            getPrefs();
            return prefs.getInt("WORD_BADGE_SHARED", 0) == day;
        }
        
        public boolean isWordBadgeClosed(int day) {
            getPrefs();
            return prefs.getInt("WORD_BADGE_CLOSED", 0) == day;
        }
        
        public void setWordBadgeClosed(int day) {
            getPrefs();
            prefs.edit().putInt("WORD_BADGE_CLOSED", day).apply();
        }
        
        public void setWordBadgeShared(int day) {
            getPrefs();
            prefs.edit().putInt("WORD_BADGE_SHARED", day).apply();
        }
        
        
        public int getNumWordsLearnt() {
            getPrefs();
            return prefs.getInt("num_words_learnt", 0);
        }
        
        public void setWordBadgeNumDays(int day) {
            getPrefs();
            prefs.edit().putInt("WORD_BADGE_NUM_DAYS", day).apply();
        }
        
        public int getWordBadgeNumDays() {
            getPrefs();
            return prefs.getInt("WORD_BADGE_NUM_DAYS", -1);
        }
        
        public void setUseful(int b) {
			getPrefs();
			prefs.edit().putInt("USEFUL", b).apply();
		}
        
        /**
         * On API 11 and above, imports are kept in a string set; below that, in one string where
         * each entry is wrapped in colons.
         */
        @TargetApi(11)
        public boolean hasImported(String dirOrhash) {
        	getPrefs();
            if (Build.VERSION.SDK_INT >= 11) {
                Set<String> result = prefs.getStringSet("IMPORTED", null);
                return result != null && result.contains(dirOrhash);
            } else {
                // The colons keep entries apart; with a stored value of ":a::bc:", asking for "b"
                // searches for ":b:" and does not match.
                return prefs.getString("IMPORTED_10", "").contains(":" + dirOrhash + ":");
            }
        }
        
        public boolean shouldShowDaily() {
        	return getRemoteBoolean("should_show_daily", "ssdd");
        }
        
        // Caches the remote flag locally; falls back to the cached value when the flag is unset
        private boolean getRemoteBoolean(String flagName, String key) {
        	getPrefs();
        	Boolean flag = app.getRemoteFlag(flagName);
        	if (flag != null) {
        		prefs.edit().putBoolean(key, flag).apply();
        		return flag;
        	} else {
        		// When the flag is unset but remote config exists, the cached value is deleted, so
        		// the result is false; the cached value is used only while remoteConfig is null.
        		if (app.remoteConfig != null) {
        			prefs.edit().remove(key).apply();
        		}
        		return prefs.getBoolean(key, false);
        	}
        }
        
        @TargetApi(11)
        public void addImported(String dirOrhash) {
        	SharedPreferences prefs = getPrefs();
        	
            // Locking on the store serializes the read-modify-write between concurrent addImported
            // calls.
            synchronized(prefs) {
            	if (Build.VERSION.SDK_INT >= 11) {
                    Set<String> existingObjects = prefs.getStringSet("IMPORTED", null);
                    if (existingObjects == null) {
                    	existingObjects = new HashSet<>();
                    } else {
                    	// The set returned by getStringSet must not be modified, so entries are
                    	// added to a copy, which is then written back.
                    	existingObjects = new HashSet<>(existingObjects);
                    }
                    existingObjects.add(dirOrhash);
                    prefs.edit().putStringSet("IMPORTED", existingObjects).apply();
                } else {
                    String string = prefs.getString("IMPORTED_10", "");
                    prefs.edit().putString("IMPORTED_10", string + ":" + dirOrhash + ":").apply();
                }
            }
        }
        
        @TargetApi(11)
		public boolean hasFullDictFile(String mp3File) {
        	// An input that Strings.isNullOrEmpty accepts is reported as already present, so addFullDictFile never
        	// stores it.
        	if (!Strings.isNullOrEmpty(mp3File)) {
	        	SharedPreferences prefs = getPrefs();
	
		    	if (Build.VERSION.SDK_INT >= 11) {
		    		Set<String> result = prefs.getStringSet("fullDictFilesImported", Collections.emptySet());
		    		return result.contains(mp3File);
		    	} else {
		    		// Before API 11, the list is one colon-separated string that starts with a
		    		// colon, so the first token is empty; a token counts as a match when it
		    		// contains mp3File.
		    		TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
		    		splitter.setString(prefs.getString("fullDictFilesImported", ""));
		    		while (splitter.hasNext()) {
		    			if (splitter.next().contains(mp3File)) {
		    				return true;
		    			}
		    		}
		    		return false;
		    	}
        	} else {
        		return true;
        	}
		}
        
        @TargetApi(11)
		public void addFullDictFile(String mp3File) {
        	// hasFullDictFile returns true for null or empty names, so those are never added.
        	if (!hasFullDictFile(mp3File)) {
	        	SharedPreferences prefs = getPrefs();
	    		
	        	String fullDictFilesImported;
		    	if (Build.VERSION.SDK_INT >= 11) {
		    		Set<String> existingObjects = prefs.getStringSet("fullDictFilesImported", Collections.emptySet());
		            Set<String> existingObjects2 = new HashSet<>(existingObjects);
		    		existingObjects2.add(mp3File);
		    		prefs.edit().putStringSet("fullDictFilesImported", existingObjects2).apply();
		    	} else {
		    		fullDictFilesImported = prefs.getString("fullDictFilesImported", "") + ":" + mp3File;
		    		prefs.edit().putString("fullDictFilesImported", fullDictFilesImported).apply();
		    	}
        	}
		}
		
		public void clearFullDictFiles() {
			getPrefs();
			prefs.edit().remove("fullDictFilesImported").apply();
		}
		
		/**
		 * Returns null when nothing is stored or when the stored value has more than three
		 * underscore-separated parts.
		 */
		public Locale getLocale() {
			getPrefs();
			String property = prefs.getString("locale", null);
			Locale locale = null;
			if (property != null) {
				// split drops trailing empty strings, so "en_US_" written by setLocale for a
				// locale with no variant yields two parts, and "en__" yields one.
				String[] split = property.split("_");
				if (split.length == 1) {
					locale = new Locale(split[0]);
				} else  if (split.length == 2) {
					locale = new Locale(split[0], split[1]);
				} else if (split.length == 3) {
					locale = new Locale(split[0], split[1], split[2]);
				}
			}
			return locale;
		}
		
		/**
		 * Matches the stored enum name against the supported courses only; a stored name not in
		 * that list returns null.
		 */
		public LearningCourse getLanguageData() {
			getPrefs();
			String property = prefs.getString("languagedata", null);
			if (property != null) {
				for (LearningCourse ld : AppConfig.supportedLanguages) {
					if (ld.name().equals(property)) {
						return ld;
					}
				}
			}
			return null;
		}
		
		public void setLanguageData(LearningCourse ld) {
			getPrefs();
			prefs.edit().putString("languagedata", ld.name()).apply();
		}
		
		public void setLocale(Locale locale) {
			getPrefs();
			// Always writes three parts, even when country or variant is empty, which getLocale
			// undoes.
			prefs.edit().putString("locale", locale.getLanguage() + "_" + locale.getCountry() + "_" + locale.getVariant()).apply();
		}
		
		public boolean isShortcutEnabled() {
			return getBoolean2("shortcut", false);
		}
		
		public void setShortcut(boolean enabled) {
			putBoolean2("shortcut", enabled);
		}
		
		public void markFullDict() {
			putBoolean2("FullDict", true);
		}
		
		public boolean hasFullDict() {
			return getBoolean2("FullDict", false);
		}
		
		public void markPenabled() {
            putBoolean2("penabled", true);
        }

        public boolean isPenabled() {
            return getBoolean2("penabled", false);
        }
		
		/**
		 * Shared read and write for the boolean flags in the "Prefs" file.
		 */
		private boolean getBoolean2(String key, boolean defaultVal) {
			getPrefs();
			return prefs.getBoolean(key, defaultVal);
		}
		
		private void putBoolean2(String key, boolean value) {
			getPrefs();
			prefs.edit().putBoolean(key, value).apply();
		}

		public int getP2pPrompt() {
			getPrefs();
			return prefs.getInt("p2prompt", 0);
		}
		
		public void setP2pPrompt(int i) {
			getPrefs();
			prefs.edit().putInt("p2prompt", i).apply();
		}
		
		public long getLastFbTime() {
			getPrefs();
			return prefs.getLong("lastfbtm", 0);
		}
		
		public void setLastFbTime(long v) {
			getPrefs();
			prefs.edit().putLong("lastfbtm", v).apply();
		}
		
		/**
		 * These back-time and rest-time accessors use prefs without getPrefs, so an earlier call
		 * must have loaded it; the back time is in milliseconds.
		 */
		public long getLastBackTime() {
			return prefs.getLong("lbktm", 0);
		}
		
		public void markBackTime() {
			prefs.edit().putLong("lbktm", System.currentTimeMillis()).apply();
		}
		
		public void setLastRestTime(long v) {
			prefs.edit().putLong("lrstm", v).apply();
		}
		
		public long getLastRestTime() {
			return prefs.getLong("lrstm", 0);
		}

    /** The variant of the P2P prompt this user sees (experiment "p2pvp"). */
    public int getVariant() {
        return getExperiments().assignVariant("p2pvp", 0.5f);
    }

    /**
     * Records a dismissal of the daily notification: its time (in seconds) and the number of
     * dismissals so far, which getDailyWordDismissed reads back for the back-off.
     */
    public void setDailyDismissCount(int count) {
        getPrefs();
        prefs.edit().putLong("daily_word_dismissed", System.currentTimeMillis() / 1000)
                .putInt("daily_word_dismissed_num_times", count).apply();
    }


    /** Writes the pending preference changes to disk now. */
    public void commit() {
        getPrefs().edit().commit();
    }


        /** The index of the survey file picked for a survey id (SurveyActivity), -1 if none. */
        public int getSurveyFile(String surveyId) {
            return getIntPref("SURVEY_FILE_" + surveyId);
        }

        /**
         * Removes the survey file index, so getSurveyFile returns -1 again.
         */
        public void clearSurveyFile(String surveyId) {
            getPrefs();
            prefs.edit().remove("SURVEY_FILE_" + surveyId).apply();
        }

        public void saveSurveyChoice(String surveyId, int index) {
            setIntPref("SURVEY_FILE_" + surveyId, index);
        }

    /** The answer on the pre-sign-in screen: the user says they have an account (or are new here). */
    public void setHaveAccount(boolean haveAccount) {
        getPrefs();
        prefs.edit().putBoolean("have_account", haveAccount).apply();
    }

    public void setNewUser(Boolean newUser) {
        getPrefs();
        prefs.edit().putBoolean("new_user", newUser).apply();
    }

    /** The "Prefs" file, where the float settings (putFloatPreference) are kept too. */
    public SharedPreferences getConfig() {
        return getPrefs();
    }
}
