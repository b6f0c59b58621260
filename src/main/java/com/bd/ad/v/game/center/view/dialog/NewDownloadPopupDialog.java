/*
 * A hidden ConstraintLayout that binds a game's download model to a PluginButton and starts the
 * download on its own only when the file is not already on disk. The constructors inflate the
 * layout invisible and find the button. setDownloadInfo then installs a status listener that
 * reports ad-game downloads, binds the model, attaches AD_GAME log data and clicks the button if
 * needed.
 */
package com.bd.ad.v.game.center.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameEventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.download.AbstractDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.FileUtils;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.PluginButton;

public class NewDownloadPopupDialog extends ConstraintLayout {
    private Context context;
    private GameSummaryBean gameInfo;
    private View rootView;

    private PluginButton downloadButton;

    public NewDownloadPopupDialog(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public NewDownloadPopupDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public NewDownloadPopupDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, rootView is this layout. Setting it INVISIBLE hides the whole
        // popup while it still takes up layout space.
        rootView = LayoutInflater.from(context).inflate(R.layout.v_adgame_popup, this, true);
        rootView.setVisibility(View.INVISIBLE);
        downloadButton = rootView.findViewById(R.id.bt_adgame_download);
    }

    /**
     * Unlike DownloadPopupDialog, this builds the GameDownloadModel once and uses the same
     * instance for binding and for the file check, so both refer to the same path and file name.
     */
    public void setDownloadInfo(GameSummaryBean gameInfo) {
        this.gameInfo = gameInfo;
        downloadButton.setDownloadStatusChangeListener(new AbstractDownloadListener() {
            @Override
            public void a(com.ss.android.b.a.b.c model, com.ss.android.b.a.b.a_2 status) {
                if (model instanceof GameDownloadModel) {
                    GameEventLogger.reportAdGameDownload(((GameDownloadModel) model).getGameInfo());
                }
            }
        });
        GameDownloadModel model = gameInfo.toDownloadModel();
        ViewBindingAdapters.bindDownloadModel(downloadButton, model);
        downloadButton.getBindModel().setExtra(GameLogInfo.from(PageType.AD_GAME, null, -1, -1, gameInfo, "").toJsonObject());
        // When a file already exists at the model's path and name, no click happens and the
        // package is not fetched again. The button stays bound either way.
        if (!FileUtils.containsFile(model.getFilePath(), model.getFileName())) {//文件不存在才自动下载
            downloadButton.performClick();
        }
    }
}
