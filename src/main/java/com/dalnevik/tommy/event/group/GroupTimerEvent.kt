/*
 * Stores the passed list by reference, so sender and receivers share it.
 */
package com.dalnevik.tommy.event.group

import com.dalnevik.tommy.bean.device.TimerVo

class GroupTimerEvent(var timers: MutableList<TimerVo>)
