/*
 * Event carrying one isDelete flag, set in the constructor and changeable afterward through
 * setDelete.
 */
package com.dalnevik.tommy.event.group;

public class RemoveGroupEvent {
    private boolean isDelete;
    public RemoveGroupEvent(boolean isDelete){
        this.isDelete = isDelete;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
