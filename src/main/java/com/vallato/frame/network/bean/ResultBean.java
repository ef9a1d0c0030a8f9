/*
 * Holds one parsed response: status code, error text, request URL, typed body, raw content and the
 * next flag. BaseRequest treats code 200 as success and passes the body, next flag and URL to the
 * parse observer; any other code sends errorInfo, code and content to the fail observer.
 */
package com.vallato.frame.network.bean;

public class ResultBean<T> {
    private int code;
    private String errorInfo;
    private String requestUrl;
    private T body;
    private String content;
    private boolean next;
    public int getCode() {
        return code;
    }


    public String getContent() {
        return content;
    }



    public String getErrorInfo() {
        return errorInfo;
    }


    public String getRequestUrl() {
        return requestUrl;
    }


    public T getBody() {
        return body;
    }


    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public ResultBean(int code, String errorInfo, String requestUrl, T data, String content, boolean next) {
        this.code = code;
        this.errorInfo = errorInfo;
        this.requestUrl = requestUrl;
        this.body = data;
        this.content=content;
        this.next =next;
    }
}
