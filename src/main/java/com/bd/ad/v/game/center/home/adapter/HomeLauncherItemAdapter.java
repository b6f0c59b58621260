/*
 * Binds each local game entry to a launcher tile and shows one of three states, chosen from the
 * entry's download model: downloading, downloaded, or no download. Each bind sizes the icon box
 * from the screen width, loads the icon, and attaches a download listener. The listener's
 * callbacks change the same captured views again whenever the download status moves. After the
 * tile at position 0 is bound, or the tile that the layout manager reports as first visible,
 * HomeLauncherManager is asked to refresh its UI 300 ms later. The first-visible check only runs
 * after setLayoutManager has been called.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.DownloadSpeedListener;
import com.bd.ad.v.game.center.databinding.VHomeLauncherItemBinding;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.home.launcherview.LauncherConstraintLayout;
import com.bd.ad.v.game.center.home.launcherview.LocalGameLoader;
import com.bd.ad.v.game.center.home.launcherview.SrcScrollFrameLayout;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.d.e;

import java.util.List;

/**
 * One fixed layout, v_home_launcher_item, is used for every row, and each item view gets a data
 * binding in onItemViewHolderCreated so that convert can read it back with holder.getBinding().
 */
public class HomeLauncherItemAdapter extends BaseQuickAdapter<MineLocalGameBean, BaseViewHolder> {
    private boolean animateEnabled = true;

    /**
     * Holds null until setLayoutManager is called, and convert skips the first-visible check while
     * it is null.
     */
    private LinearLayoutManager layoutManager;

    public HomeLauncherItemAdapter(List<MineLocalGameBean> data) {
        super(R.layout.v_home_launcher_item, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    /**
     * Limits the list to 12 tiles: 5 games give 5, and 20 games give 12. A null data list also
     * gives 12.
     */
    @Override
    protected int getDefItemCount() {
        if (getData() != null && getData().size() < 12) {
            return getData().size();
        }
        return 12;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineLocalGameBean item) {
        // Icon box side is 17% of the screen width, truncated: on a 1080-pixel-wide screen, 1080 *
        // 0.17 = 183.6, giving 183.
        int iconSize = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.17);
        VHomeLauncherItemBinding baseBinding = holder.getBinding();
        DownloadButton downloadButton = baseBinding.downloadButton;
        NiceImageView avatarImage = baseBinding.avatarImage;
        NiceImageView backgroundImage = baseBinding.backgroundImage;
        ImageView redDotImage = baseBinding.redDotImage;
        RelativeLayout installLayout = baseBinding.installLayout;
        TextView installText = baseBinding.installText;
        CardView scrollParentCard = baseBinding.scrollParentCard;
        SrcScrollFrameLayout scrollFrame = baseBinding.scrollFrame;
        ConstraintLayout headIconLayout = baseBinding.headIconLayout;
        LinearLayout rootLayout = baseBinding.rootLayout;
        SrcScrollFrameLayout scrollFrameLayout = baseBinding.scrollFrame;
        LauncherConstraintLayout itemLayout = baseBinding.itemLayout;
        String name = item.appName;

        holder.setText(R.id.tv_launcher_name, name);


        ViewGroup.LayoutParams layoutParams = headIconLayout.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        // Paddings scale with the box as 5/66 on the sides, 4/66 on top and 6/66 on the bottom,
        // using integer division. For 183 that is 13 on the sides, 11 on top and 16 on the bottom.
        int headPadding = 5 * iconSize / 66;
        headIconLayout.setPadding(headPadding, 4 * iconSize / 66, headPadding, 6 * iconSize / 66);
        headIconLayout.setLayoutParams(layoutParams);


        // With no local drawable the icon is fetched from imgUrl. The URL is stored as the view's
        // tag so that the result can be matched to the item it was requested for.
        if (item.getIconDrawable() == null) {
            avatarImage.setTag(item.imgUrl);
            Glide.with(getContext()).load(item.imgUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // A recycled view may have been rebound to another item before this load
                    // finishes, so the image is applied only if the tag still equals this item's
                    // URL.
                    if (avatarImage.getTag() != null && avatarImage.getTag().equals(item.imgUrl)) {
                        avatarImage.setImageDrawable(resource);
                    }
                }
            });
        } else {
            // Clearing the tag makes any Glide load still pending from an earlier bind of this
            // view fail the tag check above.
            avatarImage.setTag(null);
            Bitmap bitmap = item.getIconBitmap();
            // Trims an edge from each side of the local bitmap, equal to half of 4/46 of its
            // height, rounded. For a 184-pixel-tall bitmap: 4/46 * 184 = 16, halved is 8, and 8 +
            // 0.5 truncates to 8. The crop then starts at (8, 8) and is 16 pixels narrower and
            // shorter.
            int trimPadding = (int) (4.0f / 46 * bitmap.getHeight() / 2 + 0.5);
            avatarImage.setImageBitmap(Bitmap.createBitmap(bitmap, trimPadding, trimPadding, bitmap.getWidth() - trimPadding * 2, bitmap.getHeight() - trimPadding * 2));
        }

        // Without a download model the button is hidden and no listener is attached. The state
        // block below then takes its last branch.
        if (item.downloadModel == null) {
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            ViewBindingAdapters.bindDownloadModel(downloadButton, item.downloadModel);
            // The anonymous listener captures this bind's views and item. It updates the tile
            // directly as status callbacks arrive, without a rebind.
            downloadButton.setDownloadStatusChangeListener(new DownloadSpeedListener() {

                // Shows the scrolling strip and stops its scrolling.
                @Override
                public void b(e info, int percent) {
                    super.b(info, percent);
                    AppLogger.logWarn("kmt", item.appName + " 下载暂停,位置：" + holder.getAdapterPosition());
                    scrollParentCard.setVisibility(View.VISIBLE);
                    scrollFrame.setVisibility(View.VISIBLE);
                    scrollFrameLayout.stopScroll();
                }

                // Shows the scrolling strip and starts its scrolling.
                @Override
                public void a(e info, int percent) {
                    super.a(info, percent);
                    scrollParentCard.setVisibility(View.VISIBLE);
                    scrollFrame.setVisibility(View.VISIBLE);
                    scrollFrameLayout.startScroll();
                }

                // Shows the scrolling strip and starts its scrolling, in the same way as the
                // callback above.
                @Override
                public void a(c downloadTask, com.ss.android.b.a.b.a_2 config) {
                    super.a(downloadTask, config);
                    AppLogger.logWarn("kmt", item.appName + " 下载DownloadStart,位置：" + holder.getAdapterPosition());
                    scrollParentCard.setVisibility(View.VISIBLE);
                    scrollFrame.setVisibility(View.VISIBLE);
                    scrollFrameLayout.startScroll();

                }

                // Switches the tile to the downloaded look: plain background, red dot and install
                // prompt, with the button and scroll strip hidden. It then applies two later
                // overrides.
                @Override
                public void c(e info) {
                    super.c(info);
                    AppLogger.logWarn("kmt", item.appName + " 下载完成回调,位置：" + holder.getAdapterPosition());
                    // Returns before any Glide call or view change when the context is an Activity
                    // that is finishing or destroyed. Glide refuses requests for a destroyed
                    // activity.
                    if (isActivityGone(getContext())) return;

                    Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg_no)).into(backgroundImage);
                    downloadButton.setVisibility(View.INVISIBLE);
                    redDotImage.setVisibility(View.VISIBLE);
                    installLayout.setVisibility(View.VISIBLE);
                    scrollParentCard.setVisibility(View.GONE);
                    scrollFrame.setVisibility(View.GONE);
                    // Sets the model's initial download status to -3 after the completion
                    // callback.
                    item.downloadModel.setInitialDownloadStatus(-3);
                    AppLogger.logWarn("kmt", item.appName + "是否完成下载:" + item.downloadModel.isFinished());
                    // In plugin mode, a stored "CLICK_" + packageName flag hides the prompt, red
                    // dot, button and strip. This matches the plugin branch of the bind-time state
                    // block.
                    if (item.downloadModel.isPluginMode() && AppPreferences.getInstanceOrNull().getBoolean("CLICK_" + item.packageName, false)) {
                        downloadButton.setVisibility(View.INVISIBLE);
                        installLayout.setVisibility(View.GONE);
                        redDotImage.setVisibility(View.GONE);
                        scrollParentCard.setVisibility(View.GONE);
                        scrollFrame.setVisibility(View.GONE);
                    }
                    // If the package is already installed, the tile drops the red dot and install
                    // prompt and the model is marked installed, whatever was set above.
                    if (LocalGameLoader.isPackageInstalled(item.packageName)) {
                        Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg_no)).into(backgroundImage);
                        downloadButton.setVisibility(View.INVISIBLE);
                        redDotImage.setVisibility(View.GONE);
                        installLayout.setVisibility(View.GONE);
                        item.downloadModel.setInstalled();
                        AppLogger.logWarn("kmt", item.appName + "兜底完成安装:" + item.downloadModel.isInstalled());
                    }
                }

                // Switches the tile to the installed look: plain background, with the button, red
                // dot, install prompt and scroll strip all hidden. The model is then marked
                // installed.
                @Override
                public void b(e info) {
                    super.b(info);
                    AppLogger.logWarn("kmt", item.appName + " 安装完成回调,位置：" + holder.getAdapterPosition());
                    if (isActivityGone(getContext())) return;
                    Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg_no)).into(backgroundImage);
                    downloadButton.setVisibility(View.INVISIBLE);
                    redDotImage.setVisibility(View.GONE);
                    installLayout.setVisibility(View.GONE);
                    scrollParentCard.setVisibility(View.GONE);
                    scrollFrame.setVisibility(View.GONE);
                    item.downloadModel.setInstalled();
                    AppLogger.logWarn("kmt", item.appName + "是否完成安装:" + item.downloadModel.isInstalled());
                }

            });
        }


        // Reset on every bind because views are recycled. Only the downloading branch turns
        // interception back on.
        itemLayout.setIntercept(false);
        // The state is picked from the download model at bind time: present and unfinished,
        // present and finished, or absent. The listener above then handles later changes.
        if (item.downloadModel != null && !item.downloadModel.isFinished()) {//下载中
            Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg)).into(backgroundImage);
            downloadButton.setVisibility(View.VISIBLE);
            redDotImage.setVisibility(View.GONE);
            installLayout.setVisibility(View.INVISIBLE);
            scrollParentCard.setVisibility(View.VISIBLE);
            scrollFrame.setVisibility(View.VISIBLE);
            itemLayout.setIntercept(true);

        } else if (item.downloadModel != null && item.downloadModel.isFinished()) { //下载完成
            Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg_no)).into(backgroundImage);
            downloadButton.setVisibility(View.INVISIBLE);
            redDotImage.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.VISIBLE);
            scrollParentCard.setVisibility(View.GONE);
            scrollFrame.setVisibility(View.GONE);
            if (item.downloadModel.isPluginMode() ) {
                installText.setText("点击打开");
                // A true "CLICK_" + packageName flag in AppPreferences hides the prompt, red dot,
                // button and scroll card for plugin downloads. A missing flag counts as false.
                if (AppPreferences.getInstanceOrNull().getBoolean("CLICK_" + item.packageName, false)) {/*已经点击打开过*/
                    downloadButton.setVisibility(View.INVISIBLE);
                    installLayout.setVisibility(View.GONE);
                    redDotImage.setVisibility(View.GONE);
                    scrollParentCard.setVisibility(View.GONE);
                }
            } else {
                installText.setText("点击安装");
            }

        } else { //正常状态
            // Idle tiles with no download model use the plain background and hide every
            // download-related view.
            Glide.with(getContext()).load(getContext().getDrawable(R.color.v_launcher_bg_no)).into(backgroundImage);
            downloadButton.setVisibility(View.INVISIBLE);
            installLayout.setVisibility(View.INVISIBLE);
            redDotImage.setVisibility(View.GONE);
            scrollParentCard.setVisibility(View.GONE);
            scrollFrame.setVisibility(View.GONE);
        }
        // Only the tile at position 0, or the first visible tile, schedules the refresh. The
        // refresh is posted 300 ms later on rootLayout.
        if (getItemPosition(item) == 0) {
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logWarn("kmt", "当前位置：" + getItemPosition(item) + "， -》0");
                    HomeLauncherManager.getInstance().refreshUi("item draw finish");
                }
            }, 300);
        } else {
            // When the layout manager is set, the refresh is also scheduled if this item's
            // position equals findFirstVisibleItemPosition().
            if (layoutManager != null) {
                int first = layoutManager.findFirstVisibleItemPosition();//判断首个现实的值
                if (first == getItemPosition(item)) {
                    rootLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLogger.logWarn("kmt", "当前位置：" + getItemPosition(item) + "， -》visible");
                            HomeLauncherManager.getInstance().refreshUi("item draw finish");
                        }
                    }, 300);
                }
            }

        }
    }


    /**
     * Returns false for any context that is not an Activity. It returns true only for an Activity
     * that is finishing or already destroyed.
     */
    public boolean isActivityGone(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
