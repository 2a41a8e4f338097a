// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthException (play-services-auth,
// not served by Maven Central in the version the app uses).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException() {
    }

    public GoogleAuthException(String message) {
        super(message);
    }
}
