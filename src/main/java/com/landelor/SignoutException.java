package com.landelor;

import android.accounts.AccountsException;

/**
 * No account is signed in, so no credentials can be had for the backend.
 */
public class SignoutException extends AccountsException {
    public SignoutException() {
    }

    public SignoutException(String message) {
        super(message);
    }
}
