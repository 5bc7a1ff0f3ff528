/*
 * A constant holder with no members that only blocks its own instantiation.
 */
package app.provider.internal;

/**
 * 追踪常量
 *
 */
public final class TrackerConstants {

    private TrackerConstants() {
        //不能被实例化
    }
}
