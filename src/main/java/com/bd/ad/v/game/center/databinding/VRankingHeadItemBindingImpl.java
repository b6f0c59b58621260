/*
 * Binds a header of three ranked games to one layout. setFirstGame, setSecondGame and setThirdGame
 * each store a game summary, set one dirty bit and ask for a rebind. executeBindings later copies
 * each game's name and stat score into that slot's two text views. The shared mDirtyFlags decides
 * which slots are rewritten, and the constructor calls invalidateAll last so the first pass fills
 * all three slots. The download buttons, icons, guidelines and backgrounds are only exposed as
 * view references and get no bound values here.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VRankingHeadItemBindingImpl extends VRankingHeadItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 7 to 21 of the bindings array, for views that have an id but
     * no binding expression. Slots 1 to 6 hold the bound text views, which are found through their
     * binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_ranking_head_item_1_top_iv, 7);
        sViewsWithIds.put(R.id.v_ranking_gl_1, 8);
        sViewsWithIds.put(R.id.v_ranking_bottom_bg_1_rl, 9);
        sViewsWithIds.put(R.id.v_classify_list_download_bt, 10);
        sViewsWithIds.put(R.id.v_ranking_head_item_1_icon_iv, 11);
        sViewsWithIds.put(R.id.v_ranking_head_item_2_top_iv, 12);
        sViewsWithIds.put(R.id.v_ranking_gl_2, 13);
        sViewsWithIds.put(R.id.v_ranking_bottom_bg_2_rl, 14);
        sViewsWithIds.put(R.id.v_classify_list_download_2_bt, 15);
        sViewsWithIds.put(R.id.v_ranking_head_item_2_icon_iv, 16);
        sViewsWithIds.put(R.id.v_ranking_head_item_3_top_iv, 17);
        sViewsWithIds.put(R.id.v_ranking_gl_3, 18);
        sViewsWithIds.put(R.id.v_ranking_bottom_bg_3_rl, 19);
        sViewsWithIds.put(R.id.v_classify_list_download_3_bt, 20);
        sViewsWithIds.put(R.id.v_ranking_head_item_3_icon_iv, 21);
    }
    /**
     * The super call receives no root view, so this class keeps its own reference to slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VRankingHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 22-slot array covering indices 0 to 21.
        // The count must exceed the highest index read below, or that index would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VRankingHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly. The 0 argument
        // means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[10]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[15]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the six bound text views carry binding tags, so only their tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.firstRank.setTag(null);
        this.secondRank.setTag(null);
        this.thirdRank.setTag(null);
        this.firstName.setTag(null);
        this.secondName.setTag(null);
        this.thirdName.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then marks everything
        // dirty so the first executeBindings fills every slot.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and each slot mask (0x9, 0xa, 0xc) includes it, so
                // this one value rebinds all three slots. Assigning instead of OR-ing drops any
                // pending per-game bits, which 0x8 covers anyway.
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its setter: 17 sets the third game, 28 the first and 18 the
        // second. Any other id returns false and changes nothing, and a value of another type
        // fails the cast.
        if (17 == variableId) {
            setThirdGame((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else if (28 == variableId) {
            setFirstGame((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else if (18 == variableId) {
            setSecondGame((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThirdGame(com.bd.ad.v.game.center.model.GameSummaryBean ThirdGame) {
        // The field is written before its dirty bit is set, so a pass that sees bit 0x1 also reads
        // this game.
        this.mThirdGame = ThirdGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFirstGame(com.bd.ad.v.game.center.model.GameSummaryBean FirstGame) {
        this.mFirstGame = FirstGame;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSecondGame(com.bd.ad.v.game.center.model.GameSummaryBean SecondGame) {
        this.mSecondGame = SecondGame;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter called during this pass
            // then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thirdGameStatScore = null;
        java.lang.String thirdGameName = null;
        com.bd.ad.v.game.center.model.GameSummaryBean thirdGame = mThirdGame;
        java.lang.String secondGameName = null;
        java.lang.String firstGameStatScore = null;
        com.bd.ad.v.game.center.model.GameSummaryBean secondGame = mSecondGame;
        java.lang.String firstGameName = null;
        com.bd.ad.v.game.center.model.GameSummaryBean firstGame = mFirstGame;
        com.bd.ad.v.game.center.model.StatBean secondGameStat = null;
        com.bd.ad.v.game.center.model.StatBean firstGameStat = null;
        java.lang.String secondGameStatScore = null;
        com.bd.ad.v.game.center.model.StatBean thirdGameStat = null;

        // Mask 0x9 is the third-game bit plus the catch-all bit. Example: after only setFirstGame,
        // dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero, so
        // only the first slot is recomputed and rewritten.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null game, or a game whose stat is null, leaves its name or score null, and
                // those nulls are then passed to setText.
                if (thirdGame != null) {
                    thirdGameName = thirdGame.getName();
                    thirdGameStat = thirdGame.getStat();
                }


                if (thirdGameStat != null) {
                    thirdGameStatScore = thirdGameStat.getScore();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (firstGame != null) {
                    firstGameStat = firstGame.getStat();
                    firstGameName = firstGame.getName();
                }


                if (firstGameStat != null) {
                    firstGameStatScore = firstGameStat.getScore();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (secondGame != null) {
                    secondGameStat = secondGame.getStat();
                    secondGameName = secondGame.getName();
                }


                if (secondGameStat != null) {
                    secondGameStatScore = secondGameStat.getScore();
                }
        }
        // The writes reuse the same masks as the reads above, so a slot's views are written only
        // in a pass that recomputed that slot.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRank, firstGameStatScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, firstGameName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRank, secondGameStatScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondName, secondGameName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdRank, thirdGameStatScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdName, thirdGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): thirdGame
        flag 1 (0x2L): firstGame
        flag 2 (0x4L): secondGame
        flag 3 (0x8L): null
    flag mapping end*/
}
