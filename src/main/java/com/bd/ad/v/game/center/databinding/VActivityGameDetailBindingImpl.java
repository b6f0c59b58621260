/*
 * Binds a GameDetailViewModel to the game detail screen. It resolves 42 view slots from the
 * inflated layout, observes the view model's gameDetail, loading and loadFailed LiveData, and
 * turns their values into text, images and visibility. Each observed change only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits,
 * recomputes only the groups they touch (0x86 for detail views, 0x95 for loading and error state,
 * 0x94 for scroll and progress), and writes the results to the views. The included network error
 * binding is invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bumptech.glide.Priority;

import java.util.List;

public class VActivityGameDetailBindingImpl extends VActivityGameDetailBinding  {

    /**
     * Slot layout shared by every instance: sIncludes places the error layout's binding in slot 19
     * under the root (slot 0), and sViewsWithIds maps plain view ids to slots 20 to 41.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 equals the number of slots passed to mapBindings; the include and every view id index
        // must stay below it.
        sIncludes = new IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"v_network_error_layout"},
            new int[] {19},
            new int[] {R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_basic, 20);
        sViewsWithIds.put(R.id.layout_tags, 21);
        sViewsWithIds.put(R.id.layout_game_score, 22);
        sViewsWithIds.put(R.id.tv_game_score_desc, 23);
        sViewsWithIds.put(R.id.layout_honor, 24);
        sViewsWithIds.put(R.id.divider_award, 25);
        sViewsWithIds.put(R.id.cl_tab_viewpager, 26);
        sViewsWithIds.put(R.id.tv_tab_desc, 27);
        sViewsWithIds.put(R.id.tv_tab_review, 28);
        sViewsWithIds.put(R.id.tv_review_count, 29);
        sViewsWithIds.put(R.id.view_tab_indicator, 30);
        sViewsWithIds.put(R.id.view_pager, 31);
        sViewsWithIds.put(R.id.btn_download_game, 32);
        sViewsWithIds.put(R.id.title_layout, 33);
        sViewsWithIds.put(R.id.iv_title_back, 34);
        sViewsWithIds.put(R.id.layout_game_info, 35);
        sViewsWithIds.put(R.id.tv_detail_title, 36);
        sViewsWithIds.put(R.id.cl_tab_top, 37);
        sViewsWithIds.put(R.id.tv_tab_desc_top, 38);
        sViewsWithIds.put(R.id.tv_tab_review_top, 39);
        sViewsWithIds.put(R.id.tv_review_count_top, 40);
        sViewsWithIds.put(R.id.view_tab_indicator_top, 41);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Views with bindings but no public field; mboundView12 is the ProgressBar found in slot 17,
     * not slot 12.
     */
    private final LinearLayout mboundView11;
    private final View mboundView14;
    private final ProgressBar mboundView12;

    public VActivityGameDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills an array of 42 entries, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private VActivityGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching the ids 0 to 4 used by onFieldChange; each cast's
        // slot index must match the index given in sViewsWithIds or the layout tags.
        super(bindingComponent, root, 5
            , (com.bd.ad.v.game.center.view.PluginButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[4]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[18]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView) bindings[1]
            , (com.bd.ad.v.game.center.view.FlowLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[27]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[38]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[28]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[39]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[2]
            , (com.bd.ad.v.game.center.view.WrapContentViewPager) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[41]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so later getTag
        // callers see null rather than the internal marker.
        this.gameDetailBanner.setTag(null);
        this.gameDetailIconImg.setTag(null);
        this.gameDetailIconImgBlur.setTag(null);
        this.layoutGameAwards.setTag(null);
        this.layoutGameRank.setTag(null);
        this.nestedScrollView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView12 = (ProgressBar) bindings[17];
        this.mboundView12.setTag(null);
        this.tvAwardsPrice.setTag(null);
        this.tvGameAwardName.setTag(null);
        this.tvGameDownload.setTag(null);
        this.tvGameLevel.setTag(null);
        this.tvGameScore.setTag(null);
        this.tvGameTitle.setTag(null);
        this.tvRankSeq.setTag(null);
        this.tvRankName.setTag(null);
        this.videoView.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Schedules the first bind; without it the views show nothing until some variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is inside every group mask (0x86, 0x95, 0x94), so
                // the next pass recomputes everything regardless of earlier bits.
                mDirtyFlags = 0x80L;
        }
        // Rebinding this screen also forces the included error binding to refresh.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; the included binding is checked too
            // because it has its own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) variable);
        }
        else if (37 == variableId) {
            setId((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // Only stored: no dirty bit and no rebind, so the title never reaches a view through this
        // binding.
        this.mTitle = Title;
    }

    @Override
    public void setViewModel(GameDetailViewModel ViewModel) {
        // Registers the new model under local id 2, dropping any observer on the previous one, so
        // changes to it arrive through onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the detail (0x86) and loading (0x95) masks, so a new model recomputes
            // every derived view.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding using id 3, the same id setVariable routes to
        // setViewModel.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setId(Long Id) {
        // Only stored, like setTitle; no view depends on it.
        this.mId = Id;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations only observe when an owner is set, so the owner is passed to the
        // included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    // local field ids: 0 viewModel.loadFailed, 1 viewModel.gameDetail, 2 viewModel, 3 errorLayout, 4 viewModel.getLoading()
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered object to the handler for its local id; the result
        // true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onGameDetailChanged((MutableLiveData<GameDetailBean>) object, fieldId);
            case 2 :
                return onViewModelChanged((GameDetailViewModel) object, fieldId);
            case 3 :
                return onNetworkErrorChanged((VNetworkErrorLayoutBinding) object, fieldId);
            case 4 :
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> LoadingChanged, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the loadFailed bit 0x1; other field ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameDetailChanged(MutableLiveData<GameDetailBean> GameDetailChanged, int fieldId) {
        // Marks 0x2 so the next pass re-reads gameDetail and rebinds the detail views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(GameDetailViewModel ViewModelChanged, int fieldId) {
        // A change reported by the view model itself is treated like setting a new model (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNetworkErrorChanged(VNetworkErrorLayoutBinding NetworkErrorChanged, int fieldId) {
        // Records changes of the included error binding as bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(MutableLiveData<Boolean> FlagChanged, int fieldId) {
        // Marks 0x10, which lies in the 0x95 and 0x94 masks, so loading, error and scroll
        // visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change arriving while views are written sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GameDetailViewModel viewModel = mViewModel;
        int goneVisibility = 8;
        VideoBean headVideo;
        List<GameDetailBean.AwardsBean> awards;
        boolean hasAwards;
        boolean noHeadVideo;
        boolean noRankings;
        int progressVisibility;
        boolean notLoading;
        String categoryName;
        int scrollVisibility;
        String awardName;
        ImageBean banner;
        String gameName;
        String formattedDownloadNumber;
        List<GameSummaryBean.RankingsBean> rankings;
        String score;
        boolean loading;
        String prize;
        ImageBean icon;
        // 0x97 covers invalidate-all, view model, gameDetail, loadFailed and loading; if none is
        // set, every value takes its empty default.
        if ((dirtyFlags & 0x97L) != 0L) {
            // 0x86 = 0x80 | 0x4 | 0x2: only a full invalidate, a new view model or new detail data
            // requires re-reading the detail.
            long gameDetailDirty = dirtyFlags & 0x86L;
            if (gameDetailDirty != 0L) {
                MutableLiveData<GameDetailBean> gameDetail;
                if (viewModel != null) {
                    gameDetail = viewModel.gameDetail;
                } else {
                    gameDetail = null;
                }
                // Observes the current model's gameDetail under id 1, moving the observer off the
                // old LiveData; null removes the observation.
                updateLiveDataRegistration(1, gameDetail);
                GameDetailBean detail;
                if (gameDetail != null) {
                    detail = gameDetail.getValue();
                } else {
                    detail = null;
                }
                StatBean stat;
                CategoryBean category;
                if (detail != null) {
                    banner = detail.getBanner();
                    awards = detail.getAwards();
                    icon = detail.getIcon();
                    gameName = detail.getName();
                    headVideo = detail.getHeadVideo();
                    stat = detail.getStat();
                    rankings = detail.getRankings();
                    category = detail.getCategory();
                } else {
                    awards = null;
                    category = null;
                    banner = null;
                    icon = null;
                    gameName = null;
                    headVideo = null;
                    stat = null;
                    rankings = null;
                }
                // Bits above 0x80 live only in this local copy and record which branch applies, so
                // later steps can test one bit per case.
                hasAwards = awards != null;
                noHeadVideo = headVideo == null;
                noRankings = rankings == null;
                if (gameDetailDirty != 0L) {
                    if (hasAwards) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x86L) != 0L) {
                    if (noHeadVideo) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x86L) != 0L) {
                    if (noRankings) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                GameDetailBean.AwardsBean firstAward;
                // An empty awards list yields firstAward null, so the prize and award name texts
                // become null.
                if (awards != null && !awards.isEmpty()) {
                    firstAward = awards.get(0);
                } else {
                    firstAward = null;
                }
                if (stat != null) {
                    score = stat.getScore();
                    formattedDownloadNumber = stat.getFormattedDownloadNumber();
                } else {
                    formattedDownloadNumber = null;
                    score = null;
                }
                if (category != null) {
                    categoryName = category.getName();
                } else {
                    categoryName = null;
                }
                if (firstAward != null) {
                    prize = firstAward.getPrize();
                    awardName = firstAward.getName();
                } else {
                    awardName = null;
                    prize = null;
                }
            } else {
                // Detail not dirty: these defaults are never written, because the detail views are
                // only updated when 0x86 is set.
                awards = null;
                categoryName = null;
                awardName = null;
                banner = null;
                icon = null;
                gameName = null;
                headVideo = null;
                formattedDownloadNumber = null;
                rankings = null;
                hasAwards = false;
                noHeadVideo = false;
                noRankings = false;
                score = null;
                prize = null;
            }
            // 0x95 adds the loading bit 0x10 and the loadFailed bit 0x1 to the model and
            // invalidate bits.
            if ((dirtyFlags & 0x95L) != 0L) {
                MutableLiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                // A null LiveData or null value unboxes to false, so a missing loading flag counts
                // as not loading.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if ((dirtyFlags & 0x94L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x8000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x95L) != 0L) {
                    dirtyFlags |= loading ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x94L) != 0L) {
                    // 0 and 8 are View.VISIBLE and View.GONE; while loading, the progress bar
                    // shows and the scroll content is gone, and the reverse once loading ends.
                    progressVisibility = loading ? 0 : 8;
                    scrollVisibility = loading ? 8 : 0;
                } else {
                    progressVisibility = 0;
                    scrollVisibility = 0;
                }
                notLoading = !loading;
                if ((dirtyFlags & 0x95L) != 0L) {
                    dirtyFlags |= notLoading ? 0x20000000L : 0x10000000L;
                }
            } else {
                progressVisibility = 0;
                loading = false;
                notLoading = false;
                scrollVisibility = 0;
            }
        } else {
            awards = null;
            rankings = null;
            prize = null;
            progressVisibility = 0;
            banner = null;
            loading = false;
            headVideo = null;
            hasAwards = false;
            noHeadVideo = false;
            noRankings = false;
            notLoading = false;
            scrollVisibility = 0;
            icon = null;
            categoryName = null;
            awardName = null;
            gameName = null;
            score = null;
            formattedDownloadNumber = null;
        }
        Boolean loadFailedValue;
        boolean failed;
        // 0x1000000000 is set only when not loading, so loadFailed is read and observed only while
        // idle; when loading, failed stays false here.
        if ((dirtyFlags & 0x1020000000L) != 0L) {
            MutableLiveData<Boolean> loadFailedData;
            if (viewModel != null) {
                loadFailedData = viewModel.loadFailed;
            } else {
                loadFailedData = null;
            }
            updateLiveDataRegistration(0, loadFailedData);
            if (loadFailedData != null) {
                loadFailedValue = loadFailedData.getValue();
            } else {
                loadFailedValue = null;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                failed = ViewDataBinding.safeUnbox(loadFailedValue);
            } else {
                failed = false;
            }
        } else {
            loadFailedValue = null;
            failed = false;
        }
        // Awards show only when the list is non-null (bit 0x200000000) and has at least one item.
        boolean awardsVisible = (dirtyFlags & 0x200000000L) != 0L
                && (awards != null ? awards.size() : 0) > 0;
        boolean rankingsEmpty;
        // Bit 0x4000000 means rankings is non-null; null rankings are handled below by forcing
        // rankingsEmpty.
        if ((dirtyFlags & 0x4000000L) != 0L && rankings != null) {
            rankingsEmpty = rankings.isEmpty();
        } else {
            rankingsEmpty = false;
        }
        boolean videoIdEmpty;
        if ((dirtyFlags & 0x10000L) != 0L) {
            // A head video with a null or empty video id counts as no video.
            videoIdEmpty = TextUtils.isEmpty(headVideo != null ? headVideo.getVideo_id() : null);
        } else {
            videoIdEmpty = false;
        }
        long detailDirty = dirtyFlags & 0x86L;
        int videoVisibility;
        int rankingVisibility;
        int awardsVisibility;
        int bannerVisibility;
        // Folds the null cases in: no head video hides the video, null rankings count as empty,
        // and missing awards hide the awards row.
        if (detailDirty != 0L) {
            if (noHeadVideo) {
                videoIdEmpty = true;
            }
            if (noRankings) {
                rankingsEmpty = true;
            }
            if (!hasAwards) {
                awardsVisible = false;
            }
            if (detailDirty != 0L) {
                dirtyFlags |= videoIdEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                if (rankingsEmpty) {
                    dirtyFlags |= 0x800L | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                dirtyFlags |= awardsVisible ? 0x2000L : 0x1000L;
            }
            videoVisibility = videoIdEmpty ? 8 : 0;
            rankingVisibility = rankingsEmpty ? 8 : 0;
            awardsVisibility = awardsVisible ? 0 : 8;
            // the banner is only shown when there is no head video
            boolean videoShown = videoVisibility == 0;
            if ((dirtyFlags & 0x86L) != 0L) {
                dirtyFlags |= videoShown ? 0x800000L : 0x400000L;
            }
            // Banner and video are mutually exclusive: e.g. a head video with an empty id gives
            // videoVisibility 8, so the banner becomes 0.
            bannerVisibility = videoShown ? 8 : 0;
        } else {
            awardsVisibility = 0;
            rankingsEmpty = false;
            videoVisibility = 0;
            rankingVisibility = 0;
            bannerVisibility = 0;
        }
        long loadingDirty = dirtyFlags & 0x95L;
        int errorVisibility;
        int contentVisibility;
        if (loadingDirty != 0L) {
            // Error shows only when idle and failed; while loading it is false whatever loadFailed
            // holds.
            Boolean failedWhileIdle = notLoading ? safeUnbox(loadFailedValue) : false;
            if (loading) {
                // Loading also counts as failed here, so the rank layout is hidden both while
                // loading and after a failure: loading true gives contentVisibility 8.
                failed = true;
            }
            if (loadingDirty != 0L) {
                dirtyFlags |= failed ? 0x800000000L : 0x400000000L;
            }
            boolean showError = ViewDataBinding.safeUnbox(failedWhileIdle);
            contentVisibility = failed ? 8 : 0;
            if ((dirtyFlags & 0x95L) != 0L) {
                dirtyFlags |= showError ? 0x80000000L : 0x40000000L;
            }
            // Example: loading false and loadFailed true gives showError true, so the error layout
            // becomes VISIBLE and the rank layout GONE.
            errorVisibility = showError ? 0 : goneVisibility;
        } else {
            contentVisibility = 0;
            errorVisibility = 0;
        }
        String rankSeq;
        String rankName;
        // 0x400 and 0x40000 are set only when rankings is non-empty, so get(0) runs only on a list
        // with at least one item.
        if ((dirtyFlags & 0x40400L) != 0L) {
            GameSummaryBean.RankingsBean firstRanking;
            if (rankings != null) {
                firstRanking = rankings.get(0);
            } else {
                firstRanking = null;
            }
            if ((dirtyFlags & 0x400L) != 0L && firstRanking != null) {
                rankSeq = firstRanking.getSeq();
            } else {
                rankSeq = null;
            }
            if ((dirtyFlags & 0x40000L) != 0L && firstRanking != null) {
                rankName = firstRanking.getName();
            } else {
                rankName = null;
            }
        } else {
            rankSeq = null;
            rankName = null;
        }
        long bindDirty = dirtyFlags & 0x86L;
        if (bindDirty != 0L) {
            // Empty or null rankings blank both rank texts instead of leaving the previous values.
            if (rankingsEmpty) {
                rankSeq = "";
                rankName = "";
            }
        } else {
            // Values unused: the rank texts are only written when 0x86 is set.
            rankSeq = null;
            rankName = null;
        }
        if ((dirtyFlags & 0x95L) != 0L) {
            // Error layout and rank layout visibility follow the loading and failure state
            // computed above.
            this.errorLayout.getRoot().setVisibility(errorVisibility);
            this.layoutGameRank.setVisibility(contentVisibility);
        }
        if (bindDirty != 0L) {
            this.gameDetailBanner.setVisibility(bannerVisibility);
            // Nulls leave placeholder, priority and request options to
            // ViewBindingAdapters.loadImageBean; a null ImageBean is passed through unchanged.
            ViewBindingAdapters.loadImageBean(this.gameDetailBanner, banner, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            ViewBindingAdapters.loadImageBean(this.gameDetailIconImg, icon, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            // The same icon feeds both the plain and the blurred image view.
            ViewBindingAdapters.loadImageBean(this.gameDetailIconImgBlur, icon, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            this.layoutGameAwards.setVisibility(awardsVisibility);
            // Both the slot 11 layout and the slot 14 view hide together when there are no
            // rankings.
            this.mboundView11.setVisibility(rankingVisibility);
            this.mboundView14.setVisibility(rankingVisibility);
            TextViewBindingAdapter.setText(this.tvAwardsPrice, prize);
            TextViewBindingAdapter.setText(this.tvGameAwardName, awardName);
            TextViewBindingAdapter.setText(this.tvGameDownload, formattedDownloadNumber);
            TextViewBindingAdapter.setText(this.tvGameLevel, categoryName);
            TextViewBindingAdapter.setText(this.tvGameScore, score);
            TextViewBindingAdapter.setText(this.tvGameTitle, gameName);
            TextViewBindingAdapter.setText(this.tvRankSeq, rankSeq);
            TextViewBindingAdapter.setText(this.tvRankName, rankName);
            this.videoView.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            // Uses only the loading bits (0x94): scroll content and progress bar swap visibility.
            this.nestedScrollView.setVisibility(scrollVisibility);
            this.mboundView12.setVisibility(progressVisibility);
        }
        // Runs the included error binding's pending work in the same pass, after this binding's
        // views are set.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
