/*
 * Builds and decodes byte frames for the Bluetooth link, and converts between numbers and
 * little-endian byte arrays. getByte wraps a payload as 0x55 0xaa, a length byte, a type byte, the
 * payload, a checksum byte and a 0x5a trailer. login and settingCode encode length-prefixed
 * strings into such payloads and pass the frame to the service's writeByte.
 */
package com.dalnevik.tommy.bluetooth;

import com.dalnevik.tommy.app.TommyApplication;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.TimeZone;

public class BUtil {

    /**
     * 计算校验和
     *
     * @param data
     * @param size
     * @return
     */
    public static int checksum(byte[] data, int size) {
        // Sums signed byte values. After the caller's byte cast, the result is the negation of the
        // sum modulo 256, so the bytes plus the checksum total 0 modulo 256. For 55 aa 01 02: 85 -
        // 86 + 1 + 2 = 2, and 256 - 2 = 254 gives 0xfe.
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += data[i];
        }
        return 256 - (sum % 256);
    }

    public static byte[] getByte(int i, byte[] content, byte type) {
        // i must equal content.length + 6 so the checksum and trailer land in the last two slots.
        // A smaller i makes put throw BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(i);
        buffer.put((byte) 0x55);
        buffer.put((byte) 0xaa);
        buffer.put((byte) (content.length + 1));// data的长度+1
        buffer.put(type);
        buffer.put(content);
        // The last two slots are still zero here, so summing array.length - 2 bytes covers exactly
        // the header, length, type and payload.
        buffer.put((byte) checksum(buffer.array(), buffer.array().length - 2));
        buffer.put((byte) 0x5a);
        return buffer.array();
    }

    /**
     * byte转十六进制
     *
     * @param b
     * @return
     */
    public static String byteToHex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF turns a negative byte into 0-255, and single digits are
            // zero-padded; for example, -1 gives "ff" and 5 gives "05".
            stmp = (Integer.toHexString(b[n] & 0XFF));
            hs += (stmp.length() == 1 ? ("0" + stmp) : stmp);
        }
        return hs.trim();
    }

    /**
     * int转byte数组，低位在前高位在后
     *
     * @param n
     * @return
     */
    public static byte[] intBytes(int n) {
        byte[] b = new byte[4];
        // For example, 0x01020304 gives {04, 03, 02, 01}.
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) ((n >> 8) & 0xff);
        b[2] = (byte) ((n >> 16) & 0xff);
        b[3] = (byte) ((n >> 24) & 0xff);
        return b;
    }

    /**
     * short转byte数组
     *
     * @param s
     * @return
     */
    public static byte[] shortByte(int s) {
        // The int is narrowed to its low 16 bits; for example, 300 becomes {0x2c, 0x01}.
        return short2byte((short) s);
    }

    // 低位在前高位在后
    private static byte[] short2byte(short s) {
        int value = s;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(value & 0xff).byteValue();
            value >>= 8;
        }
        return b;
    }

    /**
     * long转byte数组 低位在前高位在后
     *
     * @param x
     * @return
     */
    public static byte[] longByte(long x) {
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) ((x >> 8 * i) & 0xff);
        }
        return b;
    }

    /**
     * byte数组转int
     *
     * @param b
     * @return
     */
    public static int byteToInt(byte b[]) {
        int s = 0;
        // Reads only b[0] to b[3], little-endian. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        int s0 = b[0] & 0xff;
        int s1 = b[1] & 0xff;
        int s2 = b[2] & 0xff;
        int s3 = b[3] & 0xff;
        s1 <<= 8;
        s2 <<= 16;
        s3 <<= 24;
        s = s0 | s1 | s2 | s3;
        return s;
    }

    /**
     * byte数组转short
     *
     * @param b
     * @return
     */
    public static short byteToShort(byte[] b) {
        short s = 0;
        // Walks from the last byte down, so b[0] ends up as the low byte. With more than two
        // bytes, the highest-index ones are shifted out of the 16-bit result.
        for (int i = (b.length - 1); i >= 0; i--) {
            s <<= 8;
            s |= b[i] & 0xff;
        }
        return s;
    }

    /**
     * 获取timestamp（Unix时间戳）
     *
     * @return
     */
    public static int getUnixTime() {
        Date d = new Date();
        // Adds the default zone's raw offset to the current time before dividing. At UTC+8, for
        // example, the result is 28800 above the epoch seconds.
        return (int) (changeTimeZone(d, TimeZone.getTimeZone("UTC"), TimeZone.getDefault()).getTime() / 1000);
    }

    /**
     * 转换时区
     *
     * @param date
     * @param oldZone 时间所在时区
     * @param newZone 要转的目标时区
     * @return
     */
    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            // Raw offsets ignore daylight saving; a null date returns null.
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }

    /**
     * byte数组截取
     *
     * @param origin byte数组
     * @param start  起始位置
     * @param len    长度
     * @return
     */
    public static byte[] copyByte(byte[] origin, int start, int len) {
        byte[] buffer = new byte[len];
        System.arraycopy(origin, start, buffer, 0, len);
        return buffer;
    }

    public static int getInt(byte[] b, boolean bBigEnding) {
        int re = 0;
        if (b == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (b.length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        if (bBigEnding) {
            for (int i = 0; i < b.length; i++) {
                // No sign extension: a short array is read as unsigned, so {0xff} gives 255, and
                // an empty array gives 0.
                re = re << 8 | (b[i] & 0xff);
            }
        } else {
            for (int i = b.length - 1; i >= 0; i--) {
                re = re << 8 | (b[i] & 0xff);
            }
        }
        return re;
    }

    public static byte[] getByte(byte type) {
        // An empty payload makes a 6-byte frame: header, length byte 1, type, checksum and
        // trailer.
        return getByte(6, new byte[]{}, type);
    }

    public static void login(BluetoothLeService service, String accessToken) {
        byte[] bAccessToken = accessToken.getBytes();
        // The uid is sent as its decimal text, encoded with the platform default charset, like the
        // token.
        byte[] bUid = ("" + TommyApplication.getInstance().getUid()).getBytes();
        // The four extra bytes hold the two 2-byte little-endian length prefixes.
        ByteBuffer data = ByteBuffer.allocate(4 + bUid.length + bAccessToken.length);
        data.put(shortByte(bUid.length));
        data.put(bUid);
        data.put(shortByte(bAccessToken.length));
        data.put(bAccessToken);
        byte[] v = BUtil.getByte(data.array().length + 6, data.array(), (byte) 0x02);
        service.writeByte(v);
    }

    public static void settingCode(BluetoothLeService service, String regionCode, String wifiPassword) {
        byte[] bRegionCode = regionCode.getBytes();
        byte[] bPassword = wifiPassword.getBytes();
        ByteBuffer content = ByteBuffer.allocate(4 + bRegionCode.length + bPassword.length);
        content.put(shortByte(bRegionCode.length));
        content.put(bRegionCode);
        content.put(shortByte(bPassword.length));
        content.put(bPassword);
        // Same layout as login, with the region code then the password, but using frame type 0x01.
        byte[] v = BUtil.getByte(content.array().length + 6, content.array(), (byte) 0x01);
        service.writeByte(v);
    }
}
