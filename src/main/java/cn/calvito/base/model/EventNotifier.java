/*
 * Process-wide Observable, created lazily under a lock, that broadcasts any event object to its
 * observers.
 */
package cn.calvito.base.model;

import java.util.Observable;

public class EventNotifier extends Observable {
    private static EventNotifier instance;

    public static synchronized EventNotifier getInstance() {
        if (instance == null) {
            instance = new EventNotifier();
        }
        return instance;
    }

    /**
     * setChanged must come first, otherwise notifyObservers delivers nothing.
     */
    public void notifyChanged(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
