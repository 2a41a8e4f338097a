/*
 * Turns a speech-recognizer error code into a short toast for the user, after recording the code
 * as an analytics warning and in the log. The isPersonalize flag only changes the analytics tag,
 * so both kinds of caller get the same messages.
 */
package com.landelor.fluid;

import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.Toast;

import com.landelor.BaseActivity;
import com.landelor.R;

public class SpeechErrorHandler {
    public static void handleSpeechError(int error, BaseActivity activity, boolean isPersonalize) {
        final String errorStr;
        activity.app.analytics.trackWarning(isPersonalize ? "PS_VOICE_RECOGNITION"
                : "VOICE_RECOGNITION", "code " + error);
        Log.e("SpeechRegonitionErrorHandler", "Error recognizing speech " + error);
        // Both network error codes share one message, and any code not listed here falls through
        // to the generic listening error.
        if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            errorStr = activity.getString(R.string.listening_error_speech_timeout);
        } else if (error == SpeechRecognizer.ERROR_NETWORK ||
                error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
            errorStr = activity.getString(R.string.ensure_working_internet_connection);
        } else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
            errorStr = activity.getString(R.string.we_could_not_understand_what_you_said);
        } else if (error == 1001) {
            errorStr = activity.getString(R.string.please_make_sure_there_is_no_background_noise);
        } else {
            errorStr = activity.getString(R.string.listening_error_others);
        }
        activity.showToast(errorStr, Toast.LENGTH_SHORT);
    }
}
