/*
 * Declares the header of a ranking list, which shows three games side by side, each with a name,
 * rank, icon, badge and download button. It also declares the card, layouts and three guidelines
 * that place the columns. Subclasses fill every view reference through the constructor and must
 * supply the three game setters. Those setters decide how each GameSummaryBean reaches its
 * column's views on rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VRankingHeadItemBinding extends ViewDataBinding {

    /**
     * One download button per column, in first, second and third order, matching the three game
     * variables below.
     */
    public final DownloadButton firstDownloadButton;
    public final DownloadButton secondDownloadButton;
    public final DownloadButton thirdDownloadButton;
    public final RelativeLayout firstLayout;
    public final CardView headCard;
    public final RelativeLayout headLayout;
    /**
     * The start, middle and end guidelines are the anchors that split the header into its columns.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineEnd;
    /**
     * Icons and badges come in pairs per column. The third badge is declared further down, away
     * from its icon.
     */
    public final NiceImageView firstIcon;
    public final ImageView firstBadge;
    public final NiceImageView secondIcon;
    public final ImageView secondBadge;
    public final NiceImageView thirdIcon;
    public final TextView firstName;
    public final TextView secondName;
    public final TextView thirdName;
    public final TextView firstRank;
    public final TextView secondRank;
    public final TextView thirdRank;
    public final ImageView thirdBadge;
    /**
     * Each game variable is bindable, so a subclass setter can raise a property change for it and
     * later read it back while binding.
     */
    @Bindable
    protected GameSummaryBean mFirstGame;
    @Bindable
    protected GameSummaryBean mSecondGame;
    @Bindable
    protected GameSummaryBean mThirdGame;
    /**
     * The parameter order differs from the field order: names come first, and each icon is
     * followed by its rank and badge. Arguments must be matched by this order, not by the field
     * list.
     */
    protected VRankingHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstName
        , TextView secondName
        , TextView thirdName
        , DownloadButton firstDownloadButton
        , DownloadButton secondDownloadButton
        , DownloadButton thirdDownloadButton
        , RelativeLayout firstLayout
        , CardView headCard
        , RelativeLayout headLayout
        , Guideline guidelineStart
        , Guideline guidelineMiddle
        , Guideline guidelineEnd
        , NiceImageView firstIcon
        , TextView firstRank
        , ImageView firstBadge
        , NiceImageView secondIcon
        , TextView secondRank
        , ImageView secondBadge
        , NiceImageView thirdIcon
        , TextView thirdRank
        , ImageView thirdBadge
        ) {
        // The view fields are final, so this is the only place they are set.
        super(_bindingComponent, _root, _localFieldCount);
            this.firstName = firstName;
            this.secondName = secondName;
            this.thirdName = thirdName;
            this.firstDownloadButton = firstDownloadButton;
            this.secondDownloadButton = secondDownloadButton;
            this.thirdDownloadButton = thirdDownloadButton;
            this.firstLayout = firstLayout;
            this.headCard = headCard;
            this.headLayout = headLayout;
            this.guidelineStart = guidelineStart;
            this.guidelineMiddle = guidelineMiddle;
            this.guidelineEnd = guidelineEnd;
            this.firstIcon = firstIcon;
            this.firstRank = firstRank;
            this.firstBadge = firstBadge;
            this.secondIcon = secondIcon;
            this.secondRank = secondRank;
            this.secondBadge = secondBadge;
            this.thirdIcon = thirdIcon;
            this.thirdRank = thirdRank;
            this.thirdBadge = thirdBadge;
    }
    /**
     * Implementations receive the game for the first column. The base class declares the setters
     * but gives no rule for a null bean.
     */
    public abstract void setFirstGame(GameSummaryBean FirstGame);
    public abstract void setSecondGame(GameSummaryBean SecondGame);
    public abstract void setThirdGame(GameSummaryBean ThirdGame);

}
