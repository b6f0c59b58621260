package com.bd.ad.v.game.center.base.mvvm;

import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every view model: keeps the subscriptions it started and disposes them in onCleared, and
 * holds the page state the loading and error layouts bind to. It is an Observable so that the
 * bindings can register on it.
 */
public class BaseViewModel extends ViewModel implements Observable {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * The loading overlay of the screen.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * A whole page is being (re)loaded; read as isLoading by the Kotlin screens.
     */
    private final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>(false);
    /**
     * The last page load failed; read as isNetError by the Kotlin screens.
     */
    private final MutableLiveData<Boolean> pageError = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(false);

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public MutableLiveData<Boolean> getPageLoading() {
        return pageLoading;
    }

    public MutableLiveData<Boolean> isLoading() {
        return pageLoading;
    }

    public void setPageLoading(boolean loading) {
        pageLoading.setValue(loading);
    }

    public LiveData<Boolean> getError() {
        return pageError;
    }

    public MutableLiveData<Boolean> isNetError() {
        return pageError;
    }

    public void setPageError(boolean error) {
        pageError.setValue(error);
    }

    public void showLoadError() {
        setPageError(true);
    }

    public void finishLoading() {
        setLoading(false);
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty.setValue(empty);
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean visible) {
        progressVisible.setValue(visible);
    }

    /**
     * Called by the error layout's retry text; a view model that can load again overrides it.
     */
    public void retry() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
