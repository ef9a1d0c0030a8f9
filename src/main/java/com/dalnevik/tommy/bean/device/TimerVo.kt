/*
 * Holds one timer, and its companion encodes timers into device commands and decodes the timer
 * list the device sends back. Every timer travels as a 14-byte record: mode, start, stop, run and
 * suspend as 2-byte values, then timerId as 4 bytes, in the same order for writing and reading.
 * sync sends the whole list under command 0x03, set sends one record under 0x04 and delete sends
 * only the id under 0x05. Each payload is wrapped by BleUtils.getBytes and written through
 * BleManage, and getTimers reverses the record layout for a received payload.
 */
package com.dalnevik.tommy.bean.device

import com.dalnevik.ble.BleManage
import com.dalnevik.ble.utils.BleUtils
import java.io.Serializable
import java.nio.ByteBuffer

class TimerVo : Serializable {
    var timerId: Int = 0// 定时设备端ID
    var gtimerId: Long = 0// 定时组ID
    var gid: Long = 0// 组ID
    var nid: Long = 0// 设备ID
    var uid: Long = 0// 用户ID
    var start= 480// 开始(001~255 重复日 26二进制 1-7--日-六) 0101 0101 0101 0101 0101 0101 0101 0101
    var stop= 1320 // 结束
    var name: String = ""// 名称
    var run: Int = 0// 持续运行
    var suspend: Int = 0// 停止延时
    var mode = 12 // 0001 1000 0001 1000 0001 1000 0001 1000  23 59
    var state = 200 // 工作状态

    override fun toString(): String {
        return "TimerVo(timerId=$timerId, gtimerId=$gtimerId, gid=$gid, nid=$nid, uid=$uid, start=$start, stop=$stop, name='$name', run=$run, suspend=$suspend, mode=$mode, state=$state)"
    }


    companion object {

        fun sync(timerVos: List<TimerVo>) {
            // An empty list returns before any write, so no command goes out.
            if (timerVos.isEmpty()) {
                return
            }
            // 0x03：同步定时内容; 固定格式：数据长度+数据 数据：数据重复格式＋长度＋定时内容;
            // 定时内容 ： 工作模式（2 byte）＋开启时间（2byte）＋结束时间（2byte）＋持续运行（2byte）＋停止延时（2 byte）＋设备编号(4 byte)
            // 工作模式 ： 16位2进制数，每位代表一个工作时间段的启用和禁用，为1时启用，粗略显示时只需分为24个时间段，精确到分钟则是1440
            val buffer = ByteBuffer.allocate(2 + timerVos.size * 14)
            // The buffer holds a 2-byte count plus 14 bytes per timer, so 3 timers give 44 bytes;
            // this fits only if shortToBytes yields 2 bytes and intToBytes yields 4.
            buffer.put(BleUtils.shortToBytes(timerVos.size))
            for (timerVo in timerVos) {
                buffer.put(BleUtils.shortToBytes(timerVo.mode))
                buffer.put(BleUtils.shortToBytes(timerVo.start))
                buffer.put(BleUtils.shortToBytes(timerVo.stop))
                buffer.put(BleUtils.shortToBytes(timerVo.run))
                buffer.put(BleUtils.shortToBytes(timerVo.suspend))
                buffer.put(BleUtils.intToBytes(timerVo.timerId))
            }
            BleManage.get().writeByte(BleUtils.getBytes(buffer.array(), 0x03.toByte()))
        }

        fun set(timer: TimerVo) {
            // 0x04：设置定时内容 固定格式：数据长度＋数据 数据：数据重复格式＋长度＋定时内容
            val buffer = ByteBuffer.allocate(14)
            // Unlike sync, there is no count prefix: the payload is exactly one 14-byte record.
            buffer.put(BleUtils.shortToBytes(timer.mode))
            buffer.put(BleUtils.shortToBytes(timer.start))
            buffer.put(BleUtils.shortToBytes(timer.stop))
            buffer.put(BleUtils.shortToBytes(timer.run))
            buffer.put(BleUtils.shortToBytes(timer.suspend))
            buffer.put(BleUtils.intToBytes(timer.timerId))
            BleManage.get().writeByte(BleUtils.getBytes(buffer.array(), 0x04.toByte()))
        }

        fun delete(timerId: Int) {
            val data = BleUtils.intToBytes(timerId)
            BleManage.get().writeByte(BleUtils.getBytes(data, 0x05.toByte()))
        }

        fun getTimers(bytes: ByteArray): List<TimerVo> {
            /*
            数据重复格式 + 重复数据内容（1 byte）
            前4位代表数据重复次数 后4位代表数据重复长度
            定时内容:
            工作模式（2 byte）+ 开启时间（2 byte）+ 结束时间（2 byte）+
            持续运行（2 byte）+ 停止延时（2 byte）+ 设备编号(4 byte)
             */
            val timerVos = mutableListOf<TimerVo>()
            // Anything shorter than the 6-byte header yields an empty list.
            if (bytes.size < 2 + 4) {
                return timerVos
            }
            // Bytes 0 to 3 are skipped, and bytes 4 and 5 give the record count, which is capped
            // by how many whole 14-byte records follow offset 6. For a 34-byte payload that
            // announces 5 records, (34 - 6) / 14 = 2, so records are read at offsets 6 and 20; a
            // count read as negative makes the loop run zero times.
            val length = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 4, 2)).toInt()
            val count = minOf(length, (bytes.size - 2 - 4) / 14)
            for (index in 0 until count) {
                val pos = 2 + 4 + index * 14
                val timerVo =
                    TimerVo().apply {
                        // Names are 1-based positions in the payload, not values sent by the
                        // device.
                        name = (index + 1).toString()
                        mode = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, pos, 2)).toInt()
                        start = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, pos + 2, 2)).toInt()
                        stop = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, pos + 4, 2)).toInt()
                        run = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, pos + 6, 2)).toInt()
                        suspend = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, pos + 8, 2)).toInt()
                        timerId = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, pos + 10, 4)).toInt()
                    }
                timerVos.add(timerVo)
            }
            return timerVos
        }
    }
}
