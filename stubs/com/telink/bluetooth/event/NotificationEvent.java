// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.NotificationParser;
import com.telink.util.Event;

public class NotificationEvent extends Event<String> {

    public static final String ONLINE_STATUS = "com.telink.bluetooth.light.EVENT_ONLINE_STATUS";
    public static final String GET_DEVICE_STATE = "com.telink.bluetooth.light.GET_DEVICE_STATE";

    private final NotificationInfo args;

    public NotificationEvent(Object sender, String type, NotificationInfo args) {
        super(sender, type);
        this.args = args;
    }

    public static NotificationEvent newInstance(Object sender, String type, NotificationInfo args) {
        return new NotificationEvent(sender, type, args);
    }

    /** The event type raised for a notification opcode, or null when none is raised. */
    public static String getEventType(byte opcode) {
        switch (opcode & 0xFF) {
            case 0xDC:
                return ONLINE_STATUS;
            case 0xC8:
                return GET_DEVICE_STATE;
            default:
                return null;
        }
    }

    public NotificationInfo getArgs() {
        return args;
    }

    /** The registered parser's result for this notification, or null without a parser. */
    public Object parse() {
        NotificationParser parser = NotificationParser.get(args.opcode);
        return parser == null ? null : parser.parse(args);
    }
}
