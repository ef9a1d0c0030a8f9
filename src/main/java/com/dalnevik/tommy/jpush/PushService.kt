/*
 * Extends the JPush common service and adds no behaviour of its own.
 */
package com.dalnevik.tommy.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
