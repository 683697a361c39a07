// Stand-in for the car module (not the device itself): its BLE side, a peripheral under Robolectric's Bluetooth shadows.
package com.renrono.kenide.standin.car;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixreno.network.Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Advertises the device's MAC to the phone's scans, accepts the GATT connection, offers the Nordic
 * UART service (write and notify characteristics of com.ixreno.network.Constant) and carries frames
 * both ways on the main looper: what the phone writes goes to the device, the device's answers and,
 * once the phone has authenticated, its heartbeats (every heartbeatMillis and after each change)
 * go back as notifications. Runs inside a Robolectric test; time passes with the main looper's clock.
 */
public class CarBleLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final CarDevice device;
    private final long heartbeatMillis;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final BluetoothGattService service = new BluetoothGattService(UUID.fromString(Constant.ServiceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(Constant.Notify_UUID),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final Runnable onChange = () -> main.post(this::sendHeartbeat);
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            if (linked()) {
                sendHeartbeat();
                main.postDelayed(this, CarBleLink.this.heartbeatMillis);
            } else {
                device.bleDisconnected();
            }
        }
    };
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt gatt;

    private CarBleLink(CarDevice device, long heartbeatMillis) {
        this.device = device;
        this.heartbeatMillis = heartbeatMillis;
        // each value the phone writes is handed to the device once the write has completed
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(Constant.Write_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                if (value != null) {
                    byte[] copy = value.clone();
                    main.post(() -> received(copy));
                }
                return super.setValue(value);
            }
        };
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
    }

    /** Gives the phone Bluetooth LE, switched on, and starts advertising the device (heartbeat every 5 s once authenticated). */
    public static CarBleLink start(CarDevice device) {
        return start(device, 5000);
    }

    public static CarBleLink start(CarDevice device, long heartbeatMillis) {
        CarBleLink link = new CarBleLink(device, heartbeatMillis);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        link.bluetoothDevice = adapter.getRemoteDevice(device.mac);
        shadowOf(link.bluetoothDevice).setName("KD-" + device.devSn);
        shadowOf(link.bluetoothDevice).setGattConnectionInterceptor(link::connected);
        // a scan whose filters match this address gets the result as it starts, or now if it runs already
        ScanResult advert = new ScanResult(link.bluetoothDevice, null, -55, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(advert);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(f -> f.matches(advert)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
            }
        }
        device.addListener(link.onChange);
        return link;
    }

    /** The car goes out of range: the link drops and the phone is told. */
    public void stop() {
        device.removeListener(onChange);
        main.removeCallbacks(beat);
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(null);
        if (gatt != null && shadowOf(gatt).isConnected()) shadowOf(gatt).notifyDisconnection(device.mac);
        gatt = null;
        device.bleDisconnected();
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    private void connected(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        gatt = newGatt;
        device.bleDisconnected();
        synchronized (pending) {
            pending.reset();
        }
        // after connectGatt has returned, as a real link comes up
        main.post(() -> shadow.notifyConnection(device.mac));
        main.removeCallbacks(beat);
        main.postDelayed(beat, heartbeatMillis);
    }

    private void received(byte[] value) {
        if (!linked()) return;
        synchronized (pending) {
            for (byte[] frame : CarDevice.frames(pending, value)) {
                device.handle(frame, true, answer -> main.post(() -> send(answer)));
            }
        }
    }

    private void sendHeartbeat() {
        if (device.isBleAuthed()) send(device.heartbeat());
    }

    private boolean linked() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    // a notification reaches the phone only while it has notifications switched on
    private void send(byte[] frame) {
        BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD);
        if (!linked() || !Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return;
        notify.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
    }
}
