/*
 * Shared constants: a payment app id string and the Bluetooth service UUID with its read and write
 * characteristic UUIDs.
 */
package com.dalnevik.tommy.config;

import java.util.UUID;

public interface Constant {

    String PAY_WECHAT_ID = "WECHAT_APP_ID_PLACEHOLDER";//微信支付id

    // 服务和特征值
    UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    UUID READ_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    UUID WRITE_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
}
