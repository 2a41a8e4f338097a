// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthWeakPasswordException (firebase-auth,
// not served by Maven Central): a new account's password is shorter than 6 characters
// ("ERROR_WEAK_PASSWORD").
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    private final String reason;

    public FirebaseAuthWeakPasswordException(String errorCode, String message, String reason) {
        super(errorCode, message);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
