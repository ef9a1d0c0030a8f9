/*
 * Event carrying one RegionVo, with its names, area and index letter, to the receiver; the held
 * value can be replaced after construction.
 */
package com.dalnevik.tommy.event.user;

import com.dalnevik.tommy.entity.user.RegionVo;

public class RegionAreaEvent {

    private RegionVo regionVo;

    public RegionAreaEvent(RegionVo regionVo) {
        this.regionVo = regionVo;
    }

    public RegionVo getRegionVo() {
        return regionVo;
    }

    public void setRegionVo(RegionVo regionVo) {
        this.regionVo = regionVo;
    }

}
