// Stand-in for com.google.android.gms.plus.PlusOneButton (Play services Google+ "+1" button; not served,
// and the service is gone): a plain button that, once initialized with a URL, opens that URL when tapped.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {

    private String url;
    private int activityRequestCode;
    private final Button button;

    public PlusOneButton(Context context) {
        this(context, null);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText("+1");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url == null) {
                    return;
                }
                // Here the tap just opens the URL; the Play services button starts its own +1
                // activity for it, using the request code for the result.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Context ctx = getContext();
                if (ctx instanceof Activity) {
                    ((Activity) ctx).startActivityForResult(intent, activityRequestCode);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });
        addView(button);
    }

    public void initialize(String url, int activityRequestCode) {
        this.url = url;
        this.activityRequestCode = activityRequestCode;
    }

    public String getUrl() {
        return url;
    }
}
