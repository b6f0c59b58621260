/*
 * Shows a list of game cards as horizontal video cards. Each bind sizes the card, builds and
 * starts a video player for the card's video, and connects its BeforePlayLayer listener to the
 * external playCallback. Playback end and release positions go back to playCallback together with
 * the item position. When a GameLogContext is set, the download button gets a model carrying log
 * info, and taps first open the detail page through that context. Taps then reach the optional
 * item click listener. A download event on the button is reported through the optional install
 * listener.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.OnceDownloadListener;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoItemLayoutBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayerHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.b.a.d.e;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向大卡
 */
public class HorizontalBigVideoAdapter extends BaseVideoAdapter {
    /**
     * Backs both getItemCount and onBindViewHolder. setCards only swaps the reference and does not
     * notify the adapter.
     */
    private List<GameCardBean> cards = new ArrayList<>();
    private int displayMode;
    private Context context;
    /**
     * Optional. When it is null, the download button is left unbound and taps skip opening the
     * detail page.
     */
    private GameLogContext logInfoProvider;
    private ItemClickListener itemClickListener;
    private InstalledListener installListener;
    /**
     * Receives playback-end and playback-position reports from every card's BeforePlayLayer
     * listener.
     */
    private VideoCallbacks.PositionListener playCallback;
    /**
     * Created on first use in applyTextStyle with factor 1.4f, then shared by every label this
     * adapter styles.
     */
    private ViewBindingAdapters.FakeBoldSpan lineSpacing;

    public HorizontalBigVideoAdapter(Context context, List<GameCardBean> cards, int displayMode) {
        this.context = context;
        this.cards = cards;
        this.displayMode = displayMode;
    }

    public void setPlayCallback(VideoCallbacks.PositionListener playCallback) {
        this.playCallback = playCallback;
    }

    public interface ItemClickListener {
        void onItemClick(View view, GameCardBean card);
    }

    public interface InstalledListener {
        void onInstalled(GameCardBean card);
    }

    public List<GameCardBean> getCards() {
        return cards;
    }

    public void setCards(List<GameCardBean> cards) {
        this.cards = cards;
    }

    public void setLogInfoProvider(GameLogContext logInfoProvider) {
        this.logInfoProvider = logInfoProvider;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setInstallListener(InstalledListener installListener) {
        this.installListener = installListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v_home_horizontal_video_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        final GameCardBean card = cards.get(position);
        viewHolder.binding.setGameCard(card);
        // The label strip is shown only on the first card and only when its label is non-empty.
        // All other cards hide it.
        viewHolder.binding.flagTvParent.setVisibility(position == 0 && !TextUtils.isEmpty(card.getLabel()) ? View.VISIBLE : View.GONE);

        viewHolder.binding.flagTv.setText(card.getLabel());
        applyTextStyle(viewHolder.binding.flagTv);

        final VideoBean video = card.getVideo();
        if (video != null) {

            AppLogger.logVerbose("HorizontalBigVideoAdapter", "onBindViewHolder:" + position + ",:,:" + video.getVideo_id());
            // Sizes the card root from the v_dimen_208_dp dimension and the 720 by 1140 pair.
            ViewUtils.setWidthAndAspectHeight(viewHolder.binding.itemRoot, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_208_dp), 720, 1140);

            // The player type is the item position. The video is not looped, and the toolbar and
            // controls are hidden.
            new VideoPlayerHelper.Builder(viewHolder.binding.mediaView)
                    .setVideoId(video.getVideo_id())
                    .setPlayerType(position)
                    .setLooping(false)
                    .setAutoPlay(false)
                    .setCoverUrl(video.getCover().getUrl())
                    .setCoverColor(parseCoverColor(video))
                    .enableDefaultLayers()
                    .setToolbarHidden(true)
                    .setControlsHidden(true)
                    .setMuted(false)
                    .play();
            configurePlayer(viewHolder.binding.mediaView);
            // The layer is cast to BeforePlayLayer. The listener set on it captures this bind's
            // position, so events always report the position the card was bound at.
            final BeforePlayLayer beforePlayLayer = (BeforePlayLayer) viewHolder.binding.mediaView.a(LayerIds.BEFORE_PLAY_LAYER);
            beforePlayLayer.setListener(new BeforePlayLayer.PlayListener() {
                @Override
                public void onNext(int index) {
                    // Marks the video as ended before reporting it. The player's current position
                    // is passed with false as the third argument.
                    video.setHasEnded(true);
                    AppLogger.logVerbose("HorizontalBigVideoAdapter", "video item bean onPlayDone:" + card.getGame_summary().getName());
                    playCallback.onPlaybackEnded(position, viewHolder.binding.mediaView.getCurrentPosition(), false);
                }

                @Override
                public void onPreRelease(GameCardBean cardBean, long playerPosition) {
                    AppLogger.logVerbose("HorizontalBigVideoAdapter", "video item bean: onPreRelease:" + card.getGame_summary().getName());
                    // Reports the player's current position for this item just before the player
                    // is released.
                    playCallback.onPlaybackPosition(position, viewHolder.binding.mediaView.getCurrentPosition());
                }
            });

        }

        if (logInfoProvider != null) {
            // A fresh download model is built from the game summary. Its log extra is set before
            // binding so the bound model already carries the JSON.
            GameDownloadModel downloadModel = card.getGame_summary().toDownloadModel();

            // Combines the source, card and position from the provider with this item's position,
            // the summary and the video id. When there is no video the id is an empty string.
            GameLogInfo logInfo = GameLogInfo.from(logInfoProvider.getSource(), logInfoProvider.getCard(),
                    logInfoProvider.getPosition(), position, card.getGame_summary(), video == null ? "" : video.getVideo_id());
            downloadModel.setExtra(logInfo.toJsonObject());
            ViewBindingAdapters.bindDownloadModel(viewHolder.binding.downloadBtn, downloadModel);
            viewHolder.binding.downloadBtn.setGameLogInfo(logInfo);
        }

        viewHolder.binding.getRoot().setOnClickListener(view -> {
            handleItemClick(position, card, video, viewHolder, view);
        });

        // A listener is set on every bind, whether or not the download model was bound above. It
        // forwards the card only when installListener is set.
        viewHolder.binding.downloadBtn.setDownloadStatusChangeListener(new OnceDownloadListener() {
            @Override
            protected void onDownloadOnce(e downloadModel) {
                if (installListener != null) {
                    installListener.onInstalled(card);
                }
            }
        });
    }

    /**
     * Opens the detail page first, passing the player's playback and start positions, and then
     * notifies the item click listener. Either step is skipped when its listener is null.
     */
    private void handleItemClick(int position, GameCardBean card, VideoBean video, ViewHolder viewHolder, View view) {
        if (logInfoProvider != null) {
            logInfoProvider.openDetail(view.getContext(),
                    position,
                    card.getGame_summary(),
                    video == null ? "" : video.getVideo_id(),
                    getPlaybackPosition(viewHolder.binding.mediaView),
                    getStartPosition(viewHolder.binding.mediaView, video));
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, card);
        }
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Returns null for a null list or an index outside the list. For 3 cards, -1 and 3 both give
     * null, and 0 to 2 return cards.
     */
    public GameCardBean getCard(int position) {
        if (position < 0 || cards == null || position >= cards.size()) {
            return null;
        }
        return cards.get(position);
    }

    private void applyTextStyle(TextView textView) {
        if (lineSpacing == null) {
            lineSpacing = new ViewBindingAdapters.FakeBoldSpan(1.4f);
        }
        ViewUtils.setFakeBold(textView, lineSpacing);
    }

    /**
     * Holds the data binding for each row. getMediaView exposes the row's media view to the base
     * adapter.
     */
    public static class ViewHolder extends AbstractViewHolder {
        VHomeHorizontalVideoItemLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public SimpleMediaView getMediaView() {
            return binding.mediaView;
        }
    }

}
