/*
 * Three int constants, 0 to 2, grouped in an annotation type that is kept only in source.
 */
package com.syrorio.raz.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeConstants {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
