// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
// show() publishes locally: valid Open Graph content (an action type and the preview property's object)
// is added to the published list, and the answer comes back as the activity result for the request code
// registered with the CallbackManager: success with a post id, or an error for content it cannot publish.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareDialog {

    public enum Mode {
        AUTOMATIC, NATIVE, WEB, FEED
    }

    /** What was published through the stand-in, oldest first. */
    private static final List<ShareContent> published = Collections.synchronizedList(new ArrayList<ShareContent>());

    private final Activity activity;
    private CallbackManager callbackManager;
    private int requestCode = 0xface;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static List<ShareContent> getPublished() {
        synchronized (published) {
            return new ArrayList<ShareContent>(published);
        }
    }

    public static void clearPublished() {
        published.clear();
    }

    /**
     * Only Open Graph content answers true in this stub; the SDK's dialog can also show link
     * content, falling back to its web dialog.
     */
    public boolean canShow(ShareContent content) {
        return content instanceof ShareOpenGraphContent;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback,
            int requestCode) {
        this.callbackManager = callbackManager;
        this.requestCode = requestCode;
        // Any other CallbackManager is skipped without a word here, where the SDK throws a
        // FacebookException asking for the factory's manager.
        if (callbackManager instanceof CallbackManager.CallbackManagerImpl) {
            ((CallbackManager.CallbackManagerImpl) callbackManager).registerCallback(requestCode,
                    new CallbackManager.CallbackManagerImpl.Callback() {
                        @Override
                        public boolean onActivityResult(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_CANCELED) {
                                callback.onCancel();
                            } else if (data != null && data.hasExtra("error")) {
                                callback.onError(new FacebookException(data.getStringExtra("error")));
                            } else {
                                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra("postId")));
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * The mode argument is ignored here; the SDK picks the native, web or feed dialog by it.
     */
    public void show(ShareContent content, Mode mode) {
        final Intent result = new Intent();
        String error = validate(content);
        if (error != null) {
            result.putExtra("error", error);
        } else {
            published.add(content);
            result.putExtra("postId", "post-" + published.size());
        }
        final CallbackManager manager = callbackManager;
        final int code = requestCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (manager != null) {
                    manager.onActivityResult(code, Activity.RESULT_OK, result);
                }
            }
        });
    }

    private static String validate(ShareContent content) {
        if (!(content instanceof ShareOpenGraphContent)) {
            return "Unsupported content";
        }
        ShareOpenGraphContent og = (ShareOpenGraphContent) content;
        if (og.getAction() == null || og.getAction().getActionType() == null) {
            return "Open Graph action has no type";
        }
        if (!(og.getAction().get(og.getPreviewPropertyName()) instanceof ShareOpenGraphObject)) {
            return "Preview property is not an object of the action";
        }
        return null;
    }
}
