/*
 * Receives failure text, error code, request id and extra data from BaseRequest.
 */
package com.vallato.frame.network.intel;

public interface OnFailSessionObserver {
    void onFailSession(String errorInfo, int errcode, int requestId, Object data);
}
