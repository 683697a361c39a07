// Stand-in for the car module (not the device itself): its 4G side, a plain MQTT client of the broker.
package com.renrono.kenide.standin.car;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Takes the commands the app publishes on app2dev/&lt;devNetCode&gt; and answers on
 * dev2app/&lt;devNetCode&gt;: the result frame of each command, then a heartbeat whenever the state
 * changed, and a heartbeat every heartbeatSeconds. Heartbeats are retained, so whoever subscribes
 * later (the app, the backend looking for the current random code) gets the latest one at once.
 */
public class CarMqttLink implements MqttCallbackExtended {
    public static final String APP_KEY = "kenide-app-key";
    public static final String APP_SECRET = "kenide-app-secret";

    private final CarDevice device;
    private final MqttClient client;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final Runnable onChange = () -> sender.execute(this::publishHeartbeat);

    private CarMqttLink(CarDevice device, String brokerUri) throws MqttException {
        this.device = device;
        this.client = new MqttClient(brokerUri, "car-" + device.devNetCode, new MemoryPersistence());
    }

    /** Connects the device to the broker (e.g. "tcp://127.0.0.1:1883") with the SDK's AppKey/AppSecret. */
    public static CarMqttLink start(CarDevice device, String brokerUri) throws MqttException {
        return start(device, brokerUri, APP_KEY, APP_SECRET, 30);
    }

    public static CarMqttLink start(CarDevice device, String brokerUri, String user, String password, int heartbeatSeconds) throws MqttException {
        CarMqttLink link = new CarMqttLink(device, brokerUri);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setUserName(user);
        options.setPassword(password.toCharArray());
        link.client.setCallback(link);
        link.client.connect(options);
        try {
            link.client.subscribe("app2dev/" + device.devNetCode, 1);
        } catch (MqttException e) {
            // Moquette 0.17 may drop a SUBSCRIBE that comes right on its CONNACK: the automatic reconnect subscribes
        }
        device.addListener(link.onChange);
        link.sender.scheduleAtFixedRate(link::publishHeartbeat, 0, heartbeatSeconds, TimeUnit.SECONDS);
        return link;
    }

    public void stop() {
        device.removeListener(onChange);
        sender.shutdownNow();
        try {
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            // already gone
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        synchronized (pending) {
            for (byte[] frame : CarDevice.frames(pending, message.getPayload())) {
                device.handle(frame, false, result -> sender.execute(() -> publish(result, false)));
            }
        }
    }

    private void publishHeartbeat() {
        publish(device.heartbeat(), true);
    }

    private void publish(byte[] frame, boolean retained) {
        try {
            if (client.isConnected()) client.publish("dev2app/" + device.devNetCode, frame, 1, retained);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) sender.execute(() -> {
            try {
                client.subscribe("app2dev/" + device.devNetCode, 1);
                publishHeartbeat();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
