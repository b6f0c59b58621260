package com.bd.ad.v.game.center.message.util;

/**
 * Text of an unread badge; counts above 99 show an image instead of text.
 */
public class MessageCountFormatter {

    public static String format(int count) {
        return String.valueOf(count);
    }
}
