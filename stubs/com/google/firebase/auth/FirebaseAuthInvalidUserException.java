// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth,
// not served by Maven Central): no account for the e-mail ("ERROR_USER_NOT_FOUND").
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
