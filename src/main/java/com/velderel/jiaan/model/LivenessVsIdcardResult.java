package com.velderel.jiaan.model;

/**
 * Result of comparing the live face with the ID card photo. score runs from 0 to 100.
 */
public class LivenessVsIdcardResult {

    private double score;

    public double getScore() {
        return score;
    }
}
