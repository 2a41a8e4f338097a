/*
 * Listens to speech recognizer callbacks and switches between a listening view and an idle view
 * while starting and stopping the owner's animation. The caller sets the listening flag before
 * recognition starts; onReadyForSpeech shows the listening state only when the flag is set. Final
 * matches go to the results callback. End of speech, errors and results each clear the flag and
 * restore the idle view.
 */
package com.landelor;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.landelor.fluid.SpeechErrorHandler;
import com.landelor.speech.SpeechRecognizerDelegator;

import java.util.ArrayList;
import java.util.List;

public class SpeechListener implements RecognitionListener {
	private boolean listening;
	private View listeningView;
	private View idleView;
	private long startTime;
	private SpeechRecognizerDelegator controller;
	private final BaseActivity activity;
	private final BlinkAnimator owner;
	private final ResultsCallback resultsCallback;
	
	public SpeechListener(BlinkAnimator owner, BaseActivity activity, ResultsCallback resultsCallback) {
		this.owner = owner;
		this.activity = activity;
		this.resultsCallback = resultsCallback;
	}

	public boolean isListening() {
		return listening;
	}

	public void setListening(boolean listening) {
		this.listening = listening;
	}

	public void setIdleView(View idleView) {
		this.idleView = idleView;
	}

	public void setListeningView(View listeningView) {
		this.listeningView = listeningView;
	}

	public void setRecognizer(SpeechRecognizerDelegator controller) {
		this.controller = controller;
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
		listening = false;
		resetViews();
	}

	@Override
	public void onRmsChanged(float rmsdB) {
	}

	/**
	 * A busy recognizer is not cancelled, which leaves the session that is already running alone.
	 * Every other error cancels the recognizer before the error handler runs.
	 */
	@Override
	public void onError(int error) {
		resetViews();
		if (controller != null && error != SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
			// closing
			controller.cancel();
		}
		listening = false;
		
		SpeechErrorHandler.handleSpeechError(error, activity, controller != null ? controller.usesPocketSphinx() : false);
	}

	private void resetViews() {
		owner.stop();
		if (listeningView != null) {
			listeningView.setVisibility(View.GONE);
		}
		if (idleView != null) {
			idleView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
		if (listening) {
			if (listeningView != null) {
				listeningView.setVisibility(View.VISIBLE);
			}
			if (idleView != null) {
				idleView.setVisibility(View.GONE);
			}
			
			owner.start();
			// Each ready callback stamps a new start time. A delayed stop whose stamp no longer
			// matches belongs to an earlier session and does nothing.
			final long now = startTime = System.currentTimeMillis();
			// stop the recognizer if this session is still running after 5 seconds
			activity.app.taskRunner.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The 5-second stop applies only to the Android recognizer while it is still
					// listening.
					if (now == startTime && controller != null && !controller.usesPocketSphinx() && listening) {
						controller.stop();
					}
				}
			}, 5000L);
		}
	}

	@Override
	public void onResults(Bundle results) {
		listening = false;
		resetViews();

		// Passed on unchanged; if the bundle has no recognition list, the callback receives null.
		ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		resultsCallback.accept(matches);
	}
	
	public static interface ResultsCallback {
		public void accept(List<String> strings);
	}
}
