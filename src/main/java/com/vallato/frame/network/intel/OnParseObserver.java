/*
 * Receives the request id, parsed body, next flag and request URL as tag.
 */
package com.vallato.frame.network.intel;

/**
 * 描述：数据解析监听接口
 */
public interface OnParseObserver<T> {

    void onParseSuccess(int id, T data, boolean isNext, Object tag);
}
