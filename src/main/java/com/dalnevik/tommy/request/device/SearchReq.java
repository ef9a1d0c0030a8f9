/*
 * Builds the device search request for fragrance/search.do. The search and filter values are kept
 * in fields. setKeyword, search and filter each store new values and then call startRequest, and
 * setNoPageParams reads the fields when the base list request builds its parameters. The result is
 * a list of DeviceVo.
 */
package com.dalnevik.tommy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.base.BaseListRequest;

import java.util.List;

/**
 * 查询设备
 */
public class SearchReq extends BaseListRequest<BaseVo<List<DeviceVo>>> {
    public static final int HASH_CODE = -512804426;

    /**
     * These starting values, an empty keyword and -1 for each numeric criterion, are sent
     * unchanged until a setter, search or filter replaces them.
     */
    private String keyword = "";
    private int online = -1;
    private int status = -1;
    private int liquidLevel = -1;
    private int mode = -1;

    public SearchReq(OnParseObserver<? super BaseVo<List<DeviceVo>>> dataObserver, OnFailSessionObserver failObserver) {
        super(dataObserver, failObserver);
    }
    public void setKeyword(String akeyword){
        this.keyword = akeyword;
        startRequest();
    }

    /**
     * Only stores the value, as setStatus does; it reaches the server on the next request started
     * by setKeyword, search or filter.
     */
    public void setOnline(int aonline){
        this.online = aonline;
    }

    public void setStatus(int astatus){
        this.status = astatus;
    }

    /**
     * 搜索
     * @param input 搜索框输入内容
     */
    public void search(String input,int online,int status,int mode){
        this.keyword = input;
        this.online = online;
        this.status = status;
        this.mode = mode;
        startRequest();
    }
    /**
     * 筛选
     */
    public void filter(int online,int status,int angLevel,int mode){
        this.online = online;
        this.status = status;
        this.liquidLevel = angLevel;
        this.mode = mode;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        params.add(new NameValueParams("keyword", keyword));
        params.add(new NameValueParams("online", online));
        params.add(new NameValueParams("status", status));
        // tid is always sent as -1, whatever the other criteria are.
        params.add(new NameValueParams("tid", -1));
        params.add(new NameValueParams("netMode", mode));
        params.add(new NameValueParams("liquidLevel", liquidLevel));
    }

    @Override
    public String getApi() {
        return "fragrance/search.do";
    }
}
