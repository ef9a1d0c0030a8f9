/*
 * Wraps a group list result as a count plus a list of GroupVo details, each with a plain getter
 * and setter and no checks.
 */
package com.dalnevik.tommy.entity.group;

import java.util.List;

/**
 * 功能：群组实体类集合
 */
public class GroupDataVo {
    //群组数量
    private int numOfRemaining;

    public int getNumOfRemaining() {
        return numOfRemaining;
    }

    public void setNumOfRemaining(int numOfRemaining) {
        this.numOfRemaining = numOfRemaining;
    }

    //详情
    private List<GroupVo> groupDatas;

    public List<GroupVo> getGroupDatas() {
        return groupDatas;
    }

    public void setGroupDatas(List<GroupVo> groupDatas) {
        this.groupDatas = groupDatas;
    }
}
