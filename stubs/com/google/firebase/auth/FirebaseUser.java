// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (firebase-auth, not served by Maven
// Central): a user of the in-memory FirebaseAuth stand-in. Only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    /**
     * Each FirebaseUser object gets its own random UUID here, whereas Firebase assigns the uid on
     * its servers and keeps it for the account across sign-ins.
     */
    private final String uid = UUID.randomUUID().toString();
    private final String email;
    boolean emailVerified;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Puts a verification mail for this user in the stand-in's mailbox (see FirebaseAuth.getSentMails). */
    public Task<Void> sendEmailVerification() {
        FirebaseAuth.getInstance().sendMail(FirebaseAuth.SentMail.VERIFY_EMAIL, email);
        return Tasks.forResult(null);
    }

    /** An opaque ID token of the stand-in; it is valid for nothing outside it. */
    public Task<GetTokenResult> getToken(boolean forceRefresh) {
        if (FirebaseAuth.getInstance().getCurrentUser() != this) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED", "The user is signed out."));
        }
        return Tasks.forResult(new GetTokenResult("standin-id-token-" + uid));
    }
}
