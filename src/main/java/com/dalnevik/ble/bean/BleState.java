package com.dalnevik.ble.bean;

/**
 * Connection lifecycle states reported through BluetoothCallback.onState.
 */
public enum BleState {
    IDLE, // 空闲状态
    INIT, // 初始化状态
    ON, // 开启蓝牙
    OFF, // 关闭蓝牙
    SCANNING, // 扫描中
    STOP_SCAN, // 停止扫描
    SCAN_FAIL, // 扫描失败
    CONNECTION, // 连接中
    CONNECTED, // 已连接
    DISCONNECTED, // 已断开连接
    GATT, // Gatt初始化成功
    CONNECT_FAILED, // 连接失败
    CONNECT_TIMEOUT, // 连接超时
    WRITE_TIMEOUT // 写入数据超时
}
