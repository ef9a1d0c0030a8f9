/*
 * Stand-in for Huawei ScanKit's result class com.huawei.hms.ml.scan.HmsScan, which is not served.
 * Holds the decoded text of one code.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {

    private final String originalValue;
    private final String showResult;

    public HmsScan(String originalValue, String showResult) {
        this.originalValue = originalValue;
        this.showResult = showResult;
    }

    /**
     * The raw content of the code.
     */
    public String getOriginalValue() {
        return originalValue;
    }

    /**
     * The content as shown to the user; for the text codes read here it equals the raw content.
     */
    public String getShowResult() {
        return showResult;
    }
}
