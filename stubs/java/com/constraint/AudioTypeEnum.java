// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.constraint;

/** How the recording is saved: a WAV file, or the raw PCM samples. */
public enum AudioTypeEnum {
    WAV("wav"),
    PCM("pcm");

    private final String value;

    AudioTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
