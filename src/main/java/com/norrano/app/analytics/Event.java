/*
 * Pairs an event name with a property map; both are set once in the constructor, and getMap
 * returns that same map instance.
 */
package com.norrano.app.analytics;

import java.util.HashMap;

public class Event {
    private HashMap<String, Object> map;
    private String name;

    public Event(String name, HashMap<String, Object> map) {
        this.name = name;
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return this.map;
    }

    public String getName() {
        return this.name;
    }
}
