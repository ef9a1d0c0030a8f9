/*
 * Carries one TimerVo for receivers to apply to their own state.
 */
package com.dalnevik.tommy.event.device

import com.dalnevik.tommy.bean.device.TimerVo

class TimerUpdateEvent(var timerVo: TimerVo)
