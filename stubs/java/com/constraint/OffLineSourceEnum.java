// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.constraint;

/** Which offline resources the native core uses. */
public enum OffLineSourceEnum {
    SOURCE_EN,
    SOURCE_CH,
    SOURCE_BOTH
}
