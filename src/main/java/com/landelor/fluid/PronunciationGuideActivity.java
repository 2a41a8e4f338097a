/*
 * Displays a pronunciation guide read from the asset pro_guide.html, split into sections that each
 * get their own WebView and a row of tappable practice words. GuideLoader reads the asset line by
 * line on a background thread and hands the lines to renderGuide on the main thread, or shows an
 * error toast if reading failed. Practice words met while rendering are collected into
 * practiceWords, which getPracticeWords returns as the same live list.
 */
package com.landelor.fluid;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.R;
import com.landelor.WordClickHandler;
import com.landelor.view.FlowingText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PronunciationGuideActivity extends NoActionFluidActivity {

    FlowingText.TextClickListener clickListener;
    /**
     * Starts empty and only grows, in file order, as renderGuide meets practice lines.
     */
    List<String> practiceWords = new ArrayList<String>();

    @Override
    public void buildContent(final LinearLayout parent) {
        getLayoutInflater().inflate(R.layout.pronunciation_guide, parent);
        TextView pronunciationHeader = (TextView) parent.findViewById(R.id.pronunciation_header);
        String string =
                        app.getString(R.string.pronunciation_screen_message, app.getLanguageName());
        pronunciationHeader.setText(string);

        // The two null arguments reach doInBackground but are not read. clickListener is assigned
        // after the loader starts; renderGuide reads it only from onPostExecute, on the main
        // thread.
        new GuideLoader("pro_guide.html").execute((Void) null, (Void) null);
        clickListener = new WordClickHandler(this);
    }

    private void renderGuide(List<String> html) {
        ViewGroup parent = (ViewGroup) findViewById(R.id.pronunciation_guide_container);
        // If the container is not found, the loaded lines are dropped and the loading indicator
        // stays visible.
        if (parent == null) {
            Log.d(logTag, "Returning because null parent");
            return;
        }
        findViewById(R.id.pronunciation_loading).setVisibility(View.GONE);

        View item = getLayoutInflater().inflate(R.layout.pronunciation_guide_item, parent, false);


        // Every section's HTML starts with this XML declaration, including each one restarted
        // after a section break.
        String header = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
        StringBuilder sb = new StringBuilder(header);
        // Example: lines "a", "practice:hola", "<new>", "b" give a first item whose WebView shows
        // "a" with a chip "hola", and a second item showing "b"; practice lines attach to the item
        // still open.
        for (String s : html) {
            // "<new>" starts a new guide section, "practice:" lines add practice words
            if (s.startsWith("<new>")) {
                WebView webView = (WebView) item.findViewById(R.id.pronunciation_guide_item_webview);
                webView.loadDataWithBaseURL(null, sb.toString(), "text/html; charset=UTF8", "UTF8", null);

                // The finished item is added and a fresh one inflated, so later lines and chips go
                // to the next section; the "<new>" line itself is not part of any HTML.
                parent.addView(item);
                sb = new StringBuilder(header);
                item = getLayoutInflater().inflate(R.layout.pronunciation_guide_item, parent,
                                                   false);
            } else if (s.startsWith("practice:")) {
                // The word is everything after the prefix, spaces included, e.g. "practice: hola"
                // gives " hola".
                String word = s.substring("practice:".length());
                practiceWords.add(word);
                FlowingText practiceSection =
                                (FlowingText) item.findViewById(R.id.pronunciation_guide_item_practice_items);
                practiceSection.addConfiguredTextView(word, app.currentLocale,
                                                      R.style.FlowingTextViewAppearanceLarge,
                                                      15, 5, true)
                               .setBackgroundResource(R.drawable.flowing_text_button);
                practiceSection.setTextClickListener(clickListener);
            } else {
                sb.append(s).append('\n');
            }
        }
        // The last section is added after the loop even when the file ends with "<new>", in which
        // case it holds only the header.
        WebView webView = (WebView) item.findViewById(R.id.pronunciation_guide_item_webview);
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF8", null);
        parent.addView(item);
    }

    @Override
    public List<String> getPracticeWords() {
        return practiceWords;
    }

    class GuideLoader extends AsyncTask<Void, Void, List<String>> {

        private String pageName;

        GuideLoader(String pagename) {
            this.pageName = pagename;
        }

        /**
         * Each exact "<body>" within a line gets a fixed background color; a body tag with
         * attributes is left as is. Any exception, including a missing asset, returns null instead
         * of a partial list.
         */
        protected List<String> loadLines(Void... params) {
            List<String> lines = new ArrayList<String>();
            try {
                InputStream open = getAssets().open(pageName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(open, "UTF8"));
                for (String s; (s = reader.readLine()) != null; ) {
                    lines.add(s.replaceAll("<body>", "<body bgcolor=\"#fcfbf0\">"));
                }
                reader.close();
            } catch (Exception e) {
                Log.e(logTag, "Could not load pronunciation guide.", e);
                app.analytics.trackException(e, "Could not load pronunciation guide.");
                return null;
            }
            return lines;

        }

        protected void showGuide(List<String> html) {
            // Null is the failure signal, distinct from an empty list, which renders one section
            // holding only the header.
            if (html == null) {
                showToast(getString(R.string.sorry_some_error_occurred_please_try_later));
            } else {
                renderGuide(html);
            }
        }

        @Override
        protected List<String> doInBackground(Void[] params) {
            return loadLines(params);
        }

        @Override
        protected void onPostExecute(List<String> result) {
            showGuide(result);
        }
    }
}
