/*
 * Empty event object whose class alone is the signal to receivers.
 */
package com.dalnevik.tommy.event.user;

public class StaffRefreshEvent {

    //刷新员工关系
    public StaffRefreshEvent() {
    }
}
