/*
 * Keeps a foreground service with an ongoing notification that shows vehicle state and has lock
 * and unlock buttons. onCreate creates the channel, calls startForeground, and registers a
 * receiver for the open_door and close_door broadcasts those buttons send; that receiver turns
 * them into unlock or lock commands through ApiButtUtils. Each start command reads a found flag
 * and, under the same rule as the beacon receiver, may start the BLE scan service.
 * updateNotificationShow rebuilds the custom view from a NigleCarStatus and reposts it under the
 * same notification ID.
 */
package com.renrono.kenide.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.renrono.kenide.R;
import com.renrono.kenide.db.NigleCarStatus;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.receiver.NotificationClickReceiver;
import com.renrono.kenide.utils.AppUtils;
import com.tencent.mmkv.MMKV;

public class BluetoothService extends LifecycleService {
    private final String TAG = "BluetoothService";
    private final int NOTIFICATION_ID = 1;
    /**
     * Static and shared by every instance. Only initRemoteViews assigns it, so before
     * updateNotificationShow runs it is null and the notification has no custom view.
     */
    private static RemoteViews remoteViews;
    String channelId = "beacon_entry";
    String channelName = "舒适进入";
    private static final String KEY_SCAN_ONFOUND_FLAG = "SCAN_ONFOUND_FLAG";
    /**
     * 通知栏点击监听开锁，闭锁
     */
    private final BroadcastReceiver doorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("open_door".equals(intent.getAction())) {
                unlock();
            } else if ("close_door".equals(intent.getAction())) {
                lock();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs super.onBind to dispatch its lifecycle events; returning null
        // refuses binding.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
        IntentFilter filter = new IntentFilter();
        filter.addAction("open_door");
        filter.addAction("close_door");
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. It is registered on the
        // application context, and onDestroy unregisters from that same context.
        ContextCompat.registerReceiver(getApplicationContext(), doorReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        // A null intent, as on a sticky restart, counts as 0 (not found).
        int isFound=intent != null ? intent.getIntExtra(KEY_SCAN_ONFOUND_FLAG,0) : 0;
        Log.i(TAG, "onFound:" + isFound);
        MMKV kv= MMKV.defaultMMKV();
        int entry_type = kv.decodeInt("entry_type",0);
        // Example: found 1, entry_type 1, app not running starts the scan service. Found 1 with
        // the app running, or entry_type 0, takes the else branch and is logged as leaving.
        if(isFound==1&&entry_type == 1&&(!AppUtils.isAppRunning(getApplicationContext()))){
            ThreadLogUtils.d(TAG,"进入到ibeacon范围内");
            ApiButtUtils.startBleScanService(getApplicationContext());
        }else {
            ThreadLogUtils.e(TAG,"离开ibeacon范围");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("NewApi")
    public void unlock() {
        // The service only forwards the command names to ApiButtUtils.sendCom, with 0 as the
        // second argument.
        ApiButtUtils.sendCom("Cmd_Unlock", 0);
    }

    @SuppressLint("NewApi")
    public void lock() {
        ApiButtUtils.sendCom("Cmd_Lock", 0);
    }

    @Override
    public void onDestroy() {
        getApplicationContext().unregisterReceiver(doorReceiver);
        super.onDestroy();
    }



    private void initNotification() {
        // Sets the static manager that updateNotificationShow later uses, so onCreate must have
        // run before any update.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        manager.createNotificationChannel(channel);
        // Each call to getNotification builds a new notification and stores it in the static
        // field; the second call here replaces the first.
        if (getNotification() != null) {
            notification = getNotification();
        }
        // Runs in onCreate so the service is in the foreground before any start command. Later
        // updates notify under the same NOTIFICATION_ID, which replaces this notification in
        // place.
        startForeground(NOTIFICATION_ID, notification);
    }

    private Notification getNotification() {
        Intent myIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        // The explicit intent routes taps to NotificationClickReceiver. The fixed request code
        // with FLAG_UPDATE_CURRENT means rebuilding reuses one PendingIntent and refreshes its
        // extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 7878, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        mBuilder.setChannelId(channelId);
        notification = mBuilder.build();
        return notification;
    }


    /**
     * Static, so every instance of the service shares one manager and one current notification.
     */
    private static NotificationManager manager;
    private static Notification notification;

    private void initRemoteViews(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.big_remoteviews);
        remoteViews.setInt(R.id.ll_root, "setBackgroundColor", ContextCompat.getColor(context, R.color.main_color_black));
        // Both buttons use request code 0 but different actions, so they stay distinct
        // PendingIntents. A tap broadcasts open_door or close_door to doorReceiver.
        PendingIntent intentOpenRemoteViews = PendingIntent.getBroadcast(context, 0, new Intent("open_door"), PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_un_lock, intentOpenRemoteViews);
        PendingIntent intentCloseRemoteViews = PendingIntent.getBroadcast(context, 0, new Intent("close_door"), PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_on_lock, intentCloseRemoteViews);
    }

    /**
     * The view is rebuilt from scratch on each call, so no setting survives from an earlier
     * update. Every status field is compared with 1, and any other value shows the off, closed or
     * unlocked state.
     */
    public void updateNotificationShow(NigleCarStatus statusRegInfo) {
        initRemoteViews(getApplicationContext());
        remoteViews.setTextViewText(R.id.tv_car_name, statusRegInfo.getName());
        remoteViews.setTextViewText(R.id.tv_car_number, statusRegInfo.getNumber());
        //判断点火状态
        if (statusRegInfo.getStateIsEngineStarted() == 1) {
            remoteViews.setTextViewText(R.id.car_engine, "已启动");
            remoteViews.setTextColor(R.id.car_engine, Color.rgb(0, 255, 0));
            remoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireon);
        } else {
            remoteViews.setTextViewText(R.id.car_engine, "未启动");
            remoteViews.setTextColor(R.id.car_engine, Color.rgb(255, 255, 255));
            remoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireoff);
        }
        //判断acc 电源  用启动状态图标显示
        if (statusRegInfo.getStateIsPowerOn() == 1) {
            // This runs after the engine check and overwrites car_car, so the image follows power
            // while the text and color follow the engine. Example: engine 1, power 0 gives green
            // "已启动" text with the fire-off image.
            remoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireon);
        } else {
            remoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireoff);
        }
        //判断门锁状态
        if (statusRegInfo.getStateIsDoorLock() == 1) {
            remoteViews.setImageViewResource(R.id.car_lock, R.drawable.car_lock);
        } else {
            remoteViews.setImageViewResource(R.id.car_lock, R.drawable.car_unlock);
        }
        if (statusRegInfo.getStateFrontLeftDoorOpen() == 1) {
            remoteViews.setViewVisibility(R.id.car_door_left_1, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_door_left_1, View.GONE);
        }
        if (statusRegInfo.getStateLeftRearDoorOpen() == 1) {
            remoteViews.setViewVisibility(R.id.car_door_left_2, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_door_left_2, View.GONE);
        }
        if (statusRegInfo.getStateFrontRightDoorOpen() == 1) {
            remoteViews.setViewVisibility(R.id.car_door_right_1, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_door_right_1, View.GONE);
        }
        if (statusRegInfo.getStateRightRearDoorOpen() == 1) {
            remoteViews.setViewVisibility(R.id.car_door_right_2, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_door_right_2, View.GONE);
        }

        if (statusRegInfo.getStateHeadlightOn() == 1 ) {
            remoteViews.setViewVisibility(R.id.car_light_front, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_light_front, View.GONE);
        }

        if (statusRegInfo.getStateIsBrake() == 1) {
            remoteViews.setViewVisibility(R.id.car_light_back, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_light_back, View.GONE);
        }
        if (statusRegInfo.getStateBootOpen() == 1) {
            remoteViews.setViewVisibility(R.id.car_back_bag, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.car_back_bag, View.GONE);
        }
        // getNotification picks up the new remoteViews, and the shared ID replaces the foreground
        // notification.
        manager.notify(NOTIFICATION_ID, getNotification());
    }
}
