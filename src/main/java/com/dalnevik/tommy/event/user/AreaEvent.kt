/*
 * Carries the AreaVo that SignUpFragment.onAreaEvent applies as its current area.
 */
package com.dalnevik.tommy.event.user

import com.dalnevik.commons.bean.AreaVo

class AreaEvent(var areaVo: AreaVo)
