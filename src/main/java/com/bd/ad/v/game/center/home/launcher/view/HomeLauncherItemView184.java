/*
 * A variant launcher item with a fixed width and a 44dp icon, drawn by ItemPresenter184. bind
 * stores the bean, loads the icon and name, and attaches a DownloadWidgetManager listener for the
 * package's model; onAttachedToWindow attaches again and onDetachedFromWindow removes it. Unlike
 * HomeLauncherItemView, a rebind keeps the existing listener when the package is unchanged. The
 * held model's download id is set to this view's hashCode on attach and before removal, and a
 * missing model shows the default state.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherView184Binding;
import com.bd.ad.v.game.center.download.listener.DownloadModelListener;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.view.item184.ItemPresenter184;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class HomeLauncherItemView184 extends FrameLayout {
    private ItemHomeLauncherView184Binding binding;
    private LauncherGameBean itemData;
    private ItemPresenter184 presenter;

    private String packageName;
    private String appName;

    private static final int ITEM_PADDING = DimenUtils.dp2px(8.0F);
    /**
     * Fixed when the class is loaded at 90dp plus 8dp of padding, for example 270 + 24 = 294px
     * when one dp is 3px. Every instance uses it, unlike the screen-based width of
     * HomeLauncherItemView.
     */
    public static int itemWidth = DimenUtils.dp2px(90.0F) + ITEM_PADDING;
    public static int iconSize = 0;
    private int position;

    public HomeLauncherItemView184(Context context) {
        this(context, null);
    }

    public HomeLauncherItemView184(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLauncherItemView184(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_launcher_view_184, null, false);
        addView(binding.getRoot());
        initLayout();
    }

    private void initLayout() {
        final FrameLayout.LayoutParams layoutParams = (LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        binding.rootLayout.setLayoutParams(layoutParams);
        // iconSize is static and is set to 44dp again by each constructor.
        iconSize = DimenUtils.dp2px(44.0F);

        // The name is limited to the item width minus 20dp, which is 234px in the example above.
        binding.tvName.setMaxWidth(itemWidth - DimenUtils.dp2px(20.0F));

        presenter = new ItemPresenter184(binding, getContext());
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        if (itemData != null) {
            // Only the position goes to the click handler; the presenter already received the bean
            // in bind.
            presenter.getClickHandler().onItemClick(position);
        } else {
            AppLogger.logError("【启动器】", appName + " 点击异常! mData = null !!!");
        }
    }

    public void bind(LauncherGameBean data, int position) {
        this.itemData = data;
        this.position = position;
        // The listener is dropped only when the package changes. A rebind to the same package
        // keeps its registration, and the attach call below then returns early.
        if (listening && !TextUtils.equals(this.packageName, data.packageName)) {
            if (downloadModel != null) {
                // The model's download id is set to this view's hashCode before removal, the same
                // value attach sets.
                downloadModel.setDownloadId(hashCode());
                DownloadWidgetManager.getInstance().removeListener(downloadModel, downloadListener);
            }
            listening = false;
        }
        this.packageName = data.packageName;
        // This layout has no shadow view, so null is passed in its place.
        data.loadIcon(binding.ivAvatar, null, iconSize);
        data.bindName(binding.tvName);
        this.appName = data.appName;
        presenter.bindData(data);

        attachDownloadListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachDownloadListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener whenever a model is held and always clears listening, so the next
        // attach or bind registers again.
        if (downloadModel != null) {
            downloadModel.setDownloadId(hashCode());
            DownloadWidgetManager.getInstance().removeListener(downloadModel, downloadListener);
        }
        listening = false;
    }

    private GameDownloadModel downloadModel;
    private DownloadModelListener downloadListener;
    private boolean listening;// 是否已在监听

    private void attachDownloadListener() {
        if (listening) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            AppLogger.logWarn("【启动器】", "包名为空" + appName + " mPackageName " + packageName);
            return;
        }
        // Looked up again on each attach that gets past the flag; when a model is found, its
        // download id is set to this view's hashCode.
        downloadModel = DownloadManager.getInstance().getDownloadModel(packageName);

        if (this.downloadModel != null) {
            downloadModel.setDownloadId(hashCode());
        }
        // Drawn before listening starts so the current status shows at once; with no model this
        // shows the default state.
        updateStatusUi();

        if (downloadModel != null) {
            if (downloadListener == null) {
                downloadListener = this::onDownloadStatusChanged;
            }
            DownloadWidgetManager.getInstance().addListener(downloadModel, downloadListener);
            // Set only when a model exists, so a package without one repeats the lookup on every
            // attach.
            listening = true;
        }
    }

    /**
     * Copies status and progress into the held model and redraws; it runs only after a listener
     * was added for a non-null model.
     */
    private void onDownloadStatusChanged(GameDownloadModel gameDownloadModel) {
        downloadModel.setStatus(gameDownloadModel.getStatus());
        downloadModel.setProgress(gameDownloadModel.getProgress());
        updateStatusUi();
    }

    /**
     * The status mapping for this layout: 0 shows progress 0 and 4 the default state. 1 and 3 show
     * downloading with progress, 2 shows its progress through showProgress, 5 shows finished, 11
     * and 12 installed, 13 and 14 the same showUpdate, and 15 file deleted. For example, status 2
     * with progress 40 calls showProgress(40). Unknown codes leave the view unchanged, and a null
     * model falls to showDefault.
     */
    private void updateStatusUi() {
        if (downloadModel != null) {
            switch (downloadModel.getStatus()) {
                case 14:
                    AppLogger.logInfo("【启动器】", appName + "  【NATIVE_UPDATE】 ");
                    presenter.showUpdate();
                    break;
                case 0:
                    AppLogger.logDebug("【启动器】", appName + "  【INIT】【DOWNLOAD_FAIL】 " + downloadModel.getStatus());
                    presenter.showProgress(0);
                    break;
                case 4:
                    AppLogger.logDebug("【启动器】", appName + "  【FAIL】【DOWNLOAD_FAIL】 " + downloadModel.getStatus());
                    presenter.showDefault();
                    break;
                case 1:
                case 3:
                    AppLogger.logVerbose("【启动器】", appName + "  【DOWNLOADING】【DOWNLOAD_PENDING】 " + downloadModel.getStatus());
                    presenter.showDownloading(downloadModel.getProgress());
                    break;
                case 2:
                    AppLogger.logDebug("【启动器】", appName + "  【DOWNLOAD_PAUSE】 " + downloadModel.getStatus());
                    presenter.showProgress(downloadModel.getProgress());
                    break;

                case 5:
                    AppLogger.logDebug("【启动器】", appName + "  【DOWNLOAD_FINISHED】 " + downloadModel.getStatus());
                    presenter.showDownloadFinished();
                    break;
                case 11:
                case 12:
                    AppLogger.logDebug("【启动器】", appName + "  【PLUGIN_INSTALLED】【NATIVE_INSTALLED】 " + downloadModel.getStatus());
                    presenter.showInstalled();
                    break;
                case 13:
                    AppLogger.logInfo("【启动器】", appName + "  【PLUGIN_UPDATE】");
                    presenter.showUpdate();
                    break;
                case 15:
                    AppLogger.logWarn("【启动器】", appName + "  【FILE_DELETED】 ");
                    presenter.showFileDeleted();
                    break;
                default:
                    break;
            }
        } else {
            presenter.showDefault();
        }
    }

}
