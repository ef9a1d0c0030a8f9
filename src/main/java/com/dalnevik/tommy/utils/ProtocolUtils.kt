/*
 * Builds the byte payloads sent to a BLE device and parses the byte replies it returns. Each
 * sender lays out its fields in a ByteBuffer or byte array, wraps the result with
 * BleUtils.getBytes together with a one-byte command code, and writes it through the shared
 * BleManage instance. The parsers read fixed offsets and length prefixes from a received array.
 * They return either a SparseArray keyed 0 to 2 or plain numbers, so callers must know which reply
 * layout they hold.
 */
package com.dalnevik.tommy.utils

import android.util.SparseArray
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.tommy.app.ServiceApi
import java.nio.ByteBuffer

object ProtocolUtils {

    /**
     * 握手
     */
    fun handshake(function: Byte) {
        // Function 0x01 sends a zeroed body; any other function byte is followed by the fixed
        // bytes 11 22 33 44.
        val hello = if (function == 0x01.toByte()) {
            byteArrayOf(0x01.toByte(), 0x00, 0x00, 0x00, 0x00)
        } else {
            byteArrayOf(function, 0x11.toByte(), 0x22.toByte(), 0x33.toByte(), 0x44.toByte())
        }
        BleManage.get().writeByte(BleUtils.getBytes(hello, 0x10.toByte()))
    }

    /**
     * 解析代配网秘钥
     */
    fun getResolveSecretSparse(bytes: ByteArray): SparseArray<String> {
        val responseProvisionDeviceArray = SparseArray<String>()
        // Byte 3 selects the layout; 0xd1 means a server name and a token, each behind a two-byte
        // length.
        if (bytes[3] == 0xd1.toByte()) {
            responseProvisionDeviceArray.put(0, "d1")

            //server名称长度
            val serverSize = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 4, 2)).toInt()
            //server名称
            val server = BleUtils.copyBytes(bytes, 6, serverSize)
            responseProvisionDeviceArray.put(1, String(server))

            //s_token可变内容长度
            val tokenSize = BleUtils.bytesToShort(
                BleUtils.copyBytes(
                    bytes,
                    serverSize + 6,
                    2
                )
            ).toInt()
            //s_token可变内容
            val token = BleUtils.copyBytes(bytes, serverSize + 8, tokenSize)
            responseProvisionDeviceArray.put(2, String(token))
        } else {
            // Without 0xd1, byte 4 is a type: 0x01 or 0x02. Any other value leaves the array
            // empty.
            var serialSize = 4
            if (bytes[serialSize] == 0x01.toByte()) {
                responseProvisionDeviceArray.put(0, "1")
                // Type 1 has a 12-byte code at offset 5, then a name length at 17 and the name
                // from 19.
                val code = BleUtils.copyBytes(bytes, serialSize + 1, 12)
                responseProvisionDeviceArray.put(1, String(code))

                var nameIndex = serialSize + 13
                val nameLength = BleUtils.bytesToShort(
                    BleUtils.copyBytes(
                        bytes, nameIndex, 2
                    )
                ).toInt()
                val name = BleUtils.copyBytes(bytes, nameIndex + 2, nameLength)
                responseProvisionDeviceArray.put(2, String(name))
            } else if (bytes[serialSize] == 0x02.toByte()) {
                responseProvisionDeviceArray.put(0, "2")
                // Type 2 skips eight bytes after the type, so the 12 bytes start at 13, the name
                // length sits at 25 and the name starts at 27.
                val mac = BleUtils.copyBytes(bytes, serialSize + 9, 12)
                responseProvisionDeviceArray.put(1, String(mac))

                var nameIndex = serialSize + 21
                val nameLength = BleUtils.bytesToShort(
                    BleUtils.copyBytes(
                        bytes, nameIndex, 2
                    )
                ).toInt()
                val name = BleUtils.copyBytes(bytes, nameIndex + 2, nameLength)
                responseProvisionDeviceArray.put(2, String(name))
            }
        }

        return responseProvisionDeviceArray
    }

    /**
     * 获取nid
     */
    fun getNid(bytes: ByteArray): Long {
        //server长度
        val sl = String.format("%02X", bytes[4])
        val s3 = sl.toInt(16)
        //key长度
        val kl = String.format("%02X", bytes[4 + s3 + 1])
        val k3 = kl.toInt(16)

        // With a server length of 3 at offset 4, the key length sits at 8; a key length of 2 puts
        // this length at 11 and the digits from 12.
        val json = String.format("%02X", bytes[4 + s3 + 1 + k3 + 1])
        val length = json.toInt(16)

        val stringBuilder = BleUtils.copyBytes(bytes, 4 + s3 + 1 + k3 + 2, length)
        val s = String(stringBuilder)
        // The bytes must be ASCII digits, because toLong throws NumberFormatException otherwise.
        return s.toLong()
    }

    /**
     * 登录
     */
    fun login(uid: Long, code: String) {
        val email = uid.toString().toByteArray()
        val epidValue = code.toByteArray()
        // The extra 4 bytes hold the two length prefixes written by shortToBytes ahead of each
        // field.
        val deviceByteBuffer = ByteBuffer.allocate(4 + email.size + epidValue.size)
        deviceByteBuffer.put(BleUtils.shortToBytes(email.size))
        deviceByteBuffer.put(email)
        deviceByteBuffer.put(BleUtils.shortToBytes(epidValue.size))
        deviceByteBuffer.put(epidValue)
        BleManage.get().writeByte(
            BleUtils.getBytes(deviceByteBuffer.array(), 0x02.toByte()), 100
        )
    }

    /**
     * 设置登录密钥
     */
    fun setLoginCode(nid: Long, code: String) {
        val email = nid.toString().toByteArray()
        val epidValue = code.toByteArray()
        // The layout is the same as login, but the command code is 0x01 instead of 0x02.
        val deviceByteBuffer = ByteBuffer.allocate(4 + email.size + epidValue.size)
        deviceByteBuffer.put(BleUtils.shortToBytes(email.size))
        deviceByteBuffer.put(email)
        deviceByteBuffer.put(BleUtils.shortToBytes(epidValue.size))
        deviceByteBuffer.put(epidValue)
        BleManage.get().writeByte(
            BleUtils.getBytes(deviceByteBuffer.array(), 0x01.toByte()),
            100
        )
    }

    /**
     * 设备恢复出厂设置
     */
    fun retrieve(function: Byte) {
        // The function byte is padded with three zero bytes and sent as command 0x16.
        val bytes = byteArrayOf(function, 0x00.toByte(), 0x00.toByte(), 0x00.toByte())
        BleManage.get().writeByte(BleUtils.getBytes(bytes, 0x16.toByte()))
    }

    /**
     * 设置氛围灯模式
     */
    fun setAmbientLightMode(mode: Int, colors: IntArray?) {
        var deviceByteBuffer: ByteBuffer? = null
        // Mode 0 sends the fixed body 02 00 00 with no colour list.
        if (mode == 0) {
            deviceByteBuffer = ByteBuffer.allocate(3 + 0);
            deviceByteBuffer.put(0x02.toByte())
            deviceByteBuffer.put(0x00.toByte())
            deviceByteBuffer.put(0x00.toByte())
        } else {
            // For non-zero modes a null colors array leaves the buffer null, so nothing is
            // written.
            if (colors != null) {
                // The header is 3 bytes, then 4 bytes per colour; the count goes in one byte.
                deviceByteBuffer = ByteBuffer.allocate(3 + colors.size * 4);
                deviceByteBuffer.put(0x02.toByte())
                deviceByteBuffer.put(mode.toByte())
                deviceByteBuffer.put(colors.size.toByte())
                for (color in colors) {
                    deviceByteBuffer.put(BleUtils.intToBytes(color))
                }
            }
        }
        if (deviceByteBuffer != null) {
            val bytes = BleUtils.getBytes(deviceByteBuffer.array(), 0x17.toByte())
            BleManage.get().writeByte(bytes)
        }
    }

    /**
     * 设置氛围灯参数
     */
    fun setAmbientLightParameter(mode: Int, colors: Array<Int>) {
        // The 6 header bytes are 01, 03, mode, 23, a mode byte and the colour count; each colour
        // then takes 4 bytes.
        val deviceByteBuffer = ByteBuffer.allocate(6 + colors.size * 4)
        deviceByteBuffer.put(0x01.toByte())
        deviceByteBuffer.put(0x03.toByte())
        deviceByteBuffer.put(mode.toByte())
        deviceByteBuffer.put(0x23.toByte())
        // Only modes 1, 2 and 3 write the mode-specific byte.
        if (mode == 1) {
            deviceByteBuffer.put(0x64.toByte())
        } else if (mode == 2) {
            deviceByteBuffer.put(0x60.toByte())
        } else if (mode == 3) {
            deviceByteBuffer.put(0x62.toByte())
        }
        deviceByteBuffer.put(colors.size.toByte())
        for (color in colors) {
            deviceByteBuffer.put(BleUtils.intToBytes(color))
        }
        BleManage.get().writeByte(
            BleUtils.getBytes(deviceByteBuffer.array(), 0x17.toByte())
        )
    }

    /**
     * 连接WiFi
     */
    fun connectWifi(ssid: String, password: String) {
        val email = ssid.toByteArray()
        val epidValue = password.toByteArray()
        // Alongside the SSID and password, the string from ServiceApi.getIot() is sent as a third
        // field.
        val certValue = ServiceApi.getIot().toByteArray()

        // Each of the three fields has a one-byte length prefix, hence the extra 3.
        val deviceByteBuffer = ByteBuffer.allocate(3 + email.size + epidValue.size + certValue.size)
        deviceByteBuffer.put(email.size.toByte())
        deviceByteBuffer.put(email)
        deviceByteBuffer.put(epidValue.size.toByte())
        deviceByteBuffer.put(epidValue)
        deviceByteBuffer.put(certValue.size.toByte())
        deviceByteBuffer.put(certValue)
        BleManage.get().writeByte(
            BleUtils.getBytes(deviceByteBuffer.array(), 0x15.toByte())
        )
    }

    /**
     * Reads length items, each number bytes wide, from consecutive offsets; with length 3 and
     * number 2, the reads start at 0, 2 and 4.
     */
    fun analysisDeviceArray(length: Int, number: Int, bytes: ByteArray): IntArray {
        val arry = IntArray(length)
        for (i in 0 until length) {
            val item = BleUtils.bytesToShort(
                BleUtils.copyBytes(
                    bytes,
                    i * number, number
                )
            )
            arry[i] = item.toInt()
        }
        return arry
    }

}
