/*
 * Static helpers that build OkHttp requests and queue them on one shared, lazily created client.
 * get turns the parameter list into a query string via constructUrl, post turns the same list into
 * a body via buildRequestBody, and postJson serializes a map with Gson. Each request is tagged
 * with the given id and gets a Cookie header only when the cookie is non-empty. The supplied
 * Callback is invoked later on OkHttp's worker thread, not on the caller's thread.
 */
package com.vallato.frame.network;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.intel.NameValuePair;
import com.vallato.frame.utils.LogUtil;
import com.google.gson.Gson;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpTool {

    /**
     * Shared client, built on the first getOkHttpClient call and reused by every request after
     * that.
     */
    private static OkHttpClient okHttpClient;
    private static String TAG = HttpTool.class.getSimpleName();


    /**
     * Synchronized so that concurrent first calls build only one client and one pool; the pool
     * keeps up to 8 idle connections for 5 minutes.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            //创建一个连接池
            ConnectionPool connectionPool = new ConnectionPool(8, 5,
                    TimeUnit.MINUTES);
            //创建一个OkHttpClient
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(connectionPool)
                    .build();
        }
        return okHttpClient;
    }

    public static void get(String url, String requestId, String cookie, List<NameValueParams> nameValuePairs, Callback callback) {
        // constructUrl always appends "?", so a request with no parameters goes to url + "?".
        String newUrl = constructUrl(url, nameValuePairs);
        LogUtil.i(TAG, newUrl);

        Request.Builder request = new Request.Builder().url(newUrl).tag(requestId);
        if (!TextUtils.isEmpty(cookie)) {
            request.header("Cookie", cookie);
        }
        Request getRequest = request.get()
                .build();
        okHttpClient = HttpTool.getOkHttpClient();
        // enqueue returns at once; the callback's onResponse or onFailure runs on an OkHttp
        // dispatcher thread.
        okHttpClient.newCall(getRequest).enqueue(callback);
    }

    public static void post(String url, String requestId, String cookie, List<NameValueParams> nameValuePairs, Callback callback) {
        // nameValuePairs must not be null here, because toString is called on it before any body
        // is built.
        LogUtil.i(TAG, url + "---" + nameValuePairs.toString());
        Request.Builder request = new Request.Builder().url(url).tag(requestId);
        if (!TextUtils.isEmpty(cookie)) {
            request.header("Cookie", cookie);
        }
        Request postRequest = request.post(buildRequestBody(nameValuePairs))
                .build();


        okHttpClient = HttpTool.getOkHttpClient();
        okHttpClient.newCall(postRequest).enqueue(callback);
    }

    public static void postJson(String url, String requestId, String cookie, Map<String, Object> maps, Callback callback) {
        // maps must not be null, because toString is called on it for the log line.
        LogUtil.i(TAG, url + "-" + maps.toString());
        Request.Builder request = new Request.Builder().url(url).tag(requestId);
        if (!TextUtils.isEmpty(cookie)) {
            request.header("Cookie", cookie);
        }
        Request postRequest = request.post(buildJsonRequestBody(maps))
                .build();

        okHttpClient = HttpTool.getOkHttpClient();
        okHttpClient.newCall(postRequest).enqueue(callback);
    }

    public static String constructUrl(String url, List<NameValueParams> nameValuePairs)
    {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        sb.append("?");
        int nameValuePairsSize = (nameValuePairs == null ? 0 : nameValuePairs.size());
        for (int index = 0; index < nameValuePairsSize; index++) {
            // Only the NameValuePair view is used, and getValue returns "" for a null value, so a
            // file parameter appears as "name=".
            NameValuePair entryItem = nameValuePairs.get(index);
            sb.append(entryItem.getName());
            sb.append("=");
            sb.append(entryItem.getValue());
            sb.append("&");
            // The "&" added after the last pair is removed only on the final iteration, which
            // leaves pairs joined by single "&".
            if (index == (nameValuePairs.size() - 1)) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }


    /**
     * 创建rquestbody
     *
     * @param nameValuePairs
     * @return
     */
    public static RequestBody buildRequestBody(List<NameValueParams> nameValuePairs) {
        // Text and file parameters become parts of a multipart form; a JSON parameter replaces the
        // whole body instead.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); //表单形式提交

        RequestBody jsonBody = null;
        boolean hasPart = false;
        try {
            for (NameValueParams pair : nameValuePairs) {

                switch (pair.getType()) {
                    case Text_:
                        multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + pair.getName() + "\""),
                                RequestBody.create(null, pair.getValue()));
                        hasPart = true;
                        break;
                    case File_:
                        // getFile is reached only for File_ parameters, so its type check passes;
                        // the part's file name is the last path segment.
                        String fileName = getFileName(pair.getFile().getAbsolutePath());
                        RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), pair.getFile());
                        multipartBuilder.addFormDataPart(pair.getName(), fileName, fileBody);
                        hasPart = true;
                        break;
                    case JSON_:
                        // No part is added here; if several JSON parameters are present, the last
                        // one becomes the body.
                        jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pair.getValue());
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JSON wins over parts; with neither, an empty body without a media type is returned,
        // since OkHttp's multipart builder refuses to build with no parts.
        return jsonBody == null ? (hasPart ? multipartBuilder.build() : RequestBody.create(null, new byte[0])) : jsonBody;
    }

    public static RequestBody buildJsonRequestBody(Map<String, Object> postParams) {
        // Gson turns a null map into the text "null".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(postParams));
    }


    /**
     * Example: "/sdcard/pic/a.jpg" splits into "", "sdcard", "pic", "a.jpg", and the last element
     * "a.jpg" is returned.
     */
    public static String getFileName(String pathandname) {
        int start = pathandname.split("/").length;
        return pathandname.split("/")[start - 1];
    }

    /**
     * The platform file-name map looks the type up by the name's extension; an unknown extension
     * falls back to application/octet-stream.
     */
    private static String guessMimeType(String filetype) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(filetype);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

}
