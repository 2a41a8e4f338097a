// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
// The button logs in locally: a tap grants the permissions it was set up with and reports success.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Collections.emptyList();
    private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    private ToolTipPopup.Style toolTipStyle = ToolTipPopup.Style.BLUE;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("Log in with Facebook");
        }
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSuccess(new LoginResult(new HashSet<String>(permissions)));
                }
            }
        });
    }

    public void setPublishPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setDefaultAudience(DefaultAudience defaultAudience) {
        this.defaultAudience = defaultAudience;
    }

    public DefaultAudience getDefaultAudience() {
        return defaultAudience;
    }

    /**
     * Stored but never read here; the SDK uses it to style the login tooltip.
     */
    public void setToolTipStyle(ToolTipPopup.Style toolTipStyle) {
        this.toolTipStyle = toolTipStyle;
    }

    /**
     * The callback manager is ignored; in the SDK the callback is registered with it, and results
     * come through its onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
