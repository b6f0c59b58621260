/*
 * A popup with one action for a download entry, whose label is chosen from the entry's state once,
 * at construction. Clicking the action reports DELETE to the listener, if one is set, and closes
 * the popup in every case. Callers build it with the model and info, set the listener and then
 * show it inside a view.
 */
package com.bd.ad.v.game.center.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.StringRes;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.VPopupDownloadOperateBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.b.f;

public class DownloadOperatePopup implements View.OnClickListener {
    private VPopupDownloadOperateBinding binding;
    private PopupWindow popupWindow;
    private GameDownloadModel downloadModel;
    private OnOperateListener operateListener;
    private e downloadInfo;

    public enum DownloadOperation{
        DELETE
    }

    public interface OnOperateListener{
        /**
         * 当用户点击不同的操作项时触发该回调
         * @param operation 选中的操作项
         */
        void onOperate(DownloadOperation operation);
    }

    public DownloadOperatePopup(Context context, GameDownloadModel downloadModel,
                                e downloadInfo) {
        binding = VPopupDownloadOperateBinding.inflate(
                LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        this.downloadModel = downloadModel;
        this.downloadInfo = downloadInfo;

        bindView();
    }

    /**
     * 根据Downloader的任务状态，来动态显示操作标签
     */
    private void bindView() {
        // The label is fixed here, so later state changes do not update an open popup.
        binding.deleteApkText.setText(getOperateTextRes());
        binding.deleteApkText.setOnClickListener(this);
    }

    @StringRes
    private int getOperateTextRes() {
        // Installed or file-deleted entries are checked first and win over the running test;
        // downloadInfo is read only when this first test fails.
        if(downloadModel.isInstalled() || downloadModel.isFileDeleted()){
            return R.string.v_label_delete_task;
        }else if(isTaskRunning(downloadInfo.b)){
            return R.string.v_label_cancel_task;
        }else{
            return R.string.v_label_delete_apk;
        }
    }

    private boolean isTaskRunning(int taskStatus) {
        // Returns true for the values 4, 1 and 2, or when f.f accepts the value.
        return taskStatus == 4
                || taskStatus == 1
                || taskStatus == 2
                || f.f(taskStatus);
    }

    /** 在View内显示弹窗 */
    public void show(View source, int gravity, int offsetX, int offsetY) {
        popupWindow.showAtLocation(source, gravity, offsetX, offsetY);
    }

    /** 关闭弹窗 */
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The same DELETE is sent whichever of the three labels was shown.
            case R.id.download_op_delete_apk:
                if(operateListener != null) {
                    operateListener.onOperate(DownloadOperation.DELETE);
                }
                break;
        }
        // Closes on every click, even when no listener is set.
        dismiss();
    }

    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }
}
