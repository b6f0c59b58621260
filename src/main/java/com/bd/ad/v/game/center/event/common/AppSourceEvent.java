package com.bd.ad.v.game.center.event.common;

/**
 * The app was brought to the front from the named source (for example "home").
 */
public class AppSourceEvent {
    public String source;

    public AppSourceEvent(String source) {
        this.source = source;
    }
}
