// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
// (firebase-auth, not served by Maven Central): a wrong password ("ERROR_WRONG_PASSWORD") or a malformed
// e-mail ("ERROR_INVALID_EMAIL").
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
