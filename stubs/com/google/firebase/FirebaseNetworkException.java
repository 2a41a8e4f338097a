// Stand-in for Firebase's com.google.firebase.FirebaseNetworkException (firebase-common, not served by
// Maven Central): a call that could not reach the service.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
