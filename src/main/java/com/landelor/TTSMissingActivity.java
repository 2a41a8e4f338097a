/*
 * Explains that text-to-speech must be installed or enabled, and offers a button that opens a
 * market search for a TTS engine in the app's language. The button is hidden when no installed app
 * handles that search link. On every resume, if any activity handles the TTS data check action,
 * the screen starts the activity named in the "CALLBACK" extra and finishes.
 */
package com.landelor;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class TTSMissingActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explaining);
        findViewById(R.id.emoticon).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message)).setText(R.string.install_enable_tts);

        // create link to install for the right language
        LearnApplication app = (LearnApplication) getApplication();
        // Spaces are percent-encoded by hand; the language name is appended as it is.
        String marketSearch = "text%20to%20speech%20" + app.getLanguageName();
        Uri marketUri = Uri.parse("market://search?q=" + marketSearch
                + "&c=apps&price=1");
        final Intent launchIntent = new Intent(Intent.ACTION_VIEW, marketUri);

        List<ResolveInfo> intents = getPackageManager().queryIntentActivities(
                launchIntent, 0);

        // Without a store to handle the search, the button would lead nowhere, so it is hidden.
        if (intents.size() <= 0) {
            findViewById(R.id.next).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.next)).setText("Install");
        }
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(launchIntent);
            }
        });
    }

    private boolean hasTtsCheckActivity() {
        Intent ttsIntent = new Intent();
        ttsIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        return getPackageManager().queryIntentActivities(ttsIntent, 0).size() > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the check runs on every resume, coming back after installing an engine moves on
        // without another tap.
        if (hasTtsCheckActivity()) {
            launchCallback();
        }
    }

    private void launchCallback() {
        try {
            // CALLBACK must hold a fully qualified class name; a missing or unknown name is
            // logged, and the screen still finishes.
            Intent nextIntent = new Intent(getApplicationContext(), Class
                    .forName(getIntent().getStringExtra("CALLBACK")));

            startActivity(nextIntent);
        } catch (Exception ee) {
            Log.e("TTSMissing", "Could not pass to Main", ee);
        }
        finish();
    }
}
