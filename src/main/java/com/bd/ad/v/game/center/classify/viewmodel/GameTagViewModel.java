/*
 * Keeps the selected tag id as observable LiveData on top of the API-backed base view model;
 * setTagId uses setValue, so it must be called on the main thread.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;

public class GameTagViewModel extends BaseAPIViewModel {
    private final MutableLiveData<Integer> tagId = new MutableLiveData<>();

    public GameTagViewModel(API api) {
        super(api);
    }

    public LiveData<Integer> getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId.setValue(tagId);
    }
}
