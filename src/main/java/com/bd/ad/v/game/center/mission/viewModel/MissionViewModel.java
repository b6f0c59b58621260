package com.bd.ad.v.game.center.mission.viewModel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.mission.bean.MissionCenter;
import com.bd.ad.v.game.center.mission.bean.response.MissionCenterResponse;
import com.bd.ad.v.game.center.mission.bean.response.MissionRuleResponse;
import com.bd.ad.v.game.center.utils.ClickThrottle;
import com.bd.ad.v.game.center.view.dialog.LoadingDialog;
import com.bd.ad.v.game.common.router.PageRouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Mission center screen state. Loaded data goes out through missionCenter, and the loading flag
 * starts false.
 */
public class MissionViewModel extends BaseAPIViewModel {

    public MutableLiveData<MissionCenter> missionCenter = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MissionViewModel(API api) {
        super(api);
    }

    public void goBack(AppCompatActivity activity) {
        activity.onBackPressed();
    }


    public void showMissionRule(AppCompatActivity activity) {
        // Taps rejected by ClickThrottle return before the event is logged, so no dialog or
        // request starts.
        if (!ClickThrottle.isNotFastClick()) {
            return;
        }

        //埋点：点击任务规则
        EventLogFactory.newBuilder().event("mission_rule_click").withCommonParams().send();

        // Both callbacks dismiss this dialog. If the response has null data, the dialog closes and
        // no tip is shown.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        ApiProvider.getMissionApi().getMissionRule()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<MissionRuleResponse>() {
                    @Override
                    protected void onSuccess(MissionRuleResponse resp) {
                        if (resp.getData() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", resp.getData().title);
                            bundle.putString("content", resp.getData().rule);
                            // Passes the rule's title and text under the keys "title" and
                            // "content".
                            PageRouter.open(activity, "//dialog/tip", bundle);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        loadingDialog.dismiss();
                    }
                });
    }

    public com.scwang.smart.refresh.layout.listener.OnRefreshListener getRefreshListener() {
        // Each time the refresh layout fires, this reloads the mission center and logs a refresh
        // event.
        return refreshLayout -> this.onRefresh(refreshLayout);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadMissionCenter();
        //埋点：任务中心刷新
        EventLogFactory.newBuilder().event("task_refresh").send();
    }

    /**
     * Null data and failure both end in the empty state. Every path clears refreshing and loading
     * so the indicators stop. On failure missionCenter keeps its previous value.
     */
    public void loadMissionCenter() {
        ApiProvider.getMissionApi().getMissionCenter()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<MissionCenterResponse>() {
                    @Override
                    protected void onSuccess(MissionCenterResponse resp) {
                        MissionCenter missionCenterData = resp.getData();
                        if (missionCenterData == null) {
                            setEmpty(true);
                        } else {
                            // MutableLiveData.setValue must be called on the main thread.
                            missionCenter.setValue(missionCenterData);
                        }
                        setRefreshing(false);
                        setLoading(false);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        setEmpty(true);
                        setRefreshing(false);
                        setLoading(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean load) {
        // setValue must run on the main thread. Observers receive each value.
        loading.setValue(load);
    }
}
