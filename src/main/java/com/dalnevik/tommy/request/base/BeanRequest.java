/*
 * Base class for this app's server requests, built on BaseLoader. The constructors register the
 * parse and fail observers, plus an optional load observer. Subclasses provide parameters through
 * addParams and an endpoint through getApi, while this class fixes the domain, builds a cookie
 * from the stored account and uses non-GET as the default. parseHeader turns the JSON reply into a
 * map with code, errorInfo, data and next entries, mapping a status of "200" to code 200 and
 * anything else to 400.
 */
package com.dalnevik.tommy.request.base;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.network.process.BaseLoader;
import com.google.gson.Gson;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.config.ServiceApi;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.preference.AccountPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器数据请求基类。
 */
public abstract class BeanRequest<T> extends BaseLoader<T> {

    private LoadObserver loadObserver;
    /**
     * Overwritten by each parseHeader call, so it holds the outcome of the most recent reply only.
     */
    boolean isSuccess = false;

    public BeanRequest(OnParseObserver<? super T> parserObserver, OnFailSessionObserver failObserver) {
        registerParserObserver(parserObserver);
        registerFailObserver(failObserver);
    }

    public BeanRequest(LoadObserver loadObserver, OnParseObserver<? super T> parserObserver, OnFailSessionObserver failObserver) {
        // Chains to the two-observer constructor first, then adds the load observer.
        this(parserObserver, failObserver);
        registerLoadObserver(loadObserver);
    }

    protected abstract void addParams(List<NameValueParams> params);

    @Override
    protected Map<String, Object> parseHeader(String result) {
        Map<String, Object> map = new HashMap<String, Object>();

        Gson gson = new Gson();
        // getType receives the runtime subclass, so the parse target follows the concrete request
        // class rather than BeanRequest.
        BaseVo baseVo = gson.fromJson(result, getType(getClass()));
        // Only the exact string "200" counts as success. For example, status "500" or a missing
        // status gives code 400.
        isSuccess = TextUtils.equals(baseVo.getStatus(), "200");
        map.put("code", isSuccess ? 200 : 400);
        // On success errorInfo holds the status string itself, and on failure it holds the
        // server's message.
        map.put("errorInfo", isSuccess ? baseVo.getStatus() : baseVo.getMessage());
        map.put("data", baseVo.getData());
        map.put("next", baseVo.isNext());
        return map;
    }

    @Override
    protected boolean isGet() {
        return false;
    }

    @Override
    protected boolean isNetwork() {
        return true;
    }

    @Override
    protected void setParams(List<NameValueParams> params) {
        // Delegates straight to addParams, so subclasses fill parameters without overriding
        // setParams.
        addParams(params);
    }

    @Override
    protected String getDomain() {
        return ServiceApi.getDomain();
    }

    @Override
    protected String getCooike() {
        // Returns null when the stored uid is 0 or less. Otherwise it joins uid, token, session ID
        // and the UTF-8 URL-encoded username, so uid 7 yields a value starting "uid=7,token=".
        AccountPreferences ap = TommyApplication.getInstance().getAccount();
        String cooike = null;
        try {
            if (ap.getUid() > 0) {
                cooike = "uid=" + ap.getUid() + ",token=" + ap.getToken()
                        + ",SESSIONID=" + ap.getSessionId()
                        + ",username=" + URLEncoder.encode(ap.getUsername(), "UTF-8")
                        + ",ver = 10";
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is required on every Java platform, so this branch is not reached in practice;
            // if it were, cooike would stay null.
            e.printStackTrace();
        }
        return cooike;
    }
}
