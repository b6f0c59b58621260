/*
 * Binds a horizontal row of game cards, each with an inline video player, a download button and a
 * click target. For each bound card it configures the player without autoplay, wires the
 * before-play layer to report progress and end of video through the CardEventListener, builds
 * per-item log info from the row's GameLogContext for the download button, and routes taps to
 * GameLogContext.openDetail and then to the item click listener. An out-of-range position yields a
 * null card, which the bind steps check for.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.download.OnceDownloadListener;
import com.bd.ad.v.game.center.databinding.VItemHomeSmallVideoBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.OnItemClickListener;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayerHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalSmallVideoAdapter extends BaseVideoAdapter {

    /**
     * Row index in the enclosing list, combined with the item position to form the player type.
     */
    private int sectionIndex;
    private List<GameCardBean> items;
    private OnItemClickListener<GameCardBean> itemClickListener;
    private GameLogContext logContext;
    private OnInstalledListener installListener;

    public interface OnInstalledListener {
        void onInstalled(GameCardBean gameCard);
    }
    private CardEventListener videoCallbacks;


    private List<GameCardBean> previousItems = new ArrayList<>();

    public HorizontalSmallVideoAdapter(List<GameCardBean> items, int position) {
        this.items = items;
        this.sectionIndex = position;
    }

    public List<GameCardBean> getItems() {
        return items;
    }

    public void setItems(List<GameCardBean> items) {
        // If previousItems is null or empty it takes the incoming list, otherwise the list being
        // replaced; since it starts empty, the first call stores the new list in both fields. No
        // notify call is made here.
        previousItems = previousItems == null || previousItems.isEmpty() ? items : this.items;
        this.items = items;
    }

    public void setVideoCallbacks(CardEventListener videoCallbacks) {
        this.videoCallbacks = videoCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_item_home_small_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GameCardBean gameCard = getItem(position);
        holder.binding.setCardBean(gameCard);
        VideoBean videoBean = gameCard == null ? null : gameCard.getVideo();
        if (videoBean != null) {
            ViewUtils.setWidthAndAspectHeight(
                    holder.binding.cardRootLayout,
                    holder.itemView.getResources().getDimensionPixelSize(R.dimen.v_dimen_150_dp),
                    720, 1140);

            // Player type is sectionIndex * 10 + position, so the item at position 3 of row 2 gets
            // 23.
            new VideoPlayerHelper.Builder(holder.binding.simpleVideoView)
                    .setVideoId(videoBean.getVideo_id())
                    .setPlayerType(sectionIndex * 10 + position)
                    .setLooping(false)
                    .setAutoPlay(false)
                    .setCoverUrl(videoBean.getCover().getUrl())
                    .setCoverColor(parseCoverColor(videoBean))
                    .enableDefaultLayers()
                    .setToolbarHidden(true)
                    .setControlsHidden(true)
                    .setMuted(false)
                    .setGameCard(gameCard)
                    .play();
            // Gives the layer host the play entity held by the media view, so the layers work on
            // the same entity.
            holder.binding.simpleVideoView.getLayerHostMediaLayout().setPlayEntity(holder.binding.simpleVideoView.getPlayEntity());
            configurePlayer(holder.binding.simpleVideoView);

            BeforePlayLayer beforePlayLayer = (BeforePlayLayer) holder.binding.simpleVideoView.a(LayerIds.BEFORE_PLAY_LAYER);
            // onPreRelease forwards the card and duration as progress. onNext marks the video
            // ended; with a single card in the row it reports the end with true and replays,
            // otherwise it reports false. The position reported is the one captured at bind time.
            beforePlayLayer.setListener(new BeforePlayLayer.PlayListener() {

                @Override
                public void onPreRelease(GameCardBean model, long duration) {
                    videoCallbacks.onCardProgress(model, duration);
                }

                @Override
                public void onNext(int index) {
                    videoBean.setHasEnded(true);
                    if (getItemCount() == 1) {
                        videoCallbacks.onCardPlayStateChanged(position, holder.binding.simpleVideoView.getCurrentPosition(), true);
                        beforePlayLayer.replay();
                    } else {
                        videoCallbacks.onCardPlayStateChanged(position, holder.binding.simpleVideoView.getCurrentPosition(), false);
                    }
                }
            });
        }

        // A null card gives a null summary and, from that, a null download model.
        GameSummaryBean gameSummary = gameCard == null ? null : gameCard.getGame_summary();

        GameDownloadModel gameDownloadModel = gameSummary == null ? null : gameSummary.toDownloadModel();

        // Log info and the download button binding happen only when a log context was set.
        if (logContext != null) {
            GameLogInfo logInfo = null;
            if (gameSummary != null) {
                // Builds a fresh log info per item from the row's source, card and position, using
                // an empty video id when the card has no video.
                logInfo = GameLogInfo.from(logContext.getSource(), logContext.getCard(),
                        logContext.getPosition(), position, gameSummary,
                        videoBean == null ? "" : videoBean.getVideo_id());
                logInfo.setTag(logContext.getLogInfo().getTag());
            }

            // A non-null download model implies a non-null summary, so logInfo is non-null here;
            // the model carries the log info as its JSON extra.
            if (gameDownloadModel != null) {
                gameDownloadModel.setExtra(logInfo.toJsonObject());
            }

            ViewBindingAdapters.bindDownloadModel(holder.binding.btnDownload, gameDownloadModel);
            holder.binding.btnDownload.setGameLogInfo(logInfo);
        }
        // The lambda captures the bind-time position and holder, so the click reports the position
        // of the last bind.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, gameCard, videoBean, holder, v));

        // Each onDownloadOnce callback from the download button forwards this card to the install
        // listener, if one is set.
        holder.binding.btnDownload.setDownloadStatusChangeListener(new OnceDownloadListener() {
            @Override
            protected void onDownloadOnce(com.ss.android.b.a.d.e status) {
                if(installListener != null){
                    installListener.onInstalled(gameCard);
                }
            }
        });
    }

    /**
     * Opening the detail page and the external click listener are independent: each runs only if
     * its target is set, detail first.
     */
    private void onItemClicked(int position, GameCardBean item,
                               VideoBean videoBean,
                               ViewHolder holder,
                               View itemView) {
        if (logContext != null) {
            logContext.openDetail(itemView.getContext(), position,
                    item == null ? null : item.getGame_summary(),
                    videoBean == null ? "" : videoBean.getVideo_id(),
                    getPlaybackPosition(holder.binding.simpleVideoView),
                    getStartPosition(holder.binding.simpleVideoView, videoBean));
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, item, position);
        }
    }

    public void setItemClickListener(OnItemClickListener<GameCardBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLogContext(GameLogContext logContext) {
        this.logContext = logContext;
    }

    public void setInstallListener(OnInstalledListener installListener){
        this.installListener = installListener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    public GameCardBean getItem(int position) {
        // Bounds are checked so a null list or a negative or past-the-end position returns null
        // instead of throwing.
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public static class ViewHolder extends AbstractViewHolder {

        public VItemHomeSmallVideoBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per inflated view and reused across binds.
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public SimpleMediaView getMediaView() {
            return binding.simpleVideoView;
        }
    }
}
