package com.norrano.app.network.models.response;

/**
 * Events posted on the GlobalBus.
 */
public class EventDataObject {

    /**
     * The video category a list shows.
     */
    public static class ActivityId {
        private final int id;

        public ActivityId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
