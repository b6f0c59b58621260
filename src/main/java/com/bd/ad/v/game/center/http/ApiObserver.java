/*
 * Routes each emitted item by its response code: a code of 0 goes to onSuccess, any other code
 * goes to onFailure with the server's message. A stream error is turned into a code and a message
 * through NetworkErrorUtils, handed to onFailure, and then onFinish runs. onComplete also runs
 * onFinish, so subclasses put end-of-request work there and it runs whichever way the stream ends.
 */
package com.bd.ad.v.game.center.http;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.utils.NetworkErrorUtils;

import io.reactivex.Observer;

/**
 * Observer封装，用于统一处理error和成功码
 * <p>
 * 目前仅做处理固定格式的数据，不做处理类型强转等问题，使用时要注意数据范型
 */
public abstract class ApiObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(T model) {
        //如果model不是BaseResponseModel对象，抛出异常
        if(!(model instanceof BaseResponseModel)) {
            // Code and message are read from BaseResponseModel, so any other item type throws here
            // and reaches neither callback.
            throw new RuntimeException(" model must extends BaseResponseModel");
        }
        BaseResponseModel appModel =((BaseResponseModel)model);
        // Zero is the only success code; for example, code 401 leads to onFailure(401, message).
        if(appModel.getCode() == 0) {
            onSuccess(model);
        }else {
            this.onFailure(appModel.getCode(), appModel.getMessage());
        }
    }




    /**
     * 服务端返回错误码或请求异常时回调
     */
    protected abstract void onFailure(int code, String message);

    @Override
    public void onError(Throwable e) {
        AppLogger.logError("BaseObserver", e.getMessage());
        String[] messages = new String[1];
        int code = NetworkErrorUtils.getErrorCode(e, messages);
        // The message comes from the code alone, through getErrorMessage, and not from the
        // exception's own text.
        this.onFailure(code,NetworkErrorUtils.getErrorMessage(code) );
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * Called once the request has ended, after its success or failure callback.
     */
    public void onFinish() {
    }

    protected abstract void onSuccess(T model);
}
