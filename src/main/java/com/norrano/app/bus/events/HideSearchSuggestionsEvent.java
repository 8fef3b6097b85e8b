package com.norrano.app.bus.events;

/*
  Event Bus Class
 */
public class HideSearchSuggestionsEvent {
}
