/*
 * Lazily fetches the EventBus library's default instance and keeps it as the app's shared bus.
 */
package com.norrano.app.bus;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    private static EventBus sBus;

    public static EventBus getBus() {
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }
}
