// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth,
// not served by Maven Central): the e-mail already has an account ("ERROR_EMAIL_ALREADY_IN_USE").
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
