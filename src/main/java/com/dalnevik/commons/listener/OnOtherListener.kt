/*
 * Callback interface that passes one untyped, nullable value to a listener.
 */
package com.dalnevik.commons.listener

interface OnOtherListener {
    fun onOther(other: Any?)
}
