// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthException (firebase-auth, not served by
// Maven Central): an auth failure with its error code, e.g. "ERROR_WRONG_PASSWORD".
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
