/*
 * Shares learning progress in two ways: as a Facebook Open Graph badge post, and as plain text
 * through the system share chooser. showBadgeInView and showBadgePopup inflate a badge layout into
 * a container or a popup. setupPublishView then wires a Facebook login button and a publish
 * button, and a publish click leads to publishBadge, which builds a "learn" action and opens the
 * web share dialog. setupPublishView and publishBadge each create a fresh CallbackManager, store
 * it in a static field and hand it to the activity, so activity results reach the most recent one.
 * shareLearningProgress and share build ACTION_SEND text intents and open a chooser for a result.
 */
package com.landelor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookDialogException;
import com.facebook.FacebookException;
import com.facebook.FacebookGraphResponseException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.FacebookSdkNotInitializedException;
import com.facebook.FacebookServiceException;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ToolTipPopup;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility to share user achievements on facebook
 *
 */
public class Sharer {
    /**
     * Replaced by setupPublishView and by publishBadge; only the latest one is registered with the
     * activity for result forwarding.
     */
    private static CallbackManager fbShareCallbackManager;
    /**
     * Image URLs keyed by a badge's word count; loaded once on the first publish and kept for the
     * life of the process.
     */
    private static SparseArray<String> badgeImageUrls;

    /**
     * A badge earned at numWords words, with its Open Graph object id, drawable, and the word
     * count of the next badge used in follow-up messages.
     */
    public static class WordBadge {
        public final int numWords;
        public final String fbObjectId;
        public final int imageId;
        public final int nextBadgeWords;

        public WordBadge(int numWords, String fbObjectId, int imageId, int nextBadgeWords) {
            this.numWords = numWords;
            this.imageId = imageId;
            this.nextBadgeWords = nextBadgeWords;
            this.fbObjectId = fbObjectId;
        }
    }

    /**
     * Returns the new callback manager only when this badge has not been shared yet. When it has
     * been shared, every button is hidden, the next-badge message is shown and null is returned.
     * Callbacks hold the activity through a WeakReference so they do not keep it alive.
     */
    private static CallbackManager setupPublishView(final View root, final BaseActivity activity, final WordBadge badge) {
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        final View loading = root.findViewById(R.id.fb_publishing_loading);
        final LoginButton authButton = (LoginButton) root.findViewById(R.id.fb_auth_button);

        authButton.setPublishPermissions("publish_actions");
        final View publishButton = root.findViewById(R.id.fb_publish);

        CallbackManager fbLoginCallbackManager = null;
        // The SDK must be initialized before a CallbackManager is created and the login button's
        // callback is registered.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        fbShareCallbackManager = CallbackManager.Factory.create();
        activity.setCallbackManager(fbShareCallbackManager);

        // Set the callback for Login
        authButton.setDefaultAudience(DefaultAudience.EVERYONE);
        authButton.setToolTipStyle(ToolTipPopup.Style.BLACK);
        // Login success swaps the auth button for the publish button, cancel restores the auth
        // button, and an error only shows a toast without changing the views.
        authButton.registerCallback(fbShareCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final Activity activity = activityRef.get();
                if (activity != null) {
                    // The swap is posted to the UI thread because it touches views from the login
                    // callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            authButton.setVisibility(View.GONE);
                            publishButton.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(FacebookException exception) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    Toast.makeText(activity, R.string.fb_error_authentication_reopen, Toast.LENGTH_LONG)
                            .show();
                }
            }

            @Override
            public void onCancel() {
                authButton.setVisibility(View.VISIBLE);
                publishButton.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        });

        // Show the badge to share
        final ImageView image = (ImageView) root.findViewById(R.id.badge_image);
        image.setImageResource(badge.imageId);

        // A badge already recorded as shared cannot be published again from this view.
        if (activity.app.userPrefs.isWordBadgeShared(badge.numWords)) {
            authButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            TextView tvMessage = (TextView) root.findViewById(R.id.fb_publish_message);
            tvMessage.setText(activity.getString(R.string.next_badge_at, badge.nextBadgeWords));
        } else {
            // Publish when the user clicks authenticated
            root.findViewById(R.id.fb_publish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authButton.setVisibility(View.GONE);
                    publishButton.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    TextView tvMessage = (TextView) root.findViewById(R.id.fb_publish_message);
                    BaseActivity activity = (BaseActivity) activityRef.get();
                    Sharer.publishBadge(activity, publishButton, tvMessage, loading, badge);
                }
            });

            // Return the callback manager if we set one up
            fbLoginCallbackManager = Sharer.fbShareCallbackManager;
        }

        return fbLoginCallbackManager;
    }

    /**
     * Adds the facebook share view to an element on the page
     *
     * @param activity activity to add the view to
     * @param badge    badge to share
     * @param root     element to add the view to
     * @return the callback manager to forward activity results to, or null
     */
    public static CallbackManager showBadgeInView(BaseActivity activity, WordBadge badge, ViewGroup root) {
        // With no container, nothing is shown and there is no callback manager to forward results
        // to.
        if (root == null) {
            return null;
        } else {
            // Clearing first keeps repeated calls from stacking several badge layouts in the same
            // container.
            root.removeAllViews();
            // remove and re-add the static view on the page
            View badgeView = LayoutInflater.from(activity).inflate(R.layout.fb_badge, root);
            root.setVisibility(View.VISIBLE);
            TextView tvMessage = (TextView) badgeView.findViewById(R.id.fb_publish_message);
            tvMessage.setText(R.string.share_word_badge);

            return setupPublishView(badgeView, activity, badge);
        }
    }

    /**
     * Displays a facebook share view in a popup
     *
     * @param activity         activity instance
     * @param closePopupWindow popup window that contains the badge to share
     * @param badge            badge to share
     * @return the callback manager to forward activity results to, or null
     */
    public static CallbackManager showBadgePopup(BaseActivity activity, final PopupWindow closePopupWindow, WordBadge badge) {
        // The popup's content view must be a ViewGroup for the badge layout to be inflated into
        // it.
        ViewGroup popupContent = (ViewGroup) closePopupWindow.getContentView();
        popupContent.removeAllViews();
        View badgeView = LayoutInflater.from(activity).inflate(R.layout.fb_badge_close_popup, popupContent);

        badgeView.findViewById(R.id.fb_badge_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow.dismiss();
            }
        });

        TextView tvCongratWordBadge = (TextView) badgeView.findViewById(R.id.fb_publish_message);
        tvCongratWordBadge.setText(activity.getString(R.string.congrats_word_badge, badge.numWords));

        return setupPublishView(badgeView, activity, badge);
    }

    /**
     * Builds an Open Graph object from the badge's title, object id, cached image URL and
     * description. It wraps that object in a "<namespace>:learn" action, sets "<namespace>:word"
     * as the preview property, and opens the share dialog in web mode. The view updates on success
     * or error happen on the UI thread.
     */
    private static void publishBadge(final BaseActivity activity, final View publishButton, final TextView tvToUpdateOnPublish, final View progressView, final WordBadge badge) {
        final LearnApplication app = activity.getApp();
        // cache the badge image urls once
        if (badgeImageUrls == null) {
            badgeImageUrls = app.getShareImageUrls();
        }

        String packageName = app.getFacebookNamespace();
        ShareOpenGraphObject idea = new ShareOpenGraphObject.Builder()
                .putString("og:title", app.getFacebookTitle(badge.numWords))
                .putString("og:id", badge.fbObjectId)
                .putString("og:image", badgeImageUrls.get(badge.numWords))
                .putString("og:description", app.getFacebookDesc())
                .build();

        int daysLearning = getDaysLearning(activity);
        ShareOpenGraphAction.Builder builder = new ShareOpenGraphAction.Builder()
                .setActionType(packageName + ":learn")
                .putObject(packageName + ":word", idea);

        // The day number is attached only for days 1 to 10, e.g. 3 is included, while 12 or the
        // unknown value -1 is left out.
        if (daysLearning > 0 && daysLearning <= 10) {
            builder.putInt(packageName + ":day", daysLearning);
        }

        ShareOpenGraphAction action = builder.build();
        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName(packageName + ":word")
                .setAction(action)
                .build();
        ShareDialog shareDialog = new ShareDialog(activity);

        // A fresh manager replaces the one from the login step, so share results reach this
        // dialog's callback.
        fbShareCallbackManager = CallbackManager.Factory.create();
        activity.setCallbackManager(fbShareCallbackManager);
        final WeakReference<BaseActivity> activityWeakRef = new WeakReference<>(activity);

        // When the dialog cannot show this content, no callback is registered and no dialog opens.
        if (shareDialog.canShow(content)) {
            shareDialog.registerCallback(fbShareCallbackManager, new FacebookCallback<com.facebook.share.Sharer.Result>() {
                @Override
                public void onCancel() {
                    // Cancel only hides the loading view; the message and the publish button keep
                    // their current state.
                    progressView.setVisibility(View.GONE);
                }

                @Override
                public void onError(FacebookException error) {
                    Log.e("Sharer", "FB Error", error);
                    final BaseActivity activity = activityWeakRef.get();
                    if (activity != null) {
                        // The error text is built outside the UI runnable; building it also shows
                        // a toast and reports the exception.
                        final String message = getFacebookErrorMessage(activity, error);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvToUpdateOnPublish != null) {
                                    tvToUpdateOnPublish.setText(message);
                                }
                                publishButton.setVisibility(View.VISIBLE);
                                progressView.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(com.facebook.share.Sharer.Result result) {
                    final BaseActivity activity = activityWeakRef.get();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvToUpdateOnPublish != null) {
                                    tvToUpdateOnPublish.setText(
                                            activity.getString(R.string.word_badge_shared, badge.nextBadgeWords));
                                    tvToUpdateOnPublish.invalidate();
                                }
                                progressView.setVisibility(View.GONE);
                            }
                        });

                        // only save the stat if the user shared on facebook
                        activity.app.analytics.trackFacebookBadge(badge);
                        activity.app.userPrefs.setWordBadgeShared(badge.numWords);
                    }
                }
            }, 22);
            // Web mode shows the share page in a web dialog rather than the native app's composer.
            shareDialog.show(content, ShareDialog.Mode.WEB);
        }
    }

    /**
     * Start an activity to send general text message, encouraging the user
     * based on their progress
     *
     * @param activity         activity to start from
     * @param levelNumber      current index level of the user
     * @param levelPointNumber total number of points in current level
     */
    public static void shareLearningProgress(BaseActivity activity, int levelPointNumber, int levelNumber) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String packageName = activity.app.getPackageName();

        // Subject of message, if sent by email
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getString(R.string.share_subject, levelNumber,
                        levelPointNumber, activity.app.getLanguageName()));

        // Body of message
        String playStoreLink = "http://play.google.com/store/apps/details?id="
                + packageName + "&amp;referrer=utm_source%3Dfb%26utm_medium%3Dshare%26utm_campaign%3Dfbshare";
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.share_message_detail, activity.app.getLanguageName(), playStoreLink));

        // List available applications to send message
        boolean isFacebookFound = false;
        List<Intent> intentList = new ArrayList<Intent>();
        List<ResolveInfo> resInfoList = activity
                .getPackageManager()
                .queryIntentActivities(shareIntent, 0);
        // Each resolver of the text intent is classified by its activity class name, not its
        // package. The first name containing "facebook" becomes the package of the main intent.
        // Later matches for google (except keep and translate), twitter or another facebook
        // activity each get their own targeted copy of the message.
        for (ResolveInfo resInfo : resInfoList) {
            String packageInfo = resInfo.activityInfo.name;

            if (!isFacebookFound && packageInfo.contains("facebook")) {
                isFacebookFound = true;
                shareIntent.setPackage(resInfo.activityInfo.packageName);
            } else if ((packageInfo.contains("google")
                    && !packageInfo.contains("keep") // do not add memo to google keep
                    && !packageInfo.contains("translate")) // do not add alerts to google translate
                    || (packageInfo.contains("twitter")
                    || packageInfo.contains("facebook"))) {
                // Each icons will directly be clickable and they correspond to a
                // specific application able to send message
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                // Subject of message, if sent by email
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.share_subject, levelNumber,
                                levelPointNumber, activity.app.getLanguageName()));

                // Body of message
                intent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_message_detail, activity.app.getLanguageName(), playStoreLink));

                // Set the right application to send message
                intent.setPackage(resInfo.activityInfo.packageName);

                intentList.add(intent);
            }
        }

        String shareChooserText;
        // Chooser title by score: up to 200 points names the language; above 200 with level over 2
        // shows levelNumber+1 and the points, e.g. level 3 and 450 points gives "4" and 450;
        // otherwise only the points.
        if (levelPointNumber <= 200) {
            shareChooserText = activity.getString(R.string.tell_everyone_you_are_learning_language, activity.app.getLanguageName());
        } else if (levelNumber > 2) {
            shareChooserText = activity.getString(R.string.tell_everyone_level_score, levelNumber + 1, levelPointNumber);
        } else {
            shareChooserText = activity.getString(R.string.tell_everyone_you_scored, levelPointNumber);
        }

        Intent extraChooserIntent = Intent.createChooser(shareIntent, shareChooserText);
        // The extra targets are added only when a Facebook activity was found and the list is not
        // empty. Otherwise the chooser offers the plain intent's resolvers.
        if (intentList.size() > 0 && isFacebookFound) {
            extraChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new Parcelable[0]));
        }
        // Opened for a result with the same request code that share uses.
        activity.startActivityForResult(extraChooserIntent, 14);
    }

    /**
     * Shares a page, e.g. a hosted progress page, through the share chooser: the subject and text as
     * given, under the chooser title. name and level tell whose progress it is; the url and level
     * also go to the analytics.
     */
    public static void share(BaseActivity activity, String name, int level, String url, String subject,
                             String text, String chooserTitle) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The share is recorded with the page URL and level before the chooser opens.
        activity.app.analytics.trackEvent("SHARE", "PAGE", url, level);
        activity.startActivityForResult(Intent.createChooser(shareIntent, chooserTitle), 14);
    }

    /**
     * Starts from the default text and replaces it by exception type. Authorization errors ask to
     * reopen; dialog, cancellation and SDK-initialization errors ask to retry; graph and service
     * errors use the request error's user message. A non-null error is also shown as a toast,
     * tracked and logged, while null returns the default silently.
     */
    private static String getFacebookErrorMessage(BaseActivity activity, FacebookException error) {
        String errorString = activity.getString(R.string.fb_error_dialog_default_text);

        if (error != null) {
            Log.e("Sharer", "Error sharing facebook badge category: " + error.getMessage());
            if (error instanceof FacebookAuthorizationException) {
                errorString = activity.getString(R.string.fb_error_authentication_reopen);
            } else if (error instanceof FacebookDialogException) {
                errorString = activity.getString(R.string.fb_error_retry);
            } else if (error instanceof FacebookGraphResponseException) {
                FacebookGraphResponseException graphResponseException = (FacebookGraphResponseException) error;
                FacebookRequestError requestError = graphResponseException.getGraphResponse().getError();
                errorString = getRequestErrorMessage(errorString, requestError);
            } else if (error instanceof FacebookOperationCanceledException) {
                errorString = activity.getString(R.string.fb_error_retry);
            } else if (error instanceof FacebookSdkNotInitializedException) {
                errorString = activity.getString(R.string.fb_error_retry);
            } else if (error instanceof FacebookServiceException) {
                FacebookRequestError requestError = ((FacebookServiceException) error).getRequestError();
                errorString = getRequestErrorMessage(errorString, requestError);
            }

            activity.showToast(errorString);
            activity.app.analytics.trackException(error, "Error sharing facebook badge: " + errorString);
            Log.e("Sharer", "Error sharing facebook badge: " + errorString, error);
        }
        return errorString;
    }

    /**
     * Keeps the default text when the request error has no user message; otherwise builds the text
     * from that message.
     */
    private static String getRequestErrorMessage(String defaultMessage, FacebookRequestError error) {
        String requestError = defaultMessage;
        if (error.getErrorUserMessage() != null) {
            requestError = error.getErrorUserMessage() + " " + error.getErrorUserMessage();
        }
        return requestError;
    }

    /**
     * @param activity activity giving access to the application
     * @return number of the current day since the user started learning, or -1 if unknown
     */
    public static int getDaysLearning(BaseActivity activity) {
        LearnApplication app = activity.app;
        long startTimestamp = app.userPrefs.getAppCreatedTime();
        if (startTimestamp <= 0) {
            startTimestamp = app.preferences.getEarliestTaskFinishSeconds();
        }
        int daysLearning = -1;
        if (startTimestamp > 0) {
            // Milliseconds are turned into seconds so the difference is in the same unit as the
            // stored start timestamp.
            long timestampNow = System.currentTimeMillis() / 1000;
            daysLearning = (int) ((timestampNow - startTimestamp) / (60 * 60 * 24) + 1);
        }
        return daysLearning;
    }

}
