/*
 * Plain data holder for one authorization record: an int nid, three long times, two Account
 * references, an EquipmentVo and a group name. It has only the default constructor and no logic,
 * so every field is 0 or null until its setter runs, and the getters hand back the stored objects
 * themselves.
 */
package com.dalnevik.tommy.entity.authorized;

import com.dalnevik.tommy.entity.equipment.EquipmentVo;
import com.dalnevik.tommy.entity.user.Account;

public class AuthorizedVo {

    private int nid;

    private long authorizationTime, removeAuthorizationTime, effectiveTime;

    /**
     * user and oUser are separate Account fields of the same type; the accessors getoUser and
     * setoUser keep the lower-case o that follows from the field name.
     */
    private Account user, oUser;
    private EquipmentVo amos;

    private String groupName;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getAuthorizationTime() {
        return authorizationTime;
    }

    public void setAuthorizationTime(long authorizationTime) {
        this.authorizationTime = authorizationTime;
    }

    public long getRemoveAuthorizationTime() {
        return removeAuthorizationTime;
    }

    public void setRemoveAuthorizationTime(long removeAuthorizationTime) {
        this.removeAuthorizationTime = removeAuthorizationTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Account getUser() {
        return user;
    }

    public void setUser(Account user) {
        this.user = user;
    }

    public Account getoUser() {
        return oUser;
    }

    public void setoUser(Account oUser) {
        this.oUser = oUser;
    }

    public EquipmentVo getAmos() {
        return amos;
    }

    public void setAmos(EquipmentVo amos) {
        this.amos = amos;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
