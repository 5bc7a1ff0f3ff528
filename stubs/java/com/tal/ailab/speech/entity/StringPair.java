// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.tal.ailab.speech.entity;

/** Two strings: the evaluation account's app key and secret key. */
public class StringPair {
    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
