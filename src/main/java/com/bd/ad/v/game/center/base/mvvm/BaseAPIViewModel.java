package com.bd.ad.v.game.center.base.mvvm;

import com.bd.ad.v.game.center.api.API;

/**
 * A view model that talks to the app's API; APIViewModelFactory hands it ApiProvider.getApi().
 */
public class BaseAPIViewModel extends BaseViewModel {

    protected final API api;

    public BaseAPIViewModel(API api) {
        this.api = api;
    }
}
