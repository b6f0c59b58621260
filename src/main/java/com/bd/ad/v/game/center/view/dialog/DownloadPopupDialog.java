/*
 * A ConstraintLayout that inflates a popup card for one game, fills it from a GameSummaryBean and
 * triggers that game's download at once. The constructors only inflate the layout, look up the
 * views and leave the card invisible. setDownloadInfo must be called afterwards: it binds the
 * download button, name and icon, starts the download by clicking the button, and pushes the
 * ad-game page onto SourceTracker. Download status changes are reported through GameEventLogger,
 * and the cancel icon hides the card.
 */
package com.bd.ad.v.game.center.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameEventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.download.AbstractDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class DownloadPopupDialog extends ConstraintLayout {

    private Context context;
    private GameSummaryBean gameInfo;
    private View rootView;

    private ImageView iconView;
    private TextView nameView;
    private ImageView cancelView;

    private DownloadButton downloadButton;
    private ProgressBar progressBar;

    public DownloadPopupDialog(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DownloadPopupDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DownloadPopupDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The status listener is installed before performClick, so status changes caused by that click
     * reach it. The log extra is attached to the bound model before the click, so the download
     * started below carries it.
     */
    public void setDownloadInfo(GameSummaryBean gameInfo) {
        this.gameInfo = gameInfo;
        downloadButton.setDownloadStatusChangeListener(new AbstractDownloadListener() {
            @Override
            public void a(com.ss.android.b.a.b.c model, com.ss.android.b.a.b.a_2 status) {
                // Only a GameDownloadModel carries the game info the report needs; other model
                // types are ignored.
                if (model instanceof GameDownloadModel) {
                    GameEventLogger.reportAdGameDownload(((GameDownloadModel) model).getGameInfo());
                }
            }
        });
        ViewBindingAdapters.bindDownloadButton(downloadButton, gameInfo);
        GameLogInfo gameLogInfo = GameLogInfo.from(PageType.AD_GAME, null, -1, -1, gameInfo, "");
        downloadButton.getBindModel().setExtra(gameLogInfo.toJsonObject());
        nameView.setText(gameInfo.getName());
        ViewUtils.setFakeBold(nameView, new ViewBindingAdapters.FakeBoldSpan(1.4f));
        // Glide's RoundedCorners rounds the icon with a radius of 15 pixels. getIcon() must be
        // non-null here, or the chain throws.
        Glide.with(context).load(gameInfo.getIcon().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(iconView);

        // The download starts here with no tap from the user. The card stays INVISIBLE, because
        // nothing in this class makes it visible.
        downloadButton.performClick();

        SourceTracker.push(PageType.AD_GAME.getValue());
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so rootView is this view and
        // its visibility controls the whole card.
        rootView = LayoutInflater.from(context).inflate(R.layout.v_dialog_download_popup, this, true);
        rootView.setVisibility(View.INVISIBLE);
        iconView = rootView.findViewById(R.id.v_download_popup_icon_iv);
        nameView = rootView.findViewById(R.id.v_download_popup_name_tv);
        cancelView = rootView.findViewById(R.id.v_download_popup_cancel_iv);
        downloadButton = rootView.findViewById(R.id.download_btn);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the card no longer takes layout space. This class never shows
     * it again.
     */
    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
