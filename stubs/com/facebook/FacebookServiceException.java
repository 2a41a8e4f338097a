// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook;

public class FacebookServiceException extends FacebookException {
    private final FacebookRequestError error;

    public FacebookServiceException(FacebookRequestError error, String errorMessage) {
        super(errorMessage);
        this.error = error;
    }

    public final FacebookRequestError getRequestError() {
        return error;
    }
}
