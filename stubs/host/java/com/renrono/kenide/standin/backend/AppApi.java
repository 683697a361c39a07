// Stand-in for the backend server: the app's REST endpoints (helper/Url, CoreManager.Config), answered from the in-memory state.
package com.renrono.kenide.standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.renrono.kenide.standin.backend.Backend.all;
import static com.renrono.kenide.standin.backend.Backend.fail;
import static com.renrono.kenide.standin.backend.Backend.find;
import static com.renrono.kenide.standin.backend.Backend.nextId;
import static com.renrono.kenide.standin.backend.Backend.now;
import static com.renrono.kenide.standin.backend.Backend.ok;
import static com.renrono.kenide.standin.backend.Backend.text;
import static com.renrono.kenide.standin.backend.Backend.time;

/**
 * Registers the app's REST paths in the Backend's route map and answers each one from shared
 * in-memory JSON lists. Calls wrapped by on() resolve the token's user first and answer -2 when
 * there is none. Four paths skip that check: login, checkExistPassword and the two policy pages.
 * Handlers read parameters through Req and change the users, cars, keys, trips, messages, devices
 * and orders in place. They answer through ok or fail, and done turns any change into an empty
 * success.
 */
class AppApi {
    private static final String NO_NET = "000000000000000";
    private final Backend b;

    interface UserRoute {
        Object handle(Backend.Req r, JSONObject u) throws Exception;
    }

    AppApi(Backend b) {
        this.b = b;
    }

    /** A call that needs a live token; -2 sends the app back to the login screen. */
    private void on(String path, UserRoute route) {
        b.routes.put(path, r -> {
            JSONObject u = b.user(r);
            return u == null ? fail(-2, "登录已过期，请重新登录") : route.handle(r, u);
        });
    }

    void register() {
        // 账号
        b.routes.put("/api/auth/login", r -> {
            JSONObject u = b.userByAccount(r.get("account", ""));
            if (u == null || !u.getString("password").equals(r.get("password"))) {
                return fail(-1, "账号或密码错误");
            }
            JSONObject d = new JSONObject(true);
            d.put("accessToken", b.login(u));
            d.put("userId", u.getString("id"));
            return ok(d);
        });
        on("/api/auth/authUserByToken", (r, u) -> ok(view(u)));
        on("/api/auth/authUserByAccount", (r, u) -> {
            JSONObject o = b.userByAccount(r.get("accountId", ""));
            if (o == null) {
                return fail(-1, "用户不存在");
            }
            JSONObject d = new JSONObject(true);
            d.put("userId", Integer.parseInt(o.getString("id")));
            d.put("account", o.getString("id"));
            d.put("name", o.getString("name"));
            d.put("nickname", o.getString("name"));
            d.put("sex", o.getIntValue("sex"));
            d.put("head", o.getString("head"));
            d.put("phone", o.getString("mobile"));
            d.put("telephone", o.getString("mobile"));
            d.put("areaCode", "86");
            d.put("active", 1);
            d.put("status", 1);
            return ok(d);
        });
        on("/api/auth/updatePassword", (r, u) -> {
            if (!u.getString("password").equals(r.get("oldPassword"))) {
                return fail(-1, "原密码错误");
            }
            u.put("password", r.get("newPassword"));
            b.tokens.values().removeIf(t -> u.getString("id").equals(t[0]));
            return ok(null);
        });
        on("/api/auth/bindWx", (r, u) -> {
            b.binds.removeIf(o -> u.getString("id").equals(((JSONObject) o).getString("userId")) && ((JSONObject) o).getIntValue("type") == 2);
            JSONObject wx = new JSONObject();
            wx.put("openid", r.get("code"));
            b.binds.add(new JSONObject().fluentPut("userId", u.getString("id")).fluentPut("type", 2).fluentPut("userData", wx.toJSONString()));
            return ok(null);
        });
        on("/api/auth/logoffAccount", (r, u) -> {
            b.users.remove(u);
            b.tokens.values().removeIf(t -> u.getString("id").equals(t[0]));
            return ok(null);
        });
        on("/api/user/info", (r, u) -> ok(view(u)));
        on("/api/personalcenter/getInfo", (r, u) -> {
            // driven seconds and metres of the user's trips
            double howLong = 0, distance = 0;
            for (JSONObject t : all(b.trips, "userId", u.getString("id"))) {
                howLong += t.getDoubleValue("howLong");
                distance += t.getDoubleValue("distance");
            }
            return ok(view(u).fluentPut("driverLong", howLong).fluentPut("driverDistance", distance));
        });
        on("/api/user/update", (r, u) -> {
            u.put("name", r.get("nickName", u.getString("name")));
            u.put("sex", r.get("sex", u.getString("sex")));
            return ok(null);
        });
        on("/api/user/getType", (r, u) -> ok(u.getString("type") == null ? "0" : u.getString("type")));
        on("/api/user/updateType", (r, u) -> done(u.put("type", r.get("type"))));
        on("/api/user/getScreen", (r, u) -> ok(u.getString("screen") == null ? "" : u.getString("screen")));
        on("/api/user/saveScreen", (r, u) -> done(u.put("screen", r.get("password"))));
        on("/api/user/updateNowCarId", (r, u) -> done(u.put("carId", r.get("carId"))));
        on("/api/user/getBindInfo", (r, u) -> {
            JSONArray l = new JSONArray();
            all(b.binds, "userId", u.getString("id")).forEach(o -> l.add(new JSONObject().fluentPut("type", o.get("type")).fluentPut("userData", o.get("userData"))));
            return ok(l);
        });
        on("/api/user/unBindInfo", (r, u) -> {
            b.binds.removeIf(o -> u.getString("id").equals(((JSONObject) o).getString("userId")) && ((JSONObject) o).getString("type").equals(r.get("type")));
            return ok(null);
        });
        // sent with no token at all: answered for the user of the last login
        b.routes.put("/api/user/checkExistPassword", r -> {
            JSONObject u = b.user(r) != null ? b.user(r) : find(b.users, "id", b.lastUserId);
            if (u == null) {
                return fail(-2, "登录已过期，请重新登录");
            }
            return u.getString("password") == null || u.getString("password").isEmpty() ? fail(0, "未设置密码") : ok(null);
        });
        on("/api/applyforfriends/getUserByShortPhone", (r, u) -> {
            JSONArray l = new JSONArray();
            all(b.users, "mobile", r.get("mobile")).forEach(o -> l.add(view(o)));
            return ok(l);
        });
        on("/api/urgent/saveUrgent", (r, u) -> done(u.put("urgent", new JSONObject(true).fluentPut("name", r.get("name")).fluentPut("mobile", r.get("mobile")))));
        on("/api/urgent/getUrgent", (r, u) -> ok(u.containsKey("urgent") ? u.getJSONObject("urgent") : "无紧急联系人"));
        on("/api/userBluetoothConfig/getBluetoothConfig", this::bleConfig);
        on("/api/userBluetoothConfig/getUserBeacon", this::bleConfig);
        on("/api/userBluetoothConfig/updateBluetoothConfig", this::setBleConfig);
        on("/api/userBluetoothConfig/updateUserBeacon", this::setBleConfig);
        on("/api/logger/insertBluethoothLog", (r, u) -> done(b.logs.add(new JSONObject(new java.util.HashMap<>(r.p)).fluentPut("userId", u.getString("id")))));

        // 车辆
        on("/api/car/getMyAllCarInfo", (r, u) -> {
            JSONArray l = new JSONArray();
            all(b.cars, "uid", u.getString("id")).forEach(c -> l.add(car(c, u, null)));
            return ok(l);
        });
        on("/api/key/borrowCar", (r, u) -> {
            JSONArray l = new JSONArray();
            for (JSONObject k : all(b.keys, "secondaryUid", u.getString("id"))) {
                JSONObject c = find(b.cars, "id", k.getString("carId"));
                if (c != null && valid(k)) {
                    l.add(car(c, u, k));
                }
            }
            return ok(l);
        });
        on("/api/car/saveCar", (r, u) -> {
            String sn = r.get("deviceNumber");
            if (sn != null && b.device(sn) == null) {
                return fail(-1, "设备序列号不存在");
            }
            if (sn != null && find(b.cars, "deviceNumber", sn) != null) {
                return fail(-1, "该设备已绑定车辆");
            }
            JSONObject c = new JSONObject(true);
            c.putAll(r.p);
            c.put("id", nextId(b.cars, "id"));
            c.put("uid", u.getString("id"));
            c.put("addtime", now());
            b.cars.add(c);
            return ok(c.getString("id"));
        });
        on("/api/car/reviseMyCar", (r, u) -> {
            JSONObject c = ownCar(r.get("id", r.get("carId")), u);
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            r.p.forEach((k, v) -> {
                if (!k.equals("id") && !k.equals("uid")) {
                    c.put(k, v);
                }
            });
            return ok(null);
        });
        on("/api/car/saveHot", this::setCarFields);
        on("/api/car/updateFriendShow", this::setCarFields);
        on("/api/car/saveLockStatus", this::setCarFields);
        on("/api/car/updateCarImg", this::setCarFields);
        on("/api/car/findFriendShow", (r, u) -> {
            JSONArray l = new JSONArray();
            JSONObject o = b.userByAccount(r.get("accountId", ""));
            for (JSONObject c : o == null ? new ArrayList<JSONObject>() : all(b.cars, "uid", o.getString("id"))) {
                if (c.getIntValue("friendShow") == 1) {
                    l.add(car(c, o, null));
                }
            }
            return ok(l);
        });
        on("/api/car/deleteVeh", (r, u) -> {
            JSONObject c = ownCar(r.get("carId"), u);
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            b.cars.remove(c);
            b.keys.removeAll(all(b.keys, "carId", c.getString("id")));
            return ok(null);
        });
        on("/api/car/changeOwner", (r, u) -> {
            JSONObject c = ownCar(r.get("carId"), u);
            JSONObject o = find(b.users, "mobile", r.get("oppMob"));
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            if (o == null) {
                return fail(-1, "对方账号不存在");
            }
            c.put("uid", o.getString("id"));
            b.keys.removeAll(all(b.keys, "carId", c.getString("id")));
            JSONObject d = b.device(c.getString("deviceNumber"));
            if (d != null) {
                d.put("ownerId", o.getString("id"));
            }
            return ok(null);
        });
        on("/api/car/getCarInfoByCarId", (r, u) -> {
            JSONObject c = find(b.cars, "id", r.get("carId"));
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            JSONObject d = car(c, u, null);
            d.put("serialNumber", c.getString("deviceNumber"));
            // UdCarActivity shows chang as the production date and saves it back as productDate
            d.put("chang", c.getString("productDate"));
            return ok(d);
        });
        on("/api/car/checkDeviceNumber", (r, u) -> {
            if (b.device(r.get("deviceNumber", "")) == null) {
                return fail(-1, "设备序列号不存在");
            }
            return find(b.cars, "deviceNumber", r.get("deviceNumber")) != null ? fail(-1, "该设备已绑定车辆") : ok(null);
        });
        on("/api/file/uploadImg", (r, u) -> {
            if (r.file == null) {
                return fail(-1, "没有文件");
            }
            String fid = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            b.files.put(fid, r.file);
            return ok(fid);
        });

        // 钥匙
        on("/api/key/saveKey", (r, u) -> {
            JSONObject c = ownCar(r.get("carId"), u);
            JSONObject o = find(b.users, "mobile", r.get("mobile"));
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            if (o == null) {
                return fail(-1, "被授权账户不存在");
            }
            JSONObject k = new JSONObject(true);
            k.put("id", nextId(b.keys, "id"));
            k.put("carId", c.getString("id"));
            k.put("majorUid", u.getString("id"));
            k.put("secondaryUid", o.getString("id"));
            k.put("mobile", o.getString("mobile"));
            k.put("name", r.get("name"));
            k.put("authority", r.getInt("authority", 0));
            k.put("startTime", text(time(r.get("startTime"))));
            k.put("endTime", text(time(r.get("endTime"))));
            k.put("active", false);
            k.put("addTime", now());
            b.keys.add(k);
            message(o.getString("id"), "收到钥匙", u.getString("name") + "将" + c.getString("number") + "的钥匙授权给您");
            return ok(k.getString("id"));
        });
        on("/api/key/saveAuthorizeId", (r, u) -> {
            JSONObject k = null;
            for (JSONObject o : all(b.keys, "carId", r.get("carId"))) {
                if (o.getString("secondaryUid").equals(r.get("secondaryUid")) && u.getString("id").equals(o.getString("majorUid"))) {
                    k = o;
                }
            }
            if (k == null) {
                return fail(-1, "钥匙不存在");
            }
            k.put("authorizeId", r.get("authorizeId"));
            return ok(null);
        });
        on("/api/key/updateActive", (r, u) -> {
            JSONObject k = key(r.get("id"), u);
            return k == null ? fail(-1, "钥匙不存在") : done(k.put("active", true));
        });
        on("/api/key/returnKey", (r, u) -> {
            JSONObject k = key(r.get("id"), u);
            if (k == null) {
                return fail(-1, "钥匙不存在");
            }
            b.keys.remove(k);
            b.auths.removeAll(all(b.auths, "authId", k.getString("authorizeId")));
            return ok(null);
        });
        on("/api/key/keyInfo", (r, u) -> {
            JSONObject k = key(r.get("keyId"), u);
            if (k == null) {
                return fail(-1, "钥匙不存在");
            }
            JSONObject d = keyView(k);
            JSONObject o = find(b.users, "id", k.getString("secondaryUid"));
            d.put("userName", o == null ? "" : o.getString("name"));
            d.put("userId", k.getString("secondaryUid"));
            return ok(d);
        });
        on("/api/key/keyListByCarId", (r, u) -> {
            JSONObject c = find(b.cars, "id", r.get("carId"));
            if (c == null) {
                return fail(-1, "车辆不存在");
            }
            JSONArray l = new JSONArray();
            for (JSONObject k : all(b.keys, "carId", c.getString("id"))) {
                JSONObject d = keyView(k);
                d.put("keyId", k.getString("id"));
                d.put("userId", k.getString("secondaryUid"));
                d.put("headId", k.getString("secondaryUid"));
                l.add(d);
            }
            return ok(new JSONObject(true).fluentPut("keyUserVoList", l).fluentPut("number", c.getString("number"))
                    .fluentPut("serialNumber", c.getString("deviceNumber")));
        });
        on("/api/key/getUseKeyByCarId", (r, u) -> {
            for (JSONObject k : all(b.keys, "carId", r.get("carId"))) {
                if (u.getString("id").equals(k.getString("secondaryUid"))) {
                    JSONObject d = keyView(k);
                    d.putAll(k);
                    d.put("valid", valid(k));
                    d.put("head", find(b.users, "id", k.getString("majorUid")) == null ? "" : find(b.users, "id", k.getString("majorUid")).getString("head"));
                    return ok(d);
                }
            }
            return fail(-1, "钥匙不存在");
        });

        // 行程
        on("/api/travelRecord/getTravelList", (r, u) -> {
            List<JSONObject> l = new ArrayList<>();
            String kw = r.get("keyword", "");
            long from = time(r.get("startTime", "")), to = time(r.get("endTime", ""));
            for (JSONObject t : all(b.trips, "carId", r.get("CarId", r.get("carId")))) {
                long at = time(t.getString("beginTime"));
                if (canSee(t.getString("carId"), u) && t.getString("name").contains(kw) && (from == 0 || at >= from) && (to == 0 || at <= to)) {
                    l.add(t);
                }
            }
            l.sort(Comparator.comparing((JSONObject t) -> t.getString("beginTime")).reversed());
            return ok(new JSONObject(true).fluentPut("total", l.size()).fluentPut("listData", page(l, r)));
        });
        on("/api/travelRecord/getDetails", (r, u) -> {
            JSONObject t = find(b.trips, "id", r.get("id"));
            if (t == null || !canSee(t.getString("carId"), u)) {
                return fail(-1, "行程不存在");
            }
            return ok(new JSONObject(true).fluentPut("gpsList", t.get("gpsList")).fluentPut("travelRecordDataVO", t));
        });
        on("/api/travelRecord/deleteTravel", (r, u) -> {
            JSONObject t = find(b.trips, "id", r.get("id"));
            if (t == null || ownCar(t.getString("carId"), u) == null) {
                return fail(-1, "行程不存在");
            }
            return done(b.trips.remove(t));
        });

        // 消息
        on("/api/message/categoryMessage", (r, u) -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : all(b.messages, "userId", u.getString("id"))) {
                if (r.get("category") == null || r.get("category").equals(m.getString("category"))) {
                    l.add(m);
                }
            }
            l.sort(Comparator.comparing((JSONObject m) -> m.getString("addtime")).reversed());
            return ok(new JSONObject(true).fluentPut("total", l.size()).fluentPut("listData", page(l, r)));
        });
        on("/api/message/deleteMessageByMessageId", (r, u) -> {
            JSONObject m = message(r.get("messageId"), u);
            return m == null ? fail(-1, "消息不存在") : done(b.messages.remove(m));
        });
        on("/api/message/setReadStatus", (r, u) -> {
            JSONObject m = message(r.get("messageId"), u);
            return m == null ? fail(-1, "消息不存在") : done(m.put("readTime", now()));
        });
        on("/api/message/setAllRead", (r, u) -> {
            for (JSONObject m : all(b.messages, "userId", u.getString("id"))) {
                if (m.getString("readTime") == null && (r.get("category") == null || r.get("category").equals(m.getString("category")))) {
                    m.put("readTime", now());
                }
            }
            return ok(null);
        });

        // 信标、联网模块
        on("/dev/bindBeacon", (r, u) -> {
            JSONObject d = ownDevice(r.get("devSn"), u);
            String mac = r.get("bluetoothMac", "");
            if (d == null) {
                return fail(-1, "设备不存在");
            }
            if (!mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
                return fail(-1, "信标MAC地址格式错误");
            }
            JSONArray l = d.getJSONArray("beacons");
            l.removeIf(o -> mac.equalsIgnoreCase(((JSONObject) o).getString("bluetoothMac")));
            l.add(new JSONObject(true).fluentPut("beaconId", "53a6f38429aa94781268" + mac.replace(":", "").toUpperCase())
                    .fluentPut("bluetoothMac", mac.toUpperCase()));
            return ok(null);
        });
        on("/dev/unbindBeacon", (r, u) -> {
            JSONObject d = ownDevice(r.get("devSn"), u);
            if (d == null) {
                return fail(-1, "设备不存在");
            }
            d.getJSONArray("beacons").removeIf(o -> ((JSONObject) o).getString("bluetoothMac").equalsIgnoreCase(r.get("bluetoothMac", "")));
            return ok(null);
        });
        on("/dev/getBeacon", (r, u) -> {
            JSONObject d = b.device(r.get("devSn", ""));
            return d == null ? fail(-1, "设备不存在") : ok(d.getJSONArray("beacons"));
        });
        on("/dev/bindNet", (r, u) -> {
            JSONObject d = ownDevice(r.get("devSn"), u);
            String net = r.get("netCode", "");
            if (d == null) {
                return fail(-1, "设备不存在");
            }
            if (!net.matches("\\d{15}") || NO_NET.equals(net) || (b.device(net) != null && b.device(net) != d)) {
                return fail(-1, "联网模块编号无效或已被绑定");
            }
            d.put("devNetCode", net);
            d.put("netBindTime", now());
            return ok(null);
        });
        on("/dev/unbindNet", (r, u) -> {
            JSONObject d = ownDevice(r.get("devSn"), u);
            return d == null ? fail(-1, "设备不存在") : done(d.put("devNetCode", NO_NET));
        });
        on("/dev/getNet", (r, u) -> {
            JSONObject d = b.device(r.get("devSn", ""));
            if (d == null) {
                return fail(-1, "设备不存在");
            }
            JSONArray l = new JSONArray();
            if (!NO_NET.equals(d.getString("devNetCode"))) {
                l.add(new JSONObject(true).fluentPut("id", b.devices.indexOf(d) + 1).fluentPut("devSn", d.getString("devSn"))
                        .fluentPut("devNetCode", d.getString("devNetCode")).fluentPut("bindTime", d.getString("netBindTime") != null ? d.getString("netBindTime") : d.getString("bindTime")));
            }
            return ok(l);
        });
        on("/dev/updateOnLine", (r, u) -> {
            JSONObject d = b.device(r.get("devSn", r.get("devCode", "")));
            if (d == null) {
                return fail(-1, "设备不存在");
            }
            d.put("bleOnLine", new JSONObject(new java.util.HashMap<>(r.p)).fluentPut("time", now()));
            return ok(null);
        });

        // 续费
        on("/expire/getDevExpireByDevSn", (r, u) -> {
            JSONObject d = b.device(r.get("devSn", ""));
            return d == null ? fail(-1, "设备不存在") : ok(expire(d));
        });
        on("/expire/getDevExpireList", (r, u) -> {
            JSONArray l = new JSONArray();
            for (JSONObject c : all(b.cars, "uid", u.getString("id"))) {
                JSONObject d = b.device(c.getString("deviceNumber"));
                if (d != null) {
                    l.add(expire(d));
                }
            }
            return ok(l);
        });
        on("/renew/productList", (r, u) -> ok(b.products));
        on("/renew/payRequest", (r, u) -> {
            JSONObject o = order(r, u, "alipay");
            if (o == null) {
                return fail(-1, "产品或设备不存在");
            }
            // the order string handed to Alipay; the order stays unpaid until a payment notice arrives
            return ok("out_trade_no=" + o.getString("orderNo") + "&total_amount=" + o.getString("totalAmount")
                    + "&subject=" + o.getString("subject") + "&product_code=QUICK_MSECURITY_PAY");
        });
        on("/renew/payWechat", (r, u) -> {
            JSONObject o = order(r, u, "wechat");
            if (o == null) {
                return fail(-1, "产品或设备不存在");
            }
            // WeChat Pay's app request needs the app id, merchant id and a signature, and a prepay
            // id issued by WeChat Pay. Here the three are empty strings, and the prepay id is only
            // this backend's order number.
            return ok(new JSONObject(true).fluentPut("appid", "").fluentPut("partnerid", "").fluentPut("prepayId", o.getString("orderNo"))
                    .fluentPut("nonceStr", UUID.randomUUID().toString().replace("-", "")).fluentPut("timeStamp", System.currentTimeMillis() / 1000).fluentPut("sign", ""));
        });
        on("/renew/transfer", (r, u) -> {
            double amount;
            try {
                amount = Double.parseDouble(r.get("amount"));
            } catch (Exception e) {
                return fail(-1, "金额错误");
            }
            if (amount <= 0 || amount > u.getDoubleValue("balance")) {
                return fail(-1, "余额不足");
            }
            u.put("balance", u.getDoubleValue("balance") - amount);
            b.withdraws.add(new JSONObject(new java.util.HashMap<>(r.p)).fluentPut("userId", u.getString("id")).fluentPut("status", "pending").fluentPut("time", now()));
            return ok(null);
        });
        on("/api/index/serviceIndex", (r, u) -> ok(b.services));

        // 隐私政策、用户协议 (kenide.pages)
        b.routes.put("/dqek.html", r -> page("隐私政策", "我们只收集用车所需的账号、车辆和位置信息，不会向第三方提供您的个人信息。"));
        b.routes.put("/dqek-user.html", r -> page("用户协议", "使用本应用的手机钥匙功能，即表示您同意遵守本协议。"));
    }

    private static JSONObject done(Object changed) {
        return ok(null);
    }

    /** A plain HTML page: Backend answers a String as text/html. */
    private static String page(String title, String line) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + line + "</p></body></html>";
    }

    // ---------------- views ----------------

    /** NigleUser and the account screens' User in one object. */
    private JSONObject view(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        v.remove("password");
        v.remove("urgent");
        v.put("userId", u.getString("id"));
        v.put("account", u.getString("id"));
        v.put("nickName", u.getString("name"));
        v.put("telephone", "86" + u.getString("mobile"));
        v.put("telephoneNoAreaCode", u.getString("mobile"));
        v.put("areaCode", "86");
        return v;
    }

    /** NigleCar: owen 1 own, 2 borrowed; authority of the key (an owner holds lock, engine, remote and position). */
    private JSONObject car(JSONObject c, JSONObject u, JSONObject k) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.put("owen", k == null ? 1 : 2);
        v.put("authority", k == null ? 1 | 2 | 4 | 256 : k.getIntValue("authority"));
        v.put("active", k == null || k.getBooleanValue("active"));
        v.put("current", c.getString("id").equals(u.getString("carId")) ? 1 : 0);
        return v;
    }

    private JSONObject keyView(JSONObject k) {
        JSONObject d = new JSONObject(true);
        for (String f : new String[]{"authorizeId", "authority", "name", "mobile", "startTime", "endTime", "active"}) {
            d.put(f, k.get(f));
        }
        d.put("valid", valid(k));
        return d;
    }

    private JSONObject expire(JSONObject d) {
        return new JSONObject(true).fluentPut("devSn", d.getString("devSn")).fluentPut("devImsi", d.getString("devImsi"))
                .fluentPut("activeTime", d.getString("activeTime")).fluentPut("createTime", d.getString("bindTime"))
                .fluentPut("expireTime", d.getString("expireTime")).fluentPut("cardType", 1).fluentPut("installStatus", 1)
                .fluentPut("isIotCard", 1).fluentPut("isExpire", time(d.getString("expireTime")) < System.currentTimeMillis() ? 1 : 0);
    }

    // ---------------- rules ----------------

    private static boolean valid(JSONObject k) {
        long now = System.currentTimeMillis(), from = time(k.getString("startTime")), to = time(k.getString("endTime"));
        return (from == 0 || from <= now) && (to == 0 || now <= to);
    }

    private JSONObject ownCar(String carId, JSONObject u) {
        JSONObject c = find(b.cars, "id", carId);
        return c != null && u.getString("id").equals(c.getString("uid")) ? c : null;
    }

    private JSONObject ownDevice(String devSn, JSONObject u) {
        JSONObject c = find(b.cars, "deviceNumber", devSn);
        JSONObject d = b.device(devSn == null ? "" : devSn);
        return d != null && (u.getString("id").equals(d.getString("ownerId")) || (c != null && u.getString("id").equals(c.getString("uid")))) ? d : null;
    }

    private boolean canSee(String carId, JSONObject u) {
        if (ownCar(carId, u) != null) {
            return true;
        }
        for (JSONObject k : all(b.keys, "carId", carId)) {
            if (u.getString("id").equals(k.getString("secondaryUid")) && valid(k)) {
                return true;
            }
        }
        return false;
    }

    /** A key its owner or its holder may see. */
    private JSONObject key(String id, JSONObject u) {
        JSONObject k = find(b.keys, "id", id);
        return k != null && (u.getString("id").equals(k.getString("majorUid")) || u.getString("id").equals(k.getString("secondaryUid"))) ? k : null;
    }

    private JSONObject message(String id, JSONObject u) {
        JSONObject m = find(b.messages, "id", id);
        return m != null && u.getString("id").equals(m.getString("userId")) ? m : null;
    }

    private void message(String userId, String title, String content) {
        b.messages.add(new JSONObject(true).fluentPut("id", nextId(b.messages, "id")).fluentPut("userId", userId).fluentPut("category", "WARNING")
                .fluentPut("title", title).fluentPut("content", content).fluentPut("addtime", now()));
    }

    private static List<JSONObject> page(List<JSONObject> l, Backend.Req r) {
        int size = Math.max(1, r.getInt("pageSize", 10)), page = Math.max(1, r.getInt("page", 1));
        return l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
    }

    private Object bleConfig(Backend.Req r, JSONObject u) {
        JSONObject o = r.get("userId") != null ? find(b.users, "id", r.get("userId")) : u;
        if (o == null) {
            return fail(-1, "用户不存在");
        }
        return ok(new JSONObject(true).fluentPut("userId", o.getString("id")).fluentPut("beaconType", o.getIntValue("beaconType"))
                .fluentPut("bluetoothDistance", o.getDoubleValue("bluetoothDistance")));
    }

    private Object setBleConfig(Backend.Req r, JSONObject u) {
        for (String f : new String[]{"beaconType", "bluetoothDistance"}) {
            if (r.get(f) != null) {
                u.put(f, r.get(f));
            }
        }
        return ok(null);
    }

    private Object setCarFields(Backend.Req r, JSONObject u) {
        JSONObject c = ownCar(r.get("carId"), u);
        if (c == null) {
            return fail(-1, "车辆不存在");
        }
        r.p.forEach((k, v) -> {
            if (!k.equals("carId") && !k.equals("id") && !k.equals("uid") && !k.equals("accessToken")) {
                c.put(k, v);
            }
        });
        return ok(null);
    }

    private JSONObject order(Backend.Req r, JSONObject u, String payType) {
        JSONObject p = find(b.products, "id", r.get("productId"));
        JSONObject d = b.device(r.get("devSn", ""));
        if (p == null || d == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.putAll(r.p);
        o.put("orderNo", "KD" + System.currentTimeMillis() + b.orders.size());
        o.put("userId", u.getString("id"));
        o.put("totalAmount", String.valueOf(p.getDoubleValue("price") * Math.max(1, r.getInt("payNum", 1))));
        o.put("subject", p.getString("name"));
        o.put("payType", payType);
        o.put("status", "unpaid");
        o.put("createTime", now());
        b.orders.add(o);
        return o;
    }
}
