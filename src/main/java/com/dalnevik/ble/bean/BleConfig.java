/*
 * Holds BLE scan filters, a connection interval, UUID groups and an OTA UUID. They are assembled
 * by the nested Builder, which cleans the string filters and checks the interval before build()
 * copies every field across. The getters return the stored arrays and list themselves.
 */
package com.dalnevik.ble.bean;

import java.util.ArrayList;
import java.util.List;

public final class BleConfig {
    private String[] manufacturerIds;
    private String[] nameFilters;
    private long connectIntervalMs;

    /**
     * Stored exactly as given to the builder, without the trimming applied to the string arrays;
     * BleGattServiceManager.parseServices reads a list of this type with index 0 as service UUIDs,
     * 1 as notify UUIDs and 2 as write UUIDs.
     */
    private List<String[]> uuids;

    private String otaUUid;


    private BleConfig(Builder builder) {
        this.manufacturerIds = builder.manufacturerIds;
        this.nameFilters = builder.nameFilters;
        this.uuids = builder.uuids;
        this.connectIntervalMs = builder.connectIntervalMs;
        this.otaUUid = builder.otaUUid;
    }

    public String[] getManufacturerIds() {
        return manufacturerIds;
    }

    public String[] getNameFilters() {
        return nameFilters;
    }

    public long getConnectIntervalMs() {
        return connectIntervalMs;
    }

    public List<String[]> getUuids() {
        return uuids;
    }

    public String getOtaUUid() {
        return otaUUid;
    }

    public static class Builder {
        private String[] manufacturerIds;
        private String[] nameFilters;
        private long connectIntervalMs = 0;

        private List<String[]> uuids;

        private String otaUUid;

        /**
         * Trims each entry and drops null or blank ones, so (" A ", "", null, "B") yields ["A",
         * "B"]; a null varargs array yields an empty array rather than null.
         */
        private String[] processStringArray(String... values) {
            if (values == null) return new String[0];
            List<String> result = new ArrayList<>();
            for (String v : values) {
                if (v != null && !v.trim().isEmpty()) {
                    result.add(v.trim());
                }
            }
            return result.toArray(new String[0]);
        }

        /**
         * If neither this nor nameFilters is called, the built config returns null for that array,
         * not an empty one.
         */
        public Builder manufacturerIds(String... values) {
            this.manufacturerIds = processStringArray(values);
            return this;
        }

        public Builder nameFilters(String... values) {
            this.nameFilters = processStringArray(values);
            return this;
        }


        public Builder connectInterval(long millis) {
            // Zero, the default, is accepted; only negative values are rejected.
            if (millis < 0) throw new IllegalArgumentException("scanIntervalMs must be non-negative");
            this.connectIntervalMs = millis;
            return this;
        }
        public Builder uuids(List<String[]> uuids) {
            this.uuids = uuids;
            return this;
        }

        public Builder otaUuids(String uuids) {
            this.otaUUid = uuids;
            return this;
        }


        public BleConfig build() {
            return new BleConfig(this);
        }
    }
}
