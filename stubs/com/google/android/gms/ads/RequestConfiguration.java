/*
 * Keeps the test device ids in public fields, where the Google Mobile Ads class exposes them only
 * through getTestDeviceIds().
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' RequestConfiguration: holds the test device ids.
 */
public class RequestConfiguration {
    public List<String> testDeviceIds = new ArrayList<>();

    @Override
    public String toString() {
        return "RequestConfiguration{testDeviceIds=" + testDeviceIds + "}";
    }

    public static class Builder {
        public List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public RequestConfiguration build() {
            RequestConfiguration configuration = new RequestConfiguration();
            configuration.testDeviceIds = testDeviceIds;
            return configuration;
        }
    }
}
