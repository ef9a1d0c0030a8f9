/*
 * Callback through which GaodeMapUtils delivers a successful location fix.
 */
package com.dalnevik.tommy.map;

import com.dalnevik.tommy.entity.map.LocationVo;

public interface OnMapLoactionListener {
    void onMapLocation(LocationVo location);
}
