// Stand-in for HMS Core's network-grs GrsApp (not HMS Core itself): the app ships no brand-specific GRS assets.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /**
     * Asset folder of the device brand followed by the separator; empty for the default brand.
     */
    public String getBrand(String separator) {
        return "";
    }
}
