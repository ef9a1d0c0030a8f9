package com.vallato.frame.network.process;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.bean.ResultBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：用于加载指定数据指定格式的请求处理
 */
public abstract class BaseLoader<T> extends BaseRequest<T> {

    /**
     * 用于处理请求返回的请求头信息
     *
     * @return Header
     */
    protected abstract Map<String, Object> parseHeader(String content);

    /**
     * 设置请求的参数对
     *
     * @param nameValuePairs 参数对集合
     */
    protected abstract void setParams(List<NameValueParams> nameValuePairs);

    /**
     * 对processResult进行公共处理：从parseHeader的结果中
     * 取出code、errorInfo、data和next
     */
    @Override
    protected ResultBean<T> processResult(String content) {
        // A null map leads to a null result, which the handler reports as a data parse error.
        Map<String, Object> header = parseHeader(content);
        ResultBean<T> resultBean = null;
        if (header != null) {
            // "code" must be present and an Integer. Otherwise the unboxing cast throws.
            int code = (int) header.get("code");
            String errorInfo = (String) header.get("errorInfo");
            T body = null;
            if (code == 200) {
                // Unchecked cast. The body is only taken when code is 200 and stays null
                // otherwise.
                body = (T) header.get("data");

            }
            // "next" must be present and a Boolean, for the same reason.
            boolean next = (Boolean) header.get("next");
            resultBean = new ResultBean<T>(code, errorInfo, getUrl(), body, content, next);
        }
        return resultBean;
    }

    @Override
    protected List<NameValueParams> getParams() {
        // A fresh list is built on every call and filled by the subclass.
        List<NameValueParams> nameValuePairs = new ArrayList<>();
        setParams(nameValuePairs);
        return nameValuePairs;
    }

    /**
     * 该方法用于获取泛型的class类对象
     *
     * @param cls 用于传入当前class对象的
     * @return Class<T> 传入对象的泛型
     */
    protected Class<T> getGeneric(Class<?> cls) {
        // 判断 传入的对象是否有 泛型参数
        //如果有 则用ParameterizedType 获取泛型参数
        // 并将其转换为对象
        if (cls.getGenericSuperclass() instanceof ParameterizedType) {
            // The first parameterized superclass found while walking up wins. Its first type
            // argument must be a plain class, or the cast to Class fails.
            ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();
            Type[] types = type.getActualTypeArguments();
            return (Class<T>) types[0];
        } else {
            // 如果传入对象没有泛型 则获取 父类
            // 递归获取
            return getGeneric(cls.getSuperclass());
        }
    }

    /**
     * Returns the Type itself, so a parameterized argument such as List<X> is kept. The recursive
     * branch walks up through getType as well.
     */
    protected Type getType(Class<?> cls) {
        // 判断 传入的对象是否有 泛型参数
        //如果有 则用ParameterizedType 获取泛型参数
        if (cls.getGenericSuperclass() instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) cls.getGenericSuperclass();
            return pt.getActualTypeArguments()[0];
        } else {
            // 如果传入对象没有泛型 则获取 父类
            // 递归获取
            return getType(cls.getSuperclass());
        }
    }
}
