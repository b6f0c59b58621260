/*
 * Keeps one shared instance that fetches the unread counts and sends read, read-all and delete
 * requests, then tells registered listeners what changed. Each successful action first announces
 * its own event and then calls refreshUnread, so listeners see the action followed by a count
 * event once new counts arrive. Failed requests are dropped silently and leave the stored counts
 * as they were.
 */
package com.bd.ad.v.game.center.message.manager;

import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.message.bean.MessageCountBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide keeper of the message center's unread counts (message/count) and of the actions on
 * messages (read, read all, delete). Listeners hear of each change on the main thread.
 */
public class MessageManager {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MessageManager instance;

    /**
     * A copy-on-write list lets notifyListeners loop over a snapshot, so a listener may add or
     * remove listeners inside its callback.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The last counts the server gave; all zero until the first answer.
     */
    private MessageCountBean messageCount = new MessageCountBean();

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    private MessageManager() {
    }

    public void addListener(MessageListener listener) {
        // Duplicates are ignored, so a listener registered twice still hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the held bean itself. Refreshes and readAll replace it with a new object, so a
     * caller that keeps the reference keeps the older counts.
     */
    public MessageCountBean getMessageCount() {
        return messageCount;
    }

    /**
     * Reloads the unread counts.
     */
    public void refresh() {
        refreshUnread();
    }

    public void refreshUnread() {
        ApiProvider.getMessageApi().queryMessageCount()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<MessageCountBean>() {
                    @Override
                    protected void onSuccess(MessageCountBean response) {
                        // A null body or null data keeps the previous counts and sends no event.
                        if (response != null && response.getData() != null) {
                            // The new bean replaces the old one before listeners are told, so they
                            // read the fresh counts through getMessageCount.
                            messageCount = response.getData();
                            notifyListeners(new MessageListener.MessageEvent("count", 0));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Marks one message read; the lists show it read and the counts are reloaded.
     */
    public void read(int id) {
        ApiProvider.getMessageApi().readMessage(id)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // The read event goes out before the counts reload, so lists can mark the
                        // item at once.
                        notifyListeners(new MessageListener.MessageEvent("read", id));
                        refreshUnread();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Marks every message of every tab read and clears the badges.
     */
    public void readAll() {
        ApiProvider.getMessageApi().readAllMessage(null)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // Counts are zeroed locally first, so listeners reading them on the
                        // read_all event see zero before the reload answers.
                        messageCount = new MessageCountBean();
                        notifyListeners(new MessageListener.MessageEvent("read_all", 0));
                        refreshUnread();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    public void delete(int id) {
        ApiProvider.getMessageApi().deleteMessage(id)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // The delete event goes out before the reload, and the count event follows
                        // once the new counts arrive.
                        notifyListeners(new MessageListener.MessageEvent("delete", id));
                        refreshUnread();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    private void notifyListeners(MessageListener.MessageEvent event) {
        for (MessageListener listener : listeners) {
            listener.onMessageChanged(event);
        }
    }
}
