/*
 * Uploads the given file to user/avatar.do and gets back a BaseVo of String. The constructor
 * stores the file and then starts the request at once.
 */
package com.dalnevik.tommy.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.request.BeanRequest
import java.io.File

class AvatarReq : BeanRequest<BaseVo<String>> {

    companion object{
        const val HASH_CODE = 1575318629
    }

    var file: File

    constructor(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<BaseVo<String>>?,
                failSessionObserver: FailSessionObserver?, file: File) : super(loadObserver, parseObserver, failSessionObserver) {
        // The file is assigned before startRequest below, because addParams reads this field when
        // the request's parameters are built.
        this.file = file
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The File object itself goes in as the value under the key "file".
        params.add(NameValueParams("file", file))
    }

    override fun getApi(): String {
        return "user/avatar.do"
    }
}
