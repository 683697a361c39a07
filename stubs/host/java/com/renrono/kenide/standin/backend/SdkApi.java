// Stand-in for the backend server: the car-module SDK's endpoints (com.ixreno.network.ReqInterface), checked with Basic AppKey:AppSecret.
package com.renrono.kenide.standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.renrono.kenide.standin.backend.Backend.all;
import static com.renrono.kenide.standin.backend.Backend.find;
import static com.renrono.kenide.standin.backend.Backend.nextId;
import static com.renrono.kenide.standin.backend.Backend.now;

class SdkApi {
    /** A device that published on dev2app within this time counts as online. */
    static final long ONLINE_MS = 3 * 60 * 1000;
    private static final String[] STATE_BITS = {"stateIsEngineStarted", "stateIsPowerOn", "stateIsAntiTheftCar", "stateIsAntiTheftSystem",
            "stateIsAutoOFF", "stateIsEngineIdling", "stateIsDoorLock", "stateFrontLeftDoorOpen", "stateFrontRightDoorOpen",
            "stateLeftRearDoorOpen", "stateRightRearDoorOpen", "stateBootOpen", "stateHoodOpen", "stateHeadlightOn", "stateIsBrake",
            "stateIsHandbrake", "stateDriverBelt", "statePassengerBelt", "stateAirConditioner", "stateFaultLight", "stateACC",
            "stateTurnLeft", "stateTurnRight", "stateRetain1", "stateRetain2", "stateGearP", "stateGearN", "stateGearD", "stateGearR",
            "stateBluetooth", "stateBluetoothHeartbeat", "stateRetain3"};
    private final Backend b;

    SdkApi(Backend b) {
        this.b = b;
    }

    /** HttpResult: code "0" with data; "-1" with the error text under "msg", where the SDK's Response reads it. */
    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("code", "0").fluentPut("message", "成功").fluentPut("data", data);
    }

    static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("code", "-1").fluentPut("msg", msg);
    }

    private void on(String path, Backend.Route route) {
        String basic = "Basic " + Base64.getEncoder().encodeToString((b.appKey() + ":" + b.appSecret()).getBytes(StandardCharsets.UTF_8));
        b.routes.put(path, r -> basic.equals(r.header("Authorization")) ? route.handle(r) : fail("AppKey或AppSecret错误"));
    }

    private JSONObject union(String unionId) {
        return find(b.users, "unionId", unionId);
    }

    private boolean owns(JSONObject u, JSONObject d) {
        return u != null && d != null && u.getString("id").equals(d.getString("ownerId"));
    }

    /** Start and stop are seconds; 0 means no limit. */
    private static boolean valid(JSONObject a) {
        long now = System.currentTimeMillis() / 1000, from = a.getLongValue("startTime"), to = a.getLongValue("stopTime");
        return (from == 0 || from <= now) && (to == 0 || now <= to);
    }

    void register() {
        Backend.Route unionId = r -> {
            if (!b.appKey().equals(r.get("appKey")) || !b.appSecret().equals(r.get("appSecret"))) {
                return fail("AppKey或AppSecret错误");
            }
            JSONObject u = b.userByAccount(r.get("account", r.get("uid", "")));
            return u == null ? fail("用户不存在") : ok(u.getString("unionId"));
        };
        on("/dev/getUnionId", unionId);
        on("/dev/authUser", unionId);
        on("/authApp/authApp", r -> {
            JSONObject res = (JSONObject) unionId.handle(r);
            return "0".equals(res.getString("code")) ? ok(new JSONObject().fluentPut("encode", res.getString("data"))) : res;
        });
        on("/dev/bindDev", r -> {
            JSONObject u = union(r.get("unionId"));
            JSONObject d = b.device(r.get("devSn", ""));
            if (u == null || d == null) {
                return fail(u == null ? "用户不存在" : "设备不存在");
            }
            if (d.getString("ownerId") != null && !owns(u, d)) {
                return fail("设备已被其他用户绑定");
            }
            d.put("ownerId", u.getString("id"));
            d.put("bindTime", now());
            return ok(new JSONObject(true).fluentPut("devCode", d.getString("devSn")).fluentPut("IMEI", d.getString("IMEI"))
                    .fluentPut("series", d.getString("series")).fluentPut("brand", d.getString("brand")).fluentPut("model", d.getString("model")));
        });
        on("/dev/getAuthDevs", this::authDevs);
        on("/dev/getAuthDevs2", this::authDevs);
        on("/dev/getAuthDevs3", this::authDevs);
        on("/dev/authAssistantKey", r -> {
            JSONObject u = union(r.get("unionId")), to = union(r.get("unionId2"));
            JSONObject d = b.device(r.get("devSn", ""));
            if (!owns(u, d)) {
                return fail("只有车主可以授权");
            }
            if (to == null || to == u) {
                return fail("被授权用户不存在");
            }
            int index = d.getIntValue("authIndex") + 1;
            for (JSONObject a : all(b.auths, "devSn", d.getString("devSn"))) {
                index = Math.max(index, a.getIntValue("authIndex") + 1);
            }
            JSONObject a = new JSONObject(true);
            a.put("authId", "A" + nextId(b.auths, "authId"));
            a.put("devSn", d.getString("devSn"));
            a.put("authUid", u.getString("unionId"));
            a.put("toAuthUid", to.getString("unionId"));
            a.put("authIndex", index);
            a.put("power", r.getInt("power", 0));
            a.put("sn", r.getInt("sn", 0));
            a.put("startTime", r.getLong("startTime", 0));
            a.put("stopTime", r.getLong("stopTime", 0));
            a.put("state", 0);
            b.auths.add(a);
            return ok(new JSONObject(true).fluentPut("authId", a.getString("authId")).fluentPut("authIndex", index)
                    .fluentPut("authUid", a.getString("authUid")).fluentPut("devCode", a.getString("devSn")).fluentPut("toAuthUid", a.getString("toAuthUid")));
        });
        on("/dev/canAuthKey", r -> {
            JSONObject d = b.device(r.get("devSn", ""));
            JSONObject a = null;
            for (JSONObject o : d == null ? new ArrayList<JSONObject>() : all(b.auths, "devSn", d.getString("devSn"))) {
                if (o.getString("toAuthUid").equals(r.get("unionId")) && valid(o)) {
                    a = o;
                }
            }
            if (a == null) {
                return fail("没有可激活的副钥匙");
            }
            return ok(new JSONObject(true).fluentPut("mac", d.getString("mac")).fluentPut("auth", Backend.Frames.b64(authFrame(a, d)))
                    .fluentPut("power", a.getIntValue("power")).fluentPut("support", d.getIntValue("devSupport")).fluentPut("uuid", d.getIntValue("uuid")));
        });
        on("/dev/authKeyBack", r -> {
            JSONObject a = null;
            for (JSONObject o : all(b.auths, "devSn", r.get("devSn"))) {
                if (o.getString("toAuthUid").equals(r.get("unionId")) && valid(o)) {
                    a = o;
                }
            }
            if (a == null) {
                return fail("副钥匙不存在");
            }
            a.put("state", 1);
            a.put("backTime", now());
            a.put("back", new JSONObject(new java.util.HashMap<>(r.p)));
            JSONObject k = find(b.keys, "authorizeId", a.getString("authId"));
            if (k != null) {
                k.put("active", true);
            }
            return ok("鉴权认证结果上传成功");
        });
        on("/dev/getAuthKeys", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : all(b.auths, "devSn", r.get("devSn"))) {
                if (a.getString("authUid").equals(r.get("unionId")) || a.getString("toAuthUid").equals(r.get("unionId"))) {
                    l.add(new JSONObject(true).fluentPut("id", a.getString("authId")).fluentPut("authId", a.getString("authId"))
                            .fluentPut("authIndex", a.getIntValue("authIndex")).fluentPut("authPower", a.getIntValue("power"))
                            .fluentPut("devCode", a.getString("devSn")).fluentPut("senderId", a.getString("authUid")).fluentPut("toAuthId", a.getString("toAuthUid"))
                            .fluentPut("startTime", a.getLongValue("startTime")).fluentPut("endTime", a.getLongValue("stopTime")).fluentPut("sn", a.getIntValue("sn"))
                            .fluentPut("state", a.getIntValue("state")).fluentPut("cmd", 45).fluentPut("action", 1).fluentPut("authData", "").fluentPut("sourceData", ""));
                }
            }
            return ok(new JSONObject().fluentPut("page", page(l, r.getInt("pageIndex", 1), r.getInt("pageSize", 100))));
        });
        on("/dev/delAuthKey", r -> {
            JSONObject a = find(b.auths, "authId", r.get("authId"));
            JSONObject u = union(r.get("unionId"));
            if (a == null || u == null || !(u.getString("unionId").equals(a.getString("authUid")) || u.getString("unionId").equals(a.getString("toAuthUid")))) {
                return fail("副钥匙不存在");
            }
            b.auths.remove(a);
            return ok("撤销成功");
        });
        on("/dev/getAuthDevUsers", r -> {
            // bit n set for each live key slot n of the device: sync2 slots 0..31, sync1 slots 32..63
            JSONObject d = b.device(r.get("devSn", ""));
            if (d == null) {
                return fail("设备不存在");
            }
            long bits = 1L << d.getIntValue("authIndex");
            for (JSONObject a : all(b.auths, "devSn", d.getString("devSn"))) {
                if (a.getIntValue("state") == 1 && valid(a)) {
                    bits |= 1L << a.getIntValue("authIndex");
                }
            }
            return ok(new JSONObject().fluentPut("sync1", (int) (bits >>> 32)).fluentPut("sync2", (int) bits));
        });
        on("/dev/transferVeh", r -> {
            JSONObject u = union(r.get("unionId")), to = union(r.get("unionId2"));
            JSONObject d = b.device(r.get("devSn", ""));
            if (!owns(u, d)) {
                return fail("只有车主可以过户");
            }
            if (to == null) {
                return fail("对方账号不存在");
            }
            d.put("ownerId", to.getString("id"));
            b.auths.removeAll(all(b.auths, "devSn", d.getString("devSn")));
            // the app's car record and its keys move with /api/car/changeOwner, which the app calls next
            return ok("过户成功");
        });
        on("/dev/delVeh", r -> {
            JSONObject u = union(r.get("unionId"));
            JSONObject d = b.device(r.get("devSn", ""));
            if (u == null || d == null) {
                return fail("设备不存在");
            }
            if (owns(u, d)) {
                d.remove("ownerId");
                b.auths.removeAll(all(b.auths, "devSn", d.getString("devSn")));
            } else {
                b.auths.removeIf(o -> d.getString("devSn").equals(((JSONObject) o).getString("devSn")) && u.getString("unionId").equals(((JSONObject) o).getString("toAuthUid")));
            }
            return ok("删除成功");
        });
        on("/dev/gps", r -> {
            JSONObject d = b.device(r.get("devSn", ""));
            if (d == null) {
                return fail("设备不存在");
            }
            long from = ms(r.getLong("startTime", 0)), to = ms(r.getLong("endTime", 0));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : b.gps.getOrDefault(d.getString("devSn"), new ArrayList<>())) {
                long t = g.getLongValue("currTime");
                if ((from == 0 || t >= from) && (to == 0 || t <= to)) {
                    l.add(g);
                }
            }
            return ok(new JSONObject().fluentPut("page", page(l, r.getInt("pageIndex", 1), r.getInt("pageSize", 100))));
        });
        on("/dev/getDevRandomCode", r -> {
            JSONObject d = b.device(r.get("devNetCode", ""));
            Map<Integer, Object> f = d == null ? null : b.lastFrame.get(d.getString("devSn"));
            if (f == null || !f.containsKey(50)) {
                return fail("设备不在线");
            }
            return ok(new JSONObject(true).fluentPut("devNetCode", d.getString("devNetCode"))
                    .fluentPut("randomCode", ((Long) f.get(50)).intValue()).fluentPut("time", now()));
        });
        on("/dev/vehOnline", r -> {
            JSONObject d = b.device(r.get("devSn", ""));
            if (d == null) {
                return fail("设备不存在");
            }
            long at = b.lastSeen.getOrDefault(d.getString("devSn"), 0L);
            return ok(new JSONObject(true).fluentPut("clientId", d.getString("devNetCode")).fluentPut("at", at)
                    .fluentPut("ts", System.currentTimeMillis()).fluentPut("online", System.currentTimeMillis() - at < ONLINE_MS));
        });
        on("/dev/getVehState", r -> {
            JSONArray l = new JSONArray();
            for (String sn : r.get("devSn", "").split(",")) {
                JSONObject d = b.device(sn);
                Map<Integer, Object> f = d == null ? null : b.lastFrame.get(d.getString("devSn"));
                if (f != null) {
                    l.add(state(d, f));
                }
            }
            return ok(l);
        });
        on("/dev/vehUnlock", r -> {
            JSONObject d = b.device(r.get("devSn", ""));
            if (d == null) {
                return fail("设备不存在");
            }
            String time = now();
            b.unlocks.add(new JSONObject(true).fluentPut("devSn", d.getString("devSn")).fluentPut("unionId", r.get("unionId")).fluentPut("time", time));
            return ok(time);
        });
        on("/dev/carModels", r -> {
            JSONArray l = new JSONArray();
            for (int i = 0; i < b.devices.size(); i++) {
                JSONObject d = b.devices.getJSONObject(i);
                JSONObject m = new JSONObject(true).fluentPut("brand", d.getString("brand")).fluentPut("series", d.getString("series")).fluentPut("model", d.getString("model"));
                if (!l.contains(m)) {
                    l.add(m);
                }
            }
            return ok(l);
        });
    }

    /** The devices a user may drive: own ones and those of activated sub-keys still in time. */
    private Object authDevs(Backend.Req r) {
        JSONObject u = union(r.get("unionId"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : all(b.devices, "ownerId", u.getString("id"))) {
            l.add(dev(d, u, 1, d.getIntValue("power"), d.getIntValue("authIndex")));
        }
        for (JSONObject a : all(b.auths, "toAuthUid", u.getString("unionId"))) {
            JSONObject d = b.device(a.getString("devSn"));
            if (d != null && a.getIntValue("state") == 1 && valid(a)) {
                l.add(dev(d, u, 0, a.getIntValue("power"), a.getIntValue("authIndex")));
            }
        }
        int index = r.getInt("pageIndex", 1), size = r.getInt("pageSize", 100);
        return ok(new JSONObject(true).fluentPut("pageIndex", index).fluentPut("pageSize", size).fluentPut("total", l.size())
                .fluentPut("page", page(l, index, size)));
    }

    private static JSONObject dev(JSONObject d, JSONObject u, int isOwer, int power, int authIndex) {
        return new JSONObject(true).fluentPut("devSn", d.getString("devSn")).fluentPut("devNetCode", d.getString("devNetCode"))
                .fluentPut("devMac", d.getString("mac")).fluentPut("authKey", d.getString("authKey")).fluentPut("authIndex", authIndex)
                .fluentPut("devSupport", d.getIntValue("devSupport")).fluentPut("isOwer", isOwer).fluentPut("power", power)
                .fluentPut("userId", u.getString("id")).fluentPut("uuid", d.getIntValue("uuid")).fluentPut("airData", d.containsKey("airData") ? d.getJSONArray("airData") : new JSONArray())
                .fluentPut("airFanOffset", 0).fluentPut("airTemOffset", 0);
    }

    private static JSONObject state(JSONObject d, Map<Integer, Object> f) {
        JSONObject s = new JSONObject(true);
        s.put("devCode", d.getString("devSn"));
        s.put("time", Backend.text((Long) f.get(0)));
        String[] names = {"timStamp:37", "gnssState:38", "gnssNum:39", "gsmSig:40", "gsmMcc:41", "gsmMnc:42", "gsmLac:43", "gsmCid:44",
                "gnssLon:45", "gnssLat:46", "gnssSpeed:47", "gnssDirection:48", "gnssHeight:49", "event:52", "vehVolt:53", "vehSpeed:54",
                "temperature:57", "gsmNetState:59", "gsmMqttState:60", "vehOdo:61", "engSpd:62", "stTime:63", "wind:64", "tem:65", "vehModel:33"};
        for (String n : names) {
            String[] kv = n.split(":");
            Object v = f.get(Integer.parseInt(kv[1]));
            s.put(kv[0], v == null ? 0 : v);
        }
        long bits = f.get(51) == null ? 0 : (Long) f.get(51);
        for (int i = 0; i < STATE_BITS.length; i++) {
            s.put(STATE_BITS[i], (bits >> i & 1) == 1 ? 1 : 0);
        }
        return s;
    }

    /**
     * The sub-key activation frame the SDK hands to the car over BLE: McuCommInfo cmd 45 action 1 from the owner,
     * its data the KeyAuthInfo of the grantee, AES/CBC under the device key, zero-padded.
     */
    static byte[] authFrame(JSONObject a, JSONObject d) throws Exception {
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        CodedOutputStream o = CodedOutputStream.newInstance(info);
        o.writeBytes(1, ByteString.copyFromUtf8(a.getString("toAuthUid")));
        o.writeUInt32(2, a.getIntValue("power"));
        o.writeUInt32(3, a.getIntValue("authIndex"));
        o.writeUInt32(4, d.getIntValue("authIndex"));
        if (a.getLongValue("startTime") > 0) {
            o.writeUInt64(5, a.getLongValue("startTime"));
            o.writeUInt64(6, a.getLongValue("stopTime"));
        }
        o.flush();
        byte[] plain = info.toByteArray();
        byte[] padded = new byte[plain.length + 16 - plain.length % 16];
        System.arraycopy(plain, 0, padded, 0, plain.length);
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(d.getString("authKey")), "AES"),
                new IvParameterSpec("nigle2020!@#$%^&".getBytes(StandardCharsets.UTF_8)));
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        CodedOutputStream m = CodedOutputStream.newInstance(msg);
        m.writeUInt32(1, 1);
        m.writeUInt32(2, 45);
        m.writeUInt32(3, a.getIntValue("sn"));
        m.writeBytes(6, ByteString.copyFromUtf8(a.getString("authUid")));
        m.writeBytes(8, ByteString.copyFromUtf8(d.getString("devSn")));
        m.writeBytes(11, ByteString.copyFrom(c.doFinal(padded)));
        m.writeUInt32(35, 1);
        m.writeUInt32(36, a.getIntValue("authIndex"));
        m.flush();
        return Backend.Frames.pack(msg.toByteArray());
    }

    private static long ms(long t) {
        return t > 0 && t < 100000000000L ? t * 1000 : t;
    }

    private static List<JSONObject> page(List<JSONObject> l, int index, int size) {
        index = Math.max(1, index);
        size = Math.max(1, size);
        return new ArrayList<>(l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size)));
    }
}
