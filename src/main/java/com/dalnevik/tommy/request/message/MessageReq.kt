/*
 * Reads stored Jpush records page by page on a background AsyncTask and passes each page to
 * parseObserver. The constructor loads page 1 at once, and loadNextPage raises the shared page
 * counter before a new task reads it in doInBackground.
 */
package com.dalnevik.tommy.request.message

import android.os.AsyncTask
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.jpush.Jpush
import com.dalnevik.tommy.db.manager.JpushManager

class MessageReq {

    var parseObserver: ParseObserver<Any>
    private var page = 0

    constructor(parseObserver: ParseObserver<Any>){
        this.parseObserver = parseObserver
        loadPage()
        page = 1
    }

    fun loadPage() {
        page = 1
        ChatAsyncTask().execute()
    }

    fun loadNextPage(){
        page++
        ChatAsyncTask().execute()
    }

    inner class ChatAsyncTask : AsyncTask<Void, Void, List<Jpush>>() {

        override fun onPostExecute(list: List<Jpush>) {
            // The third argument is true only when the page has 20 or more rows: 20 rows gives
            // true, 19 gives false.
            parseObserver.onParseSuccess(HASH_CODE, list, list.size >= 20, null)
        }

        override fun doInBackground(vararg voids: Void): List<Jpush> {
            return JpushManager.getInstance().getJpushsPage(page)
        }
    }

    companion object{
        val HASH_CODE = -1891211770
    }
}
