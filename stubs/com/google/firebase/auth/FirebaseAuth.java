// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by Maven
// Central; the service is not rebuilt). E-mail accounts are kept in memory: sign-up creates one (unverified,
// password of 6 characters or more), sign-in refuses an unknown e-mail or a wrong password, and every task
// is complete when it is returned. The mails the real service would send are kept in a list instead
// (getSentMails, stand-in only); applyActionCode with a mail's code does what the mail's link does.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** A mail the stand-in "sent": its kind, its address and the action code its link carries. */
    public static final class SentMail {
        public static final String VERIFY_EMAIL = "VERIFY_EMAIL";
        public static final String PASSWORD_RESET = "PASSWORD_RESET";
        public final String kind;
        public final String email;
        public final String actionCode;

        SentMail(String kind, String email, String actionCode) {
            this.kind = kind;
            this.email = email;
            this.actionCode = actionCode;
        }
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> users = new HashMap<String, FirebaseUser>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final List<SentMail> sentMails = new ArrayList<SentMail>();
    private final List<AuthStateListener> listeners = new ArrayList<AuthStateListener>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            // A null or malformed address gives a failed task in this stub; Firebase throws
            // IllegalArgumentException straight away for a null or empty email or password, before
            // any task is made.
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (password == null || password.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.", "Password should be at least 6 characters"));
            }
            if (users.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            user = new FirebaseUser(email);
            users.put(email, user);
            passwords.put(email, password);
        }
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            // A null email or password also ends in one of these failed tasks here, where Firebase
            // throws IllegalArgumentException for it.
            user = users.get(email);
            if (user == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            if (!passwords.get(email).equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
            }
        }
        return signedIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            if (!users.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
        }
        sendMail(SentMail.PASSWORD_RESET, email);
        return Tasks.forResult(null);
    }

    /** What a verification mail's link does: the code's account is verified. */
    public Task<Void> applyActionCode(String code) {
        synchronized (this) {
            for (SentMail mail : sentMails) {
                if (mail.actionCode.equals(code) && SentMail.VERIFY_EMAIL.equals(mail.kind)) {
                    users.get(mail.email).emailVerified = true;
                    return Tasks.forResult(null);
                }
            }
        }
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."));
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // The listener runs at once on the calling thread here, as do later calls from
        // notifyListeners; Firebase posts its listener calls to the main thread.
        listener.onAuthStateChanged(this);
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Stand-in only: the mails sent so far, oldest first. */
    public synchronized List<SentMail> getSentMails() {
        return new ArrayList<SentMail>(sentMails);
    }

    synchronized void sendMail(String kind, String email) {
        sentMails.add(new SentMail(kind, email, UUID.randomUUID().toString()));
    }

    private Task<AuthResult> signedIn(final FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult((AuthResult) new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    private void notifyListeners() {
        List<AuthStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<AuthStateListener>(listeners);
        }
        for (AuthStateListener listener : copy) {
            listener.onAuthStateChanged(this);
        }
    }
}
