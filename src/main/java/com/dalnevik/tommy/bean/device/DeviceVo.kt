/*
 * Models one device as an observable, serializable bean. Most properties are plain values, but
 * status, liquidLevel, oilName and nickname are @Bindable and call notifyPropertyChanged from
 * their setters, so bound views refresh. liquidLevel also cleans its value on every read.
 * setWorkStatus turns a raw byte payload into the workStatus bit string. isUpdate, isNetwork,
 * isLightUpdate and isNegativeIon each test one character of that string, so all four read false
 * while it is empty, and the other derived flags come from the sn prefix and netMode.
 */
package com.dalnevik.tommy.bean.device

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.tommy.utils.ProtocolUtils
import java.io.Serializable

class DeviceVo : BaseObservable(), Serializable {
    var typeCode: String = ""// 设备类型
    var nid: Long = 0// 设备ID
    var mac: String = "" // 设备mac地址
    var address: String = "" // 设备地址
    var masterSecret: String = "" // 设备密钥
    var onInternet: Boolean = false // 是否已联网
    var status: Boolean = false // 是否运行中
        @Bindable get
        set(status) {
            field = status
            notifyPropertyChanged(26)
        }
    var atomizeTime: Long = 0// 雾化总时长 异性球设备-> 雾化总时长 沙发：单次时长
    var csq: Int = 0// 信号量
    var electricity: Int = 0// 电量
    var latitude: Double = 0.toDouble()// 纬度
    var light: Int = 0// 灯光 0-无； 1-蓝色； 2-绿色； 3-黄色； 4-红色
    var liquidLevel: Int = 0
        /**
         * The getter writes the cleaned value back into the field, so the raw device value is gone
         * after the first read: 255 or -3 become 0, 150 becomes 100, and 42 stays 42.
         */
        @Bindable get() {
            // 负数和255视为无效液位，超过100按100处理
            field = if (field >= 0 && field != 255) {
                if (field > 100) 100 else field
            } else 0
            return field
        }
        set(liquidLevel) {
            field = liquidLevel
            notifyPropertyChanged(13)
        }
    var longtitude: Double = 0.toDouble()// 经度
    var oilName: String = ""// 油名
        @Bindable get
        set(oilName) {
            field = oilName
            notifyPropertyChanged(19)
        }
    var run: Int = 0// 单次运行时长
    var runTime: Long = 0// 总运行时长
    var screen: Int = 0// 屏幕 0-正常显示； 1-闪红灯后息屏
    var startUpTime: Long = 0// 开机时长
    var suspend: Int = 0// 单次休息时长
    var voltage: Int = 0// 电压
    var online: Boolean = false// 在线状态
    var thickness: Int = 0//雾化厚度 10 20 30 40 50 60 70 80 90 100
    var timers: List<TimerVo>? = null// 定时列表
    var type: TypeVo? = null// 类型
    var owner: OwnerVo? = null// 拥有者
    var vibration: Boolean = false// 震动
    var netMode: Int = -1 //配网方式
    var nickname: String = ""
        @Bindable
        get
        set(nickname) {
            field = nickname
            notifyPropertyChanged(18)
        }
    var avator: String = ""
    var sn: String = "" //设备触屏sn
    var gear: Int = 4//档位
    var workStatus: String = "" //设备工作状态
    var fan: Int = 0
    var pumpRunTime: Long = 0
    var remainingTime: Long = 0
    var deviceTotalRunTime: Long = 0
    var select: Boolean = false
    var summerTime: Boolean = false // 夏令时
    lateinit var lightMode: Array<Int?> //设备灯光状态
    var colors: List<Int> = ArrayList()
    var bleMac: String =""

    val isDevice513: Boolean
        get() {
            // Checks at most the first 4 characters of sn. For example, "B5160..."
            // gives "B516", which matches 516 but not 513.
            val sValue = sn.take(4)
            return sValue.contains("513")
        }

    val isDevice516: Boolean
        get() {
            // Same test as isDevice513; the digits may sit anywhere in the first four characters,
            // so "X516" also matches.
            val sValue = sn.take(4)
            return sValue.contains("516")
        }

    fun setWorkStatus(bytes: ByteArray) {
        // Only the first decoded element is kept and passed to BleUtils.replaceBinary with a width
        // of 16; the flag getters below read characters 12 to 15 of the result, so any non-empty
        // workStatus must be at least 16 characters long.
        val fanData = ProtocolUtils.analysisDeviceArray(bytes.size / 2, 2, bytes)
        workStatus = BleUtils.replaceBinary(fanData[0], 16)
    }

    val isUpdate: Boolean
        get() = !TextUtils.isEmpty(workStatus) && workStatus[15] == '1'

    val isNetwork: Boolean
        get() = !TextUtils.isEmpty(workStatus) && workStatus[14] == '1'

    /**
     * True only when a type is set and netMode is 6; with the default netMode of -1, neither this
     * nor isDuaMode holds.
     */
    val isSingle: Boolean
        get() = type != null && netMode == 6
    val isLightUpdate: Boolean
        get() =  !TextUtils.isEmpty(workStatus) && workStatus[13] =='1'

    val isNegativeIon: Boolean
        get() =  !TextUtils.isEmpty(workStatus) && workStatus[12] =='1' // bit12负离子作为单独的开关

    val isDuaMode: Boolean
        get() = netMode == 7 || netMode == 8 || netMode == 9

    /**
     * An empty sn gives false, and so does any sn starting with "B5160", such as one isDevice516
     * also accepts.
     */
    val isDayShow : Boolean
        get() = !TextUtils.isEmpty(sn) && !sn.startsWith("B5160")


    /**
     * Fills lightMode with three zeros, so the lateinit array is initialised for every instance
     * built through the constructor.
     */
    init {
        lightMode = arrayOfNulls(3)
        lightMode[0] = 0
        lightMode[1] = 0
        lightMode[2] = 0
    }
}
