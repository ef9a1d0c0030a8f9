package com.dalnevik.tommy.bean.user

//总数 和 在线数
class OnlineVo {
    /**
     * Both counts default to 0, so an unfilled object reads as none online.
     */
    var total = 0
    var online = 0
}
