/*
 * Mutable holder for the speech engine's file paths and sample rate. PsManager.onStatus fills it
 * after a successful install, and until then the paths stay null and the sample rate 0.
 */
package com.landelor.service;

public class PsConfig {
    private String lmPath;

    private String dictionaryPath;

    private String acousticModelPath;

    /**
     * PsManager.checkInstalled treats a sample rate of 0 as not installed.
     */
    private int sampleRate;

    public String getAcousticModelPath() {
        return acousticModelPath;
    }

    public String getDictionaryPath() {
        return dictionaryPath;
    }

    public String getLmPath() {
        return lmPath;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setAcousticModelPath(String acousticModelPath) {
        this.acousticModelPath = acousticModelPath;
    }

    public void setDictionaryPath(String dictionaryPath) {
        this.dictionaryPath = dictionaryPath;
    }

    public void setLmPath(String lmPath) {
        this.lmPath = lmPath;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

}
