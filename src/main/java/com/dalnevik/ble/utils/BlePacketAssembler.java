/*
 * Reassembles BLE notifications that arrive split across several callbacks into whole frames.
 * handleIncoming handles 0x55 0xAA frames whose third byte gives the payload length. It keeps one
 * shared buffer guarded by the instance lock. handleGrasseNotice handles frames delimited by A5 AA
 * AC and C5 CC CA with an XOR check byte. It keeps a separate byte stream per lowercased device
 * address. Both paths hand each completed frame to the single Callback.
 */
package com.dalnevik.ble.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于监听、接收并解析蓝牙数据
 */
public class BlePacketAssembler {
    public interface Callback {
        void onPacketComplete(byte[] packet);//包完成
    }

    private ByteBuffer buffer = null;
    /**
     * Total frame length for the 0x55 0xAA path. It is the length byte plus 5: two header bytes,
     * the length byte, the checksum and the tail. The length byte already counts the command byte.
     */
    private int expectedLength = 0;
    private Callback callback;
    /**
     * Keyed by lowercased address. Each entry holds only the bytes not yet consumed by a complete
     * packet.
     */
    private final Map<String, ByteArrayOutputStream> dataBufferMapWan = new HashMap<>();

    public BlePacketAssembler(Callback callback) {
        this.callback = callback;
    }

    public void reset() {
        buffer = null;
        expectedLength = 0;
    }

    public void handleIncoming(byte[] data) {
        if (data == null || data.length < 1) return;

        synchronized (this) {
            // A fragment starting with the header always starts a new frame. Any partly filled
            // buffer is dropped. Fragments that arrive with no buffer and no header are ignored.
            if (data[0] == (byte) 0x55 && data.length >= 3 && data[1] == (byte) 0xAA) {
                // For example, a length byte of 0x03 gives an 8-byte frame.
                expectedLength = (data[2] & 0xFF) + 5;
                if (expectedLength == data.length) {
                    callback.onPacketComplete(data);
                    return;
                } else {
                    // The header fragment itself is copied in by the buffer branch below, together
                    // with any following fragments.
                    buffer = ByteBuffer.allocate(expectedLength);
                }
            }
            if (buffer != null) {
                int remaining = expectedLength - buffer.position();
                // The fragment runs past the current frame. For an 8-byte frame with 5 bytes
                // buffered, a 5-byte fragment contributes 3 bytes. The other 2 bytes are processed
                // again as a new fragment.
                if (data.length > remaining) {
                    buffer.put(BleUtils.copyBytes(data, 0, remaining));
                    callback.onPacketComplete(buffer.array());
                    // Resetting before the recursion lets the leftover bytes start a fresh frame.
                    // The lock is reentrant, so the recursive call does not block.
                    reset();
                    byte[] extra = BleUtils.copyBytes(data, remaining, data.length - remaining);
                    handleIncoming(extra);
                } else {
                    buffer.put(data);
                    if (buffer.position() == expectedLength) {
                        callback.onPacketComplete(buffer.array());
                        reset();
                    }
                }
            }
        }


    }

    /*
        分包处理:数据会被拆包,需要按设备地址组包
        0xA5 0xAA 0xAC 包头, 之后1字节异或校验, 0xC5 0xCC 0xCA 包尾
     */
    public void handleGrasseNotice(String address, byte[] value) {
        if (TextUtils.isEmpty(address) || value == null || value.length == 0) return;
        String keyAddress = address.toLowerCase();
        // A new stream is not stored here. The map is only written after parsing, with the
        // unconsumed tail.
        ByteArrayOutputStream dataBuffer = dataBufferMapWan.getOrDefault(keyAddress, new ByteArrayOutputStream());
        try {
            // 将 value 添加到 dataBuffer
            dataBuffer.write(value);
            // 获取 dataBuffer 中的全部数据
            byte[] mergedValue = dataBuffer.toByteArray();
            // 检查是否包含完整的数据包
            int startIndex = 0; // 用于记录有效数据段的起始位置
            // With no header found, the scan stops when fewer than 4 bytes remain. For 10 bytes of
            // noise, bytes 0 to 6 are dropped and the last 3 are kept in case they begin a header.
            while (mergedValue.length - startIndex >= 4) { // 至少需要4字节: 包头3字节+校验1字节
                if (mergedValue[startIndex] == (byte) 0xA5
                        && mergedValue[startIndex + 1] == (byte) 0xAA
                        && mergedValue[startIndex + 2] == (byte) 0xAC) {
                    // 找到包头，继续查找结尾
                    int checkIndex = startIndex + 3; // 校验字节下标
                    int payLoadStartIndex = startIndex + 4;
                    int payLoadEndIndex = startIndex + 3;
                    int packetEndIndex;
                    while (true) {
                        // The trailer search starts at the check byte and moves one byte at a
                        // time. The first C5 CC CA found ends the packet, even if those bytes
                        // belong to the payload.
                        packetEndIndex = payLoadEndIndex + 3; // 0xC5 0xCC 0xCA 需要结尾判断3字节
                        if (packetEndIndex > mergedValue.length) {
                            break;
                        }
                        if (mergedValue[payLoadEndIndex] == (byte) 0xC5
                                && mergedValue[payLoadEndIndex + 1] == (byte) 0xCC
                                && mergedValue[payLoadEndIndex + 2] == (byte) 0xCA) {
                            // 找到包尾，提取中间的有效数据
                            if (payLoadEndIndex <= mergedValue.length) {
                                byte[] payload = Arrays.copyOfRange(mergedValue, payLoadStartIndex, payLoadEndIndex); // 最终数据从payLoadStartIndex 到 payLoadEndIndex - 1
                                // 校验包
                                byte xorCheckByte = mergedValue[checkIndex];
                                // The packet passed on includes the header, check byte and
                                // trailer.
                                if (xorCheckByte == getXORCheck(payload)) {
                                    // 检测通过
                                    byte[] packet = Arrays.copyOfRange(mergedValue, startIndex, packetEndIndex);
                                    callback.onPacketComplete(packet);
                                    startIndex = packetEndIndex;
                                } else {
                                    // 校验失败，跳过包头前两个字节
                                    startIndex += 2;
                                }
                            }
                            break;
                        }
                        payLoadEndIndex++;
                    }
                    // With no trailer yet, scanning stops and the bytes from the header onward
                    // stay buffered for the next notification.
                    if (packetEndIndex > mergedValue.length) {
                        break;
                    }// 没有找到包尾，继续等待更多数据
                    continue;
                }
                startIndex++; // 没有找到包头，移动到下一个字节
            }
            // 更新缓冲区以保留剩余的未处理数据
            ByteArrayOutputStream newBuffer = new ByteArrayOutputStream();
            // Replaces the stored stream, so consumed packets and skipped noise are not parsed
            // again.
            newBuffer.write(mergedValue, startIndex, mergedValue.length - startIndex);
            dataBufferMapWan.put(keyAddress, newBuffer);
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping the entry discards any partial packet for that address.
            dataBufferMapWan.remove(keyAddress);
        }

    }

    /**
     * 获取校验方式xor
     */
    private byte getXORCheck(byte[] data) {
        // Both null and empty input give 0.
        if (data == null) return 0;
        byte CheckCodeNow = 0;
        for (byte currentByte : data) {
            CheckCodeNow ^= currentByte;
        }
        return CheckCodeNow;
    }


}
