package com.bd.ad.v.game.center.mine.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.VLoginActivity;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.gamelist.LocalGameListManager;
import com.bd.ad.v.game.router.SmartRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the Mine tab: the user shown in the header (with its coins and undone missions), the
 * installed/plugin games and the reserved games of the grid, and the header's click handlers.
 */
public class MineViewModel extends BaseAPIViewModel {

    /**
     * The signed-in user (guest or account); null until a login arrives. The header and the mission
     * module read it under both names.
     */
    public final MutableLiveData<User> user = new MutableLiveData<>();
    public final MutableLiveData<User> userLiveData = user;
    /**
     * Installed games of the allow list and downloaded plugin games, newest first.
     */
    public final MutableLiveData<List<MineLocalGameBean>> localGames = new MutableLiveData<>();
    /**
     * Reserved games from the server, shown after the local games.
     */
    public final MutableLiveData<List<MineLocalGameBean>> selectedGames = new MutableLiveData<>();
    /**
     * Each value asks the fragment to refresh the account (coins, undone missions) from the server.
     */
    public final MutableLiveData<Boolean> refreshAccount = new MutableLiveData<>();

    private final MutableLiveData<Boolean> bindFlag = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> pageState = new MutableLiveData<>(0);

    public MineViewModel(API api) {
        super(api);
    }

    /**
     * The binding shows the tab's network error view by this flag, so it is the page error.
     */
    public MutableLiveData<Boolean> getMissionShowFlag() {
        return isNetError();
    }

    public MutableLiveData<Boolean> getBindFlag() {
        return bindFlag;
    }

    public MutableLiveData<Integer> getPageState() {
        return pageState;
    }

    /**
     * 14 shows the content: loading and the network error are cleared.
     */
    public void setPageState(int state) {
        pageState.setValue(state);
        if (state == 14) {
            setLoading(false);
            setPageError(false);
        }
    }

    /**
     * Shows the content again once a user is known and no error is pending.
     */
    public void updateViewState() {
        if (user.getValue() != null && !Boolean.TRUE.equals(getError().getValue())) {
            setPageState(14);
        }
    }

    /**
     * The mission module shows the user's coins and undone missions, so the account is refreshed.
     */
    public void loadMissionInfo() {
        refreshAccount.setValue(true);
    }

    public void loadLocalGames() {
        new LocalGameListManager().loadMineGameList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // what 257 only marks the end of the load; the list comes with what 0.
                if (msg.what == 0 && msg.obj instanceof List) {
                    localGames.setValue(new ArrayList<>((List<MineLocalGameBean>) msg.obj));
                }
            }
        });
    }

    public void loadSelectedGames() {
        new LocalGameListManager().loadServerGameList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                selectedGames.setValue((List<MineLocalGameBean>) msg.obj);
            }
        });
    }

    /**
     * A guest is taken to the sign-in page; a signed-in account stays on the tab.
     */
    public void onClickAvatar(Activity activity) {
        if (!UserLoginManager.getInstance().isAccountLogin()) {
            UserLoginManager.getInstance().requireLogin(activity, null);
        }
    }

    /**
     * The login-days line: a guest signs in, an account opens the mission center with its
     * sign-in strip.
     */
    public void onClickAttendance(Activity activity) {
        if (!UserLoginManager.getInstance().isAccountLogin()) {
            UserLoginManager.getInstance().requireLogin(activity, null);
        } else {
            SmartRouter.open(activity, "//mission/center");
        }
    }

    /**
     * Binds the signed-in account to a game through the bind page; its result (request 10023,
     * extra "status") is toasted by AccountBindResultHelper.
     */
    public void onClickBindGame(Activity activity) {
        User current = AppPreferences.getInstanceOrNull().getCurrentUser();
        if (current == null || !current.isAccountLogin()) {
            UserLoginManager.getInstance().requireLogin(activity, null);
            return;
        }
        Intent intent = new Intent(activity, VLoginActivity.class);
        intent.setData(Uri.parse("vapp://bind/game"));
        activity.startActivityForResult(intent, 10023);
    }

    public void onClickMission(Activity activity) {
        openMissionCenter(activity);
    }

    public void onMissionClick(Activity activity) {
        openMissionCenter(activity);
    }

    /**
     * The coin count opens the exchange center; from 1 logs the Mine tab as the source.
     */
    public void onMoneyClick(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        SmartRouter.open(activity, "//exchange/center", bundle);
    }

    /**
     * The empty grid leads to the home tab, where games are found.
     */
    public void onEmptyGameClick(Activity activity) {
        SmartRouter.open(activity, "//main/main");
    }

    /**
     * The top icons of the collapsed title lead to pages the app does not hold; the taps are
     * ignored.
     */
    public void onFirstTopIconClick(Activity activity) {
    }

    public void onSecondTopIconClick(Activity activity) {
    }

    private void openMissionCenter(Activity activity) {
        SmartRouter.open(activity, "//mission/center");
    }
}
