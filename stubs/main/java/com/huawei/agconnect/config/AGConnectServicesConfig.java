// Stand-in for AppGallery Connect's AGConnectServicesConfig (not HMS Core itself): reads assets/agconnect-services.json by "a/b" paths.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final JSONObject root;

    private AGConnectServicesConfig(JSONObject root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject root = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            root = null;
        }
        return new AGConnectServicesConfig(root);
    }

    public String getString(String path) {
        if (root == null || path == null) {
            return null;
        }
        Object node = root;
        for (String key : path.split("/")) {
            if (!(node instanceof JSONObject) || !((JSONObject) node).has(key)) {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return node == null || node instanceof JSONObject ? null : String.valueOf(node);
    }
}
