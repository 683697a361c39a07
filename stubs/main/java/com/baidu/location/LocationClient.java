// Stand-in for the Baidu location SDK's LocationClient: reports Android LocationManager fixes (last known, then requested updates) as BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private static final String TAG = "LocationClient";
    private static boolean sAgreePrivacy;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * Throws, as the SDK does, until the privacy consent has been given.
     */
    public LocationClient(Context context) throws Exception {
        if (!sAgreePrivacy) {
            throw new Exception("LocationClient: setAgreePrivacy(true) must be called first");
        }
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
        if (started) {
            stop();
            start();
        }
    }

    public LocationClientOption getLocOption() {
        return new LocationClientOption(option);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Reports the newest last-known fix at once, then asks the providers for updates every
     * scanSpan milliseconds (a single one when scanSpan is under 1000).
     */
    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        for (String provider : providers()) {
            try {
                locationManager.requestLocationUpdates(provider, Math.max(option.getScanSpan(), 0), 0f, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no updates from " + provider + ": " + e.getMessage());
            }
        }
        requestLocation();
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(updates);
    }

    /**
     * Posts the newest last-known fix to the listeners. Returns 0 when one is posted, 1 when the
     * client is not started and 2 when no fix is known yet.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        Location best = null;
        for (String provider : providers()) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no last fix from " + provider + ": " + e.getMessage());
            }
        }
        if (best == null) {
            return 2;
        }
        final Location fix = best;
        handler.post(() -> report(fix));
        return 0;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        LocationClientOption.LocationMode mode = option.getLocationMode();
        if (option.isOpenGps() && mode != LocationClientOption.LocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> available = new ArrayList<>();
        List<String> all = locationManager.getAllProviders();
        for (String provider : wanted) {
            if (all != null && all.contains(provider)) {
                available.add(provider);
            }
        }
        return available;
    }

    private void report(Location location) {
        if (!started || location == null) {
            return;
        }
        BDLocation bdLocation = toBDLocation(location, option.getCoorType());
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
        if (option.getScanSpan() < 1000) {
            locationManager.removeUpdates(updates);
        }
    }

    private static BDLocation toBDLocation(Location location, String coorType) {
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        String type = coorType == null ? "gcj02" : coorType.toLowerCase(Locale.US);
        if (!"wgs84".equals(type)) {
            LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
            point = "bd09ll".equals(type) ? bd : bd09ToGcj02(bd);
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(point.latitude);
        bdLocation.setLongitude(point.longitude);
        bdLocation.setRadius(location.getAccuracy());
        bdLocation.setDirection(location.getBearing());
        bdLocation.setSpeed(location.getSpeed() * 3.6f);
        bdLocation.setAltitude(location.getAltitude());
        bdLocation.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime())));
        // Only the GPS and network location types are ever set here, and only after a real fix
        // arrives; the Baidu SDK also delivers failures through onReceiveLocation, with error
        // location types such as 62 or 167, which this stub never reports, so listeners here
        // simply get no callback when locating fails.
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bdLocation.setCoorType(type);
        return bdLocation;
    }

    private static LatLng bd09ToGcj02(LatLng p) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = p.longitude - 0.0065;
        double y = p.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
