package com.bd.ad.v.game.center.clear.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.clear.helper.ClearCacheHelper;
import com.bd.ad.v.game.center.clear.data.ClearItem;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Backs the clear-space screen. Row 0 of items is always the system cache entry that loadGames
 * inserts. The removal and clear methods address rows by index into that list; a size result finds
 * its row by its game model.
 */
public class ClearViewModel extends BaseAPIViewModel {
    public MutableLiveData<List<ClearItem>> items = new MutableLiveData<>();
    public MutableLiveData<ClearItem> removedItem = new MutableLiveData<>();
    public MutableLiveData<ClearItem> updatedItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearAllDone = new MutableLiveData<>();
    /**
     * Sizes in MB keyed by package name. The system cache row keys under its label string, because
     * createSystemCacheItem uses it as the package name. A repeated key overwrites the earlier
     * size.
     */
    private HashMap<String, Long> packageSizes = new HashMap<>();

    public ClearViewModel(API api) {
        super(api);
    }

    /**
     * Wraps each download model passed through isPluginInstalled in a ClearItem. On the main
     * thread it prepends the system cache row, publishes the list, then starts the size jobs.
     */
    public void loadGames() {
        addDisposable(DownloadManager.getInstance().getDownloadModels().filter((Predicate<GameDownloadModel>) GameDownloadModel::isPluginInstalled).map(new Function<GameDownloadModel, ClearItem>() {
            @Override
            public ClearItem apply(GameDownloadModel gameDownloadModel) throws Exception {
                return new ClearItem(gameDownloadModel);
            }
        }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ClearItem>>() {
                    @Override
                    public void accept(List<ClearItem> clearItems) throws Exception {
                        // A null list publishes nothing and starts no size jobs.
                        if (clearItems != null) {
                            clearItems.add(0, createSystemCacheItem());
                            // The list must be published before calculateSizes, which reads it
                            // back through items.getValue().
                            items.setValue(clearItems);
                            calculateSizes();
                        }
                    }
                }));
    }

    /**
     * Starts one background size job per row, so results can arrive in any order. Each job writes
     * back to the row that still holds its game model, wherever that row now sits.
     */
    public void calculateSizes() {
        for (int i = 0; i < items.getValue().size(); i++) {
            calculateSize(items.getValue().get(i).getGameModel(), i);
        }
    }

    /**
     * position is fixed when the job is created. The result is written on the main thread to the
     * row of the current list that holds gameModel, and dropped if that row is gone.
     */
    private void calculateSize(final GameDownloadModel gameModel, final int position) {
        addDisposable(
                Observable.create(
                        new ObservableOnSubscribe<Long>() {
                            @Override
                            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                                // position 0 is the system cache entry, the rest are installed games
                                long size = position == 0 ? ClearCacheHelper.getCacheSize(VApplication.getInstance().getApplicationContext()) : AppUtils.getAppSize(gameModel.getGamePackageName());
                                // bytes to MB
                                emitter.onNext(size / 1000000);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Size, position and status are set on the row before updatedItem
                                // fires, so observers see the finished row.
                                int current = indexOfRow(gameModel);
                                if (current < 0) {
                                    return;
                                }
                                items.getValue().get(current).setSize(aLong);
                                items.getValue().get(current).setPosition(current);
                                items.getValue().get(current).setStatus(1);
                                updatedItem.setValue(items.getValue().get(current));
                                // Recording the size here makes it count toward getTotalSize.
                                putPackageSize(gameModel.getGamePackageName(), aLong);
                            }
                        }, throwable -> logSizeError(gameModel, throwable))
        );
    }

    private int indexOfRow(GameDownloadModel gameModel) {
        List<ClearItem> list = items.getValue();
        if (list == null) {
            return -1;
        }
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getGameModel() == gameModel) {
                return j;
            }
        }
        return -1;
    }

    private static void logSizeError(GameDownloadModel gameModel, Throwable throwable) throws Exception {
        AppLogger.logError("ClearSpace", "计算大小出现异常：" + gameModel.getName() + ": " + throwable.getMessage());
    }

    /**
     * Deletes the download and drops the row at index (later rows shift down by one), then posts
     * removedItem, so observers see the list without the row.
     */
    public void removeGame(int index, GameDownloadModel gameModel) {
        DownloadWidgetManager.getInstance().deleteDownload(gameModel);
        items.getValue().remove(index);
        removedItem.setValue(new ClearItem(index, gameModel, true));
    }

    /**
     * CacheUtils.clearAll runs inside the subscribe body, off the consumer's thread. The consumer
     * empties the list before posting clearAllDone, so observers of that flag see it empty.
     */
    public void clearAllCache() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        CacheUtils.clearAll();
                        emitter.onNext(new Object());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        items.getValue().clear();
                        clearAllDone.setValue(true);
                    }
                }));
    }

    /**
     * Sums every recorded size, including the system cache row. With nothing recorded the total is
     * 0.
     */
    public long getTotalSize() {
        long total = 0;
        for (String key : packageSizes.keySet()) {
            total += packageSizes.get(key);
        }
        return total;
    }

    /**
     * A placeholder row with no real package. Its name and package name are the same label string.
     */
    private ClearItem createSystemCacheItem() {
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.setName("系统缓存");
        info.setPackageName("系统缓存");

        return new ClearItem(new GameDownloadModel(info));
    }

    /**
     * Clears the cache synchronously on the caller's thread and marks row 0 as cleared with size
     * 0. It needs a list already published by loadGames. No updatedItem is posted.
     */
    public void clearSystemCache(Context context) {
        ClearCacheHelper.clearCache(context);
        items.getValue().get(0).setSize(0L);
        items.getValue().get(0).setCleared(true);
    }

    /**
     * Returns null for a package whose size has not been recorded.
     */
    public Long getPackageSize(String packageName) {
        return packageSizes.get(packageName);
    }

    public void putPackageSize(String packageName, long size) {
        packageSizes.put(packageName, size);
    }
}
