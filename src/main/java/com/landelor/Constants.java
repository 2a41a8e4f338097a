/*
 * Holds one package-wide constant, EMPTY, whose value is null.
 */
package com.landelor;

class Constants {
	final static String EMPTY = null;
}
