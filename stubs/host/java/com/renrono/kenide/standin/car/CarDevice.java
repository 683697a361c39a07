// Stand-in for the car module (not the device itself): the module's side of the SDK protocol, shared by the MQTT and BLE links.
package com.renrono.kenide.standin.car;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.ixreno.core.AES;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.HartData;
import com.ixreno.entity.McuComm;
import com.ixreno.entity.McuCommand;
import com.ixreno.entity.UserApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * One car module: its keys (per authIndex), its random code and the car's state. Frames in, frames
 * out; the links only carry bytes. Every frame it sends carries the current random code (randNum),
 * which the next command must be encrypted with; an accepted command uses it up.
 */
public class CarDevice {
    private static final byte[] IV = "nigle2020!@#$%^&".getBytes(StandardCharsets.UTF_8);
    private static final int CONFIG_AIR_PARAM = 0xffffa100;

    public final String devSn;
    public final String devNetCode;
    public final String mac;
    private final int devSupport;
    private final Map<Integer, Key> keys = new HashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private int randNum;
    private int sn;
    private int vehStatus = HartData.StateIsDoorLock | HartData.StateGearP;
    private int vehModel;
    private int wind = 1;
    private int tem = 24;
    private int stTime = 10;
    // where the car is parked (WGS84): 北京天安门广场
    private float gnssLat = 39.9042f;
    private float gnssLon = 116.3974f;
    private boolean windowsOpen;
    private boolean bleAuthed;
    private byte[] lastFrame;
    private McuComm.McuCommInfo lastCommand;
    // the phone's last accepted Cmd_ACTION_REG_NFC0 and the way it came, until a card is presented
    private McuComm.McuCommInfo nfcCommand;
    private Consumer<byte[]> nfcReply;

    private static class Key {
        final byte[] key;
        final int power;
        final long start, stop;

        Key(byte[] key, int power, long start, long stop) {
            this.key = key;
            this.power = power;
            this.start = start;
            this.stop = stop;
        }
    }

    public CarDevice(String devSn, String devNetCode, String mac, int devSupport) {
        this.devSn = devSn;
        this.devNetCode = devNetCode;
        this.mac = mac;
        this.devSupport = devSupport;
        this.randNum = nextRandom();
    }

    /**
     * The devices of the backend stand-in's seed file ("devices": devSn, devNetCode, mac, authKey,
     * authIndex), each with the owner's index and the activated (state 1) sub-keys of "auths" that
     * name its devSn: authIndex, power, startTime/stopTime, under the device key unless the entry
     * has its own authKey. Sub-keys granted later become known when activated over BLE (cmd 45).
     */
    public static List<CarDevice> load(File seedJson) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedJson.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        List<CarDevice> devices = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            CarDevice device = new CarDevice(d.get("devSn").getAsString(), d.get("devNetCode").getAsString(),
                    d.get("mac").getAsString(), d.has("devSupport") ? d.get("devSupport").getAsInt() : 0x1FFFFF);
            device.addKey(d.get("authIndex").getAsInt(), Base64.getDecoder().decode(d.get("authKey").getAsString()),
                    d.has("power") ? d.get("power").getAsInt() : 7, 0, 0);
            if (seed.has("auths")) {
                for (JsonElement a : seed.getAsJsonArray("auths")) {
                    JsonObject auth = a.getAsJsonObject();
                    if (auth.has("devSn") && device.devSn.equals(auth.get("devSn").getAsString())
                            && (!auth.has("state") || auth.get("state").getAsInt() == 1)) {
                        device.addKey(auth.get("authIndex").getAsInt(), Base64.getDecoder().decode((auth.has("authKey") ? auth : d).get("authKey").getAsString()),
                                auth.has("power") ? auth.get("power").getAsInt() : 7, seconds(auth, "startTime"), seconds(auth, "stopTime"));
                    }
                }
            }
            devices.add(device);
        }
        return devices;
    }

    public static CarDevice load(File seedJson, String devSn) throws IOException {
        for (CarDevice device : load(seedJson)) {
            if (device.devSn.equals(devSn)) return device;
        }
        throw new IllegalArgumentException("no device " + devSn + " in " + seedJson);
    }

    // seconds since 1970 from a number (seconds or milliseconds) or a "yyyy-MM-dd HH:mm:ss" text; 0 when absent
    private static long seconds(JsonObject o, String name) {
        if (!o.has(name) || o.get(name).isJsonNull()) return 0;
        try {
            return seconds(o.get(name).getAsLong());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.get(name).getAsString()).getTime() / 1000;
            } catch (ParseException p) {
                return 0;
            }
        }
    }

    private static long seconds(long time) {
        return time > 100000000000L ? time / 1000 : time;
    }

    /** start/stop in seconds since 1970 (0: no limit). */
    public synchronized void addKey(int authIndex, byte[] key, int power, long start, long stop) {
        keys.put(authIndex, new Key(key, power, start, stop));
    }

    /** Runs after every change of state or random code (the links push a heartbeat then). */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public synchronized int getRandNum() {
        return randNum;
    }

    /** The status word of the heartbeat (HartData bits). */
    public synchronized int getVehStatus() {
        return vehStatus;
    }

    public synchronized boolean isLocked() {
        return (vehStatus & HartData.StateIsDoorLock) != 0;
    }

    public synchronized boolean isWindowsOpen() {
        return windowsOpen;
    }

    public synchronized boolean isBleAuthed() {
        return bleAuthed;
    }

    /** The BLE link calls this when the phone drops the connection. */
    public void bleDisconnected() {
        synchronized (this) {
            if (!bleAuthed && (vehStatus & HartData.StateBluetooth) == 0) return;
            bleAuthed = false;
            set(HartData.StateBluetooth | HartData.StateBluetoothHeartbeat, false);
        }
        changed();
    }

    /** The heartbeat (cmd 6) with the current state. */
    public synchronized byte[] heartbeat() {
        return pack(state(McuCommand.Kind_Back_State).setSn(++sn & 0xFF).setAction(McuCommand.Cmd_Heart_Beat));
    }

    /**
     * Answers one '$'-framed frame from the phone through reply (an unreadable frame gets no answer),
     * then, when the state or the random code changed, runs the listeners.
     */
    public void handle(byte[] frame, boolean overBle, Consumer<byte[]> reply) {
        int[] before;
        synchronized (this) {
            McuComm.McuCommInfo in;
            try {
                in = new McuCommPackage().Prtc_UnPackage(frame, frame.length);
            } catch (Exception e) {
                in = null;
            }
            if (in == null) return;
            before = snapshot();
            switch (in.getCmd()) {
                case McuCommand.Kind_Cmd:
                    reply.accept(command(frame, in, overBle));
                    if (in.getAction() == McuCommand.Cmd_ACTION_REG_NFC0 && lastCommand == in) {
                        nfcCommand = in;
                        nfcReply = reply;
                    }
                    break;
                case McuCommand.Kind_State:
                    reply.accept(heartbeat());
                    break;
                case McuCommand.Kind_Config:
                    if (in.getAction() == 3) stTime = in.getConfig1();
                    reply.accept(pack(reply(McuCommand.Kind_Back_Config, in, McuCommand.Res_Success)));
                    break;
                case McuCommand.Kind_BL_Auth_Cmd:
                    if (overBle) reply.accept(bleAuth(in));
                    break;
                case McuCommand.Kind_Assistant_Key_Auth:
                    reply.accept(assistantKey(in));
                    break;
                default:
                    break;
            }
            if (Arrays.equals(before, snapshot())) return;
        }
        changed();
    }

    /**
     * A card held to the module's reader: after a Cmd_ACTION_REG_NFC0 it becomes the NFC key, and the module sends
     * the result (Cmd_ACTION_REG_NFC0_RESULT) over the link that command came on. False when no registration waits.
     */
    public synchronized boolean presentCard() {
        if (nfcReply == null) return false;
        nfcReply.accept(pack(reply(McuCommand.Kind_Back_Cmd, nfcCommand, McuCommand.Res_Success).setAction(McuCommand.Cmd_ACTION_REG_NFC0_RESULT)));
        nfcReply = null;
        return true;
    }

    private int[] snapshot() {
        return new int[]{randNum, vehStatus, vehModel, wind, tem, stTime, windowsOpen ? 1 : 0};
    }

    private void changed() {
        for (Runnable listener : listeners) listener.run();
    }

    // cmd 3: the random code in data must be the current one, under the key of uidIndex
    private byte[] command(byte[] frame, McuComm.McuCommInfo in, boolean overBle) {
        if (Arrays.equals(frame, lastFrame)) {
            // the phone's resend of a command already carried out: answered again, with the current random code
            return pack(reply(McuCommand.Kind_Back_Cmd, lastCommand, McuCommand.Res_Success));
        }
        int action = in.getAction();
        int res;
        if (overBle && !bleAuthed) {
            res = 10; // MyBleService resends the auth command on 10
        } else if (action < McuCommand.Cmd_Heart_Beat || action > McuCommand.Cmd_ACTION_REG_NFC0_RESULT) {
            res = McuCommand.Res_Invalid_Parameter;
        } else {
            res = check(in);
            if (res == McuCommand.Res_Success) {
                Key key = keys.get(in.getUidIndex());
                if ((action == McuCommand.Cmd_Unlock || action == McuCommand.Cmd_Lock || action == McuCommand.Cmd_Openlock_Only) && (key.power & 1) == 0
                        || (action == McuCommand.Cmd_Start_Up || action == McuCommand.Cmd_Shut_Down) && (key.power & 2) == 0) {
                    res = McuCommand.Res_Power_Insufficient;
                } else {
                    act(in);
                }
                randNum = nextRandom();
            }
        }
        if (res == McuCommand.Res_Success) {
            lastFrame = frame;
            lastCommand = in;
        }
        return pack(reply(McuCommand.Kind_Back_Cmd, in, res));
    }

    /** Res_Success, Res_Reject (unknown index, wrong key, key out of its time) or Res_CMD_Expired (old random code). */
    private int check(McuComm.McuCommInfo in) {
        Key key = keys.get(in.getUidIndex());
        byte[] data = in.getData().toByteArray();
        if (key == null || data.length < 16) return McuCommand.Res_Reject;
        byte[] plain = new AES().decrypt(Arrays.copyOf(data, 16), key.key, IV);
        // bytes 0-7 and 12-15 are characters of a UUID string: anything else means another key
        for (int i = 0; i < 16; i++) {
            if ((i < 8 || i > 11) && Character.digit(plain[i], 16) < 0 && plain[i] != '-') return McuCommand.Res_Reject;
        }
        long now = System.currentTimeMillis() / 1000;
        if (key.start > 0 && now < key.start || key.stop > 0 && now > key.stop) return McuCommand.Res_Reject;
        int got = (plain[8] & 0xFF) << 24 | (plain[9] & 0xFF) << 16 | (plain[10] & 0xFF) << 8 | plain[11] & 0xFF;
        return got == randNum ? McuCommand.Res_Success : McuCommand.Res_CMD_Expired;
    }

    private void act(McuComm.McuCommInfo in) {
        switch (in.getAction()) {
            case McuCommand.Cmd_Unlock:
            case McuCommand.Cmd_Openlock_Only:
                set(HartData.StateIsDoorLock | HartData.StateIsAntiTheftCar, false);
                break;
            case McuCommand.Cmd_Lock:
                set(HartData.StateIsDoorLock, true);
                break;
            case McuCommand.Cmd_Start_Up:
                set(HartData.StateIsEngineStarted | HartData.StateIsPowerOn | HartData.StateACC | HartData.StateIsEngineIdling, true);
                if (in.getConfig1() > 0) stTime = in.getConfig1();
                break;
            case McuCommand.Cmd_Shut_Down:
                set(HartData.StateIsEngineStarted | HartData.StateIsPowerOn | HartData.StateACC | HartData.StateIsEngineIdling, false);
                break;
            case McuCommand.Cmd_Open_Trunk:
                set(HartData.StateBootOpen, true);
                break;
            case McuCommand.Cmd_Close_Window:
                windowsOpen = false;
                break;
            case McuCommand.Cmd_Open_Window:
                windowsOpen = true;
                break;
            case McuCommand.Cmd_Wash_Mode:
                vehModel = 1;
                break;
            case McuCommand.Cmd_Sys_Anti:
                vehModel = 3;
                set(HartData.StateIsAntiTheftSystem, true);
                break;
            case McuCommand.Cmd_Normal_Mode:
            case McuCommand.Cmd_Sys_Unanti:
                vehModel = 0;
                set(HartData.StateIsAntiTheftSystem, false);
                break;
            case McuCommand.Cmd_Ac_On:
                set(HartData.StateAirConditioner, true);
                break;
            case McuCommand.Cmd_Ac_Off:
                set(HartData.StateAirConditioner, false);
                break;
            case McuCommand.Cmd_ACTION_AC_ONOFF:
                vehStatus ^= HartData.StateAirConditioner;
                break;
            case McuCommand.Cmd_Air_Up:
            case McuCommand.Cmd_Air_Dw:
                wind = airValue(in, wind, in.getAction() == McuCommand.Cmd_Air_Up);
                break;
            case McuCommand.Cmd_Tem_Up:
            case McuCommand.Cmd_Tem_Dw:
                tem = airValue(in, tem, in.getAction() == McuCommand.Cmd_Tem_Up);
                break;
            case McuCommand.Cmd_L_Door:
                vehStatus ^= HartData.StateLeftRearDoorOpen;
                break;
            case McuCommand.Cmd_R_Door:
                vehStatus ^= HartData.StateRightRearDoorOpen;
                break;
            default:
                break; // find car, user sync, check ...: done, nothing to keep
        }
    }

    // the target value: the last data byte (parameter frame), config1 (base frame), else one step
    private static int airValue(McuComm.McuCommInfo in, int current, boolean up) {
        byte[] data = in.getData().toByteArray();
        if (in.getConfig1() == CONFIG_AIR_PARAM && data.length > 16) return data[data.length - 1] & 0xFF;
        if (in.getConfig1() > 0) return in.getConfig1();
        return Math.max(0, current + (up ? 1 : -1));
    }

    private void set(int bits, boolean on) {
        vehStatus = on ? vehStatus | bits : vehStatus & ~bits;
    }

    // cmd 51: action 1 asks for the challenge; action 2 (auth) or 3 (auth and unlock) answers it
    private byte[] bleAuth(McuComm.McuCommInfo in) {
        if (in.getAction() == 1) {
            return pack(reply(McuCommand.Kind_Back_BL_Auth_Cmd, in, McuCommand.Res_Success));
        }
        int res = check(in);
        if (res == McuCommand.Res_Success) {
            bleAuthed = true;
            set(HartData.StateBluetooth | HartData.StateBluetoothHeartbeat, true);
            if (in.getAction() == 3 && (keys.get(in.getUidIndex()).power & 1) != 0) {
                set(HartData.StateIsDoorLock | HartData.StateIsAntiTheftCar, false);
            }
            randNum = nextRandom();
        }
        return pack(reply(McuCommand.Kind_Back_BL_Auth_Cmd, in, res));
    }

    // cmd 45: a sub-key grant from the server, sealed with the device key; the answer hands that key to the new index
    private byte[] assistantKey(McuComm.McuCommInfo in) {
        McuComm.McuCommInfo.Builder out = reply(McuCommand.Kind_Back_Assistant_Key_Auth, in, McuCommand.Res_Invalid_Or_Format_Error);
        byte[] data = in.getData().toByteArray();
        for (Key owner : keys.values()) {
            if (owner.start != 0 || owner.stop != 0 || data.length == 0 || data.length % 16 != 0) continue;
            byte[] plain = new AES().decrypt(data, owner.key, IV);
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) end--;
            try {
                UserApp.KeyAuthInfo info = UserApp.KeyAuthInfo.parseFrom(Arrays.copyOf(plain, end));
                long now = System.currentTimeMillis() / 1000;
                long stop = seconds(info.getStopTime());
                if (stop > 0 && stop < now) return pack(out.setResCode(McuCommand.Res_CMD_Expired));
                keys.put(info.getAuthIndex(), new Key(owner.key, info.getPower(), seconds(info.getStartTime()), stop));
                return pack(out.setResCode(McuCommand.Res_Success).setUidIndex(info.getAuthIndex()).setKey(ByteString.copyFrom(owner.key)));
            } catch (Exception e) {
                // not this key
            }
        }
        return pack(out);
    }

    // an answer: the request's sn, action and index echoed, with the result and the car's state
    private McuComm.McuCommInfo.Builder reply(int cmd, McuComm.McuCommInfo in, int res) {
        return state(cmd).setSn(in.getSn()).setAction(in.getAction()).setUidIndex(in.getUidIndex()).setResCode(res);
    }

    private McuComm.McuCommInfo.Builder state(int cmd) {
        boolean engine = (vehStatus & HartData.StateIsEngineStarted) != 0;
        return McuComm.McuCommInfo.newBuilder()
                .setPrtcLevel(1)
                .setCmd(cmd)
                .setDevId(ByteString.copyFromUtf8(devNetCode))
                .setRandNum(randNum)
                .setTimeStamp(System.currentTimeMillis() / 1000)
                .setVehStatus(vehStatus)
                .setConfig1(vehModel)
                .setSetWind(wind)
                .setSetTem(tem)
                .setStTime(stTime)
                .setTemperature(22)
                .setVehVolt(engine ? 14.1f : 12.6f)
                .setEngSpd(engine ? 800 : 0)
                .setVehOdo(12345)
                .setGsmSig(28)
                .setGnssState(1)
                .setGnssNum(9)
                .setGnssLat(gnssLat)
                .setGnssLon(gnssLon)
                .setGsmNetState(1)
                .setGsmMqttState(1)
                .setSupportIds(devSupport);
    }

    private static byte[] pack(McuComm.McuCommInfo.Builder builder) {
        return new McuCommPackage().Prtc_Package(builder.build());
    }

    private int nextRandom() {
        return random.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /** Appends chunk to a link's pending bytes and takes out every complete '$'...'$' frame. */
    static List<byte[]> frames(ByteArrayOutputStream pending, byte[] chunk) {
        pending.write(chunk, 0, chunk.length);
        byte[] buf = pending.toByteArray();
        List<byte[]> frames = new ArrayList<>();
        int start = -1;
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] != '$') continue;
            if (start >= 0 && i - start >= 4) {
                frames.add(Arrays.copyOfRange(buf, start, i + 1));
                start = -1;
            } else {
                start = i;
            }
        }
        pending.reset();
        if (start >= 0) pending.write(buf, start, buf.length - start);
        return frames;
    }
}
