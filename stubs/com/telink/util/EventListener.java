// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.util;

public interface EventListener<T> {
    void performed(Event<T> event);
}
