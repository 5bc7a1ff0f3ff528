// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.tal.ailab.speech.entity;

public enum ServerTypeEnum {
    SERVER_TYPE_NATIVE,
    SERVER_TYPE_CLOUD
}
