/*
 * Builds and parses the byte frames exchanged with a Bluetooth LE device and sends them through a
 * BleLeService. Each outgoing command goes through getBytes, which wraps a payload as header bytes
 * 0x55 0xAA, a length byte, a function byte, the payload, a checksum and a closing 0x5A. The
 * command helpers only assemble the payload and pick the function code. Multi-byte numbers are
 * little-endian: shortToBytes writes them and bytesToShort reads them back. Incoming frames are
 * split by fixed offsets and two-byte length prefixes, and the time helpers produce a local-time
 * seconds value.
 */
package com.dalnevik.ble

import android.bluetooth.le.ScanResult
import android.util.SparseArray
import java.nio.ByteBuffer
import java.util.Date
import java.util.TimeZone

object BleUtils {
    private fun toBytes(c: Char): Byte {
        return "0123456789abcdefABCDEF".indexOf(c).toByte()
    }

    /**
     * 累加除头尾校验和，%256 取反
     */
    fun checksum(bytes: ByteArray, length: Int): Int {
        // Sums the first length bytes as signed values and returns 256 minus the sum mod 256.
        // Example: 0x55, 0xAA, 0x01, 0x10 sum to 85 - 86 + 1 + 16 = 16, giving 240 (0xF0). A sum
        // that is a multiple of 256 returns 256, which becomes 0 once the caller narrows it to a
        // byte.
        var count = 0
        for (i in 0 until length) {
            count += bytes[i]
        }
        return 256 - count % 256
    }

    /*截取 byte 数组*/
    fun copyBytes(src: ByteArray, srcPos: Int, size: Int): ByteArray {
        val result = ByteArray(size)
        // Throws if srcPos + size runs past the end of src.
        System.arraycopy(src, srcPos, result, 0, size)
        return result
    }

    /**
     * Byte[] 转换为 HexString
     */
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder("")
        for (b in bytes) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 prints as "ff". Single
            // digits get a leading zero, so [0x0A, 0xFF] gives "0aff".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString().trim { it <= ' ' }
    }

    /**
     * HexString 转换为 Byte[]
     */
    fun hexStringToBytes(hex: String): ByteArray {
        // Reads two characters per byte, so an odd trailing character is dropped. "0aff" yields
        // [10, -1], and a non-hex pair throws NumberFormatException.
        val k = hex.length / 2
        val result = ByteArray(k)
        for (i in 0 until k) {
            val temp = hex.substring(i * 2, i * 2 + 2)
            result[i] = temp.toInt(16).toByte()
        }
        return result
    }

    /**
     * 字节转十进制
     */
    fun parseInt(b: Byte): Int {
        //Int 转 Hex
        var hex: String = String.format("", b)
        //Hex 转 Int
        return hex.toInt(16)
    }

    /**
     * byteToInt
     */
    fun bytesToInt(src: ByteArray): Int {
        // Little-endian: src[0] is the lowest byte, so [0x01, 0x02, 0x00, 0x00] gives 0x0201 =
        // 513. Needs at least four bytes.
        return (src[0].toInt() and 0xFF
                or (src[1].toInt() and 0xFF shl 8)
                or (src[2].toInt() and 0xFF shl 16)
                or (src[3].toInt() and 0xFF shl 24))
    }

    /**
     * 小端序 byte 数组转 short，最后一个字节为最高位
     */
    fun bytesToShort(src: ByteArray): Short {
        var result: Short = 0
        // Walks from the last byte down, shifting the result left each step, so [0x34, 0x12] gives
        // 0x1234 = 4660. With more than two bytes only the first two survive the toShort
        // narrowing, and an empty array gives 0.
        for (i in src.size - 1 downTo 0) {
            result = (src[i].toInt() and 0xFF or (result.toInt() shl 8)).toShort()
        }
        return result
    }

    fun longToBytes(s: Long): ByteArray {
        var temp = s
        var b = ByteArray(8)
        for (i in b.indices) {
            // Writes eight bytes little-endian, so 0x0102 gives [0x02, 0x01, 0, 0, 0, 0, 0, 0].
            // shr keeps the sign, so a negative value fills the upper bytes with 0xFF.
            b[i] = (temp and 0xff).toInt().toByte()
            // 将最低位保存在最低位
            temp = temp shr 8 // 向右移8位
        }
        return b
    }

    /**
     * 功能数量
     */
    fun replaceBinary(function: Int, number: Int): String {
        var binaryStr = Integer.toBinaryString(function)
        val zero = number - binaryStr.length
        if (zero > 0) {
            binaryStr = String.format("%0" + zero + "", 0) + binaryStr
        }
        return binaryStr
    }

    private fun shortToBytes(src: Short): ByteArray {
        var value = src.toInt()
        val buffer = ByteArray(2)
        for (i in buffer.indices) {
            // toByte keeps the low 8 bits on each pass, so 0x1234 gives [0x34, 0x12], the order
            // bytesToShort reads back.
            buffer[i] = value.toByte()
            value = value shr 8
        }
        return buffer
    }

    fun shortToBytes(src: Int): ByteArray {
        // Values are cut to 16 bits first, so 70000 is sent as 4464. The length prefixes built
        // with this depend on fields staying below 65536 bytes.
        return shortToBytes(src.toShort())
    }

    /**
     * 传送数据格式化
     */
    fun getBytes(length: Int, content: ByteArray, function: Byte): ByteArray {
        // length must equal 6 + content.size: two header bytes, the length byte, the function
        // byte, the payload, the checksum and the tail. A smaller value makes put overflow, and a
        // larger one leaves zero padding.
        val byteBuffer = ByteBuffer.allocate(length)
        byteBuffer.put(0x55.toByte())
        byteBuffer.put(0xAA.toByte())
        // The length byte counts the function byte plus the payload, so an empty payload stores 1.
        byteBuffer.put((content.size + 1).toByte())
        byteBuffer.put(function)
        byteBuffer.put(content)
        val bytes = byteBuffer.array()
        //计算校验和
        byteBuffer.put(checksum(bytes, byteBuffer.array().size - 2).toByte())
        byteBuffer.put(0x5A.toByte())
        return byteBuffer.array()
    }

    fun getBytes(content: ByteArray, function: Byte): ByteArray {
        // Example: a 3-byte payload gives a 9-byte frame.
        return getBytes(6 + content.size, content, function)
    }

    fun getBytes(function: Byte): ByteArray {
        // Produces a 6-byte frame with length byte 1 and no payload.
        return getBytes(6, ByteArray(0), function)
    }

    fun getTypeCode(result: ScanResult, id: String): String {
        // The manufacturer id is read little-endian from the bytes of id, so "AB" (0x41, 0x42)
        // looks up 0x4241. A result with no scan record throws, and a missing entry returns "".
        val deviceType = result.scanRecord!!.getManufacturerSpecificData(
            bytesToShort(id.toByteArray()).toInt()
        )
        return if (deviceType != null) String(deviceType) else ""
    }

    val isDaylight: Boolean
        /**
         * 是否为夏令时
         */
        get() = TimeZone.getDefault().inDaylightTime(Date())

    /**
     * unix 时间戳 (秒) 单位闹钟
     */
    val unixTime: Int
        get() {
            // Converting from UTC to the default zone adds its raw offset, so in a UTC+8 zone the
            // value runs eight hours ahead of epoch time. The DST savings are added on top while
            // daylight time is in effect, giving seconds of local wall-clock time.
            val cinDate = Date()
            //设置转换的时区
            val utcZone = TimeZone.getTimeZone("UTC")
            val defaultZone = TimeZone.getDefault()
            //1.取得本地时间：
            val gmtDate = changeTimeZone(cinDate, utcZone, defaultZone)
            var time = gmtDate!!.time
            if (isDaylight) {
                time += TimeZone.getDefault().dstSavings
            }
            return (time / 1000).toInt()
        }

    /**
     * 时区转换
     */
    fun changeTimeZone(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        var date = date
        if (date != null) {
            // Shifts only by the difference in raw offsets; daylight saving is left to the caller,
            // as unixTime does. A null date comes back as null.
            val timeOffset = oldZone.rawOffset - newZone.rawOffset
            date = Date(date.time - timeOffset)
        }
        return date
    }

    fun writeFunction(mService: BleLeService, function: Byte) {
        // Sends a frame that carries only the function code.
        val bytes = getBytes(function)
        mService.writeByte(bytes)
    }


    /**
     * 延迟启动
     */
    fun writeDelayFunction(mService: BleLeService, function: Byte, delay: Long) {
        val bytes = getBytes(function)
        // Builds the same frame as writeFunction and hands it to the service's delayed write with
        // the given delay.
        mService.writeDelayByte(bytes, delay)
    }

    //    *****硬件交互*****
    /**
     * 设备基本信息
     */
    fun senHandshakeSS(mService: BleLeService) {
        // Uses function 0x10 with an empty payload.
        val bytes = getBytes(byteArrayOf(), 0x10.toByte())
        mService.writeByte(bytes)
    }


    fun senHandshakeSS(mService: BleLeService, function: Byte) {
        var data: ByteArray = byteArrayOf()
        if (function == 0x01.toByte()) data = byteArrayOf()
        val bytes = getBytes(data, 0x10.toByte())
        mService.writeByte(bytes)
    }

    /**
     * 解析 Nid
     */
    fun getResolveSecretSparse(bytes: ByteArray): SparseArray<String> {
        // Fills key 0 with a mode marker, key 1 with the first string and key 2 with the second.
        // bytes[3] is the function byte of a frame, and bytes[4] picks the subtype otherwise. If
        // no branch matches, the map is returned empty.
        val sa = SparseArray<String>()
        if (bytes[3] == 0xD1.toByte()) {
            sa.put(0, "")
            // Layout: a two-byte little-endian length at 4..5, that many bytes of text, then
            // another two-byte length and the second text. Example: a length of 3 puts the second
            // length at 9..10 and its text from 11.
            val blueToothMode = bytesToShort(copyBytes(bytes, 4, 2))
            sa.put(
                1, String(copyBytes(bytes, 6, blueToothMode.toInt()))
            )
            val nidLngth = bytesToShort(copyBytes(bytes, 6 + blueToothMode, 2))
            sa.put(
                2,
                String(
                    copyBytes(
                        bytes, 6 + blueToothMode + 2, nidLngth.toInt()
                    )
                )
            )
        } else if (bytes[4] == 0x01.toByte()) {
            // These subtypes use fixed positions: type 1 has a 12-byte string at 5 and a length at
            // 17..18, and type 2 has a 12-byte string at 13 and a length at 25..26.
            sa.put(0, "1")
            sa.put(1, String(copyBytes(bytes, 5, 12)))
            val nidLngth = bytesToShort(copyBytes(bytes, 17, 2))
            sa.put(2, String(copyBytes(bytes, 19, nidLngth.toInt())))
        } else if (bytes[4] == 0x02.toByte()) {
            sa.put(0, "2")
            sa.put(1, String(copyBytes(bytes, 13, 12)))
            val nidLngth = bytesToShort(copyBytes(bytes, 25, 2))
            sa.put(2, String(copyBytes(bytes, 27, nidLngth.toInt())))
        }
        return sa
    }

    /**
     * 解析 Nid
     */
    fun getNid(bytes: ByteArray): Long {
        var nidLngth = parseInt(bytes[4])
        val i = 5 + nidLngth + parseInt(bytes[5 + nidLngth]) + 1
        nidLngth = parseInt(bytes[i])
        val j = i + 1
        return String(copyBytes(bytes, j, nidLngth)).toLong()
    }

    fun setAuthCode(mService: BleLeService, nid: Long, code: String) {
        // The payload holds a two-byte little-endian length of the decimal nid text, then the
        // text, then the same for code. Nid 42 with code "ab" gives [2,0,'4','2',2,0,'a','b']
        // under function 0x01.
        val nidBytes = nid.toString().toByteArray()
        val secretBytes = code.toByteArray()
        val allocate = ByteBuffer.allocate(4 + nidBytes.size + secretBytes.size)
        allocate.put(shortToBytes(nidBytes.size))
        allocate.put(nidBytes)
        allocate.put(shortToBytes(secretBytes.size))
        allocate.put(secretBytes)
        val bytes = getBytes(allocate.array(), 0x01.toByte())
        mService.writeDelayByte(bytes)
    }

    /**
     * id 和密钥验证
     */
    fun login(mService: BleLeService, uid: Long, code: String) {
        val idNum = uid.toString().toByteArray()
        val keyWord = code.toByteArray()
        val allocate = ByteBuffer.allocate(4 + idNum.size + keyWord.size)
        allocate.put(shortToBytes(idNum.size))
        allocate.put(idNum)
        allocate.put(shortToBytes(keyWord.size))
        allocate.put(keyWord)
        // Uses the same payload layout as setAuthCode but sends it with function 0x02.
        val bytes = getBytes(allocate.array(), 0x02.toByte())
        mService.writeDelayByte(bytes)
    }

    fun syncTime(mService: BleLeService) {
        val bytes = getBytes(intToBytes(unixTime), 0x06.toByte())
        mService.writeByte(bytes)
    }

    fun operation(mService: BleLeService, function: Byte, operation: Byte) {
        // The payload is the function, the operation and a zero byte, sent under function 0x07.
        val bytes = getBytes(byteArrayOf(function, operation, 0x00), 0x07)
        mService.writeByte(bytes)
    }

    /**
     * 连接 Wifi 热点
     */
    fun connectWifi(mService: BleLeService, ssid: String, password: String, domain: String) {
        val bytesName = ssid.toByteArray()
        val bytesPass = password.toByteArray()
        val bytesDomain = domain.toByteArray()
        // Each field gets a one-byte length prefix, unlike the two-byte prefixes of login, and the
        // 3 counts those prefixes. The frame goes out under function 0x15.
        val allocate = ByteBuffer.allocate(3 + bytesName.size + bytesPass.size + bytesDomain.size)
        allocate.put(bytesName.size.toByte())
        allocate.put(bytesName)
        allocate.put(bytesPass.size.toByte())
        allocate.put(bytesPass)
        allocate.put(bytesDomain.size.toByte())
        allocate.put(bytesDomain)
        val bytes = getBytes(allocate.array(), 0x15.toByte())
        mService.writeByte(bytes)
    }

    /**
     * 数组解析后几个字节
     */
    fun analysisDeviceArray(length: Int, number: Int, bytes: ByteArray): IntArray {
        val temp = IntArray(length)
        // Splits bytes into length chunks of number bytes each and reads each chunk little-endian.
        // With number 2, [1,0,2,0] and length 2 give [1, 2]. bytes must hold length * number
        // bytes.
        for (index in 0 until length) {
            val data = copyBytes(bytes, index * number, number)
            temp[index] = bytesToShort(data).toInt()
        }
        return temp
    }

    fun retrieve(mService: BleLeService?, function: Byte) {
        // With a null service the frame is built and then dropped; otherwise it is written with
        // delay 300.
        val bytes = getBytes(byteArrayOf(function, 0x00, 0x00, 0x00), 0x16.toByte())
        mService?.writeDelayByte(bytes, 300)
    }

    fun intHighBytes(value: Int): ByteArray {
        return byteArrayOf()
    }

    fun intToBytes(value: Int): ByteArray {
        return byteArrayOf()
    }
}
