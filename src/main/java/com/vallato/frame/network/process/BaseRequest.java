/*
 * Runs one HTTP call through HttpTool and reports the outcome to registered observers on the
 * thread that created the request object. startRequest checks the network, notifies the load
 * observer, then sends a GET or POST with this object as the callback. OkHttp delivers the result
 * to processResponse or processFailure on a worker thread. Those methods post a message to
 * mHandler: 0 for an exception, 1 for a parsed result, 2 for failure text. handleMessage sends a
 * success to the parse and load observers and every other outcome to the fail observer. Subclasses
 * supply the domain, API path, cookie, parameters, network check and parsing.
 */
package com.vallato.frame.network.process;

import android.os.Handler;
import android.os.Message;

import com.vallato.frame.VallatoApplication;
import com.vallato.frame.R;
import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.bean.ResultBean;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.LogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 描述：可在okhttp加载时回调主线程
 */
public abstract class BaseRequest<T> extends Request<ResultBean<T>> {

    /**
     * Status code of the latest response; it is read only inside processResponse.
     */
    private int code;
    /**
     * Derived from the subclass's simple name, so every instance of one subclass shares the same
     * id; its string form becomes the OkHttp tag.
     */
    protected int requestId = this.getClass().getSimpleName().hashCode();
    /**
     * Each observer slot keeps only the last non-null registration.
     */
    private OnParseObserver<? super T> parseObserver;
    protected OnFailSessionObserver failSessionObserver;
    private LoadObserver loadObserver;


    /**
     * Chooses between HttpTool.get and HttpTool.post in startRequest.
     */
    protected abstract boolean isGet();


    @Override
    protected void processFailure(Exception e) {
        sendMessage(0, e);
    }

    @Override
    protected void processResponse(Response response) {
        // Runs on OkHttp's thread, so processResult parses the body there, before the result is
        // handed to the main-thread handler.
        code = response.code();
        try {
            if (code == 200) {
                if (response.body() != null) {
                    // string() reads the whole body; a read error is caught below and reported as
                    // message 0.
                    String content = response.body().string();
                    LogUtil.i(getApi()+":"+content);
                    sendMessage(1, processResult(content));
                } else {
                    sendMessage(2, "网络访问不成功，后台返回内容为空");
                }
            } else {
                // Example: a 404 reply sends message 2 with the text ending "code:404", which is
                // reported with code 589826.
                sendMessage(2, "网络访问不成功，返回code:" + code);
            }
        } catch (IOException e) {
            sendMessage(0, e);
        }
    }

    public void startRequest() {
        if (isNetwork()) {
            if (loadObserver != null) {
                loadObserver.onPreLoadObserver();
            }
            // For GET the parameters become the query string; for POST they become the body.
            if (isGet())
                HttpTool.get(getUrl(), getRequestId(), getCooike(), getParams(), this);
            else
                HttpTool.post(getUrl(), getRequestId(), getCooike(), getParams(), this);
        } else {
            // cancelAll stops every call on the shared client, not only this one, and the failure
            // is then reported through message 2.
            cancelAll();
            sendMessage(2, "网络已断开,请检查您的网络");
        }
    }


    protected String getUrl() {
        // Domain and API are joined with no separator, so one of them must carry the "/".
        return getDomain() + getApi();
    }

    protected void sendMessage(int tag, Object o) {
        // mHandler was built with the no-argument Handler constructor, which binds it to the
        // Looper of the thread that created this object; that thread must have a Looper.
        Message m = mHandler.obtainMessage();
        m.what = tag;
        m.obj = o;
        mHandler.sendMessage(m);
    }

    // what: 0 请求异常，1 返回结果，2 失败提示
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Exception e = (Exception) msg.obj;
                    // Exceptions are turned into localized text, reported with code 589825 and the
                    // exception's string as data.
                    sendFailSession(getFailuerResolve(e), 589825, e.toString());
                    break;
                case 1:
                    ResultBean<T> result = (ResultBean<T>) msg.obj;
                    // A null result means processResult could not parse the content, which is
                    // reported with code 589826.
                    if (result == null) {
                        sendFailSession("数据解析错误", 589826, null);
                        return;
                    }
                    // The code inside ResultBean is checked again here, so a server-level error in
                    // a 200 reply still goes to the fail observer with the raw content.
                    if (result.getCode() == 200) {
                        if (parseObserver != null)
                            parseObserver.onParseSuccess(requestId, result.getBody(), result.isNext(), result.getRequestUrl());
                        if (loadObserver!= null)
                            loadObserver.onLoadFinishObserver();
                    } else {
                        sendFailSession(result.getErrorInfo(), result.getCode(), result.getContent());
                    }
                    break;
                case 2:
                    sendFailSession((String) msg.obj, 589826, null);
                    break;
            }
        }
    };

    /**
     * Failures are dropped silently when no fail observer is registered.
     */
    protected void sendFailSession(String eMsg, int code, Object data) {
        if (failSessionObserver != null) {
            failSessionObserver.onFailSession(eMsg, code, requestId, data);
        }
    }

    public abstract String getApi();

    /**
     * Checks run from most to least specific: timeouts first, then unknown host, then connect and
     * other IO errors; any other exception keeps the generic request-failed text.
     */
    public String getFailuerResolve(Exception e) {
        String warn = AppUtils.getString(VallatoApplication.getInstance(), R.string.data_request_failed);
        // 超时与域名解析异常都是IOException的子类，需先于IOException判断
        if ((e instanceof SocketTimeoutException) || (e instanceof ConnectTimeoutException)) {
            warn = AppUtils.getString(VallatoApplication.getInstance(), R.string.connection_timed_out);
        } else if (e instanceof UnknownHostException) {
            warn = AppUtils.getString(VallatoApplication.getInstance(), R.string.network_disconnected);
            // An unknown host is read as a lost network, so all pending calls on the shared client
            // are cancelled too.
            cancelAll();
        } else if ((e instanceof ConnectException) || (e instanceof IOException)) {
            warn = AppUtils.getString(VallatoApplication.getInstance(), R.string.server_connection_failed);
        }
        return warn;
    }

    /**
     * A null argument is ignored, and the earlier observer stays in place.
     */
    public void registerParserObserver(OnParseObserver<? super T> parserObserver) {
        if (parserObserver != null) {
            this.parseObserver = parserObserver;
        }
    }

    public void registerFailObserver(OnFailSessionObserver failObserver) {
        if (failObserver != null) {
            this.failSessionObserver = failObserver;
        }
    }

    public void registerLoadObserver(LoadObserver loadObserver) {
        if (loadObserver != null) {
            this.loadObserver = loadObserver;
        }
    }



    /**
     * 设置okHttpRequest的requestId
     *
     * @return requestId
     */
    protected String getRequestId() {
        // The int id is sent as a string because it is used as the OkHttp request tag.
        return String.valueOf(requestId);
    }

    /**
     * http的域名，用于拼接网络请求的路由
     *
     * @return 请求的服务器地址
     */
    protected abstract String getDomain();

    /**
     * 用于获取http请求头中的cookie
     *
     * @return String对象，为httpHeader中的cookie内容
     */
    protected abstract String getCooike();

    /**
     * 获取网络是否可用
     *
     * @return true代表有网络，false代表无网络
     */
    protected abstract boolean isNetwork();


    /**
     * 在http协议中，http头中会带有code、errcode、next等信息，需要解析
     *
     * @param content 数据内容
     * @return ResultBean
     */
    protected abstract ResultBean<T> processResult(String content);

    /**
     * 设置请求的参数对
     *
     * @return ArrayList<NameValueParams></>对
     */
    protected abstract List<NameValueParams> getParams();

    public void cancelAll(){
        // Cancels every queued and running call on the shared client, including those started by
        // other requests.
        HttpTool.getOkHttpClient().dispatcher().cancelAll();
    }


}
