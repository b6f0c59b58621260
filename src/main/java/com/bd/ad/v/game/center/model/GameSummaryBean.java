/*
 * Game summary model filled by Gson from JSON and passed around either as a Parcelable or through
 * Java serialization. Besides its plain accessors it derives display values: showStar and
 * getItemDescribe branch the same way on an empty package name, and getBootMode gates the stored
 * boot mode behind a feature flag. getApk and getMine create empty objects instead of returning
 * null. A ReserveManager held on the bean is kept in step with the review object through
 * getReverseHelper and setReverseHelper.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.reserve.ReserveManager;
import com.bd.ad.v.game.center.flags.FeatureFlags;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameSummaryBean implements Parcelable, Serializable {

    @SerializedName("id")
    protected long id;
    @SerializedName("name")
    protected String name;
    @SerializedName("intro")
    private String intro;
    @SerializedName("icon")
    protected ImageBean icon;
    @SerializedName("category")
    protected CategoryBean category;
    @SerializedName("apk")
    protected ApkBean apk;
    @SerializedName("stat")
    protected StatBean stat;
    @SerializedName("mine")
    protected GameDetailBean.MyReview myReview;
    /**
     * Filled from the JSON key application_id; an empty or null value switches showStar and
     * getItemDescribe to their labels and reserves branches.
     */
    @SerializedName("application_id")
    protected String packageName;

    @SerializedName("is_hot")
    private boolean isHot;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_recommend")
    private boolean mIsRecommend;  // 是否推荐

    @SerializedName("recommend_id")
    private String mRecommendId;  // 推荐id

    @SerializedName("rankings")
    private List<RankingsBean> rankings;

    /**
     * Not written to the Parcel, so an unparcelled copy gets a new ReserveManager from this
     * initializer.
     */
    private ReserveManager reverseHelper = new ReserveManager();

    @SerializedName("boot_mode")
    private String bootMode;

    /**
     * Being transient, it is skipped by Java serialization and by Gson's default settings, and it
     * is not parcelled either, so every copy starts at false.
     */
    public transient boolean isReported = false;

    public List<String> labels;

    public GameSummaryBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; isHot, isNew, rankings and
     * labels are not parcelled and come back as false or null.
     */
    protected GameSummaryBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        intro = in.readString();
        icon = in.readParcelable(ImageBean.class.getClassLoader());
        category = in.readParcelable(CategoryBean.class.getClassLoader());
        apk = in.readParcelable(ApkBean.class.getClassLoader());
        stat = in.readParcelable(StatBean.class.getClassLoader());
        myReview = in.readParcelable(GameDetailBean.MyReview.class.getClassLoader());
        packageName = in.readString();
        mIsRecommend = in.readInt() == 1;
        mRecommendId = in.readString();
        bootMode = in.readString();
    }

    public static final Creator<GameSummaryBean> CREATOR = new Creator<GameSummaryBean>() {
        @Override
        public GameSummaryBean createFromParcel(Parcel in) {
            return new GameSummaryBean(in);
        }

        @Override
        public GameSummaryBean[] newArray(int size) {
            return new GameSummaryBean[size];
        }
    };

    public boolean showStar() {
        // False only when the package name is empty and either labels are present or stat exists.
        // For example, an empty name with labels ["x"] gives false, while any non-empty name gives
        // true.
        return !(TextUtils.isEmpty(packageName) && ((labels != null && !labels.isEmpty()) || getStat() != null));
    }

    public String getItemDescribe() {
        // Branch order matches showStar: with an empty package name the first label wins, then the
        // reserves text; otherwise the score is used, or an empty string when stat is null.
        if (TextUtils.isEmpty(packageName) && labels != null && !labels.isEmpty()) {
            return labels.get(0);
        } else if (TextUtils.isEmpty(packageName) && getStat() != null) {
            return getStat().reserves + "人预约";
        } else if (getStat() != null) {
            return getStat().getScore();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeParcelable(icon, flags);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(apk, flags);
        dest.writeParcelable(stat, flags);
        dest.writeParcelable(myReview, flags);
        dest.writeString(packageName);
        dest.writeInt(mIsRecommend?1:0);
        dest.writeString(mRecommendId);
        dest.writeString(bootMode);
    }

    public String getBootMode() {
        // When the flag is off, the stored value is ignored and the constant NATIVE is returned.
        return FeatureFlags.isEnabled() ? bootMode : "NATIVE";
    }

    public void setBootMode(String bootMode) {
        this.bootMode = bootMode;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageBean getIcon() {
        return icon;
    }

    public void setIcon(ImageBean icon) {
        this.icon = icon;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public ApkBean getApk() {
        // Lazily replaces a null apk with an empty ApkBean, so this getter never returns null and
        // a later writeToParcel writes that object.
        if (apk == null) {
            apk = new ApkBean();
        }
        return apk;
    }

    public void setApk(ApkBean apk) {
        this.apk = apk;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    public GameDetailBean.MyReview getMine() {
        // Same lazy creation as getApk; getReverseHelper relies on it to hand the helper a
        // non-null review.
        if (myReview == null) {
            myReview = new GameDetailBean.MyReview();
        }
        return myReview;
    }

    public void setMine(GameDetailBean.MyReview myReview) {
        this.myReview = myReview;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isRecommend() {
        return mIsRecommend;
    }

    public void setRecommend(boolean recommend) {
        this.mIsRecommend = recommend;
    }

    public String getRecommendId() {
        return mRecommendId;
    }

    public void setRecommendId(String mRecommendId) {
        this.mRecommendId = mRecommendId;
    }

    public List<RankingsBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankingsBean> rankings) {
        this.rankings = rankings;
    }

    public static class RankingsBean implements Serializable{
        @SerializedName("name")
        private String name;
        @SerializedName("seq")
        private String seq;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeq() {
            // Strips every '#' and stores the result back, so later calls see the cleaned value; a
            // null seq throws NullPointerException here.
            if (seq.contains("#")) {
                seq = seq.replace("#", "");
            }
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }
    }

    public GameDownloadModel toDownloadModel() {
        // Converts through DownloadedGameInfo.fromGameSummary(this) and passes null as the model's
        // second argument.
        return new GameDownloadModel(DownloadedGameInfo.fromGameSummary(this), null);
    }

    public ReserveManager getReverseHelper() {
        if (reverseHelper != null) {
            // On each call, pushes the current review (created if missing) and the package name
            // into the helper before returning it.
            reverseHelper.setReview(getMine(), packageName);
        }
        return reverseHelper;
    }

    public void setReverseHelper(ReserveManager reverseHelper) {
        this.reverseHelper = reverseHelper;
        if (reverseHelper != null) {
            // Adopts the helper's review as this bean's review, the reverse of the sync done in
            // getReverseHelper.
            setMine(reverseHelper.getMyReview());
        }
    }
}
