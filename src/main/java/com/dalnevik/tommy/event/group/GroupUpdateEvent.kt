package com.dalnevik.tommy.event.group

import com.dalnevik.tommy.bean.group.GroupVo

/**
 * 消息事件
 */
class GroupUpdateEvent
    (var key: String, var groupVo: GroupVo)
