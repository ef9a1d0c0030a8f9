/*
 * Tests the BLE frame builder, the checksum check and the packet assembler. Frames come from
 * BleUtils.getBytes and are checked with isChecksum. They are then fed in uneven chunks to a
 * BlePacketAssembler, which passes each complete frame to its callback.
 */
package com.dalnevik.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnevik.ble.utils.BlePacketAssembler;
import com.dalnevik.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BleFrameTest {

    /**
     * Each int is cast to a byte and keeps its low eight bits, so tests can write values like 0xAA
     * that are out of range for a signed byte.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void framesCarryLengthCommandAndChecksum() {
        assertArrayEquals(bytes(0x55, 0xAA, 0x01, 0x02, 0xFE, 0x5A), BleUtils.getBytes((byte) 0x02));
        byte[] frame = BleUtils.getBytes(bytes(0x12, 0x01, 0x00), (byte) 0x07);
        assertEquals(9, frame.length);
        assertEquals(4, frame[2]);
        assertTrue(BleUtils.isChecksum(frame));
        // Changing one byte inside the frame must make the checksum check fail.
        frame[5] = 0x00;
        assertFalse(BleUtils.isChecksum(frame));
    }

    @Test
    public void assemblerJoinsSplitFramesAndSplitsJoinedOnes() {
        List<byte[]> packets = new ArrayList<>();
        BlePacketAssembler assembler = new BlePacketAssembler(packets::add);
        byte[] status = BleUtils.getBytes(bytes(1, 2, 3, 4, 5, 6, 7, 8), (byte) 0x21);
        byte[] ack = BleUtils.getBytes(bytes(0), (byte) 0x87);

        // Five bytes are less than one frame, so nothing is delivered yet.
        assembler.handleIncoming(Arrays.copyOfRange(status, 0, 5));
        assertTrue(packets.isEmpty());
        // rest is the tail of status followed by the whole ack, so one call both completes the
        // first frame and carries a second.
        byte[] rest = new byte[status.length - 5 + ack.length];
        System.arraycopy(status, 5, rest, 0, status.length - 5);
        System.arraycopy(ack, 0, rest, status.length - 5, ack.length);
        assembler.handleIncoming(rest);

        assertEquals(2, packets.size());
        assertArrayEquals(status, packets.get(0));
        assertArrayEquals(ack, packets.get(1));
    }
}
