// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (firebase-auth, not served by Maven
// Central): the result of a sign-in or sign-up.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
