/*
 * Routes speech recognition either to the platform SpeechRecognizer or to a PocketSphinxRecognizer
 * whose language-model files are built on a background task. create picks the route: with
 * PocketSphinx installed and a sentence list present, it starts a ModelBuildTask. That task hashes
 * sentences and their words into 1, 3 or 5 partitions, builds one sentence model and one word
 * model per partition, and swaps in maps from sentence or word to model path. A start, destroy or
 * other call that arrives before the service is ready, or for a sentence not yet modelled, is held
 * as the single pending action and replayed once the build finishes. If the service cannot be
 * initialised, the code falls back to the platform recognizer.
 */
package com.landelor.speech;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.landelor.AppConfig;
import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.SpeechListener;
import com.landelor.proto.ServerData;
import com.landelor.service.PocketSphinxRecognizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Delegates speech recognition either to Android's SpeechRecognizer or to a recognizer
 * that uses language models built from the given sentences.
 */
public class SpeechRecognizerDelegator {
  private LearnApplication app;
  private List<String> sentences;
  /**
   * This is one of the PENDING_ constants. There is a single slot, so a later deferred request
   * replaces an earlier one. It is read by the build task's thread.
   */
  private volatile int pendingAction = 0;
  private PendingRequest pendingRequest;
  /**
   * Maps each sentence to the model file of its partition. The build task replaces the whole map
   * at once, never edits it in place.
   */
  private volatile Map<String, String> sentenceModels = new HashMap<>();
  private volatile Map<String, String> wordModels = new HashMap<>();
  private SpeechRecognizer recognizer;
  /**
   * The partition count the current maps were built with. start compares it with the preference so
   * that a changed setting triggers a rebuild.
   */
  private volatile int modelCount = 1;
  /**
   * This stays true while a rebuild started by start is running, and destroy defers while it is
   * set.
   */
  private boolean rebuilding = false;
  private PocketSphinxRecognizer speechService;
  /**
   * Cache for getLanguageModel: the list last built and the resulting path.
   */
  private List<String> lastSentences = null;
  private String lastModelPath = null;
  private final ModelBuildTask modelTask;
  private SpeechListener listener;

  /**
   * Holds the arguments of a start call so that runPendingAction can replay it.
   */
  static class PendingRequest {
    final Intent intent;
    final ServerData.AudioData.Builder audioBuilder;
    final String sentence;
    final boolean useWordModel;
    final String target;
    PendingRequest(Intent intent, String sentence, ServerData.AudioData.Builder audioBuilder, boolean useWordModel, String target) {
      this.intent = intent;
      this.audioBuilder = audioBuilder;
      this.sentence = sentence;
      this.useWordModel = useWordModel;
      this.target = target;
    }
  }

  /**
   * The unigramOnly flag is passed to every partition build.
   */
  class ModelBuildTask implements Runnable {
    boolean unigramOnly;
    public ModelBuildTask(boolean unigramOnly) {
      this.unigramOnly = unigramOnly;
    }
    /**
     * New maps are filled locally and assigned only at the end. If a build throws, the previous
     * maps and modelCount stay in effect.
     */
    private void buildModels() throws IOException {
      int count = choosePartitionCount();
      List<Set<String>> partitions = new ArrayList<>(count);
      List<Set<String>> wordPartitions = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        partitions.add(new HashSet<String>());
        wordPartitions.add(new HashSet<String>());
      }
      for (String sentence: sentences) {
        // For example, with 3 partitions a sentence whose hash code is -7 goes to partition 7 % 3
        // = 1.
        partitions.get(Math.abs(sentence.hashCode()) % count).add(sentence);
        // Words are hashed on their own, so a word shared by several sentences goes into exactly
        // one word partition.
        StringTokenizer st = new StringTokenizer(sentence, AppConfig.punctuationChars, false);
        while (st.hasMoreTokens()) {
          String word = st.nextToken();
          wordPartitions.get(Math.abs(word.hashCode()) % count).add(word);
        }
      }

      Map<String, String> newSentenceModels = new HashMap<>();
      Map<String, String> newWordModels = new HashMap<>();
      for (int i = 0; i < count; i++) {
        String f;
        Set<String> partition = partitions.get(i);
        Set<String> wordPartition = wordPartitions.get(i);
        if (!partition.isEmpty()) {
          // File names depend only on the partition index, so each rebuild overwrites the files of
          // the last one.
          f = app.getPsManager().buildNgramFile(partition, i + "dynamic.lm", unigramOnly);
          for (String p : partition) {
            newSentenceModels.put(p, f);
          }
        }
        if (!wordPartition.isEmpty()) {
          f = app.getPsManager().buildNgramFile(wordPartition, i + "dynamic_word.lm", unigramOnly);
          for (String p: wordPartition) {
            newWordModels.put(p, f);
          }
        }
      }
      sentenceModels = newSentenceModels;
      wordModels = newWordModels;
      modelCount = count;
    }

    @Override
    public void run() {
      boolean success = false;
      try {
        buildModels();
        success = true;
      } catch (Exception e) {
        Log.e("SpeechRecognizerDelegator", "Could not write lang model", e);
        app.analytics.trackException(e, "Could not write lang model");
      }

      if (success) {
        // Many entries share a path, so the sets pass each model file once. Word models go as the
        // first set and sentence models as the second.
        Set<String> singleModels = new HashSet<>(wordModels.values());
        Set<String> multipleModels = new HashSet<>(sentenceModels.values());

        speechService.initialize(app, app.getPsManager(), singleModels, multipleModels);
      }

      if (AppConfig.debugLogging) Log.i("SpeechRecognizerDelegator", "pending is " + pendingAction);
      // This is also reached after a failed build, since initialize was skipped then.
      if (!speechService.initialized) {
        app.analytics.trackWarning("SpeechRecognizerDelegator", "Could not init recognizer");
        try {
          speechService.release();
        } catch (Exception e) {
          app.analytics.trackException(e, "Could not destroy recognizer");
        }
        speechService = null;
        // The fallback creates the platform recognizer, reattaches any listener already set, and
        // replays the pending action against it.
        app.taskRunner.post(new Runnable() {
          @Override
          public void run() {
            recognizer = SpeechRecognizer.createSpeechRecognizer(app);
            if (listener != null) {
              recognizer.setRecognitionListener(listener);
            }
            runPendingAction();
          }
        });
      } else if (pendingAction != PENDING_NONE) {
        // When a rebuild is started from start, its own post calls runPendingAction again. That
        // second call does nothing because the slot is cleared on the first.
        app.taskRunner.post(new Runnable() {
          @Override
          public void run() {
            runPendingAction();
          }
        });
      }
    }
  }

  /**
   * Number of language model partitions, chosen from a user preference.
   */
  private int choosePartitionCount() {
    // A level of 1 or less gives 1 partition, 2 gives 3, and 3 or more gives 5.
    int outLevel = app.userPrefs.getSpeechRecognitionLevel();
    if (outLevel > 1) {
      if (outLevel == 2) outLevel = 3;
      else outLevel = 5;
    } else {
      outLevel = 1;
    }
    return outLevel;
  }

  private void runPendingAction() {
    if (pendingAction != PENDING_NONE) {
      // The slot is cleared before dispatch, so a start that defers again can store a fresh
      // pending action without it being wiped.
      int pending = pendingAction;
      pendingAction = PENDING_NONE;
      if (pending == PENDING_START) {
        start(pendingRequest.intent, pendingRequest.sentence, pendingRequest.audioBuilder, pendingRequest.useWordModel, pendingRequest.target);
      } else if (pending == PENDING_STOP) {
        stop();
      } else if (pending == PENDING_CANCEL) {
        // A deferred cancel is replayed as a cancel followed by destroy.
        cancel();
        destroy();
      } else if (pending == PENDING_DESTROY) {
        destroy();
      }
    }
  }

  /**
   * The cache is checked with list equality. A new list builds "unigram.lm" with all n-gram
   * sections and also switches the running PocketSphinx search to it.
   */
  public String getLanguageModel(List<String> sentences) throws IOException {
    String result;
    if (sentences.equals(lastSentences)) {
      result = lastModelPath;
    } else {
      result = app.getPsManager().buildNgramFile(sentences, "unigram.lm", false);
      if (speechService != null) speechService.switchSearch(result);
      lastModelPath = result;
      lastSentences = sentences;
    }
    return result;
  }

  /**
   * The delegator keeps the caller's list itself and start may append to it later, so the list
   * must accept add.
   */
  public static SpeechRecognizerDelegator create(Activity activity, List<String> sentences, boolean unigramOnly) {
    SpeechRecognizerDelegator result = new SpeechRecognizerDelegator(unigramOnly);
    result.sentences = sentences;
    result.app = ((LearnApplication) activity.getApplication());
    if (result.app.getPsManager().checkInstalled()
        && result.sentences != null) {
      result.speechService = new PocketSphinxRecognizer();
      // speechService exists but stays uninitialised until the task finishes, so calls made in the
      // meantime are deferred.
      result.app.taskRunner.execute(result.modelTask);
    } else {
      if (!result.app.getPsManager().checkInstalled()) {
        Log.e("SpeechRecognizerDelegator", "Psmanager not initialized ");
      } else {
        Log.e("SpeechRecognizerDelegator", "Psmanager sentences null ");
      }
      result.recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
    }
    return result;
  }

  public void setListener(SpeechListener listener) {
    this.listener = listener;
    if (recognizer != null) {
      recognizer.setRecognitionListener(listener);
    } else if (speechService != null) {
      // Note: we can get the listener here after model building kicks
      // off on another thread, handled in the ModelBuildTask.
      speechService.setListener(listener);
    }
  }

  private SpeechRecognizerDelegator(boolean unigramOnly) {
    modelTask = new ModelBuildTask(unigramOnly);
  }

  /**
   * These are the values of pendingAction; PENDING_NONE means nothing is deferred.
   */
  private static final int PENDING_NONE = 0;
  private static final int PENDING_START = 1;
  private static final int PENDING_STOP = 2;
  private static final int PENDING_CANCEL = 3;
  private static final int PENDING_DESTROY = 4;

  private static void logDebug(String tag, String msg) {
    if (AppConfig.debugLogging) Log.d(tag, msg);
  }

  private static void logInfo(String tag, String msg) {
    if (AppConfig.debugLogging) Log.i(tag, msg);
  }

  private void showEnableVoiceDialog() {
    BaseActivity activity = app.getCurrentActivity();
    if (activity != null) {
      new AlertDialog.Builder(activity)
          .setMessage(R.string.enable_voice_typing)
          .show();
    }
  }

  public void start(final Intent intent, final String sentence, final ServerData.AudioData.Builder audioBuilder, final boolean useWordModel, final String target) {
    // A null sentence always goes to the platform recognizer, creating one if PocketSphinx was in
    // use.
    if (recognizer != null || sentence == null) {
      if (recognizer == null) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(app);
        app.analytics.trackWarning("SpeechRecognizerDelegator", "got null target, had to use android-reco");
      }
      logDebug("SpeechRecognizerDelegator", "using recognizer " + sentence);
      try {
        recognizer.startListening(intent);
      } catch (SecurityException e) {
        app.analytics.trackException(e, "SecurityException with voice recognition");
        stop();
        if (listener != null) {
          listener.onError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
        }
        showEnableVoiceDialog();
      }
    } else if (speechService != null) {
      if (!speechService.initialized) {
        pendingRequest = new PendingRequest(intent, sentence, audioBuilder, useWordModel, target);
        pendingAction = PENDING_START;
        if (AppConfig.debugLogging) {
          logInfo("SpeechRecognizerDelegator", "Pending start orig");
        }
      } else {
        String model;
        // An explicit target is used as the model path directly and skips the lookup and the
        // partition check.
        if (target != null) {
          model = target;
          logDebug("SpeechRecognizerDelegator", "Listening " + model);
          speechService.startRecording(audioBuilder, model);
        } else {
          if (useWordModel) {
            // wordModels is keyed by single tokens, so this lookup finds a model only when the
            // whole sentence equals one token.
            model = lookupModel(sentence, wordModels);
          } else {
            model = lookupModel(sentence, sentenceModels);
          }
          logDebug("SpeechRecognizerDelegator", "Listening " + model);
          // A missing model or a changed partition preference both lead to a deferred start and a
          // full rebuild.
          if (model != null && modelCount == choosePartitionCount()) {
            speechService.startRecording(audioBuilder, model);
          } else {
            pendingRequest = new PendingRequest(intent, sentence, audioBuilder, useWordModel, target);
            pendingAction = PENDING_START;
            if (AppConfig.debugLogging) {
              logInfo("SpeechRecognizerDelegator", "Pending start dynamic");
            }
            // Rebuild the models with this sentence included
            rebuilding = true;
            app.taskRunner.execute(new Runnable() {
              @Override
              public void run() {
                // The sentence is added again even if it is already in the list. Partitions are
                // sets, so duplicates collapse when the models are built.
                sentences.add(sentence);
                modelTask.run();
                app.taskRunner.post(new Runnable() {
                  @Override
                  public void run() {
                    rebuilding = false;
                    runPendingAction();
                  }
                });
              }
            });
          }
        }
      }
    }
  }

  private String lookupModel(String sentence, Map<String, String> models) {
    String model;
    model = models.get(sentence);
    return model;
  }

  /**
   * This is true whenever no platform recognizer exists, including after destroy has released
   * everything.
   */
  public boolean usesPocketSphinx() {
    return recognizer == null;
  }

  public void stop() {
    // Clearing the slot means a start still waiting for a build will not run.
    pendingAction = PENDING_NONE;
    if (recognizer != null) {
      recognizer.stopListening();
    } else if (speechService != null && speechService.initialized) {
      speechService.stopRecording();
    }
  }

  public void cancel() {
    pendingAction = PENDING_NONE;
    if (recognizer != null) {
      recognizer.cancel();
    } else if (speechService != null && speechService.initialized) {
      speechService.cancel();
    }
  }

  /**
   * While initialisation or a model rebuild is still running, destroy is deferred. It is replayed
   * once that work is done.
   */
  public void destroy() {
    if (recognizer != null) {
      recognizer.destroy();
      recognizer = null;
    } else if (speechService != null) {
      // A deferred destroy replaces any pending start, so that start is dropped.
      if (!speechService.initialized || rebuilding) {
        pendingAction = PENDING_DESTROY;
      } else {
        // Setting speechService to null makes later stop, cancel and destroy calls do nothing.
        speechService.release();
        speechService = null;
      }
    }
  }
}
