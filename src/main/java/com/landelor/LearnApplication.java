/*
 * Application object for a language course: onCreate builds the dictionary and speech wrapper and
 * hands a startup task to the task runner. That task builds the workflow protobuf from course
 * assets plus paid files, checks every level, loads sound effects and confused-term tables, then
 * sets appReady and tells the ready listener. After that, the public methods answer questions
 * about levels and tasks from the shared workflow, match typed answers against targets and play
 * speech, sounds and ringtones. Paid content and a course change rebuild that shared state through
 * reloadPaidContent and createReloadTask.
 */
package com.landelor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;

import com.landelor.daily.DailyPhrasesBuilder;
import com.landelor.service.PaidDataInstaller;
import com.landelor.storage.Dictionary;
import com.landelor.storage.Experiments;
import com.landelor.storage.UserDataManager;
import com.landelor.storage.ConfusionMatcher.MatchResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnApplication extends UninitializeLearnApplication {

	private TtsWrapper ttsWrapper;
	
	public TtsWrapper getTtsWrapper() {
		return ttsWrapper;
	}

	public TextToSpeech getTextToSpeech() {
		return ttsWrapper.tts;
	}

	@Override
	public int getDefaultMode() {
		return 0;
	}

	public void vibrate(long milliseconds) {
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);  
		vibrator.vibrate(milliseconds);  
	}

	public boolean isDebugEnabled() {
		return false;
	}

	@Override
	public void installPaidDictionary() {
		getPaidDataInstaller().importDictionaries(dictionary, currentLocale);
	}

	// Lowercases, folds Spanish accented letters and turns punctuation into spaces
	public static String normalizeWord(String s) {
        StringBuilder result = null;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            char newChar;
            switch (c) {
                case 'á':
                case 'Á':
                    newChar = 'a';
                    break;

                case 'é':
                case 'É':
                    newChar = 'e';
                    break;

                case 'ñ':
                case 'Ñ':
                    newChar = 'n';
                    break;

                case 'í':
                case 'Í':
                    newChar = 'i';
                    break;

                case 'ü':
                case 'Ü':
                    newChar = 'u';
                    break;

                case 'ó':
                case 'Ó':
                    newChar = 'o';
                    break;

                case 'ú':
                case 'Ú':
                    newChar = 'u';
                    break;

                default:
                    newChar = Character.toLowerCase(c);
                    // A plain space falls through here as itself, so newChar equals c and it does
                    // not force a copy.
                    if (newChar == c && !Character.isLetterOrDigit(c)) {
                        newChar = ' ';
                    }
                    break;
            }

            if (newChar != c && result == null) {
                result = new StringBuilder(s.subSequence(0, i));
            }

            if (result != null) {
                result.append(newChar);
            }
        }

        return result != null ? result.toString() : s;
    }

    @Override
    public String normalize(String s) {
        return normalizeWord(s);
    }

    @Override
	public void mergeAccountDictionary() throws IOException {
		// Hands the paid-data installer to the ps manager. runPostLoad calls this only after
		// checkInstalled reports true.
		getPsManager().mergeDictionaries(getPaidDataInstaller());
	}

	public static void importDailyPhrases(AppComponent comp) {
		// Course day files are imported first, then any day files the paid installer supplies;
		// each one goes through importDayOnce.
		for(String day : comp.getCourse().getDailyWordsFiles()) {
			DailyPhrasesBuilder.importDayOnce(comp, day);
		}

		String[] files = comp.getPaidDataInstaller().getDailyPhraseFiles();
		for(String day : files) {
			DailyPhrasesBuilder.importDayOnce(comp, day);
		}
	}

	@Override
	public void reloadPaidContent() throws IOException {
		installPaidDictionary();
		for(String file : getPaidDataInstaller().getConfusableFiles()) {
			try {
				answerMatcher.loadTermsFromPath(file, confusedTerms);
			} catch (IOException e) {
				analytics.trackException(e, "Error reading confusable file");
			}
		}
		workflow = buildWorkflow();
	}

	/**
	 * Confused terms keyed by term; answerMatcher fills this map from course assets and paid
	 * files. Later loads of the same key overwrite earlier ones.
	 */
	private final Map<String, Workflow.ConfusedTermOrBuilder> confusedTerms = new HashMap<String, Workflow.ConfusedTermOrBuilder>();

	private SoundPool soundPool;
	/**
	 * SoundPool ids of the loaded effects. Zero means nothing is loaded yet, and loadSoundEffects
	 * relies on that before unloading.
	 */
	private int pTuneSoundId;
	private int wrongSoundId;
	private int sTuneSoundId;
	public static final QuizScorer QUIZ_SCORER;

	static {
		// Runs once, when the class loads, before QUIZ_SCORER is built.
		AppConfig.punctuationChars = "\u00a1\u00a1\u00bf, ?.!\ufffd\ufffd()/\\\"`|";
		QUIZ_SCORER = new QuizScorer();
	}

	/**
	 * Replaced as a whole on each rebuild and null until the startup task first builds it; the
	 * level and task lookups below read it without a null check.
	 */
	public Workflow.WorkflowProto workflow;

	private Workflow.WorkflowProto buildWorkflow() throws IOException {
		userPrefs.getUid();
		// Always asks for paid levels too; assets are opened through the application's
		// AssetManager.
		return buildWorkflowProto(languageConfig, getPaidDataInstaller(), new AppComponent.AssetManagerOpener(getAssets()), analytics, true);
	}

	public static Workflow.WorkflowProto buildWorkflowProto(LearningCourse languageConfig, PaidDataInstaller paidDataInstaller,
												 AppComponent.AssetOpener assetManager, AnalyticsTracker analytics, boolean includePaid) throws IOException {
		Workflow.WorkflowProto.Builder workflowBuilder = Workflow.WorkflowProto.newBuilder();
		// A single binary workflow file, when set, is used instead of merging the list of workflow
		// files in order.
		if (languageConfig.binaryWorkflowFile == null) {
			for (String file : languageConfig.worflowFiles) {
				InputStream in = assetManager.openAsset(file);
				workflowBuilder.mergeFrom(in);
				in.close();
			}
		} else {
			InputStream in = assetManager.openAsset(languageConfig.binaryWorkflowFile);
			workflowBuilder.mergeFrom(in);
			in.close();
		}
		final String[] paidWorkflowFiles = paidDataInstaller.getWorkflowFiles();

		ArrayList<Workflow.LevelProto.Builder> levels = new ArrayList<Workflow.LevelProto.Builder>();
		// Each built-in level is copied into a builder indexed by its level number. A course-wide
		// baseDir is prefixed to the level's own directory, for example "course/" + "l3/" gives
		// "course/l3/".
		for (Workflow.LevelProto lp : workflowBuilder.getLevelList()) {
			Workflow.LevelProto.Builder levelBuilder = Workflow.LevelProto.newBuilder(lp);
			if (languageConfig.baseDir != null) {
				String baseDir = lp.getBaseDir();
				levelBuilder.setBaseDir(languageConfig.baseDir + (baseDir != null ? baseDir : ""));
			}
			addLevel(levels, levelBuilder);
		}
		// Levels are taken out of the merged builder so they can be re-added in level-number order
		// from the list below.
		workflowBuilder.clearLevel();

		if (paidWorkflowFiles != null) {
			Workflow.WorkflowProto.Builder tmpWorkflowBuilder = Workflow.WorkflowProto.newBuilder();
			for (String file : paidWorkflowFiles) {
				// Cleared for each file so that one paid file's content does not carry into the
				// next.
				tmpWorkflowBuilder.clear();
				// The directory part of the path, trailing slash included: "/data/x/wf.bin" gives
				// "/data/x/". A path with no slash gives "", because lastIndexOf returns -1.
				String baseDir = file.substring(0, file.lastIndexOf('/') + 1);
				try {
					FileInputStream paidin = new FileInputStream(file);
					tmpWorkflowBuilder.mergeFrom(paidin);
					paidin.close();
					for (Workflow.LevelProto lp : tmpWorkflowBuilder.getLevelList()) {
						Workflow.LevelProto.Builder levelBuilder = Workflow.LevelProto.newBuilder(lp).setBaseDir(baseDir);
						addLevel(levels, levelBuilder);
					}
					// The paid levels are already in the list, so they are removed before the rest
					// of this file's workflow is merged, to keep them from being added twice.
					tmpWorkflowBuilder.clearLevel();
					workflowBuilder.mergeFrom(tmpWorkflowBuilder.build());
				} catch (Exception e) {
					// A file that cannot be read or parsed is reported and skipped; the other paid
					// files still load.
					analytics.trackException(e, "Could not load file " + file);
					Log.e("WFLoadError", "Could not load wf file");
				}
			}
			// Adds levels back by level number. A paid level with the same number as a built-in
			// one has replaced it through addLevel, gaps left as null are logged and skipped, and
			// paid levels are dropped when includePaid is false.
			for(int i=0; i<levels.size(); i++) {
				Workflow.LevelProto.Builder lb = levels.get(i);
				if (lb != null) {
					if (includePaid || !lb.getIsPaid()) {
						workflowBuilder.addLevel(lb);
					}
				} else {
					Log.e("LearnApplication","Level is null "+ i);
				}
			}
		}
		// Templates are resolved on the complete builder, after both the built-in and the paid
		// levels are in place.
		ProtoReader.resolveTemplates(workflowBuilder);

		return workflowBuilder.build();
	}

	// Stores the builder at the index given by its level, padding with nulls
	private static void addLevel(ArrayList<Workflow.LevelProto.Builder> levels, Workflow.LevelProto.Builder levelBuilder) {
		// Example: with size 2 and level 4, indexes 2 and 3 are padded with null, then the builder
		// is appended at index 4. A later builder with the same level number replaces the earlier
		// one. Level numbers must not be negative, or set is called with an index outside the
		// list.
		while (levelBuilder.getLevel() > levels.size()) {
			levels.add(null);
		}
		if (levelBuilder.getLevel() == levels.size()) {
			levels.add(levelBuilder);
		} else {
			levels.set(levelBuilder.getLevel(), levelBuilder);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The dictionary and the speech wrapper are created before the startup task is handed off,
		// because that task uses both.
		dictionary = new Dictionary();
		ttsWrapper = new TtsWrapper(this, analytics);
		Runnable task = createStartupTask();
		// With no course there is no task, so nothing sets appReady here.
		if (task != null) {
			this.taskRunner.execute(task);
		}
	}

	public void speakAtRate(String text, float rate) {
		ttsWrapper.speakAtRate(text, rate);
	}

	public void speak(String text) {
		ttsWrapper.speak(text);
	}

	public void stopSpeaking() {
		ttsWrapper.stopSpeaking();
	}

	public void speakWithRate(String text, String voicePackageOverride) {
		ttsWrapper.speakWithRate(text, voicePackageOverride);
	}

	public void flushSpeech() {
		ttsWrapper.flushQueue();
	}

	public void setTtsStatus(int status, BaseActivity activity) {
		ttsWrapper.setStatus(status, activity);
	}

	public int getTtsStatus() {
		// Returns 4 until onCreate has created the wrapper.
		return ttsWrapper == null ? 4 : ttsWrapper.getStatus();
	}

	public String getVoicePackage() {
		return ttsWrapper.voicePackage;
	}

	Runnable createStartupTask() {
		// Stores the course in the shared languageConfig field, which buildWorkflow and the task
		// both read.
		languageConfig = getCourse();
		if (languageConfig == null) {
			return null;
		} else {
			return new Runnable() {
				// Fails start-up with IllegalStateException if any level has no activities, or
				// names an activity class that Class.forName cannot load.
				private void validateLevels() {
					for(int i=0; i<workflow.getLevelCount(); i++) {
						Workflow.LevelProto level = workflow.getLevel(i);
						if (level.getActivityCount()==0) {
							throw new IllegalStateException("Missing activity for level "+ i);
						}
						for (Workflow.ActivityProto activity : level.getActivityList()) {
							try {
								Class.forName(activity.getClassname());
							} catch (ClassNotFoundException e) {
								throw new IllegalStateException("Activity at level "+ i +" has invalid class name", e);
							}
						}
					}
				}

				private void reloadWorkflow() {
					try {
						workflow = buildWorkflow();
						validateLevels();
						// Sounds are reloaded together with each workflow build, so experiment
						// variants are reassigned and the previous tune ids unloaded.
						loadSoundEffects();
					} catch (IOException e) {
						throw new IllegalStateException(e);
					}
				}

				@Override
				public void run() {
					long st = System.currentTimeMillis();

					// A missing id is made by joining ANDROID_ID with the current millisecond
					// time, then stored so later starts reuse it.
					String deviceId = userPrefs.getUid();
					if (deviceId == null) {
						deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)+ System.currentTimeMillis();
						userPrefs.setUid(deviceId);
					}
					reloadWorkflow();

					preferences.load(LearnApplication.this);

					analytics.setUserId(deviceId);

					// The dictionary setup runs 2000 ms later on the task runner, so it is not
					// finished when appReady is set.
					taskRunner.scheduleDelayed(new Runnable() {
						@Override
						public void run() {
							dictionary.initialize(LearnApplication.this);
							getPaidDataInstaller().importDictionaries(dictionary, currentLocale);
							if (AppConfig.cacheEnabled) {
								dictionary.importDictionary(fileUploader);
							}
						}
					}, 2000);

					if (languageConfig.confusedTermsFile != null) {					
						// A failure in any course confusable asset aborts start-up. Paid
						// confusable files below are reported one by one and skipped instead.
						try {
							for (String confusable : languageConfig.confusedTermsFile) {
								answerMatcher.loadTerms(getAssetOpener(), confusable, confusedTerms);
							}
						} catch (IOException e) {
							throw new IllegalStateException(e);
						}
					}

					for(String file : getPaidDataInstaller().getConfusableFiles()) {
						try {
							answerMatcher.loadTermsFromPath(file, confusedTerms);
						} catch (IOException e) {
							analytics.trackException(e, "Problem with reading confusable "+ file);
						}
					}


					appReady = true;
					// The start-up time is tracked only when a listener is still reachable through
					// the weak reference.
					if (getReadyListener() != null) {
						getReadyListener().onReady();
						long durationMs = System.currentTimeMillis()- st;
						analytics.trackInitApp(durationMs);
					}

					BackgroundService.scheduleHeartbeat(getApplicationContext());
					importDailyPhrases(LearnApplication.this);
					runPostLoad();
					if (AppConfig.debugLogging) {
						try {
							PackageInfo info = getPackageManager().getPackageInfo(
									getPackageName(), 
									PackageManager.GET_SIGNATURES);
							// Logs a SHA digest of each signing certificate, Base64-encoded with
							// flag 0 (DEFAULT, which wraps lines).
							for (Signature signature : info.signatures) {
								MessageDigest md = MessageDigest.getInstance("SHA");
								md.update(signature.toByteArray());
								String hash = new String(Base64.encode(md.digest(), 0));
								Log.i("LearnApplication","Hash key for "+ getPackageName() + hash);
							}
						} catch (Exception e) {
							Log.e("LearnApplication", "Exception generating hash", e);
						}
					}
				}

			};
		}
	}	 

	/**
	 * Player of the current ringtone, or null when none is playing; stopRingtone releases it.
	 */
	MediaPlayer mediaPlayer;
		
	public void loadSoundEffects() {
		// The pool is created once, allows one stream at a time, and is reused across reloads.
		if (soundPool == null) {
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}

		Experiments experiments = userPrefs.getExperiments();
        int pvar = experiments.assignVariant("ptune", 0.6f);
        // The previous tune is unloaded before its replacement loads, so repeated reloads do not
        // pile up samples in the pool.
        if (pTuneSoundId != 0) soundPool.unload(pTuneSoundId);
        // Variant 1 of the "ptune" experiment picks the alternative clip; any other variant gets
        // score_up.
        switch(pvar) {
        case 1:
            pTuneSoundId = soundPool.load(this, R.raw.correct_answer_1_037559134, 2);
            break;
        default:
		    pTuneSoundId = soundPool.load(this, R.raw.score_up, 2);
        }

		wrongSoundId = soundPool.load(this, R.raw.wrong_answer_notification_03_038806364, 1);

        int stvar = experiments.assignVariant("stune", 0.2f, 0.6f);
        if (sTuneSoundId!=0) soundPool.unload(sTuneSoundId);
        // Variants 1 and 2 of "stune" pick the two alternatives; any other value falls back to
        // score_up.
        switch(stvar) {
        case 1:
            sTuneSoundId = soundPool.load(this, R.raw.ringtone_marimba_signal_034495620, 1);
            break;
        case 2:
            sTuneSoundId = soundPool.load(this, R.raw.jubilant_fanfare_2_000848311, 1);
            break;
        default:
            sTuneSoundId = soundPool.load(this, R.raw.score_up, 1);
        }
	}

	protected void runPostLoad() {
		// Paid courses with a model asset retry the account dictionary merge. The first check
		// comes after 5000 ms, and each miss reschedules it another 5000 ms until attempts passes
		// 5, so the sixth miss, about 30 s in, gives up. finishPostLoad does not wait for this.
		getPsManager().initializeOnce();
		if (AppConfig.modelAssetPath != null && isPaidCourse()) {
			taskRunner.scheduleDelayed(new Runnable() {
				int attempts = 0;
				
				@Override
				public void run() {
					attempts++;
					if (getPsManager().checkInstalled()) {
						try {
							mergeAccountDictionary();
						} catch (IOException e) {
							Log.e("LearnApplication", "Failed acc dict merge", e);
							analytics.trackException(e, "Failed acc dict merge");
						}
					} else {
						if (attempts > 5) {
							Log.e("LearnApplication","Failed acc dict merge because ps not ready");
							analytics.trackError("LearnApplication", "Failed acc dict merge because ps not ready");
						} else {
							taskRunner.scheduleDelayed(this, 5000);
						}
					}
				}
				
			}, 5000);
		}
		finishPostLoad();
	}

	public Workflow.ConfusedTermOrBuilder getConfusedTerm(String term) {
		return confusedTerms == null ? null : confusedTerms.get(term);
	}

	public Collection<Workflow.ConfusedTermOrBuilder> getConfusedTerms() {
		return confusedTerms.values();
	}
	
	@Override
	public void playCorrectSound() {
		// Plays nothing until loadSoundEffects has made the pool, or while music is off. The
		// correct and wrong sounds play at 0.4 volume; the secondary tune plays at full volume.
		if (soundPool != null && userPrefs.isMusicOn()) soundPool.play(pTuneSoundId, 0.4f, 0.4f, 1, 0, 1.0f);

	}
	
	public void playSecondarySound() {
		if (soundPool != null && userPrefs.isMusicOn()) soundPool.play(sTuneSoundId, 1, 1, 1, 0, 1.0f);

	}
	
	@Override
	public void playWrongSound() {
		if (soundPool != null && userPrefs.isMusicOn()) soundPool.play(wrongSoundId, 0.4f, 0.4f, 1, 0, 1.0f);
	}

	public boolean isEnabled(long activityKey) {
		return true;
	}

	@Override
	public int getNextLevel() {
		int currentLevel = preferences.getLevel();
		int nextLevel = -1;
		for(Workflow.LevelProto lp : workflow.getLevelList()) {
			if (currentLevel < lp.getLevel() && (nextLevel > lp.getLevel() || nextLevel == -1)) {
				nextLevel = lp.getLevel();
			}
		}
		return nextLevel;
	}

	public int getUnsetLevel() {
		return -1;
	}
	
	public String getTargetLanguage() {
		return getString(R.string.target_language);
	}

	public String getSourceLanguage() {
		return getString(R.string.source_language);
	}
	
	public Workflow.LevelProto getCurrentLevel() {
		return getLevelProto(preferences.getLevel());
	}
	
	public Workflow.LevelProto getLevelProto(int level) {
		// Searches by level number, not list position; a miss is reported and gives null.
		for (Workflow.LevelProto lp : workflow.getLevelList()) {
			if (lp.getLevel() == level) return lp;
		}
		if (analytics != null) analytics.trackError("LearnApplication", "No level found for "+ level);
		return null;
	}

	public Workflow.ActivityProto getCurrentActivityProto() {
		Workflow.LevelProto currentLevel = getCurrentLevel();
		// Null when no current level exists or the stored activity index is past its last
		// activity.
		if (currentLevel != null && currentLevel.getActivityCount() > preferences.getActivity()) {
			return currentLevel.getActivity(preferences.getActivity());
		}
		return null;
	}

	public int dpToPx(int dp) {
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
	    // + 0.5 = 5.
	    return (int) (dp * displayMetrics.density + 0.5);
	}

	public Workflow.ActivityProto getNextTask() {		
		Workflow.LevelProto currentLevel = getCurrentLevel();
		if (currentLevel != null) {
			// Looks only after the current activity, then in level number current+1. Unlike
			// getNextLevel it does not skip gaps, so if levels 2 and 5 exist and the user is on 2,
			// it returns null once level 2 has no task left.
			for(int i=(preferences.getActivity()+1); i<currentLevel.getActivityCount(); i++) {
				if (currentLevel.getActivity(i).getIsTask()) {
					return currentLevel.getActivity(i);
				}				
			}
			Workflow.LevelProto nextLevel = getLevelProto(preferences.getLevel()+ 1);
			if (nextLevel == null) {
				return null;
			} else {
				for(int i=0; i<nextLevel.getActivityCount(); i++) {
					if (nextLevel.getActivity(i).getIsTask()) {
						return nextLevel.getActivity(i);
					}
				}
			}
		}
		return null;		
	}

	interface ReadyListener {
		void onReady();
	}
	
	/**
	 * Held weakly, so a listener that nothing else keeps alive is dropped and simply not called.
	 */
	private WeakReference<ReadyListener> readyListener;
	
	ReadyListener getReadyListener() {
		return readyListener == null ? null : readyListener.get();
	}
	
	void setReadyListener(ReadyListener readyListener) {
		this.readyListener = new WeakReference<ReadyListener>(readyListener);
		// A listener set after start-up finished is called at once, so it cannot miss the ready
		// event.
		if (appReady) {
			readyListener.onReady();
		}
	}
	
	public Intent createSpeechIntent() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Uses language and country joined by '-', as in "en-US"; a locale with no country gives
		// "en-".
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, currentLocale.getLanguage() +"-"+ currentLocale.getCountry());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "com.landelor");
		return intent;
	}
	
	public MatchResult matchAnswer(String answer, String question, List<String> targetAnswers) {
		return matchAnswer(answer, question, targetAnswers, false);
	}

	public MatchResult matchAnswer(String answer, String question, List<String> targetAnswers, boolean extraStrict) {
		MatchResult result = null;
		// Null targets give null without tracking anything.
		if (targetAnswers == null) {
			result = null;
		} else {
			// The input and every target are lowercased with the course locale before matching.
			String lowerInput = answer.toLowerCase(currentLocale);
			List<String> lowerTarget = new ArrayList<String>();
			for(String t : targetAnswers) {
				lowerTarget.add(t.toLowerCase(currentLocale));
			}
			int numWrong = userPrefs.getNumLowScore();
			// Matching is lenient once the user has any low scores, unless extraStrict forces
			// strict mode.
			result = answerMatcher.bestMatch(lowerInput, question, lowerTarget, extraStrict ? false : numWrong > 0);
			if (result != null) {
				analytics.trackAnswer(lowerInput, result.input);				
			} else {
				// When nothing matches, the first target is tracked, or "" if the target list is
				// empty.
				analytics.trackAnswer(lowerInput, targetAnswers.isEmpty() ? "" : targetAnswers.get(0));
			}
		}
		return result;
	}

	public MatchResult matchSingle(String answer, String question, String m) {
		final String lowerInput = answer.toLowerCase(currentLocale);
		int numWrong = userPrefs.getNumLowScore();
		// The target is lowercased for matching, but the original string is what gets tracked.
		MatchResult result = answerMatcher.match(lowerInput, question, m.toLowerCase(currentLocale), numWrong > 0);
		analytics.trackAnswer(lowerInput, m);
		return result;
	}
		

	@Override
	protected void onP2PStopped() {
		if (preferences != null) {
			// Preferences are saved when the P2P session stops, if they exist yet.
			preferences.persist();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		ttsWrapper.shutdown();
	}

	@Override
	public UserDataManager getDataRepository() {
		// Null until preferences exist and report themselves initialized, so callers must handle
		// null.
		return preferences != null && preferences.isInitialized() ? preferences : null;
	}

	public Dictionary dictionary;

	@Override
	public Dictionary getDictionary() {
		return dictionary;
	}
	
	@Override
	public void onSessionChanged() {
		// Joins the level count, TTS engine, voice package, installed ps version, ps state and an
		// optional "p2p" marker with ':' and reports the result as the version info.
		StringBuilder versionBuilder = new StringBuilder();
		if (workflow != null) versionBuilder.append(workflow.getLevelCount());
		versionBuilder.append(':').append(ttsWrapper.defaultEngine).append(':').append(ttsWrapper.voicePackage);
		versionBuilder.append(':');
		if (getPsManager() != null) {
			versionBuilder.append(getPsManager().getInstalledVersion());
		}
		versionBuilder.append(':').append(getPsManager().getState());
		if (userPrefs != null && userPrefs.isPenabled()) {
			versionBuilder.append(':').append("p2p");
		}
		analytics.setVersionInfo(versionBuilder.toString());
	}

    public void playDefaultNotification() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
    }

    public SparseArray<String> getShareImageUrls() {
        SparseArray<String> urls = new SparseArray<String>(4);
        urls.append(50, "http://nebula.wsimg.com/49df6af5d5d0206bc5a17b094b719c89?AccessKeyId=YOUR_ACCESS_KEY_ID");
        urls.append(100, "http://nebula.wsimg.com/cf065ff6ef95edcd4c672e34c8d65154?AccessKeyId=YOUR_ACCESS_KEY_ID");
        urls.append(200, "http://nebula.wsimg.com/6f99fa0e4e841103887c36c219091565?AccessKeyId=YOUR_ACCESS_KEY_ID");
        urls.append(500, "http://nebula.wsimg.com/7f21ebafc6bde445fd8cd2608ca539b6?AccessKeyId=YOUR_ACCESS_KEY_ID");
        return urls;
    }

    public String getFacebookTitle(int appVersion) {
        return getString(R.string.fb_title, appVersion);
    }

    public String getFacebookDesc() {
        return getString(R.string.fb_desc);
    }

    public String getFacebookNamespace() {
        return "com_example_app";
    }

    public void playRingtone() {
        // Any ringtone that is already playing is stopped and released first, so only one player
        // is held at a time.
        stopRingtone();
        try {
            // Falls back from ringtone to alarm to notification when the default URI is null; a
            // failure is logged, not thrown.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            if (notification == null) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            }
            if (notification == null) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            mediaPlayer = MediaPlayer.create(getApplicationContext(), notification);

            mediaPlayer.start();
        } catch (Exception e) {
            Log.w("LearnApplication", "Could not ring", e);
        }
        // The stop is scheduled after 10 s even when playback failed, and it stops whichever
        // player is current by then.
        taskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRingtone();
            }
        }, 10000L);
    }

    public void stopRingtone() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the field makes later calls do nothing, including the delayed one from
                // playRingtone.
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Log.w("LearnApplication", "Could not stop ring", e);
        }
    }

    public void upgradeDictionary(Dictionary.DictionaryDbHelper dictionaryDbHelper, SQLiteDatabase db, int oldVersion, int newVersion) {
        // Ignores both version numbers and re-imports the dictionary assets on every upgrade.
        dictionaryDbHelper.importAssets();
    }

    /**
     * After the course changed: the app is not ready again until the returned task has loaded
     * the new course, as at start-up.
     */
    public Runnable createReloadTask() {
        appReady = false;
        LearningCourse course = getCourse();
        if (course != null) {
            // The locale is switched before the task is built, so the speech intent, answer
            // matching and paid imports use the new course. The task is only returned; the caller
            // has to run it.
            currentLocale = course.locale;
        }
        return createStartupTask();
    }


    /** Tasks that need more points than the user has are refused (DriverActivity, lesson map). */
    public boolean isScoreCheckEnabled() {
        return true;
    }

    /**
     * The peer-practice prompt is offered once, to a user for whom P2P is enabled and who has
     * reached the given level.
     */
    public boolean canStartP2P(BaseActivity activity, int minLevel) {
        return userPrefs.isPenabled() && !p2pUnavailable && preferences.getLevel() >= minLevel
                && userPrefs.getP2pPrompt() == 0;
    }

    /** Opens the peer-practice prompt and counts it as shown. */
    public void onPromptAccepted(BaseActivity activity) {
        int shown = userPrefs.getP2pPrompt() + 1;
        userPrefs.setP2pPrompt(shown);
        analytics.trackP2PPrompt(shown);
        activity.startActivity(new Intent(activity, com.landelor.p2p.P2PPromptActivity.class));
    }

    /**
     * The word badge earned with the given number of learnt words: the largest of the share image
     * counts (50, 100, 200, 500) it reaches, or null below the first.
     */
    public Sharer.WordBadge getBadgeForCount(int wordsLearnt) {
        SparseArray<String> counts = getShareImageUrls();
        Sharer.WordBadge badge = null;
        for (int i = 0; i < counts.size(); i++) {
            int count = counts.keyAt(i);
            if (count <= wordsLearnt) {
                // Example with 150 words: 50 qualifies (next 100), then 100 qualifies (next 200),
                // and 200 does not, so the badge is 100 with next 200. At the last count, 500,
                // next stays 500.
                int next = i + 1 < counts.size() ? counts.keyAt(i + 1) : count;
                badge = new Sharer.WordBadge(count, null, R.drawable.word_badge, next);
            }
        }
        return badge;
    }

    /** How the game prompt addresses the user: the account's name, or "Detective". */
    public String getPlayerName() {
        String account = userPrefs.getAccount();
        if (account == null || account.isEmpty()) {
            return getString(R.string.default_player_name);
        }
        int at = account.indexOf('@');
        return at > 0 ? account.substring(0, at) : account;
    }

    /** Whether the course ships the pronunciation guide (the pro_guide.html asset). */
    public boolean hasPronunciationGuide() {
        try {
            // The asset is opened only to test that it exists and is closed at once; any
            // IOException means false.
            getAssets().open("pro_guide.html").close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
