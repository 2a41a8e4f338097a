/*
 * Imports a day-by-day word and phrase asset into the dictionary and the user data store, then
 * reads it back by day number to post a daily reminder notification. importDayOnce posts a task
 * that waits until the dictionary is open and user data exists, parses the asset into a
 * DayPhrasesCollection, and stores each day's words under "word_<day>_<i>" keys and each phrase as
 * a quiz with the id "phrase_<day>_<i>". notifyIfDue checks the dismissal history kept in
 * preferences, and when a reminder is due, showDailyNotification looks up the day's first word and
 * its phrases. It then builds a notification that opens FluidMainActivity, which forwards to
 * DailyWordActivity. The same key helpers are used for writing and reading, so their formats must
 * stay in step.
 */
package com.landelor.daily;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.landelor.AppComponent;
import com.landelor.AppPrefs;
import com.landelor.BackgroundService;
import com.landelor.GCMIntentService;
import com.landelor.LearnApplication;
import com.landelor.ProtoReader;
import com.landelor.R;
import com.landelor.Score.QuizData;
import com.landelor.Workflow.ConfigProto;
import com.landelor.Workflow.ConfigProto.Drawer;
import com.landelor.Workflow.DayPhrases;
import com.landelor.Workflow.DayPhrasesCollection;
import com.landelor.Workflow.PhraseOptionProto;
import com.landelor.Workflow.Phrases;
import com.landelor.Workflow.WordMeaning;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.service.PostPurchaseInstaller;
import com.landelor.storage.Dictionary;
import com.landelor.storage.Pair;
import com.landelor.storage.UserDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DailyPhrasesBuilder {

	/**
	 * Matches ids built by phraseKey, such as "phrase_3_0" for the first phrase of day 3.
	 */
	public static String phraseIdPattern = "phrase_[0-9]+_[0-9]+";
	/**
	 * Used as an AppComponent everywhere, and cast to LearnApplication in lookupWordPair, so the
	 * instance passed in must be both.
	 */
	private final AppComponent appContext;

	public DailyPhrasesBuilder(AppComponent appContext) {
		this.appContext = appContext;
	}

    private Pair<String,String> lookupWordPair(int dayNum) {
        return lookupWordMeaning(dayNum, (LearnApplication) appContext);
    }

    /**
     * Reads only the first word of the day (index 0): for day 4 the key is "word_4_0".
     * showDailyNotification treats a null result, or a null first value, as no word for that day.
     */
    public static Pair<String,String> lookupWordMeaning(int dayNum, LearnApplication app) {
		String wordKey = wordKey(dayNum, 0);
		Pair<String, String> entry = app.dictionary.getEntry(wordKey);
        return entry;
    }

    /**
     * Returns null when the data repository is not yet available, and otherwise the options stored
     * under the day's phrase prefix.
     */
    public List<PhraseOptionProto> getDailyPhrases(int dayNum) {
        List<PhraseOptionProto> phrases = null;
        UserDataManager userData = appContext.getDataRepository();
        if (userData == null) {
            try {
                // The exception is thrown and caught here only so that the log and the analytics
                // tracker get one with a stack trace; the method still returns null.
                throw new IllegalStateException();
            } catch (Exception e) {
                Log.e("DailyPhrasesBuilder", "User data was unitialized even after the sleep time.", e);
                appContext.getAnalyticsTracker().trackException(e, "User data was unitialized even after the sleep time.");
            }
        } else {
            String phraseKeyPrefix = phraseKeyPrefix(dayNum);
            phrases = userData.getPhraseOptionsForWord(phraseKeyPrefix);
        }
        return phrases;
    }

	private static String wordKey(int day, int index) {
		return "word_" + day + "_" + index;
	}

	/**
	 * The trailing underscore keeps day 5's prefix "phrase_5_" from also being a prefix of day
	 * 50's keys, such as "phrase_50_0".
	 */
	public static String phraseKeyPrefix(int day) {
		return "phrase_" + day + "_";
	}

	private static String phraseKey(int day, int index) {
		return phraseKeyPrefix(day) + index;
	}

	/**
	 * The file is marked as imported only after a successful parse and store, so a failed import
	 * is tried again on the next call. Parse and storage exceptions are logged and tracked, not
	 * rethrown.
	 */
	public static void importDayOnce(final AppComponent component, final String fileName) {
		final AppPrefs prefs = component.getUserPrefs();
		if (prefs.hasImported(fileName)) {
			Log.i("DailyPhrasesBuilder", "Not importing again " + fileName);
		} else {
			Log.i("DailyPhrasesBuilder", "Importing " + fileName);
			component.getTaskRunner().post(new Runnable() {
				@Override
				public void run() {
					// Dictionary and user data are read on each try; until both exist and the
					// dictionary is open, this retries every 3 seconds.
					final Dictionary dictionary = component.getDictionary();
					final UserDataManager userData = component.getDataRepository();
					boolean ready = dictionary != null && dictionary.isOpen() && userData != null;
					if (!ready) {
						Log.d("DailyPhrasesBuilder", "Deferring import");
						// Reposts this same Runnable, so the task keeps waiting with no limit on
						// the number of attempts.
						component.getTaskRunner().postDelayed(this, 3000);
					} else {
						DayPhrasesCollection.Builder b = DayPhrasesCollection.newBuilder();
						try {
							ProtoReader.readProto(component.getAssetOpener(), fileName, b);
							storeDayPhrases(b, userData, dictionary);
							// Marking after storeDayPhrases means a failure in reading or storing
							// leaves the file unmarked.
							prefs.addImported(fileName);
						} catch (Exception e) {
							component.getAnalyticsTracker().trackException(e, "Could not import " + fileName);
							Log.e("DailyPhrasesBuilder", "Could not import " + fileName, e);
						}
					}
				}
			});
		}
	}

	/**
	 * For each day, the words of the day get keyed dictionary entries and are also passed to
	 * onEntry, while extra word meanings are only passed to onEntry and get no key. Quizzes from
	 * all days are collected in one list and saved in a single call after the loop.
	 */
	private static void storeDayPhrases(DayPhrasesCollection.Builder builder,
			UserDataManager userData, Dictionary dictionary) {
		List<QuizData> quizzes = new ArrayList<QuizData>();
		for (DayPhrases dayPhrases : builder.getDayPhrasesList()) {
			int day = dayPhrases.getDayNumber();
			for (int i = 0; i < dayPhrases.getWordMeaningOfTheDayCount(); i++) {
				WordMeaning wordMeaning = dayPhrases.getWordMeaningOfTheDay(i);
				dictionary.insertEntry(wordKey(day, i),
					wordMeaning.getWord(), wordMeaning.getMeaning());
				dictionary.onEntry(wordMeaning.getWord(), wordMeaning.getMeaning());
			}
			for (int i = 0; i < dayPhrases.getExtraWordMeaningsCount(); i++) {
				WordMeaning wordMeaning = dayPhrases.getExtraWordMeanings(i);
				dictionary.onEntry(wordMeaning.getWord(), wordMeaning.getMeaning());
			}
			
			// The index restarts at 0 for each day, so the third phrase of day 2 gets the id
			// "phrase_2_2" whatever earlier days held.
			int phraseIndex = 0;
			for (PhraseOptionProto phraseOption : dayPhrases.getPhraseProtoList()) {
				// A builder copy is made so the id can be set; the parsed proto itself is left
				// unchanged.
				PhraseOptionProto.Builder b = PhraseOptionProto.newBuilder(phraseOption);
				String id = phraseKey(day, phraseIndex);
				b.setId(id);
				
				QuizData.Builder quizBuilder = QuizData.newBuilder();
				quizBuilder.setId(id);
				quizBuilder.setPhraseOption(b);
				quizzes.add(quizBuilder.build());
				++phraseIndex;
			}
		}
		userData.saveQuizzes(quizzes);
	}

	/**
	 * Reminders can be skipped only when daily showing is off in preferences and both the
	 * dismissal time and the dismissal count are positive. In every other case the method goes
	 * straight on to the day-number check.
	 */
	public void notifyIfDue(Context context) {
		Pair<Long, Integer> dismissed = appContext.getUserPrefs()
			.getDailyWordDismissed();
		if (!appContext.getUserPrefs().shouldShowDaily() && dismissed.second > 0 && dismissed.first > 0) {
			// dismissed.first holds seconds and is converted to milliseconds. The elapsed time is
			// divided by 24 times BackgroundService.hourMillis, and the cast truncates the result
			// to whole days.
			int daysSinceDismissal = (int)((System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(dismissed.first))/(TimeUnit.DAYS.toHours(1) * BackgroundService.hourMillis));
			Log.i("DailyPhrasesBuilder", "Daily word reminders daysSinceDismissal "+daysSinceDismissal+" num times dismissed "+ dismissed.second);
			// Example: dismissed twice, 1 day ago gives 1 <= 2 and 1 < 5, so no reminder is sent;
			// 3 days ago gives 3 > 2, so it proceeds. From 5 days on it always proceeds, whatever
			// the count.
			if (daysSinceDismissal <= dismissed.second && daysSinceDismissal < 5) {
				return;
			}
		}
		// A negative day number only logs and posts nothing.
		int day = appContext.getUserPrefs().getDailyWordDayNum();
		if (day >= 0) {
			showDailyNotification(context, day);
		} else {
			Log.i("DailyPhrasesBuilder", "Daily word reminders day is less than 0 "+day);
		}
		
	}

	/**
	 * "hola" becomes "Hola"; empty strings and words that already start uppercase are returned
	 * unchanged.
	 */
	private String capitalize(String word) {
		if (word.length() != 0) {
			if (!Character.isUpperCase(word.charAt(0))) {
				return Character.toUpperCase(word.charAt(0)) + word.substring(1);
			}
		}
		return word;
	}

	/**
	 * Runs on the caller's thread and can block it for 10 seconds when the data repository is not
	 * yet set.
	 */
	private void showDailyNotification(Context context, int day) {
        // wait to see if userData is initialized
        // but only if it is unitalized, otherwise we have wasted 10seconds waiting
        if (appContext.getDataRepository() == null) {
            try {
                // After an uninterrupted sleep it continues even if the repository is still null;
                // getDailyPhrases then returns null, and the second branch below only logs.
                Thread.sleep(10 * 1000);
            } catch (InterruptedException ignored) {
                if (appContext.getDataRepository() == null) {
                    Log.w("DailyPhrasesBuilder", "Thread was interrupted and userdata still null/unitialized");
                    return;
                }
            }
        }

        Pair<String, String> wordMeaning = lookupWordPair(day);
        List<PhraseOptionProto> phrase = getDailyPhrases(day);

        // When there is no word for the day, it posts a PostPurchaseInstaller task instead of
        // notifying.
        if (wordMeaning == null || wordMeaning.first == null) {
            appContext.getTaskRunner().post(new PostPurchaseInstaller(appContext, null, null, false, true, false));
        } else if (phrase == null || wordMeaning.second == null) {
            Log.w("DailyPhrasesBuilder", "Something about daily phrases is null " + day
                    + " phrase=null: " + (phrase == null)
                    + " wordmeaning: " + wordMeaning);
        } else {
            // The phrase list is wrapped in one Phrases message so it can travel as a single
            // byte-array extra.
            Phrases.Builder builderOfNoDaySpecificPhrases = Phrases.newBuilder();
            builderOfNoDaySpecificPhrases.addAllPhraseProto(phrase);
			NotificationManager manager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setContentTitle(context.getString(R.string.word_means, capitalize(wordMeaning.first), wordMeaning.second));
			builder.setContentText(context.getString(R.string.practice_now));

			Intent intent = new Intent(context.getApplicationContext(), FluidMainActivity.class);
			intent.putExtra("FORWARD", DailyWordActivity.class.getName());
			intent.putExtra("phrases_proto", builderOfNoDaySpecificPhrases.build().toByteArray());
			intent.putExtra("daily_word_day", day);
			ConfigProto.Builder configBuilder = ConfigProto.newBuilder();
			configBuilder.addHideDrawer(Drawer.CONVERSATION);
			configBuilder.addHideDrawer(Drawer.SITUATION);
			intent.putExtra("config", configBuilder.build().toByteArray());
			// Request code 11 with FLAG_UPDATE_CURRENT means a later reminder updates the extras
			// of an existing pending intent with that code rather than adding a second one.
			builder.setContentIntent(PendingIntent.getActivity(context, 11,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

			// Swiping the notification away starts BackgroundService with the dismissed flag.
			// Request code 12 keeps this pending intent apart from the content intent's.
			Intent dismissIntent = new Intent(context.getApplicationContext(), BackgroundService.class);
			dismissIntent.putExtra("daily_notification_dismissed", true);
			builder.setDeleteIntent(PendingIntent.getService(context, 12,
				dismissIntent, PendingIntent.FLAG_IMMUTABLE));
			builder.setSmallIcon(R.drawable.notification_white);
			builder.setAutoCancel(true);
			GCMIntentService.applyNotificationStyle(builder);
			Log.i("DailyPhrasesBuilder", "Notifying for daily words");

			// The fixed id 1 means a new reminder replaces one that is still showing.
			manager.notify(1, builder.build());
            appContext.getAnalyticsTracker().trackDailyWordsFired(day);
		}
	}
}
