/*
 * Concrete binding for the small video card. The constructor maps eight views from the layout,
 * clears their binding tags and invalidates everything; setting the card bean marks a flag and
 * schedules a rebind. executeBindings reads the label, game name and score from the bean, checking
 * for null at each level. It writes them to the text views and hides the label when it is empty.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.StatBean;

public class VItemHomeSmallVideoBindingImpl extends VItemHomeSmallVideoBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids take slots 4 to 7; slots 0 to 3 hold the root and the three views bound by
    // expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.simple_video_view, 4);
    sViewsWithIds.put(R.id.layout_small_game_info, 5);
    sViewsWithIds.put(R.id.start_ll, 6);
    sViewsWithIds.put(R.id.btn_download, 7);
  }

  public VItemHomeSmallVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // There are eight slots in total: the highest index, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VItemHomeSmallVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order is 7 download button, 0 root, 5 info layout, 1 label, 4 video view, 6 start icon,
    // 3 score and 2 name.
    super(bindingComponent, root, 0, (com.bd.ad.v.game.center.view.DownloadButton) bindings[7] ,(android.widget.RelativeLayout) bindings[0] , (android.widget.RelativeLayout) bindings[5] , (android.widget.TextView) bindings[1] , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[4] , (android.widget.ImageView) bindings[6] , (android.widget.TextView) bindings[3] , (android.widget.TextView) bindings[2] );
    this.cardRootLayout.setTag(null);
    this.labelView.setTag(null);
    this.tvScore.setTag(null);
    this.tvGameName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all flag and falls inside the 0x3 mask that executeBindings checks.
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
    // Only variable id 3 is accepted; any other id returns false and leaves the bean unchanged.
    if (3 == variableId) {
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    GameCardBean cardBean = mCardBean;
    java.lang.String cardBeanLabel = null;
    GameSummaryBean gameSummary = null;
    boolean cardBeanLabelIsEmpty = false;
    java.lang.String gameSummaryName = null;
    StatBean gameSummaryStat = null;
    int cardBeanLabelIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String gameSummaryStatScore = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null bean leaves both the label and the summary null, so every text is cleared and the
        // label is hidden.
        if (cardBean != null) {
          // read cardBean.label
          cardBeanLabel = cardBean.getLabel();
          // read cardBean.game_summary
          gameSummary = cardBean.getGame_summary();
        }

        // read TextUtils.isEmpty(cardBean.label)
        cardBeanLabelIsEmpty = android.text.TextUtils.isEmpty(cardBeanLabel);
        // Without a summary, the name and stat stay null, which also leaves the score null.
        if ((gameSummary) != null) {
          // read gameSummary.name
          gameSummaryName = gameSummary.getName();
          // read gameSummary.stat
          gameSummaryStat = gameSummary.getStat();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(cardBeanLabelIsEmpty) {
                dirtyFlags |= 0x4L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read !TextUtils.isEmpty(cardBean.label) ? View.VISIBLE : View.GONE
        cardBeanLabelIsEmptyViewGONEViewVISIBLE = ((cardBeanLabelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // The score is read only when the stat object exists; otherwise tvScore gets null text.
        if ((gameSummaryStat) != null) {
          // read gameSummary.stat.score
          gameSummaryStatScore = gameSummaryStat.getScore();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All texts are written together whenever the bean changed or everything was invalidated.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, cardBeanLabel);
      // TextUtils.isEmpty is true for both null and "", so either hides the label with GONE. A
      // label such as "Hot" makes it VISIBLE with that text.
      this.labelView.setVisibility(cardBeanLabelIsEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, gameSummaryStatScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameSummaryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cardBean
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(cardBean.label) == true
      flag 3 (0x8L): TextUtils.isEmpty(cardBean.label) == false
    flag mapping end*/
}
