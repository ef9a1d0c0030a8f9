/*
 * Callbacks for a configuration run: start, success with a MAC string, failure code.
 */
package com.dalnevik.smart.listener

interface OnSmartListener {
    fun onSmartStart()
    fun onSmartSuccess(mac:String)
    fun onSmartFail(fail:Int)
}
