/*
 * Renders one game in the launcher strip: an icon with a shadow, a name, and a status that
 * ItemPresenter draws from the game's download model. bind stores the bean and its position, loads
 * the icon and name, and registers a DownloadWidgetManager listener on the model DownloadManager
 * returns for the package. Registration is retried on onAttachedToWindow and removed on detach,
 * and the listening flag stops a view from adding its listener twice. Status changes are copied
 * into the held model and mapped by updateStatusUi to presenter calls. Item and icon sizes come
 * from the screen width and are kept in static fields that every item shares.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.router.SmartRouter;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.constants.LoadingConstants;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherViewBinding;
import com.bd.ad.v.game.center.download.listener.DownloadModelListener;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.view.item.ItemPresenter;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class HomeLauncherItemView extends FrameLayout {
    private ItemHomeLauncherViewBinding binding;
    private LauncherGameBean mData;
    private ItemPresenter presenter;

    private String mPackageName;
    private String mAppName;

    /**
     * Static: each constructed item overwrites itemWidth and iconSize with the same screen-based
     * values, and they can be read without an instance.
     */
    public static int itemWidth = 0;
    public static int iconSize = 0;
    private int mPosition;

    public HomeLauncherItemView(Context context) {
        this(context, null);
    }

    public HomeLauncherItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLauncherItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_launcher_view, null, false);
        addView(binding.getRoot());
        initLayout();
    }

    private void initLayout() {
        int padding = DimenUtils.dp2px(16.0F);
        // Four items share the screen width left after the header width, 16dp, and half of the
        // 16dp padding. For example, with dp2px(16)=48 on a 1080px screen and a 36px header: (1080
        // - 36 - 48 - 24) / 4 = 243.
        itemWidth = (int) ((DimenUtils.getScreenWidth() - getResources().getDimension(R.dimen.home_launcher_item_header_width) - DimenUtils.dp2px(16.0F) - padding / 2) / 4f);
        // Caps the width at the home_launcher_rv_height dimension; with a 210px cap, the 243 above
        // becomes 210.
        itemWidth = (int) Math.min(itemWidth, getResources().getDimension(R.dimen.home_launcher_rv_height));
        final FrameLayout.LayoutParams layoutParams = (LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        binding.rootLayout.setLayoutParams(layoutParams);

        // The icon is the item width less 16dp, so in the uncapped example 243 - 48 = 195px. The
        // shadow is 5dp larger on each axis, and the name is as wide as the icon.
        iconSize = itemWidth - padding;
        final ConstraintLayout.LayoutParams avatarLp = (ConstraintLayout.LayoutParams) binding.avatar.getLayoutParams();
        avatarLp.width = iconSize;
        avatarLp.height = iconSize;
        binding.avatar.setLayoutParams(avatarLp);

        final ConstraintLayout.LayoutParams shadowLp = (ConstraintLayout.LayoutParams) binding.shadow.getLayoutParams();
        shadowLp.width = iconSize + DimenUtils.dp2px(5.0F);
        shadowLp.height = iconSize + DimenUtils.dp2px(5.0F);
        binding.shadow.setLayoutParams(shadowLp);

        ConstraintLayout.LayoutParams tvNameLp = (ConstraintLayout.LayoutParams) binding.tvName.getLayoutParams();
        tvNameLp.width = iconSize;
        tvNameLp.height = LayoutParams.WRAP_CONTENT;
        binding.tvName.setLayoutParams(tvNameLp);

        presenter = new ItemPresenter(binding, getContext());
        setOnClickListener(this::onItemClick);
        // The long-press debug dialog is registered only when LoadingConstants.isDebug is set.
        // Item type 2 shows the package's download model as text, while other types show the bean
        // itself, opened through SmartRouter's tip dialog route.
        if (LoadingConstants.isDebug) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Dev 环境启动器调试");
                    if (mData.getItemType() == 2) {
                        bundle.putString("content", DownloadManager.getInstance().getDownloadModel(mPackageName).toString());
                    } else {
                        bundle.putString("content", mData.toString());
                    }

                    SmartRouter.open(getContext(), "//dialog/tip", bundle);
                    return true;
                }
            });
        }
    }

    /**
     * Clicks go to the presenter's click handler with the bound bean and its position. Before the
     * first bind, mData is null and the click is only logged.
     */
    private void onItemClick(View v) {
        if (mData != null) {
            presenter.getClickHandler().onItemClick(mData, mPosition);
        } else {
            AppLogger.logError("【启动器】", mAppName + " 点击异常! mData = null !!!");
        }
    }

    public void bind(LauncherGameBean data, int position) {
        this.mData = data;
        this.mPosition = position;
        this.mPackageName = data.packageName;
        // Both the avatar and the shadow views are passed along with the static iconSize computed
        // in initLayout, the same value set on their layout params.
        data.loadIcon(binding.avatar, binding.shadow, iconSize);
        data.bindName(binding.tvName);
        this.mAppName = data.appName;
        presenter.bindData(mAppName, mPackageName, data.gameInfo);

        // Called from both bind() and onAttachedToWindow(); the listening flag makes the later
        // call a no-op. A rebind while listening first drops the listener on the previous model.
        if (listening && downloadModel != null) {
            DownloadWidgetManager.getInstance().removeListener(downloadModel, downloadListener);
        }
        // Clearing the flag makes attachDownloadListener look up the model again for the new
        // package instead of returning early.
        listening = false;
        attachDownloadListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach clears listening, so a recycled view that is attached again registers for its
        // currently bound package; before any bind, mPackageName is empty and nothing is attached.
        attachDownloadListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed whenever a model is held, even if listening is already false;
        // the log line only marks a view that was listening.
        if (downloadModel != null) {
            DownloadWidgetManager.getInstance().removeListener(downloadModel, downloadListener);
        }
        if (listening) {
            AppLogger.logDebug("【启动器】", mAppName + "  【移除下载监听】 ");
        }
        listening = false;
    }

    /**
     * The model DownloadManager returns for mPackageName, replaced on each attach that gets past
     * the flag; null when there is none, which the attach log labels a local game.
     */
    private GameDownloadModel downloadModel;
    /**
     * Created once and reused, so removeListener receives the same instance that addListener
     * registered; a fresh method reference each time would be a different object.
     */
    private DownloadModelListener downloadListener;
    private boolean listening;// 是否已在监听

    private void attachDownloadListener() {
        // While listening is true, the call returns; bind() and a detach both clear the flag
        // first.
        if (listening) {
            return;
        }
        if (TextUtils.isEmpty(mPackageName)) {
            AppLogger.logWarn("【启动器】", "包名为空" + mAppName + " mPackageName " + mPackageName);
            return;
        }
        downloadModel = DownloadManager.getInstance().getDownloadModel(mPackageName);

        if (downloadModel != null) {
            AppLogger.logDebug("【启动器】", mAppName + "  【绑定下载监听】 " + downloadModel.getStatus() + " hash = " + hashCode());
        } else {
            AppLogger.logDebug("【启动器】", "本地游戏 " + mAppName + "  【attachDownLoadListener】");
        }
        // The status is drawn from the freshly looked-up model before the listener is added, so
        // the item shows the current state without waiting for a change event.
        updateStatusUi();

        if (downloadModel != null) {
            if (downloadListener == null) {
                downloadListener = this::onDownloadStatusChanged;
            }
            DownloadWidgetManager.getInstance().addListener(downloadModel, downloadListener);
            // listening is set only when a model exists, so for a package without one every later
            // attach repeats the lookup.
            listening = true;
        }
    }

    /**
     * Copies status and progress from the event's model into the held one, then redraws; the held
     * model is non-null because the listener is added only when a model was found.
     */
    private void onDownloadStatusChanged(GameDownloadModel gameDownloadModel) {
        downloadModel.setStatus(gameDownloadModel.getStatus());
        downloadModel.setProgress(gameDownloadModel.getProgress());
        updateStatusUi();
    }

    /**
     * Maps status codes, as the log labels name them, to presenter states: 0 and 4 call showInit,
     * 1 and 3 showDownloading with progress, 2 showPaused, 5 finished, 11 and 12 showInstalled
     * with the plugin-mode flag, 13 and 14 showUpdate with true and false, and 15 file deleted.
     * For example, status 14 calls showUpdate(mPackageName, false). Other codes change nothing.
     */
    private void updateStatusUi() {
        if (downloadModel != null) {
            switch (downloadModel.getStatus()) {
                case 0:
                case 4:
                    AppLogger.logDebug("【启动器】", mAppName + "  【INIT】【DOWNLOAD_FAIL】 " + downloadModel.getStatus());
                    presenter.showInit();
                    break;
                case 1:
                case 3:
                    AppLogger.logVerbose("【启动器】", mAppName + "  【DOWNLOADING】【DOWNLOAD_PENDING】 " + downloadModel.getStatus());
                    presenter.showDownloading(downloadModel.getProgress());
                    break;
                case 2:
                    AppLogger.logDebug("【启动器】", mAppName + "  【DOWNLOAD_PAUSE】 " + downloadModel.getStatus());
                    presenter.showPaused(downloadModel.getProgress());
                    break;
                case 5:
                    AppLogger.logDebug("【启动器】", mAppName + "  【DOWNLOAD_FINISHED】 " + downloadModel.getStatus());
                    presenter.showDownloadFinished(mPackageName);
                    break;
                case 11:
                case 12:
                    AppLogger.logDebug("【启动器】", mAppName + "  【PLUGIN_INSTALLED】【NATIVE_INSTALLED】 " + downloadModel.getStatus());
                    presenter.showInstalled(mPackageName, downloadModel.isPluginMode());
                    break;
                case 13:
                    AppLogger.logInfo("【启动器】", mAppName + "  【PLUGIN_UPDATE】");
                    presenter.showUpdate(mPackageName, true);
                    break;
                case 14:
                    AppLogger.logInfo("【启动器】", mAppName + "  【NATIVE_UPDATE】 ");
                    presenter.showUpdate(mPackageName, false);
                    break;
                case 15:
                    AppLogger.logWarn("【启动器】", mAppName + "  【FILE_DELETED】 ");
                    presenter.showFileDeleted(mPackageName);
                    break;
                default:
                    break;
            }
        }
    }

}
