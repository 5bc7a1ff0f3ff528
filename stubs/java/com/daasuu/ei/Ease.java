// Stand-in for EasingInterpolator (com.daasuu:ei, not served here): only what the served shinebutton AAR calls.
package com.daasuu.ei;

/** 缓动曲线。 */
public enum Ease {
    QUART_OUT
}
