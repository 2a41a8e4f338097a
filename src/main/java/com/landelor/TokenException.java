/*
 * An exception that says a sign-in token could not be had for the user.
 */
package com.landelor;

/**
 * No sign-in token could be had for the user; the user has to sign in again.
 */
public class TokenException extends Exception {
    public TokenException() {
    }

    public TokenException(String message) {
        super(message);
    }
}
