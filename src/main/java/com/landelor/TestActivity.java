/*
 * A debug file browser over the app's storage. The first level lists the cache dir, the external
 * cache dir, a path derived from a private dir, and the acoustic model path when there is one,
 * each as a button. Clicking a path pushes its children as a new level onto pathHistory and, for a
 * file, also shows its contents in a WebView. Back pops one level at a time until only the first
 * list remains.
 */
package com.landelor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    LinearLayout container;
    /**
     * Stack of listed levels; the last one is displayed, and the first one is never popped.
     */
    List<List<String>> pathHistory = new ArrayList<List<String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);

        LearnApplication application = (LearnApplication) getApplication();
        List<String> paths = new ArrayList<String>();

        paths.add(application.getCacheDir().getAbsolutePath());
        paths.add(application.getExternalCacheDir().getAbsolutePath());
        String tmpPath = application.getDir("tmp", Context.MODE_PRIVATE).getAbsolutePath();
        // Drops the last four characters of the directory path, e.g. a path ending in "app_tmp"
        // becomes one ending in "app".
        paths.add(tmpPath.substring(0, tmpPath.length() - 4));
        String syncPath = application.getPsManager().getAcousticModelPath();
        if (syncPath != null) {
            paths.add(syncPath);
        }
        pathHistory.add(paths);
        Log.d("", "Added " + paths.size());
        showCurrentList();
    }


    private void showPath(String path) {
        File file = new File(path);
        // list returns null for a plain file or an unreadable directory, which yields an empty
        // level.
        String[] files = file.list();
        List<String> paths = new ArrayList<String>();
        if (files != null) {
            for (String f : files) {
                paths.add(path + "/" + f);
            }
        }
        pathHistory.add(paths);
        showCurrentList();
        // For a file, the button list is empty, so the WebView added below takes the whole screen.
        if (!file.isDirectory()) {
            Log.d("", "Showing [" + path + "]");
            WebView web = new WebView(this);
            web.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            // The header map is passed with the load request for a local file URL.
            Map<String, String> mHeader = new HashMap<String, String>();
            mHeader.put("Content-Type", "text/plain");
            web.loadUrl("file://" + path, mHeader);
            container.addView(web);
        }
    }

    private void showCurrentList() {
        List<String> paths = pathHistory.get(pathHistory.size() - 1);
        Log.d("", "Showing " + paths.size());
        container.removeAllViews();
        for (String path : paths) {
            Button button = new Button(this);
            button.setText(path);
            button.setOnClickListener(this);
            button.setTag(path);
            container.addView(button);
            Log.d("", "adding " + path);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the full path that was set in showCurrentList.
        String path = v.getTag().toString();
        showPath(path);
    }

    @Override
    public void onBackPressed() {
        // With only the first level left, back leaves the activity as usual.
        if (pathHistory.size() == 1) {
            super.onBackPressed();
        } else {
            pathHistory.remove(pathHistory.size() - 1);
            showCurrentList();
        }
    }
}
