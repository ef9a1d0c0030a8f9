package com.dalnevik.tommy.event.jpush

import com.dalnevik.tommy.bean.jpush.Jpush

/**
 * 收到极光推送消息意图
 */
class JpushMessageEvent(
        var jpush: Jpush
)
