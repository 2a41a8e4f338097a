/*
 * Shows a list of HTML asset pages one after another in a centred popup, with a next button that
 * advances through them and reads OK on the last page. showDialog must be called first, since it
 * inflates the layout that showPage and onClick use; each click on next then moves pageIndex
 * forward. Past the last page the activity's onBeforeScore runs, plus the stored action in
 * embedded mode; otherwise the action runs when the popup is dismissed.
 */
package com.landelor.fluid;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landelor.ProtoReader;
import com.landelor.R;

import java.io.IOException;
import java.util.List;

public class WebPagesDialog implements View.OnClickListener {

    private final FluidBaseActivity activity;
    private final List<String> pages;
    private View layout;
    private boolean embedded;
    /**
     * Starts at 0 and is only ever incremented; showDialog does not reset it.
     */
    private int pageIndex = 0;
    private Runnable onDismissAction;

    public WebPagesDialog(FluidBaseActivity activity, List<String> pages) {
        super();
        this.activity = activity;
        this.pages = pages;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    @Override
    public void onClick(View view) {
        // With three pages, clicks move the index to 1 and then 2, and the third click makes it 3,
        // which is not below the size, so onBeforeScore runs.
        pageIndex++;
        if (pageIndex < pages.size()) {
            showPage();
        } else {
            activity.onBeforeScore();
            if (onDismissAction != null) {
                onDismissAction.run();
            }
        }
    }

    private void showPage() {
        final WebView webView =
                (WebView) layout.findViewById(R.id.web_view);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The same next view is rebound on every page, with this dialog as its listener.
        final TextView tv = (TextView) layout.findViewById(R.id.next);
        tv.setOnClickListener(this);
        tv.setVisibility(View.VISIBLE);

        // change to 'ok' string if last page
        if ((pageIndex + 1) == pages.size()) {
            tv.setText(android.R.string.ok);
        }

        try {
            // The page name is an asset path read as text; the colour substitution below only
            // matches a bare <body> tag, not one with attributes.
            String text = ProtoReader.readAssetText(activity, pages.get(pageIndex));

            // override the default body color for background of webview
            text = text.replaceAll("<body>", "<body bgcolor=\"#fcfbf0\">");

            // load html data
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so it surfaces as a crash
            // rather than a blank page.
            throw new IllegalStateException(e);
        }
    }

    public void showDialog(final Runnable action) {
        this.onDismissAction = action;
        layout = activity.getLayoutInflater().inflate(R.layout.web_view, null);
        layout.setBackgroundResource(R.drawable.drawer);

        showPage();

        // The popup takes 90% of the screen width and 70% of its height; for example 1080 by 1920
        // gives 972 by 1344.
        final int[] size = activity.getScreenSize();
        final int w = (int) (size[0] * 0.9f);
        final int h = (int) (size[1] * 0.7f);
        if (embedded) {
            activity.showPopupAt(layout, Gravity.CENTER, w, h);
        } else {
            // Outside embedded mode the stored action is cleared so onClick will not run it; the
            // dismiss listener below runs it once the popup closes and also hides the translucent
            // blocker if one is present.
            onDismissAction = null;
            final PopupWindow popup = activity.showPopupAt(layout, Gravity.CENTER, w, h);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (action != null)
                        action.run();
                    final View v = activity.findViewById(R.id.translucent_blocker);
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
