/*
 * Keeps one MQTT connection for the app. connect builds a Paho client, subscribes to the svr2app
 * topic for the client id once the link is up, and reports state changes through ApiButtUtils.
 * Incoming payloads are joined in a shared buffer, cut into '$'-delimited frames by dealData and
 * passed to setBleData, which unpacks each frame and forwards good ones to the registered
 * MessageHandlerCallBack. publish repeats app2dev commands until a reply frame arrives, using the
 * isMsgArrived and retries fields that setBleData and the retry runnables share. connect must
 * succeed first, or subscribeMsg and publish only log.
 */
package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixreno.ble.utils.HexUtil;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.McuComm;
import com.ixreno.mqtt.MessageHandlerCallBack;
import com.renrono.kenide.log.ThreadLogUtils;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MQTTManager {

    private static final String TAG = "MQTTManager";
    /**
     * clientId keeps the value without the random suffix that connect adds to the broker-side id,
     * so the subscription topic uses this plain value.
     */
    private String clientId, userId, password;
    private static MQTTManager mqttManager;
    private final Context mContext;
    private MessageHandlerCallBack callBack;


    private MQTTManager(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Double-checked lazy creation. Only the context from the first call is kept, and later
     * contexts are ignored until disconnect or release clears the instance.
     */
    public static MQTTManager getInstance(Context context) {
        if (mqttManager == null) {
            synchronized (Object.class) {
                if (mqttManager == null) {
                    mqttManager = new MQTTManager(context);
                    return mqttManager;
                } else {
                    return mqttManager;
                }
            }
        } else {
            return mqttManager;
        }
    }

    /**
     * Created once by connect and reused by later connects. It is null until then, which
     * isConnected treats as not connected.
     */
    private MqttClient client;
    private MqttConnectOptions options;
    private Random random;

    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Since automatic reconnect is off, calling this again is the way to reconnect after
     * connectionLost. It does nothing while the link is up.
     */
    public void connect(String clientId, String userId, String password) {
        this.clientId = clientId;
        this.userId = userId;
        this.password = password;
        if (!isConnected()) {
            Log.e(TAG, "开始连接MQtt");
            // State 0 marks a connection attempt. connectComplete later reports 4, and
            // connectionLost reports 2.
            ApiButtUtils.setDqMqttStateInfo(0, "");
            if (random == null) {
                random = new Random();
            }
            try {
                if (client == null) {
                    // Only the local parameter gets the suffix. For clientId "abc" the broker sees
                    // an id like "abc@4821" (0 to 9999), while the subscription topic stays
                    // "svr2app/abc".
                    clientId = clientId + "@" + String.valueOf(random.nextInt(10000));
                    // The broker URI comes from the kenide.mqtt system property, with a built-in
                    // default. Memory persistence keeps no in-flight state across restarts.
                    client = new MqttClient(System.getProperty("kenide.mqtt", "tcp://203.0.113.10:1883"), clientId, new MemoryPersistence());
                    ThreadLogUtils.e(TAG, "开始连接MQtt" + clientId);
                    options = new MqttConnectOptions();
                    // Clean session, no automatic reconnect, version 3 (MQTT 3.1) and a 30 second
                    // timeout. These options are built only together with the client, so
                    // credentials passed to later connect calls are stored but not applied.
                    options.setCleanSession(true);
                    options.setAutomaticReconnect(false);
                    options.setUserName(userId);
                    options.setPassword(password.toCharArray());
                    options.setMqttVersion(3);
                    options.setConnectionTimeout(30);
                }

                // Set before connect so that the completion and any incoming messages reach it.
                // Each call replaces the previous PushCallback with a new one.
                client.setCallback(new PushCallback());
                client.connect(options);
                ThreadLogUtils.e(TAG, "ClientId=" + client.getClientId());
            } catch (MqttException e) {
                e.printStackTrace();
                // A failed connect is only logged. The reported state stays 0 until the caller
                // tries connect again.
                ThreadLogUtils.e(TAG, "connect: " + e);
            }
        }
    }

    /**
     * Each callback reposts its work to ApiButtUtils.mHandler when that handler exists. Otherwise
     * the work runs on the Paho callback thread, and both branches do essentially the same work.
     */
    public class PushCallback implements MqttCallbackExtended {
        @Override
        public void connectComplete(boolean b, String s) {
            Log.e(TAG, "connectComplete: MQTT连接成功！");
            if (ApiButtUtils.mHandler != null) {
                ApiButtUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Subscribes at QoS 1 to messages addressed to the unsuffixed client id.
                        subscribeMsg("svr2app/" + clientId, 1);
                        ApiButtUtils.setDqMqttStateInfo(4, "连接成功去订阅");
                    }
                });
            } else {
                subscribeMsg("svr2app/" + clientId, 1);
                ApiButtUtils.setDqMqttStateInfo(4, "连接成功去订阅");
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            if (ApiButtUtils.mHandler != null) {
                ApiButtUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadLogUtils.d(TAG, "connectionLost: " + cause.getMessage() + cause);
                        // Reports state 2 with the cause text. Nothing here reconnects.
                        ApiButtUtils.setDqMqttStateInfo(2, cause.getMessage());
                    }
                });
            } else {
                ThreadLogUtils.d(TAG, "connectionLost: " + cause.getMessage() + cause);
                ApiButtUtils.setDqMqttStateInfo(2, cause.getMessage());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            if (ApiButtUtils.mHandler != null) {
                ApiButtUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadLogUtils.e(TAG, "发布消息成功的回调1" + iMqttDeliveryToken.getMessageId());
                    }
                });
            } else {
                ThreadLogUtils.e(TAG, "发布消息成功的回调2" + iMqttDeliveryToken.getMessageId());
            }
        }

        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            if (ApiButtUtils.mHandler != null) {
                ApiButtUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadLogUtils.i(TAG, "topic: " + s);
                        ThreadLogUtils.i(TAG, "接收消息==" + HexUtil.encodeHexStr(mqttMessage.getPayload()));
                        // Payloads from every topic feed the same frame buffer in dealData.
                        dealData(s, mqttMessage.getPayload());
                    }
                });
            } else {
                ThreadLogUtils.e(TAG, "接收消息==" + HexUtil.encodeHexStr(mqttMessage.getPayload()));
                dealData(s, mqttMessage.getPayload());
            }
        }
    }

    /**
     * Only a connected client is disconnected, and only then is the singleton cleared. The next
     * getInstance then builds a manager that has no client.
     */
    public void disconnect() {
        if (client != null) {
            if (client.isConnected()) {
                try {
                    client.disconnect();
                    Log.e(TAG, "disconnect: MQTT断开连接！");
                    mqttManager = null;
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Clears the singleton even when disconnect did nothing because the link was already down.
     */
    public void release() {
        disconnect();
        if (mqttManager != null) {
            mqttManager = null;
        }
    }

    /**
     * Wraps the single topic and QoS into the array form that subscribe takes. When not connected,
     * it only logs.
     */
    public void subscribeMsg(String topic, int qos) {
        if (isConnected()) {
            int[] Qos = {qos};
            String[] topic1 = {topic};
            try {
                client.subscribe(topic1, Qos);
                ThreadLogUtils.e(TAG, "开始订阅topic=" + topic);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            ThreadLogUtils.e("TAG", "服务器还未连接,无法订阅");
        }
    }

    /**
     * The callback receives cancelSubMsg after a successful unsubscribe or when the link is down.
     * It does not receive it when unsubscribe throws or when no client exists.
     */
    public void cancelMsg(String topic) {
        if (client != null) {
            if (isConnected()) {
                try {
                    client.unsubscribe(topic);
                    ThreadLogUtils.e(TAG, "取消订阅topic=" + topic);
                    if (callBack != null) {
                        callBack.cancelSubMsg(topic);
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } else {
                ThreadLogUtils.e("TAG", "服务器还未连接,无法取消订阅");
                if (callBack != null) {
                    callBack.cancelSubMsg(topic);
                }
            }
        }
    }

    /**
     * These are shared by every publish call, and a new publish resets both. A new command also
     * ends the retry loop of the command before it, so only the newest loop counts them.
     */
    volatile boolean isMsgArrived = false;
    volatile int retries = 1;
    /**
     * Id of the newest app2dev retry loop. Each app2dev publish takes the next value, and a
     * running loop stops at its next check once its id is no longer current.
     */
    private final AtomicInteger commandLoops = new AtomicInteger();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                MqttMessage mqttMessage = (MqttMessage) msg.obj;
                try {
                    client.publish("app2dev/", mqttMessage);
                } catch (MqttException e) {
                    throw new RuntimeException(e);
                }
            }
            super.handleMessage(msg);
        }
    };
    private static final int timeout = 5000; // 5秒发布一次一共发布3次
    private static final int max_retries = 3;

    /**
     * Topics containing "app2dev/" are sent up to max_retries times, timeout ms apart (at 0 s, 5 s
     * and 10 s), until setBleData sees a dev2app reply whose action is not 128 or a newer command
     * is published. Other topics are sent once. The payload is also saved in MMKV under
     * "MQTT_publish_data".
     */
    public void publish(String topic, byte[] msg, boolean isRetained, int qos) {
        // Other topics read the current id without changing it, so a running command loop stays
        // alive. The resets below still restart its count and its arrival flag.
        final int loop = topic.contains("app2dev/") ? commandLoops.incrementAndGet() : commandLoops.get();
        isMsgArrived = false;
        retries = 1;
        // Stored before any connection check, so the payload is saved even when it is never sent.
        MMKV.defaultMMKV().encode("MQTT_publish_data", msg);
        if (ApiButtUtils.mHandler != null) {
            ApiButtUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The link is checked when the posted task runs, not when publish is called.
                    if (isConnected()) {
                        try {
                            if (client != null) {
                                if (topic.contains("app2dev/")) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Trace: with retries at 1, 2 and 3 the loop sends at
                                            // 0 s, 5 s and 10 s. At 15 s retries is 4, so the loop
                                            // removes itself. A dev2app reply or a newer command
                                            // ends it at the next check instead.
                                            if (retries <= max_retries && !isMsgArrived && loop == commandLoops.get()) {
                                                MqttMessage message = new MqttMessage();
                                                message.setQos(qos);
                                                message.setRetained(isRetained);
                                                message.setPayload(msg);
                                                try {
                                                    client.publish(topic, message);
                                                    ThreadLogUtils.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
                                                } catch (MqttException e) {
                                                    // A lost link fails only this send; the loop
                                                    // still counts it and tries again.
                                                    e.printStackTrace();
                                                }
                                                retries++;
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = message;
                                                handler.postDelayed(this, timeout);
                                            } else {
                                                handler.removeCallbacks(this);
                                            }
                                        }
                                    }, 0);
                                } else {
                                    // Non-command topics are sent once, with no retry and no reply
                                    // tracking.
                                    MqttMessage message = new MqttMessage();
                                    message.setQos(qos);
                                    message.setRetained(isRetained);
                                    message.setPayload(msg);
                                    client.publish(topic, message);
                                    ThreadLogUtils.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
                                }
                            }
                        } catch (MqttPersistenceException e) {
                            e.printStackTrace();
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ThreadLogUtils.e("TAG", "服务器还未连接,无法发布消息");
                    }
                }
            });
        } else {
            // Same logic as the posted branch, run directly on the caller's thread.
            if (isConnected()) {
                try {
                    if (client != null) {
                        if (topic.contains("app2dev/")) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (retries <= max_retries && !isMsgArrived && loop == commandLoops.get()) {
                                        MqttMessage mqttMessage = new MqttMessage();
                                        mqttMessage.setQos(qos);
                                        mqttMessage.setRetained(isRetained);
                                        mqttMessage.setPayload(msg);
                                        try {
                                            client.publish(topic, mqttMessage);
                                            ThreadLogUtils.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
                                        } catch (MqttException e) {
                                            e.printStackTrace();
                                        }
                                        retries++;
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = mqttMessage;
                                        handler.postDelayed(this, timeout);
                                    } else {
                                        handler.removeCallbacks(this);
                                    }
                                }
                            }, 0);
                        } else {
                            MqttMessage message = new MqttMessage();
                            message.setQos(qos);
                            message.setRetained(isRetained);
                            message.setPayload(msg);
                            client.publish(topic, message);
                            ThreadLogUtils.e(TAG, "topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
                        }
                    }
                } catch (MqttPersistenceException e) {
                    e.printStackTrace();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } else {
                ThreadLogUtils.e("TAG", "服务器还未连接,无法发布消息");
            }
        }
    }

    /**
     * Holds bytes from messages on all topics that have not yet formed a full frame. It is null
     * when nothing is pending.
     */
    private byte[] s_PtrBuffer;//公共缓冲分包

    // 拼接收到的数据，按'$'分帧后逐帧解析
    private void dealData(String s, byte[] payload) {
        // The commons-lang3 addAll copies the payload when the buffer is null, so the first
        // message starts a fresh buffer.
        s_PtrBuffer = ArrayUtils.addAll(s_PtrBuffer, payload);
        int h = 0;
        int a = 0;
        int p = 0;
        // h marks a candidate opening '$' and a scans for the closing one. p is the phase: 0 seeks
        // a start, 1 seeks an end, 2 hands the frame on.
        loop:
        while ((h < s_PtrBuffer.length) && (a < s_PtrBuffer.length)) {
            switch (p) {
                case 0:
                    if (s_PtrBuffer[h] == '$') {
                        a = h + 1;
                        p = 1;
                    } else {
                        h++;
                    }
                    break;
                case 1:
                    if (s_PtrBuffer[a] == '$') {
                        // A frame needs at least 5 bytes from '$' to '$'. For "$ab$", a-h is 3, so
                        // the closing '$' becomes the new start and scanning goes on. For "$abc$",
                        // a-h is 4 and the frame is taken.
                        if ((a - h) >= 4) {
                            p = 2;
                        } else {
                            h = a++;
                        }
                    } else {
                        a++;
                    }
                    break;
                default:
                    if (s_PtrBuffer[h] != '$') {
                        s_PtrBuffer = null;
                        break loop;
                    }
                    // The frame passed on includes both '$' bytes. On rejection the buffer
                    // restarts at the closing '$', which may open the next frame. On success it
                    // restarts after that byte, or is emptied when nothing follows.
                    if (!setBleData(s, ArrayUtils.subarray(s_PtrBuffer, h, a + 1))) {
                        s_PtrBuffer = ArrayUtils.subarray(s_PtrBuffer, a, s_PtrBuffer.length);
                    } else {
                        if (a + 1 >= s_PtrBuffer.length) {
                            s_PtrBuffer = null;
                            break loop;
                        }
                        s_PtrBuffer = ArrayUtils.subarray(s_PtrBuffer, a + 1, s_PtrBuffer.length);
                    }
                    // The indexes reset because the buffer was rebuilt, so scanning begins again
                    // at its first byte.
                    h = 0;
                    a = 0;
                    p = 0;
                    break;
            }
        }
        // Ending in phase 0 means no '$' remains, so the bytes are dropped. Ending in phase 1
        // keeps the partial frame, along with any bytes before it, to be scanned again with the
        // next message.
        if (p == 0) {
            s_PtrBuffer = null;
        }
    }

    /**
     * Returns true only when the frame unpacks. The topic given is that of the message that
     * completed the frame.
     */
    private boolean setBleData(String topic, byte[] payload) {
        McuCommPackage mMcuCommPackage = new McuCommPackage();
        McuComm.McuCommInfo info = null;
        try {
            info = mMcuCommPackage.Prtc_UnPackage(payload, payload.length);
            if (info == null) {

                return false;
            }
            if (topic.contains("dev2app/")) {
                // Any dev2app frame except action 128 counts as the reply that stops the command
                // retry loop.
                if (info.getAction() != 128) {
                    isMsgArrived = true;
                }
            }

        } catch (Exception e) {
            // An exception while unpacking is logged. If info was not yet set, the frame is then
            // treated below as a bad frame.
            e.printStackTrace();
        }
        if (info == null) {
            // 不是正规的数据
            ThreadLogUtils.e("packageData", "分包错误的数据:" + Arrays.toString(payload));
            return false;
        }
        if (callBack != null) {
            // Forwards the raw frame bytes, not the unpacked info.
            callBack.messageSuccess(topic, payload);
        }
        return true;
    }

    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageHandlerCallBack getMessageHandlerCallBack() {
        if (callBack != null) {
            return callBack;
        }
        return null;
    }
}
