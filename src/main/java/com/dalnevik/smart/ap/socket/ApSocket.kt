package com.dalnevik.smart.ap.socket

import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.utils.AgreementUtils

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask

/**
 * AP 模式下通过 UDP 广播给设备下发 wifi 配置
 */
class ApSocket(private var listener: OnApSocketListener) {

    /**
     * Failure codes passed to onSocketFailed: 1 after more than ten connect attempts, 2 after more
     * than ten configuration sends.
     */
    private val CONNECT_DEVICE_FAIL = 1
    private val DEVICE_SOCKET_FAIL = 2

    private val port = 8150
    private val host = "192.168.43.1"
    private var count = 0
    /**
     * 接收的信息
     */
    private var dpReceive: DatagramPacket? = null
    /**
     * 18-byte receive buffer reused by every packet; bytes 4 to 15 are later read as the MAC
     * string.
     */
    private val msgReceive = ByteArray(18)

    /**
     * 发送的信息
     */
    private var dpSend: DatagramPacket? = null
    private var macByte: ByteArray? = null
    private var isConnect = false
    private var smart: SmartVo? = null
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Picks the domain in getDomain: true when configuration starts after unanswered polls, false
     * once the device announced itself.
     */
    private var isOld = true

    // 对象实例
    private var mSocket: DatagramSocket? = null

    // 数据锁
    private val lock = Any()
    private var mNetwork: Network? = null

    /**
     * Resets the MAC and attempt counter before opening the socket, so an earlier success or
     * close() does not block the new run.
     */
    fun connection(network: Network?) {
        mNetwork = network
        macByte = null
        count = 0
        connection()
    }

    private fun connection() {
        // Once a MAC has been read the run is finished, so retries stop here.
        if (macByte != null) return
        Thread {
            try {
                println("socket-connection")
                count++
                isConnect = false
                // Past ten attempts the failure is reported, but this attempt still goes on to
                // open the socket.
                if (count > 10) {
                    mHandler.post { listener.onSocketFailed(CONNECT_DEVICE_FAIL) }
                }
                // Created unbound so reuseAddress can be set before binding the fixed port;
                // bindSocket then routes the socket's traffic over mNetwork.
                mSocket = DatagramSocket(null)
                mSocket!!.reuseAddress = true
                mSocket!!.broadcast = true
                mSocket!!.bind(InetSocketAddress(port))
                if (mNetwork != null) {
                    mNetwork!!.bindSocket(mSocket)
                }
                dpReceive = DatagramPacket(msgReceive, msgReceive.size)
                isConnect = true
                mHandler.post { listener.onSocketConnectSuccess() }
                // The loop ends once close() clears isConnect; a blocked receive ends by throwing
                // when close() shuts the socket.
                while (isConnect) {
                    mSocket!!.receive(dpReceive)
                    val data = dpReceive!!.data
                    if (data != null && data.isNotEmpty()) {
                        if (data[3] == 0x81.toByte()) { //设备发送广播指令：发现设备
                            // 发现设备，修改wifi配置
                            cancel()
                            isOld = false
                            mHandler.post { settingDevice() }
                        } else if (data[3] == 0x95.toByte()) {   //给局域网内设备广播，查询设备的指令，返回该设备的相关信息
                            feedback()
                            if (macByte == null) {
                                close()
                                macByte = ByteArray(12)
                                // Copies packet bytes 4 to 15 into the MAC, which is turned into a
                                // string with the default charset.
                                System.arraycopy(dpReceive!!.data, 4, macByte!!, 0, macByte!!.size)
                                mHandler.post { listener.onSocketSuccess(String(macByte!!)) }
                            }
                            // When this packet was the first to give a MAC, close() has set count
                            // to -1, so send drops this second reply.
                            feedback()
                        }
                    }
                    // Waits 1.5 s after each packet, so at most one packet is handled per
                    // interval.
                    SystemClock.sleep(1500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Retries only when the run was not closed and no MAC was read. close() sets count
                // to -1, so the attempt number is saved and restored: after the 3rd failed attempt
                // count goes 3, -1, 3, and the next call makes it 4.
                if (count != -1 && macByte == null) {
                    SystemClock.sleep(3000)
                    val retries = count
                    close()
                    count = retries
                    connection()
                }
            }
        }.start()
    }

    /**
     * Must follow connection(), because sending needs mSocket; settingDevice and getDomain read
     * the stored smart values.
     */
    fun startConfig(smart: SmartVo) {
        this.smart = smart
        readDevice()
    }

    private var mTimer: Timer? = null
    private fun readDevice() {
        count = 0
        cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Ticks every 200 ms from zero delay. On the 11th tick, about 2 s in, polling
                // stops and configuration starts with isOld true, though that tick still sends one
                // more poll.
                if (++count > 10) {
                    cancel()
                    isOld = true
                    mHandler.post { settingDevice() }
                }
                send(AgreementUtils.getByte(byteArrayOf(), 1))
            }
        }, 0, 200)
    }

    private fun settingDevice() {
        cancel()
        count = 0
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Gives up on the 11th tick by reporting failure code 2; the send on that tick
                // still goes out.
                if (++count > 10) {
                    cancel()
                    mHandler.post { listener.onSocketFailed(DEVICE_SOCKET_FAIL) }
                }
                val ssid = smart!!.ssid.toByteArray()
                val psw = smart!!.password.toByteArray()
                val domain = getDomain().toByteArray()
                // Three length-prefixed fields: SSID "home" (4 bytes), password "12345678" (8) and
                // a 10-byte domain give 3 + 4 + 8 + 10 = 25 bytes. Each length is one byte, so
                // toByte keeps only its low 8 bits.
                val allocate =
                    ByteBuffer.allocate(3 + ssid.size + psw.size + domain.size)
                allocate.put(ssid.size.toByte())
                allocate.put(ssid)
                allocate.put(psw.size.toByte())
                allocate.put(psw)
                allocate.put(domain.size.toByte())
                allocate.put(domain)
                send(AgreementUtils.getByte(allocate.array(), 21))
            }
        }, 0, 200)
    }

    fun send(bytes: ByteArray) {
        try {
            // Drops every send after close() has set count to -1; with no socket the send does
            // nothing, and I/O errors are swallowed.
            if (count == -1) return
            dpSend = DatagramPacket(bytes, bytes.size, InetSocketAddress(host, port))
            mSocket?.send(dpSend)
        } catch (e: IOException) {
        }
    }

    private fun getDomain(): String {
        val domain =
            if (isOld && !"HK,US".contains(smart!!.country) ) "cloud.device.example" else smart!!.domain
        println("domian:$domain")
        return domain
    }

    /**
     * Stops and drops the current timer, so readDevice and settingDevice never run at the same
     * time.
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    private fun feedback() {
        send(byteArrayOf(0x55, 0xAA.toByte(), 0x01, 0x16, 0x00, 0x5A))
    }

    /**
     * Sets count to -1 so send and the retry path both stop, then closes the socket on a separate
     * thread under lock.
     */
    fun close() {
        count = -1
        cancel()
        isConnect = false
        Thread {
            try {
                synchronized(lock) {
                    if (mSocket != null) {
                        mSocket!!.disconnect()
                        mSocket!!.close()
                        mSocket = null
                    }
                }
            } catch (e: Exception) {
            }
        }.start()
    }
}
