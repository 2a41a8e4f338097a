/*
 * Declares a checked exception with no fields or constructors of its own.
 */
package com.landelor;

public class ProcessingException extends Exception {
}
