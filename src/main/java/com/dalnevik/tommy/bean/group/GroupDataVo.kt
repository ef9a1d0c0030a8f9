package com.dalnevik.tommy.bean.group

import java.io.Serializable

//分组数据bean
class GroupDataVo(var numOfRemaining: Int, var groupDatas: List<GroupVo>) : Serializable
