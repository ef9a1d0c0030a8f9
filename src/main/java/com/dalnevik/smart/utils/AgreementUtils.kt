/*
 * Builds checksummed command frames byte by byte and renders any byte array as hex text.
 */
package com.dalnevik.smart.utils

/**
 * Frames for the SoftAP UDP link, in the same layout as the BLE frames:
 * 55 AA | LEN | CMD | payload | CHK | 5A, with LEN = payload size + 1 and CHK chosen so the
 * unsigned bytes from 0x55 through the last payload byte plus CHK sum to 0 mod 256.
 */
object AgreementUtils {

    fun getByte(payload: ByteArray, cmd: Byte): ByteArray {
        // Six bytes of framing wrap the payload: the two header bytes, LEN, CMD, CHK and the
        // trailer.
        val frame = ByteArray(payload.size + 6)
        frame[0] = 0x55
        frame[1] = 0xAA.toByte()
        // toByte keeps only the low 8 bits, so LEN is exact only for payloads up to 254 bytes.
        frame[2] = (payload.size + 1).toByte()
        frame[3] = cmd
        System.arraycopy(payload, 0, frame, 4, payload.size)
        var sum = 0
        // The loop stops before CHK and the trailer. With payload 03 and cmd 10 the sum is
        // 0x55+0xAA+0x02+0x10+0x03 = 276, 276 % 256 = 20, and CHK = 236 (0xEC).
        for (i in 0 until frame.size - 2) {
            sum += frame[i].toInt() and 0xFF
        }
        // The outer % 256 turns a sum already at 0 mod 256 into CHK 0 instead of 256.
        frame[frame.size - 2] = ((256 - sum % 256) % 256).toByte()
        frame[frame.size - 1] = 0x5A
        return frame
    }

    /**
     * Lower-case hex, two digits a byte, no separators, e.g. "55aa010102fe5a".
     */
    fun byteToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking gives 0..255, so 0xAA prints as aa and not as a sign-extended value; a value
            // below 0x10 gets a leading 0, so 0x0A prints as 0a.
            val v = b.toInt() and 0xFF
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
