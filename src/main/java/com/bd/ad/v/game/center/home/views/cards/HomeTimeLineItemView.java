/*
 * Shows one game card from a feed: it inflates a data-binding layout, fills in rank, download
 * count, title and download button, sizes and configures an embedded video player, and paints the
 * game info area with a blurred copy of the video cover. The cover follows a fixed path: Glide
 * loads the bitmap, setBackgroundBitmapBlur posts it to the main thread, showBlurredBackground
 * blurs and darkens it, and a message carrying it reaches handleMsg, which sets the background.
 * Visibility changes report a game show event. Clicks and download status changes can forward
 * monitor URLs to a CardFeedbackListener. bindGameCard must run before setOnGameClickListener,
 * because the listener setup reads cardBean and gamePosition.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VItemHomeTimelineBinding;
import com.bd.ad.v.game.center.download.OnceDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.CardPlaybackCallback;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.topic.SpecialTopicActivity;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig;
import com.bd.ad.v.game.center.utils.FastBlur;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayerHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.n;
import com.ss.ttvideoengine.Resolution;

public class HomeTimeLineItemView extends BaseCardView implements VisibilityListener, CardPlaybackCallback,
        WeakHandler.IHandler {
    private static final String TAG = "HomeTimeLineItemView";

    public VItemHomeTimelineBinding binding;

    /**
     * Built with this view as its IHandler, so messages sent through it are delivered to handleMsg
     * below.
     */
    private Handler handler = new WeakHandler(this);
    private GameCardBean cardBean;
    /**
     * Defaults to 1. Value 1 maps to PageType.TIMELINE in the show log and is the only value for
     * which play durations are reported; any other value logs as SUBJECT_PAGE.
     */
    private int sourceType = 1;
    private int cardPosition;
    private int gamePosition;
    /**
     * Created lazily on first use and then shared by every TextView this view makes bold.
     */
    private ViewBindingAdapters.FakeBoldSpan boldSpan;
    private CardFeedbackListener feedbackCallback;

    public HomeTimeLineItemView(Context context) {
        this(context, null);
    }

    public HomeTimeLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The binding is inflated without a parent, so its root gets its layout params only from
        // the addView call below.
        binding = VItemHomeTimelineBinding.inflate(LayoutInflater.from(context));
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), params);

        initView();
    }

    private void setBold(TextView textView) {
        if (boldSpan == null) {
            boldSpan = new ViewBindingAdapters.FakeBoldSpan(1.4f);
        }
        ViewUtils.setFakeBold(textView, boldSpan);
    }

    private void initView() {

    }

    @Override
    protected void reportItemShow(int targetPosition, long currentTime) {
    }

    @Override
    protected void onCardScrolled(int position, ViewVisibleTracker.ScrollSource source, long currentTime) {
    }

    /**
     * Stores the positions and source type that the logging and click paths read later, then fills
     * the layout and starts the video setup and the cover loading. Calling it again for another
     * card overwrites all of this state.
     */
    public void bindGameCard(int source, GameCardBean gameCardBean, int cardPosition, int gamePositionStart,
                             boolean isHeaderListTitle, int color) {
        AppLogger.logVerbose(TAG, "bindGameCard:gameCardBean:" + gameCardBean.hashCode() + ",gamePosition:" + gamePositionStart);
        setTag(gameCardBean);
        sourceType = source;
        this.cardPosition = cardPosition;
        gamePosition = gamePositionStart;
        cardBean = gameCardBean;
        // An empty header title is replaced on the bean itself, not only on screen, so the show
        // log's card title also gets the default string.
        if (TextUtils.isEmpty(cardBean.getHeader_title())) {
            cardBean.setHeader_title(getResources().getString(R.string.v_fragment_title_recommend));
        }

        // Only a positive value changes the border; zero or a negative value leaves the
        // container's current border color.
        if (color > 0) {
            binding.mediaViewContainer.setInnerBorderColor(color);
        }
        binding.setCardBean(cardBean);
        GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
        GameDownloadModel downloadModel = gameSummaryBean.toDownloadModel();
        ViewBindingAdapters.bindDownloadModel(binding.downloadButton, downloadModel);
        binding.seqView.setText(cardBean.getSeq());
        binding.downloadCountView.setText(cardBean.getDownLoadNumber());

        setBold(binding.seqView);
        setBold(binding.downloadCountView);

        if (isHeaderListTitle) {
            DimenUtils.show(binding.headerTitleView);
        } else {
            DimenUtils.hide(binding.headerTitleView);
        }
        // Runs before the cover handling below. It returns early when the card has no video, and
        // in that case the player is not configured.
        playVideo(gamePositionStart);
        VideoBean video = gameCardBean.getVideo();
        String coverUrl = null;
        if (video != null) {
            coverUrl = video.getCover().getUrl();
            // The URL is kept as the layout's tag so the Glide callback can tell whether this view
            // still shows the same cover when the bitmap arrives.
            binding.gameInfoLayout.setTag(coverUrl);
        }

        // 对统计信息背景做处理
        int coverColor = getResources().getColor(R.color.v_bg_card_default_color);
        try {
            if (gameCardBean.getImage() != null && !TextUtils.isEmpty(gameCardBean.getImage().getColor())) {
                // Color.parseColor throws for an unrecognized string. The catch keeps the default
                // card color in that case.
                coverColor = Color.parseColor(gameCardBean.getImage().getColor());
            }
        } catch (Exception e) {
            AppLogger.logVerbose(TAG, "bindGameCard:" + AppLogger.getStackTraceString(e));
        }

        ColorDrawable drawable = new ColorDrawable(coverColor);

        // The mask color is drawn over the cover color, so placeholder and error backgrounds show
        // the tinted default, not the plain cover color.
        drawable.setColorFilter(getResources().getColor(R.color.v_bg_card_default_mask_color), PorterDuff.Mode.SRC_OVER);
        String finalCoverUrl = coverUrl;
        Glide.with(getContext()).asBitmap().load(coverUrl)
                .placeholder(drawable)
                .error(drawable)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        AppLogger.logVerbose(TAG, "onResourceReady" + resource);
                        // A view reused for another card has a different tag by now, so a late
                        // bitmap from an earlier load is ignored instead of replacing the newer
                        // background.
                        if (null != binding.gameInfoLayout.getTag()
                                && binding.gameInfoLayout.getTag().equals(finalCoverUrl)) {
                            setBackgroundBitmapBlur(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        binding.gameInfoLayout.setBackground(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        binding.gameInfoLayout.setBackground(errorDrawable);
                    }
                });
    }

    public void setBackgroundBitmapBlur(Bitmap bitmap) {
        // The blur and the drawing are done on the main thread, whichever thread delivered the
        // bitmap.
        MainThreadHandler.getMainHandler().post(() -> showBlurredBackground(bitmap));
    }

    private void showBlurredBackground(final Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        // A null blur result ends the path without changing the background, so the placeholder or
        // error drawable stays.
        Bitmap blurBitmap = FastBlur.blurScaled(bitmap, 40, 4);
        if (null == blurBitmap) {
            AppLogger.logVerbose(TAG, "blurBitmap == null");
            return;
        }

        Canvas canvas = new Canvas(blurBitmap);
        // drawColor uses SRC_OVER, so the translucent color darkens the blurred image without
        // replacing it.
        canvas.drawColor(getResources().getColor(R.color.v_hex_black_66));
        // Code 349 is the same value handleMsg checks for. The blurred bitmap travels as msg.obj.
        Message message = Message.obtain(handler, 349, blurBitmap);
        handler.sendMessage(message);
    }

    private void playVideo(int gamePosition) {
        VideoBean video = cardBean.getVideo();
        if (video == null) {
            return;
        }

        // The container becomes a square whose side is n.a(context) minus two 16dp margins. For
        // example, 1080 with a 48px margin gives 1080 - 96 = 984 for both width and height.
        ViewGroup.LayoutParams layoutParams = binding.mediaViewContainer.getLayoutParams();
        layoutParams.width =
                n.a(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp) * 2;
        layoutParams.height = layoutParams.width;

        binding.mediaViewContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = binding.mediaView.getLayoutParams();
        params.height = layoutParams.height;
        // The media view keeps the container's height, and its width follows a 720:1140 ratio. For
        // a height of 984, the width is 984 * 720 / 1140 = 621.47, truncated to 621.
        params.width = (int) (params.height * 1f * 720 / 1140);
        binding.mediaView.setLayoutParams(params);

        // Autoplay and looping are both off, so this only prepares the player with the cover and
        // card. Playback later follows the visibility callbacks.
        new VideoPlayerHelper.Builder(binding.mediaView)
                .setVideoId(video.getVideo_id())
                .setPlayerType(gamePosition)
                .setLooping(false)
                .setAutoPlay(false)
                .setCoverUrl(video.getCover().getUrl())
                .setCoverColor(BaseVideoAdapter.parseCoverColor(video))
                .enableDefaultLayers()
                .setControlsHidden(true)
                .setToolbarHidden(true)
                .setGameCard(cardBean)
                .setMuted(false)
                .play();

        AppLogger.logVerbose(TAG, "playVideo gameCardBean:" + cardBean.hashCode() + ",position" + gamePosition);
        // The config is given the ordinal one below Resolution.SuperHigh.
        binding.mediaView.setVideoPlayConfiger(new FallbackVideoPlayConfig(Resolution.SuperHigh.ordinal() - 1));

        // The cast expects the layer registered under BEFORE_PLAY to be a BeforePlayLayer.
        BeforePlayLayer beforePlayLayer = (BeforePlayLayer) binding.mediaView.a(LayerIds.BEFORE_PLAY);
        beforePlayLayer.setListener(new BeforePlayLayer.PlayListener() {
            @Override
            public void onPreRelease(GameCardBean gameCardBean, long duration) {
                // 播放器释放事件， 需要上报播放事件
                AppLogger.logVerbose(TAG, "onPreRelease");
                // The duration uses the player's current position and is marked as not finished,
                // because the video was released before its end.
                if (sourceType == 1) {
                    reportVideoPlayDuration(gameCardBean, binding.mediaView.getCurrentPosition(), cardPosition,
                            false);
                }
            }

            @Override
            public void onNext(int postionCount) {
                AppLogger.logVerbose(TAG,
                        "onPlayDone" + postionCount + ",gameCardBean:" + cardBean.hashCode() + ",position" + gamePosition);
                // Flags the video as ended on the bean, reports the duration as finished, and then
                // asks the layer to replay. So each completion triggers one report followed by a
                // restart.
                if (cardBean.getVideo() != null) {
                    cardBean.getVideo().setHasEnded(true);
                }
                if (sourceType == 1) {
                    reportVideoPlayDuration(cardBean, binding.mediaView.getCurrentPosition(), cardPosition, true);
                }
                beforePlayLayer.replay();
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 349) {
            binding.gameInfoLayout.setBackground(new BitmapDrawable((Bitmap) msg.obj));
        }
    }

    @Override
    public void onVisible() {
        BaseVideoAdapter.resumeVisiblePlay(binding.mediaView);
    }

    @Override
    public void onHidden() {
        binding.mediaView.j();
    }

    /**
     * Sends a show event on every call, whatever the value of visible. A missing game summary logs
     * id 0, an empty name and package, and install type NATIVE; a missing video logs an empty
     * video id.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        GameSummaryBean gameSummary = cardBean.getGame_summary();
        long gameId = gameSummary != null ? gameSummary.getId() : 0;
        String gameName = gameSummary != null ? gameSummary.getName() : "";
        String videoId = cardBean.getVideo() != null ? cardBean.getVideo().getVideo_id() : "";

        GameLogInfo logInfo = buildLogInfo(gameId, gameName, videoId);
        logInfo.setCardId(cardBean.id);
        logInfo.setCardTitle(binding.getCardBean().getHeader_title());
        logInfo.setGamePosition(gamePosition);
        logInfo.setCardPosition(cardPosition);

        if (getContext() instanceof SpecialTopicActivity) {
            SpecialTopicActivity activity = (SpecialTopicActivity) getContext();
            // This local name shadows the field. It holds the position of the card that opened the
            // topic page, and -1 means the intent did not carry one.
            int cardPosition = activity.getIntent().getIntExtra("card_position", -1);
            if (cardPosition != -1) {
                logInfo.setFromCardPosition(cardPosition);
            }
        }

        logInfo.setSource(sourceType == 1 ? PageType.TIMELINE :
                PageType.SUBJECT_PAGE);
        logInfo.setPackageName(gameSummary != null ? gameSummary.getPackageName() : "");
        logInfo.setInstallType(gameSummary != null ? gameSummary.getBootMode() : "NATIVE");
        AppLogger.logVerbose(TAG, "gameloginfo:" + logInfo.toBundle().toString());
        EventLogger.reportGameShow(logInfo);
    }

    /**
     * Reads cardBean and gamePosition, so it must follow bindGameCard. The same log info is
     * attached to the download button and, as JSON, to its bound model's extra data.
     */
    public void setOnGameClickListener(GameLogContext logContext) {
        binding.getRoot()
                .setOnClickListener(v -> onGameClicked(logContext, v));

        GameLogInfo gameLog = GameLogInfo.from(logContext.getSource(), logContext.getCard(),
                logContext.getPosition(),
                gamePosition,
                cardBean.getGame_summary(),
                cardBean.getVideo() != null
                        ? cardBean.getVideo().getVideo_id()
                        : "");
        gameLog.setSubjectId(logContext.getLogInfo().getSubjectId());

        binding.downloadButton.setGameLogInfo(gameLog);
        binding.downloadButton.getBindModel().setExtra(gameLog.toJsonObject());

        binding.downloadButton.setDownloadStatusChangeListener(new OnceDownloadListener() {
            @Override protected void onDownloadOnce(com.ss.android.b.a.d.e status) {
                // The install monitor URL is forwarded only when all of these hold: the card and
                // its summary exist, the game is recommended, a feedback bean exists, and it has a
                // non-empty installed-monitor URL for the recommend id. Otherwise the callback
                // returns without doing anything.
                if (cardBean == null) return;
                GameSummaryBean gameSummary = cardBean.getGame_summary();
                if (gameSummary == null) return;

                // 1. check if is recommend
                if (!gameSummary.isRecommend()) return;
                // 2. check if feedbackBean exists
                FeedBackBean feedback = cardBean.getFeedBackBean();
                if (feedback == null) return;
                // 3. check if installed monitor url exists
                String gameId = gameSummary.getRecommendId();
                String downloadMonitor = feedback.getInstalledMonitorUrl(gameId);
                if (downloadMonitor == null || downloadMonitor.isEmpty()) return;
                sendFeedbackMonitor(downloadMonitor);
            }
        });
    }

    /**
     * Opens the detail page first, passing the player's playback and start positions so the video
     * can continue there. After that it runs the same recommend and feedback checks as the
     * download listener, using the click-monitor URL.
     */
    private void onGameClicked(GameLogContext logContext, View view) {
        logContext.openDetail(view.getContext(), gamePosition, cardBean.getGame_summary(), cardBean.getVideo() != null ? cardBean.getVideo().getVideo_id() : "", BaseVideoAdapter.getPlaybackPosition(binding.mediaView), BaseVideoAdapter.getStartPosition(binding.mediaView, cardBean.getVideo()));
        if (cardBean == null) return;
        GameSummaryBean gameSummary = cardBean.getGame_summary();
        if (gameSummary == null) return;
        // 1. check if is recommend
        if (!gameSummary.isRecommend()) return;
        // 2. check if feedbackBean exists
        FeedBackBean feedback = cardBean.getFeedBackBean();
        if (feedback == null) return;
        // 3. check if click monitor url exists
        String gameId = gameSummary.getRecommendId();
        String detailMonitor = feedback.getClickMonitorUrl(gameId);
        if (detailMonitor == null || detailMonitor.isEmpty()) return;
        sendFeedbackMonitor(detailMonitor);
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener callback) {
        this.feedbackCallback = callback;
    }

    /**
     * Does nothing until setHomeCardFeedbackCallback has supplied a listener, so monitor URLs
     * produced before then are dropped.
     */
    private void sendFeedbackMonitor(String url) {
        if (feedbackCallback != null) {
            feedbackCallback.onCardFeedback(url);
        }
    }
}
