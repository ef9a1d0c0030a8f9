/*
 * Stand-in for Huawei ScanKit's com.huawei.hms.ml.scan.HmsScanAnalyzerOptions, which is not served.
 * Only photo mode is kept: it makes ScanUtil try harder on a still picture.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
