package com.bd.ad.v.common.codec;

/**
 * Marks a class that is read from or written to JSON with Gson.
 */
public interface IGsonBean {
}
