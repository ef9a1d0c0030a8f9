/*
 * Holds ambient light settings; getColors splits colorArrs at each comma, so "a,b" gives two
 * items.
 */
package com.dalnevik.tommy.bean.device

data class AmbientVo(
    var brightness: Int,
    var colorArrs: String,
    var lightMode: Int,
    var nid: Int,
    var reserveArrs: String,
    var speed: Int
) {
    fun getColors(): List<String> {
        return colorArrs.split(",")
    }
}
