/*
 * Base activity for dialog-styled screens that show a title, game icon, game name, info text, a
 * confirm button and a download button, all driven by a DialogBean passed in the launching Intent.
 * onCreate inflates the shared layout and routes the close and confirm views to onViewClicked. It
 * then reads the bean and shows each view only when its text is non-empty, and finally calls
 * setupViews so subclasses can finish the screen. Subclasses supply the download, close and
 * confirm handlers and can read the bean through getDialogBean. A fade transition is applied on
 * pause.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.PluginButton;
import com.bd.ad.v.game.center.view.text.VMediumTextView;
import com.bumptech.glide.Glide;

public abstract class CustomDialogActivity extends BaseActivity {
    /**
     * Protected, like downloadButton, so subclasses can adjust them in setupViews.
     */
    protected ConstraintLayout mainLayout;
    private VMediumTextView titleView;
    private NiceImageView gameIconView;
    private VMediumTextView gameNameView;
    private TextView gameInfoView;
    protected DownloadButton downloadButton;
    private Button commitButton;

    /**
     * Set once in onCreate from the Intent; null when the extra is missing.
     */
    private DialogBean mDialogBean;

    /**
     * clazz is expected to read the bean under "extra_dialog_bean", as this class does. A
     * non-Activity context has no task, so FLAG_ACTIVITY_NEW_TASK is required to start an activity
     * from it. An Activity context launches into its own task.
     */
    public static void start(Context context, Class clazz, DialogBean bean) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("extra_dialog_bean", bean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_activity);
        titleView = findViewById(R.id.dialog_tv_title);
        gameIconView = findViewById(R.id.dialog_iv_game_icon);
        gameNameView = findViewById(R.id.dialog_tv_game_name);
        gameInfoView = findViewById(R.id.dialog_tv_game_info);
        commitButton = findViewById(R.id.dialog_btn_commit);
        downloadButton = findViewById(R.id.db_download);
        mainLayout = findViewById(R.id.cl_main);

        findViewById(R.id.dialog_iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_btn_commit).setOnClickListener(this::onViewClicked);

        // When the extra is absent, bean is null, every view keeps its layout default, and
        // setupViews still runs.
        mDialogBean = getIntent().getParcelableExtra("extra_dialog_bean");
        DialogBean bean = mDialogBean;
        if (bean != null) {
            // Each optional field follows the same rule: null or empty text hides its view with
            // GONE so the layout closes the gap, and any other text is set and the view made
            // visible. For example, a bean with only a title and commit text shows just those two,
            // and hides the info, name, download button and icon.
            if (TextUtils.isEmpty(bean.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(mDialogBean.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mDialogBean.getGameInfo())) {
                gameInfoView.setVisibility(View.GONE);
            } else {
                gameInfoView.setText(mDialogBean.getGameInfo());
                gameInfoView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mDialogBean.getCommitText())) {
                commitButton.setVisibility(View.GONE);
            } else {
                commitButton.setText(mDialogBean.getCommitText());
                commitButton.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mDialogBean.getGameName())) {
                gameNameView.setVisibility(View.GONE);
            } else {
                gameNameView.setText(mDialogBean.getGameName());
                gameNameView.setVisibility(View.VISIBLE);
            }
            // The download button is only wired when there is download text. Its extra click
            // listener sends taps to the subclass's onDownloadButtonClick.
            if (TextUtils.isEmpty(mDialogBean.getDownloadText())) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setText(mDialogBean.getDownloadText());
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setExtraClickListener(this::onDownloadButtonClick);
                // When the inflated button is a PluginButton, the same text also becomes its
                // open-plugin label.
                if (downloadButton instanceof PluginButton) {
                    ((PluginButton) downloadButton).setOpenPluginText(mDialogBean.getDownloadText());
                }
            }
            if (TextUtils.isEmpty(mDialogBean.getIconUrl())) {
                gameIconView.setVisibility(View.GONE);
            } else {
                // Glide.with(this) ties the request to this activity's lifecycle, so the load is
                // cleared when the activity is destroyed.
                Glide.with(this)
                        .load(mDialogBean.getIconUrl())
                        .into(gameIconView);
                gameIconView.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the bean has been applied, whether or not a bean was present, so subclasses
        // can override any of the defaults set above.
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets a fade for the transition that is pending when this activity pauses, such as when
        // it finishes.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    /**
     * Returns null before onCreate or when the Intent had no bean.
     */
    public DialogBean getDialogBean() {
        return mDialogBean;
    }

    /**
     * Parcelable payload for the dialog. writeToParcel and the Parcel constructor must keep the
     * same field order: gameName, gameId, gameInfo, iconUrl, title, commitText, downloadText,
     * downloadUrl. Changing one without the other shifts values into the wrong fields.
     */
    public static class DialogBean implements Parcelable {
        /**
         * downloadUrl and gameId travel in the parcel but onCreate does not display them; they are
         * available to subclasses through getDialogBean.
         */
        private String downloadUrl;
        private String downloadText;
        private String gameName;
        private long gameId;
        private String gameInfo;
        private String iconUrl;
        private String title;
        private String commitText;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        /**
         * Each setter returns this, so a bean can be built in one chained expression before start.
         */
        public DialogBean setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public String getDownloadText() {
            return downloadText;
        }

        public DialogBean setDownloadText(String downloadText) {
            this.downloadText = downloadText;
            return this;
        }

        public String getGameName() {
            return gameName;
        }

        public DialogBean setGameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public long getGameId() {
            return gameId;
        }

        public DialogBean setGameId(long gameId) {
            this.gameId = gameId;
            return this;
        }

        public String getGameInfo() {
            return gameInfo;
        }

        public DialogBean setGameInfo(String gameInfo) {
            this.gameInfo = gameInfo;
            return this;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public DialogBean setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DialogBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCommitText() {
            return commitText;
        }

        public DialogBean setCommitText(String commitText) {
            this.commitText = commitText;
            return this;
        }

        @Override
        public int describeContents() {
            // 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gameName);
            dest.writeLong(this.gameId);
            dest.writeString(this.gameInfo);
            dest.writeString(this.iconUrl);
            dest.writeString(this.title);
            dest.writeString(this.commitText);
            dest.writeString(this.downloadText);
            dest.writeString(this.downloadUrl);
        }

        public DialogBean() {
        }

        /**
         * Null strings survive the round trip, because Parcel writes and reads a null string as
         * null.
         */
        protected DialogBean(Parcel in) {
            this.gameName = in.readString();
            this.gameId = in.readLong();
            this.gameInfo = in.readString();
            this.iconUrl = in.readString();
            this.title = in.readString();
            this.commitText = in.readString();
            this.downloadText = in.readString();
            this.downloadUrl = in.readString();
        }

        /**
         * Required by Parcelable; getParcelableExtra uses it to rebuild the bean from the Intent.
         */
        public static final Parcelable.Creator<DialogBean> CREATOR = new Parcelable.Creator<DialogBean>() {
            @Override
            public DialogBean createFromParcel(Parcel source) {
                return new DialogBean(source);
            }

            @Override
            public DialogBean[] newArray(int size) {
                return new DialogBean[size];
            }
        };
    }

    /**
     * Views with any other id are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_iv_close) {
            //关闭点击事件
            onCloseClick();
        } else if (id == R.id.dialog_btn_commit) {
            //确定点击
            onConfirmClick(view);
        }
    }

    /**
     * Called at the end of onCreate, after the bean's values are on screen.
     */
    protected abstract void setupViews();

    /**
     * Receives taps on the download button; it is registered only when the bean has download text.
     */
    public abstract void onDownloadButtonClick(View view);

    /**
     * Called for the close icon. This class does not finish the activity itself, so
     * implementations decide whether to.
     */
    public abstract void onCloseClick();

    public abstract void onConfirmClick(View view);
}
