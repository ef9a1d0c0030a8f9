/*
 * Serializable group record; the two-argument constructor sets count to 0 and oilName to an empty
 * string.
 */
package com.dalnevik.tommy.bean.group

import java.io.Serializable

//分组内容
class GroupVo(var gid: Long, var name: String, var count: Int, var oilName: String) :
    Serializable {

    constructor(gid: Long, name: String) : this(gid, name, 0, "")
}
