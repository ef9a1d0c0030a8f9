/*
 * Callback for a reported LocationVo; LocationUtils always invokes it on the main thread.
 */
package com.dalnevik.commons.location

interface OnLocationListener {
    //定位成功
    fun onLocation(locationVo: LocationVo?)
}
