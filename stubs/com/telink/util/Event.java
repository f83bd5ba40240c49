// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.util;

public class Event<T> {

    public enum ThreadMode {
        Default, Background
    }

    protected final Object sender;
    protected final T type;
    protected ThreadMode threadMode = ThreadMode.Default;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public T getType() {
        return type;
    }

    /** Kept as a mark only: EventBus delivers every event on the dispatching thread. */
    public Event<T> setThreadMode(ThreadMode threadMode) {
        this.threadMode = threadMode;
        return this;
    }
}
