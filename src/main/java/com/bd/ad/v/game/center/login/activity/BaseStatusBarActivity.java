/*
 * Adds a shared title bar on top of BaseMobileActivity. onCreate sets the layout from
 * getLayoutId(), then initViews() finds the status bar image, title bar, back button, title and
 * more button, and sends back-button clicks to onBackClicked().
 */
package com.bd.ad.v.game.center.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

public abstract class BaseStatusBarActivity extends BaseMobileActivity {

    protected ImageView statusBarImage;
    protected RelativeLayout titleBar;
    protected ImageView backButton;
    protected TextView titleText;
    protected ImageView moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, because findViewById finds nothing until
        // then. Any layout returned by getLayoutId needs a u_back view, or setting its click
        // listener fails.
        setContentView(getLayoutId());
        initViews();
    }

    protected void initViews(){
        statusBarImage = (ImageView) findViewById(R.id.status_bar_iv);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar_rl);
        backButton = (ImageView) findViewById(R.id.u_back);
        titleText = (TextView) findViewById(R.id.title_tv);
        moreButton = (ImageView) findViewById(R.id.more_fun_iv);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @return 页面布局 ID
     */
    protected abstract int getLayoutId();

    protected abstract void onBackClicked();

}
