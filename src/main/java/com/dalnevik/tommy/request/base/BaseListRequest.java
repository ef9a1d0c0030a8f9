/*
 * Base for paged GET requests. It keeps the current page number and page size, writes them as
 * pageId and size ahead of any subclass parameters, and restarts the request whenever a page is
 * chosen. Subclasses add their own fields through setNoPageParams and name the endpoint through
 * getApi.
 */
package com.dalnevik.tommy.request.base;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;

import java.util.List;

public abstract class BaseListRequest<T> extends BeanRequest<T> {

    // 当前页数值
    protected int mPageId = 1;

    // 每页条数
    protected int mSize = 20;

    public BaseListRequest(OnParseObserver<? super T> parserObserver, OnFailSessionObserver failObserver) {
        super(parserObserver, failObserver);
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Paging fields go into the list first and subclass fields after them. The size is turned
        // into text by string concatenation, so 20 becomes "20".
        params.add(new NameValueParams("pageId", String.valueOf(mPageId)));
        params.add(new NameValueParams("size", mSize + ""));
        setNoPageParams(params);
    }

    /**
     * 指定页码加载列表
     *
     * @param page:页码
     */
    public void loadPage(int page) {
        // The page is stored before the restart so that addParams sends the new value.
        this.mPageId = page;
        startRequest();
    }

    /**
     * 指定页码和页面内容条数加载列表
     *
     * @param page:页码
     * @param size:页面内容条数
     */
    public void loadPage(int page, int size) {
        this.mPageId = page;
        // The new size stays in effect for later loadPage(int) and loadNextPage calls.
        this.mSize = size;
        startRequest();
    }

    /**
     * 加载首页列表
     */
    public void loadFirstPage() {
        loadPage(1);
    }

    /**
     * 加载下一页列表
     */
    public void loadNextPage() {
        // The next page is derived from the last requested one. For example, after loadPage(3)
        // this asks for page 4, keeping the current size.
        loadPage(mPageId + 1);
    }

    /**
     * 设置分页条件之外的其他请求参数
     *
     * @param params:请求参数列表
     */
    protected abstract void setNoPageParams(List<NameValueParams> params);

    @Override
    protected boolean isGet() {
        return true;
    }
}
