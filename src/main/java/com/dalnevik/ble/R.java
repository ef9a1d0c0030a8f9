package com.dalnevik.ble;

public final class R {
    // 私有构造函数，防止外部实例化
    private R() {
    }
}
