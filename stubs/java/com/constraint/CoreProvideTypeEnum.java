// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.constraint;

/** Where the evaluation runs: the on-device core or the cloud service. */
public enum CoreProvideTypeEnum {
    NATIVE("native"),
    CLOUD("cloud");

    private final String value;

    CoreProvideTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
