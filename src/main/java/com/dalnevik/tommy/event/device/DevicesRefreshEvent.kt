package com.dalnevik.tommy.event.device

/**
 * 更新设备
 */
class DevicesRefreshEvent
