/*
 * Records an event only as a debug log line of the form "event name=value".
 */
package com.obronia.baselib.util;

public class EventTracker {

    public static void track(String event, int value) {
        Logger.debug("event " + event + "=" + value);
    }
}
