/*
 * Shared Locale constants, each pairing a language code with a country, which LearningCourse uses
 * for its course and display locales.
 */
package com.landelor;

import java.util.Locale;

public class LocaleConstants {
    public static final Locale ENGLISH_US = new Locale("en", "US");
    public static final Locale ENGLISH_INDIA = new Locale("en", "IN");
    public static final Locale SPANISH_SPAIN = new Locale("es", "ES");
    public static final Locale GERMAN_GERMANY = new Locale("de", "DE");

}
