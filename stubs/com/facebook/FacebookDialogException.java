// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook;

public class FacebookDialogException extends FacebookException {
    public FacebookDialogException() {
    }

    public FacebookDialogException(String message) {
        super(message);
    }
}
