/*
 * Builds analytics events fluently: newBuilder returns a LogEventBuilder, which collects an event
 * name and a Bundle of parameters and hands both to EventLogger.dispatchEvent on send or report.
 * Most methods are aliases forwarding to a few core ones: putParam, putParams, addSource,
 * withCommonParams and setEventName. Page parameters are read from SourceTracker's static history,
 * so their values depend on what was pushed there before the event is built.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.io.Serializable;

/**
 * 事件上报数据处理中心
 */

public class EventLogFactory {

    /**
     * Each call returns a fresh builder with an empty Bundle; builders share nothing except what
     * they read from SourceTracker.
     */
    public static LogEventBuilder newBuilder() {
        return new LogEventBuilder();
    }

    /**
     * Events go to AppLogManager as soon as they are sent; nothing waits here to be flushed.
     */
    public static void flush() {
    }

    public static class LogEventBuilder {

        private String eventName;
        /**
         * Every put method writes here, and a later write to the same key replaces the earlier
         * value.
         */
        private Bundle params = new Bundle();

        public LogEventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public LogEventBuilder addCurrentSource() {
            // Stores the newest tracked page even when the tracker is empty; in that case "source"
            // is present with a null value, and withCommonParams will not replace it.
            params.putString("source", SourceTracker.peekCurrent());
            return this;
        }

        public LogEventBuilder addSource(String source) {
            // A null or empty source is ignored, so an earlier "source" value survives.
            if (!TextUtils.isEmpty(source)) {
                params.putString("source", source);
            }
            return this;
        }

        public LogEventBuilder addPreviousSource() {
            // Stores the second-newest tracked page under "from"; with fewer than two entries this
            // is the current page, or null when there is none.
            params.putString("from", SourceTracker.peekPrevious());
            return this;
        }

        public LogEventBuilder putParam(String key, Serializable value) {
            if (value != null) {
                // Integer, Long and Float are stored as decimal text, so 42 becomes "42" and 1.5f
                // becomes "1.5". Other types, such as String, Double or Boolean, keep their own
                // type through putSerializable. A null value adds nothing.
                if (value instanceof Integer) {
                    params.putString(key, String.valueOf((Integer) value));
                } else if ((value instanceof Long)) {
                    params.putString(key, String.valueOf((Long) value));
                } else if ((value instanceof Float)) {
                    params.putString(key, String.valueOf((Float) value));
                } else {
                    params.putSerializable(key, value);
                }
            }
            return this;
        }

        public LogEventBuilder putParams(Bundle extra) {
            if (extra != null) {
                // Merges in every key of extra, overwriting keys already set here.
                params.putAll(extra);
            }
            return this;
        }

        public LogEventBuilder logDebug() {
            AppLogger.logVerbose("appLogEvent", "eventName: " + eventName + ",bundle: " + params.toString());
            return this;
        }

        public void send() {
            // Does not clear the builder, so calling it again sends the same name and parameters.
            EventLogger.dispatchEvent(eventName, params);
        }

        public void report() {
            send();
        }

        public LogEventBuilder event(String eventName) {
            return setEventName(eventName);
        }

        public LogEventBuilder setEvent(String eventName) {
            return setEventName(eventName);
        }

        /**
         * Like putParam; a value that is not Serializable is stored as its string.
         */
        public LogEventBuilder put(String key, Object value) {
            // Null is not Serializable, so it falls through to the second check and is dropped
            // without touching the Bundle.
            if (value instanceof Serializable) {
                return putParam(key, (Serializable) value);
            }
            if (value != null) {
                params.putString(key, String.valueOf(value));
            }
            return this;
        }

        public LogEventBuilder param(String key, Object value) {
            return put(key, value);
        }

        public LogEventBuilder putAll(Bundle extra) {
            return putParams(extra);
        }

        public LogEventBuilder params(Bundle extra) {
            return putParams(extra);
        }

        public LogEventBuilder setParams(Bundle extra) {
            return putParams(extra);
        }

        public LogEventBuilder page(String page) {
            return addSource(page);
        }

        public LogEventBuilder extraParams(String source) {
            return addSource(source);
        }

        /**
         * The common parameter of every event is the page it comes from: the current page is
         * added as "source" unless the event already names one.
         */
        public LogEventBuilder withCommonParams() {
            // Checks for the key, not its value, so a "source" stored as null still counts as set.
            if (!params.containsKey("source")) {
                addCurrentSource();
            }
            return this;
        }

        public LogEventBuilder withCommon() {
            return withCommonParams();
        }

        public LogEventBuilder withDefaultParams() {
            return withCommonParams();
        }

        public LogEventBuilder withExtraParams() {
            return withCommonParams();
        }

        public LogEventBuilder withGameParams() {
            return withCommonParams();
        }

        public LogEventBuilder withDetail() {
            return withCommonParams();
        }

        public LogEventBuilder detailed() {
            return withCommonParams();
        }

        public LogEventBuilder appendCommonParams() {
            return withCommonParams();
        }

        public LogEventBuilder appendDefaultParams() {
            return withCommonParams();
        }

        public LogEventBuilder addCommonParams() {
            return withCommonParams();
        }

        public LogEventBuilder exposure() {
            return withCommonParams();
        }

        /**
         * Every event goes through the one AppLog channel, so the channel choice changes nothing.
         */
        public LogEventBuilder useAltChannel() {
            return this;
        }

        public LogEventBuilder useDefaultChannel() {
            return this;
        }

        /**
         * The event is complete as built; build() only ends the chain before send()/report().
         */
        public LogEventBuilder build() {
            return this;
        }

        public LogEventBuilder buildSimple() {
            return this;
        }
    }
}
