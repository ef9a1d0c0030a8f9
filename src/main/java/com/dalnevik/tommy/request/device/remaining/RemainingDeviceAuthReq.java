/*
 * Builds the request to fragrance/remainingDeviceAuth.do that carries an hour count, a target
 * username with its area code, and a platform number as four named parameters. The constructor
 * stores all four values and only then calls startRequest(), so the fields are set when addParams
 * reads them. The reply is typed as BaseVo<Integer>.
 */
package com.dalnevik.tommy.request.device.remaining;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanRequest;

import java.util.List;

public class RemainingDeviceAuthReq extends BeanRequest<BaseVo<Integer>> {
    private int hours;
    private String toUsername;
    private String areaCode;
    private int platform;

    /**
     * Unlike the close and open requests, this one takes no LoadObserver; only the parse and
     * session-failure observers go to the base class.
     */
    public RemainingDeviceAuthReq(OnParseObserver<? super BaseVo<Integer>> onParseObserver, OnFailSessionObserver onFailSessionObserver, int hours, String toUsername, String areaCode,int platform) {
        super(onParseObserver, onFailSessionObserver);
        this.hours = hours;
        this.toUsername = toUsername;
        this.areaCode = areaCode;
        this.platform = platform;
        startRequest();
    }

    @Override
    public String getApi() {
        return "fragrance/remainingDeviceAuth.do";
    }

    @Override
    protected void addParams(List<NameValueParams> paramList) {
        // Parameters are added in a fixed order: hours, toUsername, areaCode, platform. The two
        // ints go in as numbers and the two strings as given.
        paramList.add(new NameValueParams("hours", hours));
        paramList.add(new NameValueParams("toUsername", toUsername));
        paramList.add(new NameValueParams("areaCode", areaCode));
        paramList.add(new NameValueParams("platform",platform));
    }

    public static final int HASH_CODE=-1388610454;
}
