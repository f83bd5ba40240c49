// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import java.util.HashMap;
import java.util.Map;

/** Parsers by notification opcode. The base parse hands back a copy of the parameter bytes. */
public abstract class NotificationParser<E> {

    private static final Map<Integer, NotificationParser> PARSERS = new HashMap<>();

    public static void register(NotificationParser parser) {
        synchronized (PARSERS) {
            PARSERS.put(parser.opcode() & 0xFF, parser);
        }
    }

    public static NotificationParser get(int opcode) {
        synchronized (PARSERS) {
            return PARSERS.get(opcode & 0xFF);
        }
    }

    public abstract byte opcode();

    @SuppressWarnings("unchecked")
    public E parse(NotificationInfo info) {
        return (E) info.params.clone();
    }
}
