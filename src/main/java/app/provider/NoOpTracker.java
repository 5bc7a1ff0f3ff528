/*
 * A singleton tracker whose track methods accept events and labels but do nothing.
 */
package app.provider;

/**
 * 空追踪类
 *
 */
public final class NoOpTracker {

    public static final NoOpTracker INSTANCE = new NoOpTracker();

    private NoOpTracker() {
    }

    public void track(Object event) {
    }

    public void trackWithLabel(Object event, String label) {
    }
}
