/*
 * @JvmOverloads also gives Java callers a no-argument constructor with sync false.
 */
package com.dalnevik.tommy.event.device

class TimerRefreshEvent
@JvmOverloads constructor(
        // 是否同步
        var sync: Boolean = false
)
