package com.dalnevik.tommy.event.group

/**
 * 更新群组
 */
class GroupRefreshEvent
