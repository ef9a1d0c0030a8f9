/*
 * Fetches a page of authorized users as AuthorizedVo items from auth/list.do. BeanListRequest
 * supplies the pageId and size parameters, starting at page 1 with 20 items. The constructor
 * starts the first load itself, and later pages come from the inherited loadPage methods.
 */
package com.dalnevik.tommy.request.authorization;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.dalnevik.tommy.entity.authorized.AuthorizedVo;
import com.dalnevik.tommy.entity.base.BaseVo;
import com.dalnevik.tommy.request.base.BeanListRequest;

import java.util.List;

/**
 * 授权用户-列表。
 */
public class AuthorizedListReq extends BeanListRequest<BaseVo<List<AuthorizedVo>>> {

    public static final int HASH_CODE = -502214427;

    public AuthorizedListReq(OnParseObserver<? super BaseVo<List<AuthorizedVo>>> parserObserver, OnFailSessionObserver failObserver) {
        super(parserObserver, failObserver);
        startRequest();
    }

    /**
     * This endpoint needs nothing beyond pageId and size, so no parameters are added here.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
    }

    @Override
    public String getApi() {
        return "auth/list.do";
    }

}
