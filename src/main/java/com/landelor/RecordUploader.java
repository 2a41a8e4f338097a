package com.landelor;

/**
 * Text helpers for comparing recognised or typed words: the same folding as
 * LearnApplication.normalizeWord (lower case, Spanish accents folded, punctuation to spaces).
 */
public class RecordUploader {

    public static boolean isNormalized(String text) {
        return LearnApplication.normalizeWord(text).equals(text);
    }

    public static char normalize(char c) {
        return LearnApplication.normalizeWord(String.valueOf(c)).charAt(0);
    }
}
