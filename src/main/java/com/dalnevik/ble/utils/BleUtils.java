/*
 * Byte and number conversions, checksums, and the 0x55 0xAA command framing shared by the BLE
 * code. Also contains helpers that build a payload, frame it with getBytes and send it through
 * BleManage.writeByte. Multi-byte values are little-endian unless a method says otherwise. Each
 * frame is 55 AA, a length byte equal to payload length plus 1, the command byte, the payload, a
 * one-byte checksum and 5A. That layout matches what BlePacketAssembler.handleIncoming expects.
 * The parsing and decryption helpers read the same layout back.
 */
package com.dalnevik.ble.utils;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dalnevik.ble.BleManage;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

/**
 * ble 蓝牙工具类
 */
public class BleUtils {

    public static int checksum(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            // The checksum is the two's complement of the byte sum, mod 256. For bytes 55 AA 01 60
            // the sum is 352, 352 mod 256 is 96, and the result is 160 (0xA0), so the bytes plus
            // the checksum total 0 mod 256.
            crc += data[i] & 0xFF;
        }
        crc %= 256;
        return crc == 0 ? 0 : 256 - crc;
    }

    public static boolean isChecksum(byte[] data) {
        int sum = 0;
        // Skips the last two bytes, the checksum and the tail, and compares against the
        // second-to-last byte. The data must be at least 2 bytes long.
        for (int i = 0; i < data.length - 2; i++) {
            sum += data[i] & 0xFF; // 将byte转换为无符号整数
        }
        int crc = sum % 256;
        crc = crc == 0 ? 0 : 256 - crc;

        return crc == (data[data.length - 2] & 0xFF); // 比较校验和
    }

    public static byte[] copyBytes(byte[] data, int startIndex, int length) {
        byte[] subBytes = new byte[length];
        System.arraycopy(data, startIndex, subBytes, 0, length);
        return subBytes;
    }

    // byte转16进制字符串
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int index = 0; index < bytes.length; index++) {
            // Masking makes negative bytes print as two lowercase digits. For example, (byte) -1
            // becomes "ff".
            int value = bytes[index] & 0xFF;
            String hexStr = Integer.toHexString(value);
            if (hexStr.length() == 1) {
                stringBuilder.append("0").append(hexStr);
            } else {
                stringBuilder.append(hexStr);
            }
        }
        return stringBuilder.toString().trim();
    }

    // 16进制字符转byte
    private static byte toByte(char c) {
        // Only lowercase hex digits map to 0 to 15. indexOf returns -1 for any other character.
        byte b = (byte) "0123456789abcdef".indexOf(c);
        return b;
    }

    // 16进制字符串 转 byte 数组
    public static byte[] hexStringToByte(String hex) {
        // An odd-length string drops its last character. For example, "abc" yields one byte, 0xab.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * int转byte[] int占4byte 高位在前
     */
    public static byte[] intHighBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    /**
     * int转byte[] int占4byte 低位在前
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        // Least significant byte first. 0x12345678 becomes 78 56 34 12, the reverse of
        // intHighBytes.
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value >> 8) & 0xFF);
        src[2] = (byte) ((value >> 16) & 0xFF);
        src[3] = (byte) ((value >> 24) & 0xFF);
        return src;
    }

    /**
     * byte转成16进制再转成int
     */
    public static int parseInt(byte value) {
        // Formatter treats a negative Byte as unsigned for %X, so this yields 0 to 255. For
        // example, (byte) 0xFF gives "FF", which is 255.
        return Integer.parseInt(String.format("%02X", value), 16);

    }

    /**
     * byte[]转int 4byte 低位在前
     */
    public static Long bytesToInt(byte[] value) {
        // Returned as a Long so that values with the top bit set stay positive, up to 4294967295.
        return (((long) value[0]) & 0xff) | (((long) value[1]) & 0xff) << 8 | (((long) value[2]) & 0xff) << 16 | (((long) value[3]) & 0xff) << 24;
    }


    /**
     * byte[]转int 4byte 高位在前
     */
    public static int bytesHeightToInt(byte[] value) {
        int num = (value[0] & 0xFF) << 24;//左移24位
        num |= (value[1] & 0xFF) << 16;//左移16位
        num |= (value[2] & 0xFF) << 8;//左移8位
        num |= (value[3] & 0xFF);//什么也不做
        return num;
    }

    public static byte[] shortToBytes(short sh) {
        byte[] ret = new byte[2];
        for (int i = 0; i < 2; i++) {
            // Low byte first. For example, 0x1234 becomes 34 12.
            ret[i] = new Integer(sh & 0xff).byteValue();
            sh = (short) (sh >> 8);
        }
        return ret;
    }

    public static byte[] shortToBytes(int sh) {
        // Keeps only the low 16 bits of the int.
        return shortToBytes((short) sh);
    }

    /**
     * byte[]转short类型 低位在前 高位在后
     */
    public static short bytesToShort(byte[] b) {
        short s = 0;
        // Walks from the last byte down, so the first byte ends up least significant. For longer
        // arrays, only the first two bytes survive the 16-bit shift.
        for (int i = b.length - 1; i >= 0; i--) {
            s <<= 8;
            s |= b[i] & 0xFF;
        }
        return s;
    }


    /*
     * 函数名：longToBytes
     * 作用：把一个long类型的整数转换为一个占8个字节的byte数组 低位在前
     * 参数：n 要转换的整数
     * 返回值：一个包含8个byte类型的数组
     */
    public static byte[] longToBytes(long n) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (n & 0xff);
            n >>= 8;
        }
        return b;
    }

    public static String replaceBinary(int num, int length) {
        String str = "%" + length + "s";
        // Left-pads with zeros to the width but never truncates. replaceBinary(5, 8) gives
        // "00000101".
        str = String.format(str, Integer.toBinaryString(num));
        str = str.replace(' ', '0');
        return str;
    }


    public static byte[] getBytes(int len, byte[] bArr, byte functionOrder) {
        ByteBuffer allocate = ByteBuffer.allocate(len);
        allocate.put((byte) 0x55);//包头
        allocate.put((byte) 0xaa);//包头
        allocate.put((byte) (bArr.length + 1));//包长度
        allocate.put(functionOrder);//指令名
        allocate.put(bArr);//传输
        // The last two slots are still zero when the checksum is taken, so summing the first len -
        // 2 bytes covers exactly the header, length, command and payload.
        allocate.put((byte) checksum(allocate.array(), allocate.array().length - 2)); //校验和
        allocate.put((byte) 0x5a);//包尾
        return allocate.array();
    }

    public static byte[] getBytes(byte[] bArr, byte functionOrder) {
        // The 6 extra bytes are the two header bytes, the length, the command, the checksum and
        // the tail.
        return getBytes(6 + bArr.length, bArr, functionOrder);
    }

    public static byte[] getBytes(byte functionOrder) {
        return getBytes(new byte[0], functionOrder);
    }

    /**
     * scanResult.getScanRecord().getManufacturerSpecificData 过滤类型码
     */
    private static String getManufacturerSpecificData(ScanRecord scanRecord, String filter) {
        if (scanRecord == null) return "";
        // The filter string's bytes are read little-endian as the manufacturer ID. For example,
        // "AB" (41 42) is looked up as 0x4241.
        byte[] manufacturerSpecificData = scanRecord.getManufacturerSpecificData(BleUtils.bytesToShort(filter.getBytes()));

        if (manufacturerSpecificData != null) {
            return new String(manufacturerSpecificData);
        } else {
            return "";
        }
    }

    /**
     * 根据scanRecord里面的标识过滤出类型码
     */
    public static String getTypeCode(ScanResult scanResult, String[] manufacturerSpecificData) {
        String str = "";
        for (int i = 0; i < manufacturerSpecificData.length; i++) {
            // Tries each filter in order and returns the first non-empty match. Returns "" when
            // none match or the array is empty.
            str = BleUtils.getManufacturerSpecificData(scanResult.getScanRecord(), manufacturerSpecificData[i]);
            if (!TextUtils.isEmpty(str)) {
                break;
            }
        }
        return str;
    }

    public static boolean isNameFilter(String name, String[] deviceName) {
        // 名称过滤
        for (String s : deviceName) {
            // Empty entries are skipped, so they never match everything. name must not be null.
            if (!TextUtils.isEmpty(s) && name.startsWith(s)) {
                return true;
            }
        }
        return false;
    }

    public static void writeFunction(byte order) {
        // Sends a command with an empty payload, a 6-byte frame.
        BleManage.get().writeByte(BleUtils.getBytes(order));
    }

    public static void writeDelayFunction(byte order, long delay) {
        BleManage.get().writeByte(BleUtils.getBytes(order), delay);
    }

    /**
     * 是否使用夏令时
     */
    public static boolean isDaylight() {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        return defaultTimeZone.inDaylightTime(new Date());
    }


    /**
     * utc时间戳到以0时区时间戳s
     */
    public static int getUnixTime() {
        // Shifts the current time by the default zone's raw offset, then adds an hour during
        // daylight time. At UTC+8 outside daylight time this adds 28800 seconds.
        Date date = changeTimeZone(new Date(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
        // 判断当前时间是否在夏令时范围内
        if (BleUtils.isDaylight()) {
            date = new Date(date.getTime() + (60 * 60 * 1000));
        }
        return (int) (date.getTime() / 1000);
    }

    private static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            //时间偏移量
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            //新的时间
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }

    /*
        解析连接蓝牙需要的信息
     */
    public static SparseArray<String> getResolveSecretSparse(byte[] value) {
        SparseArray array = new SparseArray<>();
        // Index 3 is the command byte of a 0x55 0xAA frame. Offsets are fixed, and input shorter
        // than they require throws from System.arraycopy.
        if (value[3] == (byte) 0xD1) {
            array.put(0, "d1");
            // The D1 layout is a 2-byte id length, the id, a 2-byte key length, the key, 8 unread
            // bytes, then a 4-byte product id. Results are stored at keys 0 to 3.
            short deviceIdLength = bytesToShort(copyBytes(value, 4, 2));//获取设备id长度
            array.put(1, new String(copyBytes(value, 6, deviceIdLength)));//获取设备id
            short deviceKeyLength = bytesToShort(copyBytes(value, 6 + deviceIdLength, 2));//获取设备pwd长度
            array.put(2, new String(copyBytes(value, 6 + 2 + deviceIdLength, deviceKeyLength)));//获取设备pwd
            int valueIdx = 6 + 2 + deviceIdLength + deviceKeyLength;
            array.put(3, String.valueOf(bytesToInt(copyBytes(value, valueIdx + 8, 4))));//获取产品id
            bytesToShort(copyBytes(value, valueIdx + 12, 2));//获取硬件版本
        } else {
            // Any type byte other than 1 or 2 returns an empty array.
            byte valuePacketSize = value[4];
            if (valuePacketSize == 1) {//id+pwd
                array.put(0, "1");
                array.put(1, new String(copyBytes(value, 5, 12)));//获取设备id
                short deviceKeyLength = bytesToShort(copyBytes(value, 17, 2));//获取设备pwd长度
                array.put(2, new String(copyBytes(value, 19, deviceKeyLength)));//获取设备pwd
            } else if (valuePacketSize == 2) {
                array.put(0, "2");
                array.put(1, new String(copyBytes(value, 13, 12)));//获取设备id
                short deviceKeyLength = bytesToShort(copyBytes(value, 25, 2));//获取设备pwd长度
                array.put(2, new String(copyBytes(value, 27, deviceKeyLength)));//获取设备pwd
            }
        }
        return array;
    }

    public static void syncTime() {
        // The 4 bytes of getUnixTime are sent little-endian under command 6.
        byte[] bytes = BleUtils.intToBytes(BleUtils.getUnixTime());
        BleManage.get().writeByte(BleUtils.getBytes(bytes, (byte) 6));
    }

    // 校准 包含操作
    public static void operation(byte orderCode, byte state) {
        byte[] bytes;
        // Under command 7, sub-command 0x20 carries five bytes and every other sub-command carries
        // three.
        if (orderCode == (byte) 0x20) {
            bytes = new byte[]{orderCode, state, 0x00, 0x00, 0x00};
        } else {
            bytes = new byte[]{orderCode, state, 0x00};
        }
        BleManage.get().writeByte(BleUtils.getBytes(bytes, (byte) 7));
    }


    public static void connectWifiYA(String ssid, String bssId, String pwd) {
        byte[] ssidBytes = ssid.getBytes();
        byte[] bssIdBytes = bssId.getBytes();
        byte[] pwdBytes = pwd.getBytes();
        // There are three fields, each a 2-byte little-endian length followed by the bytes in the
        // platform default charset. That accounts for the 6 in the size.
        ByteBuffer byteBuffer = ByteBuffer.allocate(6 + ssidBytes.length + bssIdBytes.length + pwdBytes.length);
        byteBuffer.put(BleUtils.shortToBytes(ssidBytes.length));
        byteBuffer.put(ssidBytes);
        byteBuffer.put(BleUtils.shortToBytes(bssIdBytes.length));
        byteBuffer.put(bssIdBytes);
        byteBuffer.put(BleUtils.shortToBytes(pwdBytes.length));
        byteBuffer.put(pwdBytes);
        BleManage.get().writeByte(BleUtils.getBytes(byteBuffer.array(), (byte) 70));
    }

    public static byte[] encryption(byte[] bytes, String secret) {
        byte[] password = secret.getBytes();
        final ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 1);
        Random random = new Random();
        int i = 0;
        int index;
        // XOR is applied with the key repeated from a random starting index. The index is appended
        // as the final byte so decrypt can realign. With a 10-byte key and a start of 7, the keys
        // used are key[7], key[8], key[9], key[0], and so on. The key must not be empty.
        index = i = random.nextInt(password.length);
        for (byte aByte : bytes) {
            buffer.put((byte) (aByte ^ password[i]));
            i++;
            if (i >= password.length) {
                i = 0;
            }
        }
        buffer.put(((byte) (index)));
        return buffer.array();
    }

    public static byte[] getEncryptionBytes(byte[] bytes, byte functionOrder) {
        bytes = encryption(bytes, "BLE_SECRET_KEY_PLACEHOLDER");
        // The ciphertext is one byte longer than the input, so the frame is 7 bytes plus the input
        // length.
        return BleUtils.getBytes(6 + bytes.length, bytes, functionOrder);
    }

    public static byte[] decrypt(byte[] bytes, String secret) {
        byte[] password = secret.getBytes();
        final ByteBuffer buffer = ByteBuffer.allocate(bytes.length - 1);
        // The starting key index is read from the trailing byte written by encryption.
        int i = bytes[bytes.length - 1];
        for (int j = 0; j < bytes.length - 1; j++) {
            buffer.put((byte) (password[i] ^ bytes[j]));
            i++;
            if (i >= password.length) {
                i = 0;
            }
        }
        return buffer.array();
    }

    public static byte[] getDecryptBytes(byte[] bytes) {
        // Strips the 4 leading frame bytes (header, length, command) and the 2 trailing bytes
        // (checksum, tail) before decrypting.
        bytes = copyBytes(bytes, 4, bytes.length - 6);

        return decrypt(bytes, "BLE_SECRET_KEY_PLACEHOLDER");
    }

    public static void blePassword(String blePassword) {
        // The payload is always 5 bytes: a length byte and up to 4 password bytes, zero-padded. A
        // longer password overflows the buffer.
        ByteBuffer allocate = ByteBuffer.allocate(1 + 4);
        byte[] bytes = blePassword.getBytes();
        allocate.put((byte) bytes.length);
        allocate.put(bytes);
        BleManage.get().writeByte(BleUtils.getBytes(allocate.array(), (byte) 72));
    }

    public static void updateBlePassword(String blePassword) {
        ByteBuffer allocate = ByteBuffer.allocate(1 + 4);
        boolean isNull = TextUtils.isEmpty(blePassword);
        byte[] bytes = TextUtils.isEmpty(blePassword) ? new byte[0] : blePassword.getBytes();
        // An empty or null password sends a length of 0 followed by four zero bytes.
        allocate.put((byte) (isNull ? 0 : bytes.length));
        if (!isNull) {
            allocate.put(bytes);
        }
        BleManage.get().writeByte(BleUtils.getBytes(allocate.array(), (byte) 75));
    }

    /*
        去掉ssid首尾的双引号
     */
    public static String getSsid(String ssid) {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 设置设备名称
     */
    public static void setName(String name) {
        byte[] bytes;
        try {
            bytes = name.getBytes("UTF-8");
            // A name that encodes to exactly 15 UTF-8 bytes gets a trailing space, so 16 bytes are
            // sent.
            if (bytes.length == 15) {
                bytes = (name + " ").getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        ByteBuffer allocate = ByteBuffer.allocate(2 + bytes.length);
        allocate.put(BleUtils.shortToBytes(bytes.length));
        allocate.put(bytes);
        BleManage.get().writeByte(BleUtils.getBytes(allocate.array(), (byte) 76));
    }

    public static void resetLevel(int oldLevel, int newLevel) {
        ByteBuffer allocate = ByteBuffer.allocate(1 + 1 + 1);
        allocate.put((byte) 0x14);//指令
        // Levels are cast to one byte each, so only their low 8 bits are sent with sub-command
        // 0x14 under command 7.
        allocate.put((byte) oldLevel);
        allocate.put((byte) newLevel);
        BleManage.get().writeByte(BleUtils.getBytes(allocate.array(), (byte) 7));
    }
}
