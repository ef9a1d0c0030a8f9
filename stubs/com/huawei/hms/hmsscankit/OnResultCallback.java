/*
 * Stand-in for Huawei ScanKit's com.huawei.hms.hmsscankit.OnResultCallback, which is not served.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
