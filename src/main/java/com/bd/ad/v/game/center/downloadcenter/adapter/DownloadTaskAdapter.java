/*
 * Feeds a RecyclerView with a flat list of DownloadItem rows, in which TitleItem rows act as
 * section headers and GameDownloadModel rows are download tasks. onBindViewHolder routes each row
 * by its type. Headers get a height and a top margin. Task rows go through bindItem, which
 * refreshes the divider, the status and the download button, and wires up the more-menu popup, the
 * detail click and click logging. The adapter shares its list with whoever passed it in. A delete
 * from the popup removes the task from that same list, plus its header when the section becomes
 * empty, before DeleteTaskListener is told. ItemViewHolder supplies status and progress text and,
 * while a download is active, a listener that rewrites the status line.
 */
package com.bd.ad.v.game.center.downloadcenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterBinding;
import com.bd.ad.v.game.center.databinding.VItemDownloadTitleBinding;
import com.bd.ad.v.game.center.download.DownloadSpeedListener;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterTracker;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadItem;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.TitleItem;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.reserve.ReserveManager;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.popup.DownloadOperatePopup;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.b.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloadTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, with no copy, so removals made on delete shrink the caller's list too.
     */
    private List<DownloadItem> items;
    /**
     * Optional; when null, task rows get no GameLogInfo and a row click opens nothing.
     */
    private GameLogContext itemClickListener;

    /**
     * Optional; it is called only after the task row has already been removed and notified.
     */
    private DeleteTaskListener deleteListener;

    public DownloadTaskAdapter(List<DownloadItem> items) {
        this.items = items;
    }

    public DownloadTaskAdapter() {
        this(new ArrayList<>());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TITLE_TYPE comes from getItemViewType; every other view type gets the task layout.
        if (viewType == TITLE_TYPE) {
            return new TitleViewHolder(VItemDownloadTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ItemViewHolder(VItemDownloadCenterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public void setDeleteListener(DeleteTaskListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleItem item = (TitleItem) items.get(position);
            TitleViewHolder viewHolder = ((TitleViewHolder) holder);
            viewHolder.binding.setTitle(item.getTitle());
            Context context = VApplication.getInstance().getApplicationContext();
            // A fresh full-width, 28dp-high LayoutParams is built on each bind, so a recycled
            // header never keeps an old margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 28));
            //这里做间距的处理
            if (position > 0) {
                // Only the header at position 0 sits flush with the top; every later header gets
                // an 8dp gap above it to separate sections.
                lp.setMargins(0, DimenUtils.dp2px(context, 8), 0, 0);
                viewHolder.binding.titleView.setLayoutParams(lp);
            } else {
                lp.setMargins(0, DimenUtils.dp2px(context, 0), 0, 0);
                viewHolder.binding.titleView.setLayoutParams(lp);
            }

        } else {
            // Any holder that is not a TitleViewHolder is expected to sit on a GameDownloadModel
            // at this position.
            bindItem((ItemViewHolder) holder, position);
        }
    }

    private void bindItem(ItemViewHolder holder, int position) {
        updateDividers(holder, position);

        GameDownloadModel item = (GameDownloadModel) items.get(position);
        //状态更新
        holder.updateDownloadStatus(item);
        // The popup listener captures this bind's item and holder; only DELETE is handled here,
        // and other operations do nothing in this adapter.
        holder.bindMoreMenu(item, (operate) -> {
            if (operate == DownloadOperatePopup.DownloadOperation.DELETE) {
                DownloadCenterTracker.trackClick(item.getGameInfo(), "delete");
                AppLogger.logVerbose("DownloadTaskAdapter",
                        "onBindViewHolder: position=" + position +
                                ",layoutPosition=" + holder.getLayoutPosition() +
                                ",adapterPosition=" + holder.getAdapterPosition());
                holder.binding.downloadButton.cancelRotation();
                AppLogger.logVerbose("DownloadTaskAdapter",
                        "onBindViewHolder: getAdapterPosition=" + holder.getAdapterPosition());
                // Re-read at click time because the captured position can be stale after earlier
                // deletes; RecyclerView.NO_POSITION (-1) or an index outside the list ends the
                // delete.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0 || adapterPosition >= items.size()) {
                    return;
                }
                // A header goes only when the row above is a TitleItem and the row at prevPrev is
                // a TitleItem or past the end. With [T0, A, B, T1, C], deleting C at 4 sees T1 at
                // 3 and index 5 equal to size, so both rows go. Deleting A at 1 sees T0 above but
                // B below, so T0 stays.
                boolean deleteEmptyTitle = false;
                int prev = adapterPosition - 1;
                int prevPrev = adapterPosition + 1;
                //删除游戏条目后，判断是否需要删除上面的条目
                if (prev >= 0 && items.get(prev) instanceof TitleItem) {
                    deleteEmptyTitle = true;
                }
                // The empty then-branch keeps the flag; && binds tighter than ||, so this reads
                // (next row is a title) or (next index is the end).
                if (prevPrev < items.size() && items.get(prevPrev) instanceof TitleItem || prevPrev == items.size()) {
                } else {
                    deleteEmptyTitle = false;
                }
                // The task is removed first; prev is below adapterPosition, so it still points at
                // the header after that removal.
                items.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                if (deleteEmptyTitle) {
                    items.remove(prev);
                    notifyItemRemoved(prev);
                }
                // Rebinds every row from the first removed index (the title when it went too) to the
                // end so their captured positions and dividers match the shortened list.
                int rebindStart = deleteEmptyTitle ? prev : adapterPosition;
                notifyItemRangeChanged(rebindStart, items.size() - rebindStart);
                if (deleteListener != null) {
                    // Receives the removed model once the list and the RecyclerView notifications
                    // are already updated.
                    deleteListener.onDeleteDownloadTask(item);
                }
            }
        });

        if (itemClickListener != null) {
            // One GameLogInfo, built with position - 1, is stored both on the model as a JSON
            // extra and on the download button.
            GameLogInfo gameLogInfo = GameLogInfo.from(
                    itemClickListener.getSource(),
                    itemClickListener.getCard(),
                    itemClickListener.getPosition(),
                    position - 1,
                    item.getGameInfo().toGameSummaryBean(),
                    "");
            item.setExtra(gameLogInfo.toJsonObject());
            holder.binding.downloadButton.setGameLogInfo(gameLogInfo);
        }
        //打开控制面板进行详情
        holder.itemView.setOnClickListener(view -> {
            // The click is tracked even without a listener; opening the detail page needs
            // itemClickListener and also passes position - 1.
            DownloadCenterTracker.trackClick(item.getGameInfo(), "detailpage");
            if (itemClickListener != null) {
                itemClickListener.openDetail(view.getContext(), position - 1, item.getGameInfo().toGameSummaryBean(), "", -1, -1);
            }
        });
        // Replaces any logger left by an earlier bind of this recycled holder.
        holder.binding.downloadButton.setOnClickEventListener(new DownloadActionLogger());
    }

    private void updateDividers(ItemViewHolder holder, int position) {
        // Hides the divider for the first task under a header; it reads the row above, so it
        // expects a position of at least 1.
        if (getItemViewType(position - 1) == TITLE_TYPE) {
            DimenUtils.hide(holder.binding.dividerView);
        } else {
            DimenUtils.show(holder.binding.dividerView);
        }
    }

    //记录下载按钮点击
    public static class DownloadActionLogger extends DownloadButton.ClickEventListener {

        /**
         * Each override sends one fixed label to DownloadCenterTracker for the model's game; every
         * override except onDownloading runs the superclass handling first.
         */
        @Override
        protected void onDownloading(GameDownloadModel model, float progress) {
            DownloadCenterTracker.trackClick(model.getGameInfo(), "pause");
        }

        @Override
        protected void onPaused(GameDownloadModel model, float progress) {
            super.onPaused(model, progress);
            DownloadCenterTracker.trackClick(model.getGameInfo(), "continue");
        }

        @Override
        protected void onOpenApp(GameDownloadModel model) {
            super.onOpenApp(model);
            DownloadCenterTracker.trackClick(model.getGameInfo(), "open");
        }

        @Override
        protected void onInstallRequired(GameDownloadModel model) {
            super.onInstallRequired(model);
            DownloadCenterTracker.trackClick(model.getGameInfo(), "install");
        }

        @Override
        protected void onUpdateRequired(GameDownloadModel model) {
            super.onUpdateRequired(model);
            DownloadCenterTracker.trackClick(model.getGameInfo(), "update");
        }

        @Override
        protected void onInstalled(GameDownloadModel model) {
            super.onInstalled(model);
            DownloadCenterTracker.trackClick(model.getGameInfo(), "install_update");
        }
    }

    public void setItemClickListener(GameLogContext itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row's class decides the view type.
        DownloadItem item = items.get(position);
        if (item instanceof TitleItem) {
            return TITLE_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    /**
     * Distinct view-type ids; onCreateViewHolder tests only for TITLE_TYPE.
     */
    private static final int ITEM_TYPE = 215;
    private static final int TITLE_TYPE = 528;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DownloadItem> itemList) {
        // Swaps in the new list reference and redraws every row, with no diffing.
        this.items = itemList;
        notifyDataSetChanged();
    }

    public interface DeleteTaskListener {
        void onDeleteDownloadTask(GameDownloadModel item);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        VItemDownloadTitleBinding binding;

        public TitleViewHolder(VItemDownloadTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    //开始item模型处理
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        VItemDownloadCenterBinding binding;

        public ItemViewHolder(VItemDownloadCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Branches are tried in order, so status -3 wins over isInstalled and the reserve check
         * applies only when the earlier status checks fail. Besides returning text, it recolors
         * tertiaryText and sets the visibility of iconImage.
         */
        public String getStatusText(GameDownloadModel downloadModel) {
            if (downloadModel == null) {
                return "";
            }
            Context context = itemView.getContext();
            // Reset to visible on each call because the reserve branch hides the icon and the
            // holder can be reused.
            binding.iconImage.setVisibility(View.VISIBLE);
            if (downloadModel.getInitialDownloadStatus() == -3) {//安装 下载完成
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                if (downloadModel.isPluginMode()) {
                    return context.getString(R.string.v_label_plugin_download_process_done);
                } else {
                    return context.getString(R.string.v_label_download_process_done);
                }
            } else if (downloadModel.isInstalled()) {
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                return context.getString(R.string.v_label_download_version_info, downloadModel.getVersionName());
            } else if (downloadModel.getInitialDownloadStatus() == -2
                    || downloadModel.getInitialDownloadStatus() == 1) {
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));

                return context.getString(R.string.v_label_download_process_pause);
            } else if (f.b(downloadModel.getInitialDownloadStatus())) {
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_fbb400));
                // A fixed zero speed until the listener attached in bindDownloadListener reports a
                // real value through logDownloadSpeed.
                return "0.00MB/s";
            } else if (hasGameReverseHelper(downloadModel)) {
                //增加预约判断
                ReserveManager reverseHelper = downloadModel.getGameInfo().getGameReverseHelper();
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_fbb400));
                // Hiding iconImage also removes the entry point to the more-menu popup wired in
                // bindMoreMenu, so reserve rows have no delete action.
                binding.iconImage.setVisibility(View.GONE);
                if (reverseHelper.isReviewPending()) {
                    return downloadModel.getGameInfo().reserveDescribe;
                } else {
                    return "已上架";
                }
            } else if (downloadModel.isFileDeleted()) {
                //文件已删除
                //item做相应改变
                binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                return context.getString(R.string.v_label_download_file_deleted);
            } else {
                return "";
            }
        }

        public String getProgressText(e downloadInfo, GameDownloadModel downloadModel) {
            AppLogger.logVerbose("DownloadTaskAdapter", "DownloadStatus: " + downloadModel.getInitialDownloadStatus());
            // Cleared first so a recycled row does not keep the score star from a reserve row.
            binding.secondaryText.setCompoundDrawables(null, null, null, null);
            // Status 1 with known game info shows the full APK size instead of transfer figures.
            if (1 == downloadInfo.b && downloadModel.getGameInfo() != null) {
                return TimeUtils.formatSize(downloadModel.getGameInfo().getApkSize());
            } else if (hasGameReverseHelper(downloadModel)) {
                Drawable img = binding.secondaryText.getContext().getResources().getDrawable(R.drawable.v_game_score_star);
                // The star is sized to a 10dp square, because setCompoundDrawables draws with the
                // bounds already set on the drawable.
                img.setBounds(0, 0, DimenUtils.dp2px(VApplication.getInstance(), 10),
                        DimenUtils.dp2px(VApplication.getInstance(), 10));
                binding.secondaryText.setCompoundDrawables(null, null, img, null);
                return downloadModel.getGameInfo().score;
            } else if (f.f(downloadInfo.b)
                    || f.b(downloadInfo.b)) {
                // Shown as info.d, a slash, then info.c; any state not matched above shows info.c
                // alone.
                return TimeUtils.formatSize(downloadInfo.d) + "/" + TimeUtils.formatSize(downloadInfo.c);
            } else {
                return TimeUtils.formatSize(downloadInfo.c);
            }
        }

        private void updateDownloadStatus(GameDownloadModel downloadModel) {
            AppLogger.logVerbose("DownloadTaskAdapter", "updateDownloadStatus: download model=" + downloadModel.getName() +
                    ",status=" + downloadModel.getInitialDownloadStatus());
            // The binding receives the model, a fresh e filled from the model's download info, and
            // this holder.
            binding.setGameDownloadModel(downloadModel);
            e info = new e();
            info.a(downloadModel.getDownloadInfo());
            binding.setDownloadInfo(info);
            binding.setItemViewHolder(this);

            if (f.f(downloadModel.getInitialDownloadStatus())
                    || f.b(downloadModel.getInitialDownloadStatus())
                    || downloadModel.isFileDeleted()) {
                // A percentage truncated to an int: info.d of 30 over info.c of 120 gives 0.25 *
                // 100 = 25.
                binding.downloadButton.setProgress((int) (((float) info.d / info.c) * 100));
                // A live listener is attached only for these states.
                bindDownloadListener();
            } else {
                if (downloadModel.getInitialDownloadStatus() == -3) {
                    binding.downloadButton.showFinished();
                } else {
                    binding.downloadButton.setProgress(0.0f);
                }
                // Other states drop the listener, so a holder reused from an active row stops
                // reacting to that row's callbacks.
                binding.downloadButton.setDownloadStatusChangeListener(null);
            }
        }

        private void bindDownloadListener() {
            // Every override calls super first and then rewrites tertiaryText and its color; only
            // a(e, int) also pushes the new info into the binding.
            binding.downloadButton.setDownloadStatusChangeListener(new DownloadSpeedListener() {
                @Override
                public void a(e info, int progress) {
                    super.a(info, progress);
                    if (info.b == 1) {
                        binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_fbb400));
                        binding.tertiaryText.setText(R.string.v_speed_0);
                    }
                    binding.setDownloadInfo(info);
                }

                @Override
                public void a(c downloadModel, com.ss.android.b.a.b.a_2 controller) {
                    super.a(downloadModel, controller);
                    binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_fbb400));
                    binding.tertiaryText.setText(R.string.v_speed_0);
                }

                @Override
                public void logDownloadSpeed(double speed) {
                    super.logDownloadSpeed(speed);
                    binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_fbb400));
                    // Divides by 1024 twice, so 2,621,440 gives 2.50MB/S; the default locale is
                    // used, so the decimal mark can be a comma.
                    binding.tertiaryText.setText(String.format(Locale.getDefault(), "%.2fMB/S", speed / 1024 / 1024));
                }

                @Override
                public void b(e info, int progress) {
                    super.b(info, progress);
                    binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                    binding.tertiaryText.setText(R.string.v_label_download_process_pause);
                }

                @Override
                public void c(e info) {
                    super.c(info);
                    binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                    binding.tertiaryText.setText(binding.downloadButton.getBindModel().isPluginMode() ?
                            R.string.v_label_plugin_download_process_done : R.string.v_label_download_process_done);
                }

                @Override
                public void a(e info) {
                    AppLogger.logVerbose("DownloadTaskAdapter", "onDownloadFailed: ");
                    super.a(info);
                    // STATUS_FILE_DELETED gets the muted file-deleted text; any other failure
                    // shows red failure text, in its plugin or normal form.
                    if (info.b == GameDownloadModel.STATUS_FILE_DELETED) {
                        binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_772b2318));
                        binding.tertiaryText.setText(R.string.v_label_download_file_deleted);
                    } else {
                        binding.tertiaryText.setTextColor(itemView.getResources().getColor(R.color.v_hex_ff0000));
                        binding.tertiaryText.setText(binding.downloadButton.getBindModel().isPluginMode() ?
                                R.string.v_plugin_download_failed : R.string.v_download_failed);
                    }
                }

            });
        }

        private void bindMoreMenu(GameDownloadModel downloadModel, DownloadOperatePopup.OnOperateListener operateListener) {
            binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // surplusWidth is the gap from the icon's right edge to the screen's right
                    // edge: a screen of 1080 with the icon at x 980 and width 60 gives 40.
                    // surplusHeight is the icon's bottom in the window plus v_dimen_8_dp.
                    int screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
                    int[] location = new int[2];
                    binding.iconImage.getLocationInWindow(location);
                    //计算比screenWidth多出的部分的distance
                    int surplusWidth = screenWidth - location[0] - binding.iconImage.getWidth();
                    int surplusHeight = location[1] + binding.iconImage.getHeight() +
                            v.getResources().getDimensionPixelSize(R.dimen.v_dimen_8_dp);
                    // Built at click time, so the popup gets whatever download info the binding
                    // holds now, not the info from bind time.
                    DownloadOperatePopup popup = new DownloadOperatePopup(v.getContext(),
                            downloadModel, binding.getDownloadInfo());
                    popup.setOperateListener(operateListener);
                    // Both offsets are passed with right and top gravity, anchored on the row's
                    // root view.
                    popup.show(binding.getRoot(), Gravity.RIGHT | Gravity.TOP, surplusWidth, surplusHeight);
                }
            });
        }

    }

    /**
     * True only when both the game info and its ReserveManager exist; the reserve branches rely on
     * this check before they dereference getGameInfo().
     */
    private static boolean hasGameReverseHelper(GameDownloadModel downloadModel) {
        return downloadModel.getGameInfo() != null && downloadModel.getGameInfo().getGameReverseHelper() != null;
    }

}
