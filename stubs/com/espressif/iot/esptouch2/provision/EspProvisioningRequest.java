/*
 * Stand-in for the ESPTouch v2 library (com.espressif.iot:esptouch-v2): what EspProvisioner
 * sends. This stand-in does no encryption, so build() refuses an AES key.
 */
package com.espressif.iot.esptouch2.provision;

import android.content.Context;

public class EspProvisioningRequest {
    public final byte[] ssid;
    public final byte[] bssid;
    public final byte[] password;
    public final byte[] reservedData;

    private EspProvisioningRequest(Builder builder) {
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
        this.password = builder.password;
        this.reservedData = builder.reservedData;
    }

    public static class Builder {
        private byte[] ssid;
        private byte[] bssid;
        private byte[] password;
        private byte[] reservedData;
        private byte[] aesKey;

        public Builder(Context context) {
        }

        public Builder setSSID(byte[] ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder setBSSID(byte[] bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder setPassword(byte[] password) {
            this.password = password;
            return this;
        }

        public Builder setReservedData(byte[] reservedData) {
            this.reservedData = reservedData;
            return this;
        }

        public Builder setAESKey(byte[] aesKey) {
            this.aesKey = aesKey;
            return this;
        }

        /**
         * Throws IllegalArgumentException when the BSSID is not 6 bytes, a field exceeds 255
         * bytes or an AES key is set.
         */
        public EspProvisioningRequest build() {
            if (bssid == null || bssid.length != 6) {
                throw new IllegalArgumentException("BSSID must be 6 bytes");
            }
            if (aesKey != null) {
                throw new IllegalArgumentException("AES key is not supported by this stand-in");
            }
            for (byte[] field : new byte[][]{ssid, password, reservedData}) {
                if (field != null && field.length > 255) {
                    throw new IllegalArgumentException("field longer than 255 bytes");
                }
            }
            return new EspProvisioningRequest(this);
        }
    }
}
