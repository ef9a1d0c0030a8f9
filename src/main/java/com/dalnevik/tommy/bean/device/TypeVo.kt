/*
 * Serializable device-type record holding an id, name, code and URI, run and suspend ranges that
 * default to 10 to 200, and integer feature settings plus a lock flag and post time.
 */
package com.dalnevik.tommy.bean.device

import java.io.Serializable

class TypeVo : Serializable {
    var tid: Int = 0
    var typeName: String = ""
    var typeCode: String = ""
    var typeUri: String = ""
    var minRun = 10
    var maxRun = 200
    var minSuspend = 10
    var maxSuspend = 200

    //属性
    var oilCapacity = 0     //油箱容量
    var fanGear = 0         //吹风档位
    var negativeIon = 0     //负离子
    var tFan = 0            //风扇档位
    var tLockScreen = 0     //锁屏
    var tWorkGear = 0
    var atomizeTime = 0     //雾化时间
    var singleBle = 0       //单设备蓝牙
    var lightType = 0       //灯光类型
    var lockable: Boolean = false   //是否可以锁定
    var posttime: Long = 0
}
