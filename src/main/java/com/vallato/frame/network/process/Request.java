/*
 * Adapts OkHttp's Callback to two abstract hooks: a failure cancels the call and goes to
 * processFailure, and a response goes to processResponse, both on OkHttp's thread.
 */
package com.vallato.frame.network.process;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 描述：网络请求回调的基类
 */
public abstract class Request<T> implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        call.cancel();
        processFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        processResponse(response);
    }

    /**
     * request失败时回调
     */
    protected abstract void processFailure(Exception e);

    /**
     * 根据response进行处理，可决定是否进行header和body的
     * 处理
     *
     * @param response 返回response数据
     */
    protected abstract void processResponse(Response response);
}
