package com.bd.ad.v.game.center.applog;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.io.Serializable;

/**
 * 事件上报数据处理中心
 */

public class EventLogFactory {

    public static LogEventBuilder newBuilder() {
        return new LogEventBuilder();
    }

    /**
     * Later calls overwrite earlier values with the same key. For example, putParams with a
     * GameLogInfo bundle replaces any "source" or "from" set before it.
     */
    public static class LogEventBuilder {

        private String eventName;
        private Bundle params = new Bundle();

        public LogEventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public LogEventBuilder addCurrentSource() {
            // Stores null when SourceTracker has no entries yet.
            params.putString("source", SourceTracker.peekCurrent());
            return this;
        }

        public LogEventBuilder addSource(String source) {
            // An empty source leaves any earlier "source" value in place.
            if (!TextUtils.isEmpty(source)) {
                params.putString("source", source);
            }
            return this;
        }

        public LogEventBuilder addPreviousSource() {
            params.putString("from", SourceTracker.peekPrevious());
            return this;
        }

        /**
         * Integer, Long and Float are stored as strings, e.g. 5L becomes "5". Other types such as
         * Double or Boolean stay Serializable, and null values are dropped.
         */
        public LogEventBuilder putParam(String key, Serializable value) {
            if (value != null) {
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
                params.putAll(extra);
            }
            return this;
        }

        public LogEventBuilder logDebug() {
            AppLogger.logVerbose("appLogEvent", "eventName: " + eventName + ",bundle: " + params.toString());
            return this;
        }

        public void send() {
            EventLogger.dispatchEvent(eventName, params);
        }
    }
}
