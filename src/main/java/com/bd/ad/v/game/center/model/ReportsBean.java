/*
 * Parcelable holder for a string-to-string map of report values. writeToParcel writes the entry
 * count followed by each key and its value, and the Parcel constructor reads them back in that
 * same order into a new HashMap, so the two must stay in step.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ReportsBean implements Parcelable {
    public static final Creator<ReportsBean> CREATOR = new Creator<ReportsBean>() {
        @Override
        public ReportsBean createFromParcel(Parcel in) {
            return new ReportsBean(in);
        }

        @Override
        public ReportsBean[] newArray(int size) {
            return new ReportsBean[size];
        }
    };

    private Map<String, String> reports;

    public ReportsBean(Map<String, String> reports) {
        this.reports = reports;
    }

    public Map<String, String> getReports() {
        return reports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (reports != null) {
            dest.writeInt(reports.size());
            for (Map.Entry<String, String> entry : reports.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            // A null map is written as zero entries, so it comes back as an empty map rather than
            // null.
            dest.writeInt(0);
        }
    }


    protected ReportsBean(Parcel in) {
        int size = in.readInt();
        reports = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read before its value.
            reports.put(in.readString(), in.readString());
        }
    }
}
