package com.bd.ad.v.game.center.classify.model.bean;

import android.os.Parcel;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game of the classify game list: the summary keys plus its tags and the report parameters
 * ("reports") sent with its analytics events.
 */
public class ClassifyGameBean extends GameSummaryBean {
    @SerializedName("tags")
    private List<TagsBean> tags;
    @SerializedName("reports")
    private ReportsBean reports;

    public ClassifyGameBean() {
    }

    /**
     * Reads the summary first, then tags and reports, as writeToParcel writes them.
     */
    protected ClassifyGameBean(Parcel in) {
        super(in);
        tags = in.createTypedArrayList(TagsBean.CREATOR);
        reports = in.readParcelable(ReportsBean.class.getClassLoader());
    }

    public static final Creator<ClassifyGameBean> CREATOR = new Creator<ClassifyGameBean>() {
        @Override
        public ClassifyGameBean createFromParcel(Parcel in) {
            return new ClassifyGameBean(in);
        }

        @Override
        public ClassifyGameBean[] newArray(int size) {
            return new ClassifyGameBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(tags);
        dest.writeParcelable(reports, flags);
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public ReportsBean getReports() {
        return reports;
    }
}
