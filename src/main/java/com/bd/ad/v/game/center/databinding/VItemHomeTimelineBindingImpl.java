/*
 * Concrete binding for the timeline card. The constructor maps fourteen views, clears the tags on
 * the bound ones and invalidates everything. Each binding pass walks the card, game summary, stat
 * and first ranking, checking each for null. It then loads the icon, sets the star count and
 * writes the download count, ranking number and name, score, game name and header title. The score
 * view's fake-bold style is applied only on a full invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;

public class VItemHomeTimelineBindingImpl extends VItemHomeTimelineBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids take slots 9 to 13; slots 0 to 8 hold the root and the views bound by
    // expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.media_view_rl, 9);
    sViewsWithIds.put(R.id.media_view, 10);
    sViewsWithIds.put(R.id.layout_game_info, 11);
    sViewsWithIds.put(R.id.timeline_divider, 12);
    sViewsWithIds.put(R.id.db_timeline_download, 13);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  public VItemHomeTimelineBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are fourteen slots: the highest index, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private VItemHomeTimelineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 13 download button, 2 icon, 11 game info, 5 rating, 10 media view, 9
    // container, 12 divider, 8 downloads, 6 seq, 7 ranking name, 4 score, 3 game name and 1
    // header.
    super(bindingComponent, root, 0, (com.bd.ad.v.game.center.view.DownloadButton) bindings[13] ,(com.bd.ad.v.game.center.view.NiceImageView) bindings[2] , (android.widget.LinearLayout) bindings[11] , (com.bd.ad.v.game.center.view.starrating.StarSelectView) bindings[5] , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[10] , (com.bd.ad.v.game.center.view.RoundedRelativeLayout) bindings[9] , (android.view.View) bindings[12] , (android.widget.TextView) bindings[8] , (android.widget.TextView) bindings[6] , (android.widget.TextView) bindings[7] , (android.widget.TextView) bindings[4] , (android.widget.TextView) bindings[3] , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1] );
    this.icon.setTag(null);
    this.ratingView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.downloadCountView.setTag(null);
    this.seqView.setTag(null);
    this.rankingNameView.setTag(null);
    this.scoreView.setTag(null);
    this.gameNameView.setTag(null);
    this.headerTitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all flag, and it triggers both the card texts and the fake-bold
      // style.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // This layout's card bean uses variable id 39; any other id is rejected and returns false.
    if (39 == variableId) {
      setCardBean((GameCardBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCardBean(GameCardBean CardBean) {
    this.mCardBean = CardBean;
    synchronized(this) {
      // Only flag 0x1 is set, so a new card refreshes texts and images but not the fake-bold
      // style.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int intGameSummaryStatLightHalfStarCount = 0;
    StatBean gameSummaryStat = null;
    java.util.List<GameSummaryBean.RankingsBean> gameSummaryRankings = null;
    java.lang.String gameSummaryStatFormattedDownloadNumber = null;
    GameCardBean cardBean = mCardBean;
    GameSummaryBean.RankingsBean rankingsBean = null;
    java.lang.String rankingsBeanSeq = null;
    java.lang.String cardBeanHeaderTitle = null;
    ImageBean gameSummaryIcon = null;
    java.lang.String gameSummaryName = null;
    GameSummaryBean gameSummary = null;
    java.lang.String rankingsBeanName = null;
    java.lang.String gameSummaryStatScore = null;

    // Mask 0x3 means the card changed or everything was invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null card leaves every derived value null or 0, so the texts are cleared and the star
        // count is 0.
        if (cardBean != null) {
          // read cardBean.game_summary
          gameSummary = cardBean.getGame_summary();
          // read cardBean.header_title
          cardBeanHeaderTitle = cardBean.getHeader_title();
        }


        // The icon, rankings, stat and name are read only when a summary exists.
        if ((gameSummary) != null) {
          // read gameSummary.icon
          gameSummaryIcon = gameSummary.getIcon();
          // read gameSummary.rankings
          gameSummaryRankings = gameSummary.getRankings();
          // read gameSummary.stat
          gameSummaryStat = gameSummary.getStat();
          // read gameSummary.name
          gameSummaryName = gameSummary.getName();
        }


        // Only the first ranking is shown. An empty list is skipped, because
        // get(0) on an empty list throws.
        if ((gameSummaryRankings) != null && !gameSummaryRankings.isEmpty()) {
          // read gameSummary.rankings[0]
          rankingsBean = gameSummaryRankings.get(0);
        }
        // A missing stat leaves the star count at 0 and the download count and score null.
        if ((gameSummaryStat) != null) {
          // read gameSummary.stat.lightHalfStarCount
          intGameSummaryStatLightHalfStarCount = gameSummaryStat.getLightHalfStarCount();
          // read gameSummary.stat.formattedDownloadNumber
          gameSummaryStatFormattedDownloadNumber = gameSummaryStat.getFormattedDownloadNumber();
          // read gameSummary.stat.score
          gameSummaryStatScore = gameSummaryStat.getScore();
        }


        // With no first ranking, the sequence and ranking name stay null and their views are
        // cleared.
        if ((rankingsBean) != null) {
          // read gameSummary.rankings[0].seq
          rankingsBeanSeq = rankingsBean.getSeq();
          // read gameSummary.rankings[0].name
          rankingsBeanName = rankingsBean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The icon loads with no placeholder, priority or request options.
      com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.icon, gameSummaryIcon, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
      // The star count passed is the light half-star count from the stat, or 0 when the stat is
      // absent.
      com.bd.ad.v.game.center.utils.ViewBindingAdapters.setStarCount(this.ratingView, intGameSummaryStatLightHalfStarCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadCountView, gameSummaryStatFormattedDownloadNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seqView, rankingsBeanSeq);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingNameView, rankingsBeanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, gameSummaryStatScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, gameSummaryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, cardBeanHeaderTitle);
    }
    // Only the invalidate-all flag reaches this step. The constructor's invalidateAll sets 0x2, so
    // the first binding pass applies the style. A later setCardBean sets only 0x1, and 0x1 & 0x2
    // is 0.
    if ((dirtyFlags & 0x2L) != 0) {
      com.bd.ad.v.game.center.utils.ViewBindingAdapters.setFakeBold(this.scoreView, 1.4f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cardBean
      flag 1 (0x2L): null
    flag mapping end*/
}
