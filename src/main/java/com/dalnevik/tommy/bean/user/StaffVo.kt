package com.dalnevik.tommy.bean.user

//人员bean
class StaffVo (var uid: Long, var avatar: String, var mobile: String, var nickname: String){

}
