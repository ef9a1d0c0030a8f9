/*
 * Contract for a request: register load, parse and failure observers, start the request or load
 * pages, and expose a tag that identifies it.
 */
package com.vallato.framework.network.request

import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver

interface IRequestImpl <T>{
    fun loadObserver(loadObserver: LoadObserver)

    fun parseObserver(parseObserver: ParseObserver<in T>)

    fun failSessionObserver(failSessionObserver: FailSessionObserver)

    fun startRequest()

    fun loadNextPage()

    fun loadPage()

    fun getTag(): String
}
