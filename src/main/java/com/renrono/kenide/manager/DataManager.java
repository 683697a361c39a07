/*
 * Keeps app-wide static state for the signed-in user and the selected car, and sits between
 * in-memory caches, the local user and car tables, and the network helpers. User lookups answer
 * from the cache when it is set, otherwise ask the server and fall back to the local user row on
 * failure. Car-list lookups answer first from local rows and then again from the server, and the
 * matching setters rewrite the local rows for the account while keeping the current-car flag.
 * Selection fields are changed by changeCar, changeCarToNull, carDelete and disConnectionDev, and
 * logout clears them with the caches. Distance, connectivity and beacon-config helpers complete
 * it, with beacon flags kept in MMKV.
 */
package com.renrono.kenide.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.baidu.mapapi.utils.CoordinateConverter;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqVkAuthCallBack;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.bean.BleConfigBean;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.bean.DevBeaconBean;
import com.renrono.kenide.bean.UserInfo;
import com.renrono.kenide.bean.UserPerInfo;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.db.NigleUser;
import com.renrono.kenide.db.NigleUserDao;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.fragment.garage.MyCarFragment;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.utils.DeviceInfoUtil;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DataManager {
    private static final String TAG = "DataManager";
    /**
     * An empty string means no selection, but changeCarToNull sets it to null, so readers must
     * handle both.
     */
    public static String currentCarId = "";
    private static UserPerInfo userPerInfo;
    private static UserInfo userInfo;
    private static CarList carList;
    private static CarList carList2;
    /**
     * Cached selected car; getCurrentCar replaces it from the database whenever its uid differs
     * from the signed-in account.
     */
    private static NigleCar currentCar;
    /**
     * Cleared by logout; nothing else in this class reads or writes it.
     */
    public static NigleCar toCar;
    public static String currentCarSn = "";

    private static Context context;
    private static CoreManager coreManager;

    public static CoreManager getCoreManager() {
        return coreManager;
    }

    public static void setCoreManager(CoreManager coreManager) {
        DataManager.coreManager = coreManager;
    }

    @SuppressLint("NewApi")
    public static Context getContext() {
        // Lazily falls back to the application context when setContext was never called.
        if (context == null) {
            context = MyApplication.getContext();
        }
        return context;
    }

    public static void setContext(Context context) {
        DataManager.context = context;
    }

    public static UserPerInfo getUserPerInfo() {
        return userPerInfo;
    }

    /**
     * The cache is only filled on the fallback path: a server success is handed straight to
     * function without being stored in userPerInfo.
     */
    public static void getUserPerInfo(Function<UserPerInfo> function, Function<Throwable> error) {
        if (userPerInfo == null) {
            UserHelper.getUserPerInfo(context, function::rsp, e -> {
                String userAccount = UserSp.getInstance(getContext()).getUserAccount();
                // With no stored account neither callback is invoked, so the caller gets no answer
                // at all.
                if (!userAccount.equals("")) {
                    NigleUser nigleUser = NigleUserDao.getInstance().getUser(userAccount);
                    if (nigleUser != null) {
                        userPerInfo = new UserPerInfo();
                        userPerInfo.setData(nigleUser);
                        function.rsp(userPerInfo);
                    } else {
                        error.rsp(e);
                    }
                }
            });
        } else {
            function.rsp(userPerInfo);
        }
    }

    /**
     * Reuses the cached car only when it belongs to the stored account; otherwise asks the
     * database for that account's car flagged current, which may yield null and clear the cache.
     */
    public static NigleCar getCurrentCar() {
        String userAccount = UserSp.getInstance(getContext()).getUserAccount();
        if (currentCar != null && currentCar.getUid().equals(userAccount)) {
            return currentCar;
        } else {
            currentCar = NigleCarDao.getInstance().findCurrentCar(userAccount);
        }
        return currentCar;
    }

    /**
     * Same lookup as the no-argument form, but for a caller-supplied account instead of the stored
     * one.
     */
    public static NigleCar getCurrentCar(String account) {
        if (currentCar == null || (currentCar != null && !currentCar.getUid().equals(account))) {
            currentCar = NigleCarDao.getInstance().findCurrentCar(account);
        }
        return currentCar;
    }

    /**
     * 删除车辆
     */
    public static void carDelete(NigleCar car) {
        // The UI refresh and selection reset happen only when the deleted car is the selected one,
        // compared by id.
        NigleCar currentCar = getCurrentCar();
        if (currentCar != null && currentCar.getId().equals(car.getId())) {
            ApiButtUtils.delDeviceInfo();
            MyCarFragment.getInstance().refrshMyList();
            ControlFragment.getInstance(null, null).initHomeView();
            setCurrentCar(null);
            currentCarId = "";
            currentCarSn = "";
        }
        // The row is deleted in every case, selected or not.
        NigleCarDao.getInstance().deleteCars(car.getId());


    }

    /**
     * 当前设备是否有beacon
     *
     * @param devNumber
     */
    public static void carIsBeacon(String devNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("devSn", devNumber);
        UserHelper.getBeacon(DataManager.context, map, new com.renrono.kenide.helper.Function<DevBeaconBean>() {
            @Override
            public void apply(DevBeaconBean devBeaconBean) {
                Log.d(TAG, "当时设备是否有beacon: " +
                        devNumber + " === " + devBeaconBean.getData().toString());
                Log.d(TAG, "当时设备是否有beacon: " +
                        devNumber + " === " + !devBeaconBean.getData().isEmpty());
                // Stores a per-device flag in an MMKV instance named after the serial plus
                // "Beacon"; true when the server returned a non-empty list. Failures are ignored,
                // so an earlier flag stays.
                MMKV.mmkvWithID(devNumber + "Beacon").encode("isBeacon", !devBeaconBean.getData().isEmpty());
            }
        }, new com.renrono.kenide.helper.Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
            }
        });

    }

    /**
     * Resets isBleSuccess so the link must be established again, records id and serial, and
     * persists the selection only when an account is stored. The currentCar cache is left
     * untouched, so getCurrentCar keeps returning the cached object while its uid matches the
     * account.
     */
    public static void changeCar(NigleCar cur) {
        isBleSuccess = false;
        currentCarId = cur.getId();
        currentCarSn = cur.getDeviceNumber();
        String account = UserSp.getInstance(getContext()).getUserAccount();
        if (!account.equals("")) {
            NigleCarDao.getInstance().changeCar(account, cur.getId());
        }
    }

    public static void changeCarToNull(NigleCar car) {
        // Returns unless currentCarId is non-null and equals this car's id, so unselecting a car
        // that is not selected does nothing.
        if (!(currentCarId != null) || !currentCarId.equals(car.getId())) {
            return;
        }
        isBleSuccess = false;
        // Uses null here, unlike the empty string written by disConnectionDev and logout.
        currentCarId = null;
        currentCarSn = null;
        String account = UserSp.getInstance(getContext()).getUserAccount();
        if (!account.equals("")) {
            NigleCarDao.getInstance().changeCarUnSelect(account, car.getId());
        }
    }

    public static void deleteAllCars() {
        NigleCarDao.getInstance().deleteAllCars();
    }

    /**
     * Clears the in-memory selection and device info without touching the database rows.
     */
    public static void disConnectionDev() {
        isBleSuccess = false;
        ApiButtUtils.delDeviceInfo();
        setCurrentCar(null);
        currentCarId = "";
        currentCarSn = "";
    }

    /**
     * Answers up to twice: once with the local owen 1 rows if the query returned a list, then with
     * the server result or an error. Nothing happens for a blank account, and the server list is
     * neither cached nor saved here; setCarList persists lists.
     */
    public static void getCarList(Function<CarList> function, Function<Throwable> error) {
        String userAccount = UserSp.getInstance(getContext()).getUserAccount();
        List<NigleCar> cars = NigleCarDao.getInstance().getCars(userAccount, 1);
        if (!userAccount.isEmpty()) {
            if (cars != null) {
                carList = new CarList();
                carList.setData(cars);
                function.rsp(carList);
            }
            UserHelper.getCarList(context, list -> {
                        function.rsp(list);
                    },
                    e -> {
                        error.rsp(e);
                    }
            );
        }
    }

    /**
     * Same two-stage answer as getCarList, but for rows with owen 2 and the second server list.
     */
    public static void getCarList2(Function<CarList> function, Function<Throwable> error) {
        String userAccount = UserSp.getInstance(getContext()).getUserAccount();
        List<NigleCar> cars = NigleCarDao.getInstance().getCars(userAccount, 2);
        if (!userAccount.equals("")) {
            if (cars != null) {
                carList2 = new CarList();
                carList2.setData(cars);
                function.rsp(carList2);
            }
            UserHelper.getCarList2(context, list -> {
                        function.rsp(list);
                    },
                    e -> {
                        error.rsp(e);
                    }
            );
        }
    }

    /**
     * The merge runs right after both calls return, so it holds only what the callbacks delivered
     * by then; callbacks firing later append to the lists after function has been called. The
     * local carList shadows the static cache, which stays unchanged, and errors from either source
     * are ignored.
     */
    public static void getMyAllCars(Function<CarList> function, Function<Throwable> error) {
        CarList carList = new CarList();
        List<NigleCar> myCarList = new ArrayList<>();
        List<NigleCar> borrowCarList = new ArrayList<>();
        getCarList(new Function<CarList>() {
            @Override
            public void rsp(CarList carList) {
                myCarList.addAll(carList.getData());
            }
        }, new Function<Throwable>() {
            @Override
            public void rsp(Throwable throwable) {

            }
        });
        getCarList2(new Function<CarList>() {
            @Override
            public void rsp(CarList carList) {
                borrowCarList.addAll(carList.getData());
            }
        }, new Function<Throwable>() {
            @Override
            public void rsp(Throwable throwable) {

            }
        });
        // Concatenates both lists and drops duplicates using NigleCar's equals.
        carList.setData(Stream.of(myCarList, borrowCarList)
                .flatMap(List::stream)
                .distinct()
                .collect(Collectors.toList()));
        function.rsp(carList);
    }

    /**
     * A null list updates only the cache; a list with null data still deletes the account's owen 1
     * rows and saves nothing.
     */
    public static void setCarList(CarList carList) {
        DataManager.carList = carList;
        if (carList != null) {
            List<NigleCar> data = carList.getData();
            String account = UserSp.getInstance(getContext()).getUserAccount();
            // Read before the delete below, otherwise the current row would be gone and no saved
            // car could get the current flag back.
            NigleCar currentCar = NigleCarDao.getInstance().findCurrentCar(account);
            NigleCarDao.getInstance().deleteCars(account, 1);
            if (data != null) {
                for (NigleCar car : data) {
                    car.setOwen(1);
                    // For example, if the stored current car has id "7", only the incoming car
                    // with id "7" is saved with current 1 and all others with 0.
                    if (currentCar != null && currentCar.getId().equals(car.getId())) {
                        car.setCurrent(1);
                    } else {
                        car.setCurrent(0);
                    }
                    NigleCarDao.getInstance().save(car);
                }
            }
        }
    }

    /**
     * Mirrors setCarList for owen 2 rows, but stamps each car with the account uid and uses
     * saveOrUpdate instead of save.
     */
    public static void setCarList2(CarList carList2) {
        DataManager.carList2 = carList2;
        if (carList2 != null) {
            List<NigleCar> data = carList2.getData();
            String account = UserSp.getInstance(getContext()).getUserAccount();
            NigleCar currentCar = NigleCarDao.getInstance().findCurrentCar(account);
            NigleCarDao.getInstance().deleteCars(account, 2);
            if (data != null) {
                for (NigleCar car : data) {
                    car.setUid(account);
                    car.setOwen(2);
                    if (currentCar != null && currentCar.getId().equals(car.getId())) {
                        car.setCurrent(1);
                    } else {
                        car.setCurrent(0);
                    }
                    NigleCarDao.getInstance().saveOrUpdate(car);
                }
            }
        }
    }

    /**
     * Same cache-then-server-then-local-row flow as getUserPerInfo, authenticated with the stored
     * access token.
     */
    public static void getUserInfo(Function<UserInfo> function, Function<Throwable> error) {
        if (userInfo == null) {
            UserHelper.getUserInfo(context, UserSp.getInstance(getContext()).getAccessToken(), function::rsp, e -> {
                String userAccount = UserSp.getInstance(getContext()).getUserAccount();
                if (!userAccount.equals("")) {
                    NigleUser nigleUser = NigleUserDao.getInstance().getUser(userAccount);
                    if (nigleUser != null) {
                        userInfo = new UserInfo();
                        userInfo.setData(nigleUser);
                        function.rsp(userInfo);
                    } else {
                        error.rsp(e);
                    }
                }
            });
        } else {
            function.rsp(userInfo);
        }
    }

    /**
     * The argument and its data must be non-null since getData is called on it; only driverLong
     * and driverDistance are copied, and only into an existing row with the same id.
     */
    public static void setUserPerInfo(UserPerInfo userPerInfo) {
        DataManager.userPerInfo = userPerInfo;
        NigleUser nigleUser = NigleUserDao.getInstance().getUser(userPerInfo.getData().getId());
        if (nigleUser != null) {
            nigleUser.setDriverLong(userPerInfo.getData().getDriverLong());
            nigleUser.setDriverDistance(userPerInfo.getData().getDriverDistance());
            NigleUserDao.getInstance().updateId(nigleUser, nigleUser.getId());
        }
    }

    /**
     * Caches the object and saves or updates its user row; the argument must be non-null.
     */
    public static void setUserInfo(UserInfo userInfo) {
        DataManager.userInfo = userInfo;
        NigleUserDao.getInstance().saveOrUpdate(userInfo.getData());
    }

    public static void setCurrentCar(NigleCar currentCar) {
        DataManager.currentCar = currentCar;
    }

    /**
     * Single-method callback used for both result and error delivery in this class.
     */
    public interface Function<T> {
        void rsp(T t);
    }

    /**
     * Earth's equatorial radius in kilometres, so the angle times this yields kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 根据经纬度，计算两点间距离
     **/
    public static Double getDistance(double lng2, double lat2, double lng1,
                                     double lat1) {
        // Uses the spherical law of cosines; note the argument order is second point's longitude
        // and latitude, then the first point's.
        double radLat2 = lat2 * (Math.PI / 180.0);
        double radLat1 = lat1 * (Math.PI / 180.0);
        // Math.min clamps rounding overshoot above 1, so identical points give acos(1) = 0 instead
        // of NaN.
        double s = Math.acos(Math.min(1.0, Math.sin(radLat2) * Math.sin(radLat1)
                + Math.cos(radLat2) * Math.cos(radLat1)
                * Math.cos(lng1 * (Math.PI / 180.0) - lng2 * (Math.PI / 180.0))))
                * EARTH_RADIUS;
        // Result is in metres: below 1 km it is returned unrounded, e.g. 0.5 km gives 500.0;
        // otherwise rounded to two decimals, e.g. 1.23456 km gives 1234.56.
        if (s < 1) {
            return s * 1000;
        } else {
            // Locale.US keeps a dot as decimal separator so Double.valueOf can parse the formatted
            // text.
            s = Double.valueOf(String.format(Locale.US, "%.2f", s * 1000));
            return s;
        }
    }

    /**
     * Leaves context, coreManager and converter as they are.
     */
    public static void logout() {
        userInfo = null;
        userPerInfo = null;
        carList = null;
        carList2 = null;
        currentCarId = "";
        currentCar = null;
        currentCarSn = "";
        toCar = null;
        isBleSuccess = false;
    }

    /**
     * 是否有网络连接
     */
    public static boolean isNetConnection(Context ctx) {
        // Falls back to the application context when ctx is null.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                (ctx != null ? ctx : getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities netWorkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Without capabilities for the active network the device is reported offline; with them,
        // only a validated network counts, not one that is merely connected.
        if (netWorkCapabilities != null) {
            // 网络连通性已验证
            return netWorkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }

    static CoordinateConverter converter;
    /**
     * Reset to false by changeCar, changeCarToNull, disConnectionDev and logout; it is never set
     * to true in this class.
     */
    public static boolean isBleSuccess = false;

    /**
     * 拉取beacon配置，并判断当前entry_type是否为1
     */
    public static boolean getEntryType(Context context) {
        UserHelper.getUserBeacon(context, new com.renrono.kenide.helper.Function<BleConfigBean>() {
                    @Override
                    public void apply(BleConfigBean bleConfigBean) {
                        if (bleConfigBean.getCode() == 0) {
                            BleConfigBean.DataBean data = bleConfigBean.getData();
                            // Only a response with code 0 updates the stored beacon type and
                            // Bluetooth distance.
                            MMKV.defaultMMKV().encode("entry_type", data.getBeaconType());
                            MMKV.defaultMMKV().encode("bluetoothDistance", data.getBluetoothDistance());
                            if (getCurrentCar() != null)
                                ApiButtUtils.isVkAuth(getCurrentCar().getDeviceNumber(), new DqVkAuthCallBack() {
                                    @Override
                                    public void vehUnLockSuccess(Boolean lockStatus) {
                                        if (lockStatus) {
                                        } else {
                                            // A false lockStatus from the key authorisation check
                                            // forces entry_type to 0; true keeps the server value.
                                            MMKV.defaultMMKV().encode("entry_type", 0);
                                        }
                                    }
                                });
                        }
                    }
                },
                new com.renrono.kenide.helper.Function<Throwable>() {
                    @Override
                    public void apply(Throwable throwable) {

                    }
                });

        // True only when a current car exists, the device reports EMUI, and the stored entry_type
        // equals 1.
        return getCurrentCar() != null && DeviceInfoUtil.isEMUI()
                && MMKV.defaultMMKV().decodeInt("entry_type", 0) == 1;
    }
}
