/*
 * Loads the exchange award info from the API and publishes the result through three LiveData
 * values: a loading flag, an error flag and the award info itself. loadAwardInfo sets loading
 * before the request and clears it in either callback, so the flag also guards against overlapping
 * requests. On success the balance is also written to the stored current user.
 */
package com.bd.ad.v.game.center.exchange.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardInfo;
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardResp;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.User;

public class ExchangeCenterViewModel extends BaseAPIViewModel {
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorData = new MutableLiveData<>();
    private final MutableLiveData<ExchangeAwardInfo> awardData = new MutableLiveData<>();

    public ExchangeCenterViewModel(API api) {
        super(api);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingData;
    }

    public LiveData<Boolean> getError() {
        return errorData;
    }

    public LiveData<ExchangeAwardInfo> getAwardInfo() {
        return awardData;
    }

    public void loadAwardInfo() {
        // A null value, before the first load, counts as not loading; while a request is in
        // flight, further calls return at once.
        if (loadingData.getValue() != null && loadingData.getValue()) return;
        loadingData.setValue(true);
        api.getExchangeAwardInfo().compose((SchedulerTransformers.observableTransformer())).subscribe(new ApiObserver<ExchangeAwardResp>() {
            @Override
            protected void onSuccess(ExchangeAwardResp data) {
                loadingData.setValue(false);
                errorData.setValue(false);

                // A response without data still posts null, so observers see an empty result with
                // the error flag false.
                ExchangeAwardInfo info = data == null ? null : data.getData();
                awardData.setValue(info);

                if (info != null) {
                    // Copies the server balance into the current user's money field as a string
                    // and stores the user, so the Mine tab and later pages show the same coins.
                    User user = AppPreferences.getInstanceOrNull().getCurrentUser();

                    if (user != null) {
                        user.money = String.valueOf(info.getMoney());
                        AppPreferences.getInstanceOrNull().setCurrentUser(user);
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Failure clears the award info as well, so a list from an earlier load is not
                // kept beside the error.
                loadingData.setValue(false);
                errorData.setValue(true);
                awardData.setValue(null);
            }
        });
    }
}
