/*
 * Callback through which a fragment passes an integer value and an optional type to its host.
 */
package com.vallato.framework.ui

interface FragmentValueObserver {
    fun onFragmentValue(value: Int, type: Any?)
}
