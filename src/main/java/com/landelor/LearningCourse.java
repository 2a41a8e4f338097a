/*
 * Enumerates the courses. Each constant bundles a learning locale, a display locale, and asset
 * paths for word files, a binary file, dictionary overrides, a verbs file, confused-term files and
 * daily-word files, along with an optional Snowball stemmer. When a base directory is given, the
 * constructor rewrites those paths in place to sit under it. Callers read the finished paths
 * through the public fields and the two list getters.
 */
package com.landelor;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.tartarus.snowball.ext.spanishStemmer;

public enum LearningCourse
{
    ENGLISH(LocaleConstants.ENGLISH_INDIA, new Locale("hi", "IN"), listOf(
            "en-basic/en-wf.txt",
            "en-basic/en-wf2.txt",
            "en-basic/en-wf3.txt",
            "en-basic/en-wf4.txt"
    ), null, listOf(
            "en-basic/en-hi-dict.txt"
    ), null, new org.tartarus.snowball.ext.englishStemmer(), listOf("en-basic/confused-terms.txt"), listOf(), AssetDirs.DEFAULT_BASE_DIR),
    /**
     * Uses its own en-ka-basic word files and the kn-IN display locale, but keeps ENGLISH's
     * override and confused-term files.
     */
    KA_ENGLISH(LocaleConstants.ENGLISH_INDIA, new Locale("kn", "IN"), listOf(
            "en-ka-basic/en-wf.txt",
            "en-ka-basic/en-wf2.txt",
            "en-ka-basic/en-wf3.txt",
            "en-ka-basic/en-wf4.txt"
    ), null, listOf(
            "en-basic/en-hi-dict.txt"
    ), null, new org.tartarus.snowball.ext.englishStemmer(), listOf("en-basic/confused-terms.txt"), listOf(), AssetDirs.DEFAULT_BASE_DIR),
    SPANISH_BASIC(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "es-wf-basic1.txt",
            "es-wf-basic2.txt",
            "es-wf-basic3.txt",
            "es-wf-basic4.txt",
            "es-wf-basic5.txt",
            "es-wf-basic6.txt",
            "es-wf-basic7.txt"
    ), "spanish_basic.bin", listOf(
            "es-en-override3.txt"
    ), "irregular-verbs/verb1.txt", new spanishStemmer(),
            listOf("es-confused.txt"), listOf(
            "daily/es-dailywords-1-10.txt",
            "daily/es-dailywords-10-15.txt"
    ), AssetDirs.DEFAULT_BASE_DIR),
    /**
     * Shares the first three word files with SPANISH_BASIC, then replaces files four to seven with
     * a single es-wf-basic4-end.txt.
     */
    SPANISH_BASIC_TILL_4(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "es-wf-basic1.txt",
            "es-wf-basic2.txt",
            "es-wf-basic3.txt",
            "es-wf-basic4-end.txt"
    ), "spanish_basic_till_4.bin", listOf(
            "es-en-override3.txt"
    ), "irregular-verbs/verb1.txt", new spanishStemmer(),
            listOf("es-confused.txt"), listOf(
            "daily/es-dailywords-1-10.txt",
            "daily/es-dailywords-10-15.txt"
    ), AssetDirs.DEFAULT_BASE_DIR),
    SPANISH_ISPAID(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "es-wf-basic1.txt",
            "es-wf-basic2.txt",
            "es-wf-basic3.txt",
            "es-wf-basic4.txt",
            "es-wf-basic5-ispaid.txt",
            "es-wf-basic6-ispaid.txt",
            "es-wf-basic7-ispaid.txt",
            "paid-wf-test-ispaid.txt"
    ), "spanish_ispaid.bin", listOf(
            "es-en-override3.txt"
    ), "irregular-verbs/verb1.txt", new spanishStemmer(), listOf("es-confused.txt"), listOf(
            "daily/es-dailywords-1-10.txt",
            "daily/es-dailywords-10-15.txt"
    ), AssetDirs.DEFAULT_BASE_DIR),
    /**
     * Adds seven es-paid word files after the basic seven, plus two paid dictionary files and a
     * second confused-terms file.
     */
    SPANISH_PAID(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "es-wf-basic1.txt",
            "es-wf-basic2.txt",
            "es-wf-basic3.txt",
            "es-wf-basic4.txt",
            "es-wf-basic5.txt",
            "es-wf-basic6.txt",
            "es-wf-basic7.txt",
            "es-paid/paid-wf-test.txt",
            "es-paid/paid-wf-test2.txt",
            "es-paid/paid-wf-test3.txt",
            "es-paid/paid-wf-test4.txt",
            "es-paid/paid-wf-test5.txt",
            "es-paid/paid-wf-test6.txt",
            "es-paid/paid-wf-test7.txt"
    ), "spanish_paid.bin", listOf("es-en-override3.txt",
            "es-paid/phrase-proto-sd10-dict.txt",
            "es-paid/paid-manual-dict.txt"), "irregular-verbs/verb1.txt", new spanishStemmer(),
            listOf("es-confused.txt",
                    "es-paid/confused.txt"), listOf(
            "daily/es-dailywords-1-10.txt",
            "daily/es-dailywords-10-15.txt"
    ), AssetDirs.DEFAULT_BASE_DIR),
    /**
     * Passes null for the confused-terms list where the other courses pass a list, and null for
     * the binary and verbs files.
     */
    SPANISH_BASIC_RECORDER(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "es-wf-basic1.txt",
            "es-wf-basic2.txt",
            "es-wf-basic3.txt",
            "es-wf-basic4.txt",
            "es-wf-basic5.txt",
            "es-wf-basic6.txt",
            "es-wf-basic7.txt"
    ), null, listOf(), null, new spanishStemmer(), null, listOf(), AssetDirs.DEFAULT_BASE_DIR), GERMAN_TEST(Locale.GERMANY, LocaleConstants.ENGLISH_US, listOf(
            "wf.txt"
    ), "german_test.bin", listOf("de-en.txt"), null, null, listOf("de-confused.txt"), listOf(), AssetDirs.DEFAULT_BASE_DIR), ST_TRAINING(LocaleConstants.SPANISH_SPAIN, LocaleConstants.ENGLISH_US, listOf(
            "train.txt"), null, listOf(), null, null, listOf(), listOf(), AssetDirs.DEFAULT_BASE_DIR), GERMAN_TO_SPANISH(LocaleConstants.SPANISH_SPAIN, LocaleConstants.GERMAN_GERMANY, listOf(
            "wf-de-es-manually-edited.txt"
    ), "german_to_spanish.bin", listOf("es-de-override3.txt"), "../irregular-verbs/verb1.txt", new spanishStemmer(),
            listOf("de-es-confused.txt"), listOf(), "de"
);
    /**
     * Null for GERMAN_TEST and ST_TRAINING, so code reading it must allow for a missing stemmer.
     */
    @Deprecated
    public final org.tartarus.snowball.SnowballStemmer stemmer;
    private final List<String> dailyWordsFiles;
    /**
     * Passed as null by ENGLISH, KA_ENGLISH, SPANISH_BASIC_RECORDER and ST_TRAINING.
     */
    public final String binaryWorkflowFile;
    private final List<String> dictionaryOverrides;
    public final Locale locale;
    public final Locale displayLocale;
    /**
     * Keeps the order given in the constant, and after construction it holds the
     * base-directory-prefixed paths.
     */
    public final List<String> worflowFiles;
    public final List<String> confusedTermsFile;
    public final String verbsFile;
    public final String baseDir;

    // A leading "../" makes the path relative to the asset root instead of the base directory.
    private String resolveOverwritePath(final String verbsFile) {
        // Relies on this.baseDir already ending in "/", so no separator is added here.
        if(baseDir != null && !baseDir.isEmpty()) {
            if(verbsFile.startsWith("../")) {
                // Drops the three-character "../" prefix, so GERMAN_TO_SPANISH's
                // "../irregular-verbs/verb1.txt" becomes "irregular-verbs/verb1.txt" and ignores
                // its "de" base.
                return verbsFile.substring(3);
            } else {
                return baseDir + verbsFile;
            }
        } else {
            return verbsFile;
        }
    }

    /**
     * Rewrites each entry in place rather than building a new list, so the stored field and the
     * list passed in both see the prefix; the list must be non-null and must support set.
     */
    private void prefixBaseDir(final List<String> list) {
        if(baseDir != null && !baseDir.isEmpty()) {
            for(int i = 0; i < list.size(); i++) {
                list.set(i, baseDir + list.get(i));
            }
        }
    }

    /**
     * Path rewriting happens once, here, so the public fields and getters always return final
     * paths.
     */
    LearningCourse(Locale locale, Locale displayLocale, List<String> worflowFiles, String binaryWorkflowFile,
                   List<String> dictionaryOverrides, String verbsFile, org.tartarus.snowball.SnowballStemmer stemmer, List<String> confusedTermsFile, List<String> dailyWordsFiles, String baseDir) {
        if (baseDir != null && !baseDir.isEmpty()) {
            // A trailing "/" is added once, so with "de" the entry "wf-de-es-manually-edited.txt"
            // becomes "de/wf-de-es-manually-edited.txt".
            this.baseDir = baseDir + "/";
            this.worflowFiles = worflowFiles;
            // For GERMAN_TO_SPANISH this yields "de/german_to_spanish.bin".
            this.binaryWorkflowFile = this.baseDir + binaryWorkflowFile;
            // Must run after this.baseDir is assigned, because resolveOverwritePath reads that
            // field; called earlier, it would see null and return the path unchanged.
            this.verbsFile = resolveOverwritePath(verbsFile);
            this.confusedTermsFile = confusedTermsFile;
            this.dailyWordsFiles = dailyWordsFiles;
            this.dictionaryOverrides = dictionaryOverrides;
            this.prefixBaseDir(this.worflowFiles);
            this.prefixBaseDir(this.dailyWordsFiles);
            this.prefixBaseDir(this.confusedTermsFile);
            this.prefixBaseDir(this.dictionaryOverrides);
        } else {
            // An empty base directory is stored as null, so empty and null base directories behave
            // alike from here on.
            this.baseDir = null;
            this.worflowFiles = worflowFiles;
            this.binaryWorkflowFile = binaryWorkflowFile;
            this.verbsFile = verbsFile;
            this.confusedTermsFile = confusedTermsFile;
            this.dailyWordsFiles = dailyWordsFiles;
            this.dictionaryOverrides = dictionaryOverrides;
        }
        this.locale = locale;
        this.displayLocale = displayLocale;
        this.stemmer = stemmer;
    }

    /**
     * Returns the stored list itself, already prefixed.
     */
    public List<String> getDictionaryOverrides() {
        return dictionaryOverrides;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array: set works, which prefixBaseDir
     * needs, but add and remove throw. Each call builds a separate array, so no two constants
     * share a list.
     */
    private static List<String> listOf(String... s) {
        return Arrays.asList(s);
    }

    public List<String> getDailyWordsFiles()
    {
        return this.dailyWordsFiles;
    }
}
