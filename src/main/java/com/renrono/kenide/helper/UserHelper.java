/*
 * Wraps the app's server calls for accounts, users, cars, keys, trips, payment, devices and
 * Bluetooth settings as static methods. Every method follows one pattern. It reads the access
 * token on the calling thread, then hands a request-building lambda to AsyncUtils.doAsync on one
 * shared single-thread executor; if that step throws, the Throwable goes to onError on the UI
 * thread. HttpUtils then parses the reply into a bean through a NigleCallBack. A reply with code
 * -2 is posted to the LOGIN_AGAIN LiveEventBus channel, with the endpoint URL as payload. Most
 * methods forward every parsed reply to onResponse; a few filter on code 0, cache results in
 * DataManager, or report failure their own way.
 */
package com.renrono.kenide.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.bean.AccountUserInfo;
import com.renrono.kenide.bean.BleConfigBean;
import com.renrono.kenide.bean.CarDelete;
import com.renrono.kenide.bean.CarInfoBean;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.bean.DevBeaconBean;
import com.renrono.kenide.bean.DevExpireBean;
import com.renrono.kenide.bean.DevNetBean;
import com.renrono.kenide.bean.KeyList;
import com.renrono.kenide.bean.KeyResp;
import com.renrono.kenide.bean.MsgBean;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.PayRequestBean;
import com.renrono.kenide.bean.ProductListBean;
import com.renrono.kenide.bean.TripResp;
import com.renrono.kenide.bean.UseKey;
import com.renrono.kenide.bean.UserInfo;
import com.renrono.kenide.bean.UserInfos;
import com.renrono.kenide.bean.UserPerInfo;
import com.renrono.kenide.bean.WechatPayRequestBean;
import com.renrono.kenide.bean.trip.TripDetail;
import com.renrono.kenide.config.LiveEvenKey;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.utils.AsyncUtils;

import network.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * @describe：账号相关接口集合
 */
@SuppressLint("NewApi")
public class UserHelper {
    /**
     * Log tag used by every Log.e and Log.d call in this class, so all of its output can be
     * filtered together.
     */
    private static final String TAG = "UserHelper";
    /**
     * Static and shared by all methods. Having one thread, it runs the request lambdas one at a
     * time in submission order, so a slow lambda delays every later call made through this class.
     * Nothing in this class shuts it down.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Sends the caller's map unchanged as body parameters to Url.bindBeacon, authenticating with
     * token(), and parses a MsgBean. There is no code filter, so every parsed reply, success or
     * not, reaches onResponse and the caller must read getCode itself.
     */
    public static void bindBeacon(Context context, Map<String, String> map, final Function<MsgBean> onResponse, final Function<Throwable> onError) {
        // Read here on the caller's thread and captured by the lambda. A token stored after this
        // call but before the lambda runs is not the one sent.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        // doAsync takes the failure handler first, then the executor, then the work. Only a
        // Throwable from the work step lands in the first lambda.
        AsyncUtils.doAsync(context,
                e -> {
                    // Re-posted through runOnUiThread, so onError may touch views when the failure
                    // comes from the async step.
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context12 -> HttpUtils.post().url(Url.bindBeacon)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<MsgBean>(MsgBean.class) {
                            @Override
                            public void onResponse(MsgBean info) {
                                // A -2 reply is announced on LOGIN_AGAIN, but nothing returns
                                // here, so the same reply still goes on to onResponse below. A
                                // listener and the caller both see it.
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.bindBeacon);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            // HTTP-level failures arrive here and are passed straight on. Unlike
                            // the doAsync handler, this call is not re-posted to the UI thread.
                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        }));
    }

    /**
     * Same flow as bindBeacon, but the body goes to Url.bindNet. The MsgBean reply, including a -2
     * reply after its broadcast, is always forwarded.
     */
    public static void bindNet(Context context, Map<String, String> map, final Function<MsgBean> onResponse, final Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context12 -> HttpUtils.post().url(Url.bindNet)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<MsgBean>(MsgBean.class) {
                            @Override
                            public void onResponse(MsgBean info) {
                                if (info.getCode() == -2) {
                                    // The payload names the endpoint that raised -2, so a
                                    // LOGIN_AGAIN listener can tell this call apart from
                                    // bindBeacon and the rest.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.bindNet);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // The caller's onError receives the Exception as a Throwable. No
                                // log line is written for this endpoint.
                                onError.apply(e);
                            }
                        }));
    }

    /**
     * Posts the caller's map to Url.unbindBeacon with token() auth and returns a MsgBean. Reply
     * handling matches bindBeacon: broadcast on -2, then forward unconditionally.
     */
    public static void unbindBeacon(Context context, Map<String, String> map, final Function<MsgBean> onResponse, final Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context12 -> HttpUtils.post().url(Url.unbindBeacon)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<MsgBean>(MsgBean.class) {
                            @Override
                            public void onResponse(MsgBean info) {
                                if (info.getCode() == -2) {
                                    // The LOGIN_AGAIN payload is Url.unbindBeacon, which separates
                                    // it from the bind call in any listener that branches on the
                                    // URL.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.unbindBeacon);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        }));
    }

    /**
     * Posts the caller's map to Url.unbindNet with token() auth. It differs from unbindBeacon only
     * in the endpoint, and it writes no log on failure.
     */
    public static void unbindNet(Context context, Map<String, String> map, final Function<MsgBean> onResponse, final Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context12 -> HttpUtils.post().url(Url.unbindNet)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<MsgBean>(MsgBean.class) {
                            @Override
                            public void onResponse(MsgBean info) {
                                if (info.getCode() == -2) {
                                    // Broadcast with this endpoint's URL. The reply is still
                                    // forwarded right after.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.unbindNet);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        }));
    }

    /**
     * @describe：获取信标信息
     */
    public static void getBeacon(Context context, Map<String, String> map, final Function<DevBeaconBean> onResponse, final Function<Throwable> onError) {
        // Reads beacon data by POSTing the map rather than by GET, and parses a DevBeaconBean.
        // Every reply is forwarded, so a -2 or other non-zero code must be checked by the caller.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.getBeacon)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<DevBeaconBean>(DevBeaconBean.class) {
                            @Override
                            public void onResponse(DevBeaconBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getBeacon);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        }));
    }

    /**
     * Mirror of getBeacon for Url.getNet, returning a DevNetBean. It is also a POST with the
     * caller's map as body and token() auth.
     */
    public static void getNet(Context context, Map<String, String> map, final Function<DevNetBean> onResponse, final Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.getNet)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<DevNetBean>(DevNetBean.class) {
                            @Override
                            public void onResponse(DevNetBean info) {
                                // Same -2 handling as the other reads. The bean is forwarded even
                                // after the broadcast.
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getNet);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        }));
    }

    //------------------------账号---------------------
    public static void authUserByAccount(Context context, String accountId, final Function<AccountUserInfo> onResponse, final Function<Throwable> onError) {
        // The stored token authenticates this GET, and accountId is its only query parameter.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        // A raw Map, so the put below is not type-checked. A null accountId is stored as a null
        // value.
        Map map = new HashMap<>();
        map.put("accountId", accountId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.authUserByAccount)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<AccountUserInfo>(AccountUserInfo.class) {
                            @Override
                            public void onResponse(AccountUserInfo info) {
                                // A -2 reply is broadcast here and then, failing the zero test
                                // below, reaches no callback.
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.authUserByAccount);//重新登陆
                                }
                                // Only code 0 is forwarded. Any other code is dropped without
                                // calling onError, so the caller hears nothing for a server-side
                                // refusal.
                                if (info.getCode() == 0) {
                                    onResponse.apply(info);
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // Failures here are only logged. The caller's onError is not
                                // invoked, so for this method onError fires only when the doAsync
                                // step itself throws.
                                Log.e(TAG, "onError: 获取用户信息", e);
                            }
                        })
        );
    }

    /**
     * Sends the stored token twice: as the accessToken query parameter of a GET, and again through
     * token().
     */
    public static void logoffAccount(Context context, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        UserSp userSp = UserSp.getInstance(MyApplication.getContext());
        // Filled below with the single accessToken entry, taken from the same UserSp read as the
        // token() header.
        Map map = new HashMap<>();
        String accessToken = userSp.getAccessToken();
        map.put("accessToken", accessToken);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.logoffAccount)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.logoffAccount);//重新登陆
                                }
                                // Every reply is forwarded, including -2, so the caller decides
                                // what a failed sign-off means.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // Forwarded before logging, so the log line is written after
                                // onError returns. If onError throws, the log line is skipped.
                                onError.apply(e);
                                Log.e(TAG, "onError: 注销账号失败", e);
                            }
                        })
        );
    }

    //------------------------用户---------------------

    /**
     * 获取用户基本信息接口
     */
    public static void getUserInfo(Context context, String accessToken, final Function<UserInfo> onResponse, final Function<Throwable> onError) {
        // Uses the token passed by the caller, not the one in UserSp, so it can fetch a profile
        // with a token that has not been stored yet. It sends no other parameters.
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.userInfo)
                        .token(accessToken)
                        .execute(new NigleCallBack<UserInfo>(UserInfo.class) {
                            @Override
                            public void onResponse(UserInfo info) {
                                // A -2 reply is broadcast but never reaches onResponse, because it
                                // fails the zero test below.
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.userInfo);//重新登陆
                                }
                                // Read into an Integer so a null code can be tested before it is
                                // compared with 0.
                                Integer code = info.getCode();
                                if (code != null && code == 0) {
                                    // Cached before the callback runs, so code inside onResponse
                                    // that reads DataManager already sees the new profile.
                                    DataManager.setUserInfo(info);
                                    onResponse.apply(info);
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // No logging for this endpoint; the Exception only reaches the
                                // caller.
                                onError.apply(e);
                            }
                        })
        );
    }

    /**
     * 获取用户基本信息
     */
    public static void getUserPerInfo(Context context, final Function<UserPerInfo> onResponse, final Function<Throwable> onError) {
        // Only code 0 is cached in DataManager and then forwarded. Other codes are dropped, and
        // network failures go to onError and the log.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        // Reads the token from UserSp, unlike getUserInfo. The cache slot it fills,
        // setUserPerInfo, is separate from the one getUserInfo fills.
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.userPerInfo)
                        .token(accessToken)
                        .execute(new NigleCallBack<UserPerInfo>(UserPerInfo.class) {
                            @Override
                            public void onResponse(UserPerInfo info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.userPerInfo);//重新登陆
                                }
                                Integer code = info.getCode();
                                if (code != null && code == 0) {
                                    // Stored ahead of onResponse, in the same order as
                                    // getUserInfo, so the callback sees the updated cache.
                                    DataManager.setUserPerInfo(info);
                                    onResponse.apply(info);
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // The failure goes to onError and then to the log.
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取用户信息", e);
                            }
                        })
        );
    }

    /**
     * 获取用户基本信息通过电话号码
     */
    public static void getUserByShortPhone(Context context, String mobile, final Function<UserInfos> onResponse, final Function<Throwable> onError) {
        // Looks users up by the mobile query parameter on a GET and parses a UserInfos bean. Every
        // reply is forwarded, so a failed lookup shows up only through getCode.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        // The mobile string is sent as given. No trimming or format check happens here.
        map.put("mobile", mobile);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getUserByShortPhone)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<UserInfos>(UserInfos.class) {
                            @Override
                            public void onResponse(UserInfos info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getUserByShortPhone);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // The caller is told first, then the failure is logged.
                                onError.apply(e);
                                Log.e(TAG, "onError: 查找用户失败", e);
                            }
                        })
        );
    }

    //根据车辆ID获取使用钥匙ID
    public static void getUseKeyByCarId(Context context, String carId, final Function<UseKey> onResponse, final Function<Throwable> onError) {
        // GET with carId as the only query parameter, returning a UseKey bean. There is no code
        // filter: -2 and other error codes are forwarded after the usual broadcast.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("carId", carId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getUseKeyByCarId)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<UseKey>(UseKey.class) {
                            @Override
                            public void onResponse(UseKey info) {
                                if (info.getCode() == -2) {
                                    // Broadcast with this endpoint's URL. The UseKey is forwarded
                                    // regardless.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getUseKeyByCarId);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // The Exception goes to the caller, then to the error log.
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取副钥匙ID", e);
                            }
                        })
        );
    }

    //-----------------------------------车辆相关接口-------------------------------
    public static void saveCarInfo(Context context, JSONObject json, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Copies every top-level key of json into the body map, one entry per key, through
        // json.getString. An empty json sends an empty body. The map is raw, so values are not checked to
        // be strings at compile time. This targets Url.reviseMyCar, unlike saveCar below.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        for (String key : json.keySet()) {
            map.put(key, json.getString(key));
        }
        // Authenticates with accessToken() rather than token(), as do the other car and key writes
        // below. The reply handling is the common one: broadcast on -2, then forward.
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.reviseMyCar)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    // The payload is Url.reviseMyCar, so a listener sees the edit
                                    // endpoint, not Url.saveCar.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.reviseMyCar);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 修改车辆", e);
                            }
                        })
        );
    }

    //新增用户车辆
    public static void saveCar(Context context, JSONObject json, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Builds its body the same way as saveCarInfo but posts to Url.saveCar. fastjson's
        // getString returns value.toString(), so a nested value such as {"a":{"b":1}} is sent as
        // key a with the text {"b":1}, and a null value is put as null.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        for (String key : json.keySet()) {
            map.put(key, json.getString(key));
        }
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveCar)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveCar);//重新登陆
                                }
                                // Forwarded for any code, so a rejected new car appears only as a
                                // non-zero getCode.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存车辆", e);
                            }
                        })
        );
    }

    //上传图片
    public static void uploadImg(Context context, File file, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Uses uploadFile(accessToken, file) instead of bodyParams and a separate auth call, so
        // the token is handed to the upload builder together with the file. No other fields are
        // sent.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.uploadImg)
                        .uploadFile(accessToken, file)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    // Even an upload reply with -2 is forwarded next, so the
                                    // caller may get a failed result after the LOGIN_AGAIN post.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.uploadImg);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // The caller is told, then the error is logged.
                                onError.apply(e);
                                Log.e(TAG, "onError: 上传图片失败", e);
                            }
                        })
        );
    }

    //删除车辆
    public static void carDelete(Context context, NigleCar car, final Function<CarDelete> onResponse, final Function<Throwable> onError) {
        // Only the car id is sent, read from the NigleCar when this method is called. Later
        // changes to car do not affect the request.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        // getId() goes into the raw map in whatever type it returns. No conversion to a string
        // happens here.
        map.put("carId", car.getId());
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.carDelete)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<CarDelete>(CarDelete.class) {
                            @Override
                            public void onResponse(CarDelete info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.carDelete);//重新登陆
                                }
                                // The CarDelete reply is forwarded for every code, so the caller
                                // must check success before removing the car locally.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 删除车辆失败", e);
                            }
                        })
        );
    }

    //过户车辆
    public static void carTransfer(Context context, NigleCar car, String oppMob, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts carId together with oppMob, both in the body, to Url.carTransfer. oppMob is passed
        // through exactly as the caller gives it.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("carId", car.getId());
        map.put("oppMob", oppMob);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.carTransfer)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.carTransfer);//重新登陆
                                }
                                // Forwarded for all codes, -2 included, as in the other car
                                // writes.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 过户车辆失败", e);
                            }
                        })
        );
    }

    //切换当前车辆
    public static void updateNowCarId(Context context, NigleCar car, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts carId to Url.updateNowCarId with accessToken() auth. Unlike the neighbouring car
        // writes, only a code-0 reply reaches the caller.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("carId", car.getId());
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.updateNowCarId)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateNowCarId);//重新登陆
                                }
                                // A null code is guarded here, and any non-zero code, including -2
                                // after its broadcast, reaches no callback.
                                Integer code = info.getCode();
                                if (code != null && code == 0) {
                                    onResponse.apply(info);
                                    // Runs after onResponse returns. If onResponse throws, this
                                    // thread-log entry naming the car is skipped.
                                    ThreadLogUtils.i("切换车辆", "用户切换到：" + car.getName());
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                // No log on failure here, unlike carTransfer. The Exception goes
                                // only to the caller.
                                onError.apply(e);
                            }
                        })
        );
    }

    //更新车辆图片
    public static void updateCarImg(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map unchanged to Url.updateCarImg with accessToken() auth. The image
        // itself is not sent from here; any URL or id must already be in the map.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.updateCarImg)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateCarImg);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存密码失败", e);
                            }
                        })
        );
    }

    //-----------------------------------车钥匙-------------------------------
    //添加副钥匙
    public static void saveKey(Context context, int authority, String carId, String mobile, String startTime, String endTime, String name,
                               final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Puts six fields in the body map. Every one of them is sent, even when its value is null.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        // Concatenation turns the int into a string, so authority 2 is sent as "2". A negative
        // value such as -1 becomes "-1".
        map.put("authority", "" + authority);
        map.put("mobile", mobile);
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("name", name);
        // The remaining strings are captured in the map built above. Changing the caller's
        // variables later does not alter the request.
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveKey)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveKey);//重新登陆
                                }
                                // A rejected key request is forwarded like a success, so getCode
                                // separates the two cases.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 添加副钥匙", e);
                            }
                        })
        );
    }

    //激活副钥匙
    public static void activeKey(Context context, String id, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts a single id field to Url.activeKey with accessToken() auth. Every reply is
        // forwarded after the usual -2 broadcast.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("id", id);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.activeKey)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    // The LOGIN_AGAIN payload is Url.activeKey. The reply is
                                    // forwarded either way.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.activeKey);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 激活副钥匙", e);
                            }
                        })
        );
    }

    //副钥匙详情
    public static void keyInfo(Context context, String keyId, final Function<KeyResp> onResponse, final Function<Throwable> onError) {
        // Reads one key's details with a GET. keyId is the query parameter and token() is used, as
        // for the other reads.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("keyId", keyId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.keyInfo)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<KeyResp>(KeyResp.class) {
                            @Override
                            public void onResponse(KeyResp info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.keyInfo);//重新登陆
                                }
                                // The KeyResp is forwarded whatever its code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取副钥匙详情失败", e);
                            }
                        })
        );
    }

    //获取副钥匙列表
    public static void getKeyList(Context context, String carId, final Function<KeyList> onResponse, final Function<Throwable> onError) {
        // GET with carId as the query parameter, returning a KeyList. Every reply is forwarded, so
        // an empty or failed list must be checked through the bean.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("carId", carId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getKeyList)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<KeyList>(KeyList.class) {
                            @Override
                            public void onResponse(KeyList info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getKeyList);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                // Logged after the caller's onError returns.
                                Log.e(TAG, "onError: 获取车辆副钥匙失败", e);
                            }
                        })
        );
    }

    //归还副钥匙
    public static void returnKey(Context context, String id, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts a single id field to Url.returnKey with accessToken() auth. This mirrors activeKey
        // except for the endpoint.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("id", id);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.returnKey)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.returnKey);//重新登陆
                                }
                                // Forwarded for every code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 归还副钥匙", e);
                            }
                        })
        );
    }

    //-----------------------------------车辆配置相关接口-------------------------------
    //验证token
    public static void getAuthToken(Context context, final Function<Object> onResponse, final Function<Throwable> onError) {
        // GET to Url.authToken with the stored token. It is the only reader here whose reply never
        // reaches onResponse, and it has no -2 check.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.authToken)
                        .token(accessToken)
                        .execute(new NigleCallBack<Object>(Object.class) {

                            @Override
                            public void onError(Call request, Exception e) {
                                // Failures are the only signal the caller gets from this method.
                                onError.apply(e);
                            }

                            @Override
                            public void onResponse(Object info) {
                                // A success is only logged through toString. Callers cannot
                                // observe it.
                                Log.d(TAG, "onResponse验证token: " + info.toString());
                            }
                        })
        );
    }


    //获取紧急联系人
    public static void getUrgent(Context context, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // GET to Url.getUrgent with no parameters besides token() auth. The NigleObject reply is
        // forwarded for every code.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getUrgent)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    // Broadcast with this endpoint's URL. The reply is still
                                    // forwarded.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getUrgent);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 紧急联系人", e);
                            }
                        })
        );
    }

    //添加紧急联系人
    public static void saveUrgent(Context context, String name, String mobile, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts name and mobile in the body to Url.saveUrgent with accessToken() auth. Both values
        // are sent as given, nulls included.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveUrgent)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveUrgent);//重新登陆
                                }
                                // Forwarded regardless of code, so the caller must check getCode
                                // before treating the contact as saved.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 添加紧急联系人失败", e);
                            }
                        })
        );
    }

    //获取车辆信息
    public static void getCarInfo(Context context, String carId, final Function<CarInfoBean> onResponse, final Function<Throwable> onError) {
        // GET with carId as the query parameter, returning a CarInfoBean. There is no code filter,
        // unlike getCarList.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("carId", carId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getCarInfo)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<CarInfoBean>(CarInfoBean.class) {
                            @Override
                            public void onResponse(CarInfoBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getCarInfo);//重新登陆
                                }
                                // Forwarded even after a -2 broadcast.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取车辆基本信息失败", e);
                            }
                        })
        );
    }

    /**
     * @describe：车辆列表
     */
    public static void getCarList(Context context, final Function<CarList> onResponse, final Function<Throwable> onError) {
        // Unlike most methods, -2 opens LoginActivity directly with the given context instead of
        // posting LOGIN_AGAIN. It does not return, so the code check below still runs. Only code 0
        // stores the list and calls onResponse. Network failures go to onError.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        // Like getUserInfo, it caches before calling back, so onResponse sees DataManager already
        // holding the new list.
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.carList)
                        .token(accessToken)
                        .execute(new NigleCallBack<CarList>(CarList.class) {
                            @Override
                            public void onResponse(CarList info) {
                                if (info.getCode() == -2) {//自动重新登陆
                                    LoginActivity.startIntent(context, true);
                                }
                                if (null != info.getCode() && info.getCode() == 0) {
                                    // Runs only on code 0 and calls toString on getData(), so a
                                    // success reply must carry data for this line to complete.
                                    Log.d(TAG, "onResponse获取车辆列表: " + info.getData().toString());
                                    // The cache is written before the caller is notified.
                                    DataManager.setCarList(info);
                                    onResponse.apply(info);
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取车辆列表失败", e);
                            }
                        })
        );
    }

    /**
     * @describe：车辆列表
     */
    public static void getCarList2(Context context, final Function<CarList> onResponse, final Function<Throwable> onError) {
        // Follows getCarList but reads Url.carList2 and caches through DataManager.setCarList2,
        // keeping this list apart from the one getCarList stores. A -2 reply also opens
        // LoginActivity directly here.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.carList2)
                        .token(accessToken)
                        .execute(new NigleCallBack<CarList>(CarList.class) {
                            @Override
                            public void onResponse(CarList info) {
                                if (info.getCode() == -2) {//自动重新登陆
                                    LoginActivity.startIntent(context, true);
                                }
                                // Unlike getCarList, the code is read once into a local and
                                // null-checked before the zero test.
                                Integer code = info.getCode();
                                // Logged before the code check and through String.valueOf, so a
                                // reply without data prints "null" instead of throwing.
                                Log.d(TAG, "onResponse: 获取副钥匙车辆列表" + String.valueOf(info.getData()));
                                if (code != null && code == 0) {
                                    DataManager.setCarList2(info);
                                    onResponse.apply(info);
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取车辆列表失败", e);
                            }
                        })
        );
    }

    /**
     * @describe：车辆是否好友可见
     */
    public static void friendShow(Context context, String accountId, final Function<CarList> onResponse, final Function<Throwable> onError) {
        // GET with accountId as the query parameter. The reply is parsed into the same CarList
        // type as the car-list calls, but nothing is cached here.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("accountId", accountId);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.friendShow)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<CarList>(CarList.class) {
                            @Override
                            public void onResponse(CarList info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.friendShow);//重新登陆
                                }
                                // Forwarded for every code. Unlike getCarList, nothing is written
                                // to DataManager.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取车辆是否好友可见", e);
                            }
                        })
        );
    }

    //更新车好友是否可见
    public static void updateFriendShow(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // An update sent as a GET: the caller's map becomes query parameters, and token() is used
        // rather than accessToken().
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.updateFriendShow)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateFriendShow);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 修改车辆是否可见失败", e);
                            }
                        })
        );
    }

    // --------------------行程相关接口-----------------------------------------------

    /**
     * 获取行程列表(轨迹列表)
     */
    public static void getTravelList(Context context, Map<String, String> map, final Function<TripResp> onResponse, final Function<Throwable> onError) {
        // GET to Url.getTravelList with the caller's map as query parameters, so any paging or
        // date keys must already be in the map. Every TripResp is forwarded.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getTravelList)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<TripResp>(TripResp.class) {
                            @Override
                            public void onResponse(TripResp info) {
                                if (info.getCode() == -2) {
                                    // Broadcast with this endpoint's URL, then forwarded.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getTravelList);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取行程列表失败", e);
                            }
                        })
        );
    }

    /**
     * 获取行程详情(轨迹详情)
     */
    public static void getDetails(Context context, String id, final Function<TripDetail> onResponse, final Function<Throwable> onError) {
        // GET with a single id query parameter, returning a TripDetail bean from the trip package.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("id", id);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getDetails)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<TripDetail>(TripDetail.class) {
                            @Override
                            public void onResponse(TripDetail info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getDetails);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取行程明细", e);
                            }
                        })
        );
    }

    /**
     * 删除行程(轨迹信息)
     */
    public static void deleteTravel(Context context, String id, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Deletes by GET: the id goes in the query string with token() auth, not in a POST body.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("id", id);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.deleteTravel)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.deleteTravel);//重新登陆
                                }
                                // The caller receives every reply and must check getCode before
                                // removing the trip locally.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 删除行程报告", e);
                            }
                        })
        );
    }

    //----------------------------配置相关接口---------------------
    //添加副钥匙记录
    public static void saveAuthorizeId(Context context, String authorizeId, String carId, String secondaryUid, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts three body fields, authorizeId, carId and secondaryUid, to Url.saveAuthorizeId
        // with accessToken() auth. All three are sent even when null.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("authorizeId", authorizeId);
        map.put("carId", carId);
        map.put("secondaryUid", secondaryUid);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveAuthorizeId)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveAuthorizeId);//重新登陆
                                }
                                // Forwarded for every code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 添加副钥匙记录", e);
                            }
                        })
        );
    }

    //保存密码
    public static void savePasswordUnlock(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map unchanged to Url.savePasswordUnlock with accessToken() auth.
        // Nothing here builds or checks the map's contents.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.savePasswordUnlock)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.savePasswordUnlock);//重新登陆
                                }
                                // A failed save arrives here as well, so success must be read from
                                // getCode.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存密码失败", e);
                            }
                        })
        );
    }

    //获取密码
    public static void getPasswordUnlock(Context context, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // GET with only token() auth, returning a NigleObject. Every reply is forwarded.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getPasswordUnlock)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getPasswordUnlock);//重新登陆
                                }
                                // The caller gets the reply even after a -2 broadcast.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取密码失败", e);
                            }
                        })
        );
    }

    //保存解锁类型
    public static void saveUnlockType(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.saveUnlockType with accessToken() auth. It pairs with
        // getUnlockType, which reads from Url.unlockType.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveUnlockType)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveUnlockType);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存解锁类型失败", e);
                            }
                        })
        );
    }

    //获取解锁类型
    public static void getUnlockType(Context context, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // GET to Url.unlockType with no parameters besides token() auth. The endpoint name here
        // differs from the method name.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.unlockType)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    // The payload is Url.unlockType, the same constant used for
                                    // the request.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.unlockType);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取解锁类型失败", e);
                            }
                        })
        );
    }

    //设置热车时长
    public static void saveHot(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.saveHot with accessToken() auth. Any value range is
        // enforced elsewhere, since the map is passed through unchecked.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveHot)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveHot);//重新登陆
                                }
                                // Forwarded for every code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 设置热车时长失败", e);
                            }
                        })
        );
    }

    //检查序列号
    public static void checkDeviceNumber(Context context, String deviceNumber, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts one deviceNumber field to Url.checkDeviceNumber. The check result is read from the
        // forwarded reply's code, not signalled through onError.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map map = new HashMap<>();
        map.put("deviceNumber", deviceNumber);
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.checkDeviceNumber)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.checkDeviceNumber);//重新登陆
                                }
                                // Both accepted and rejected numbers arrive here, told apart only
                                // by getCode.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 验证序列号", e);
                            }
                        })
        );
    }

    //-------------------------支付模块-------------------
    //拉取商品信息列表
    public static void getProductList(Context context, Map<String, String> map, final Function<ProductListBean> onResponse, final Function<Throwable> onError) {
        // GET to Url.getProductList with the caller's map as query parameters. Failures go to the
        // caller without a log line.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getProductList)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<ProductListBean>(ProductListBean.class) {
                            @Override
                            public void onResponse(ProductListBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getProductList);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        })
        );
    }

    //生成支付订单
    public static void payRequest(Context context, Map<String, String> map, final Function<PayRequestBean> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.payRequest with accessToken() auth and parses a
        // PayRequestBean. Every reply is forwarded, so a refused order shows only in getCode.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.payRequest)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<PayRequestBean>(PayRequestBean.class) {
                            @Override
                            public void onResponse(PayRequestBean info) {
                                if (info.getCode() == -2) {
                                    // Broadcast, then forwarded.
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.payRequest);//重新登陆
                                }
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        })
        );
    }

    //生成微信订单
    public static void payWechat(Context context, Map<String, String> map, final Function<WechatPayRequestBean> onResponse, final Function<Throwable> onError) {
        // Same as payRequest but targets Url.payWechat and parses a WechatPayRequestBean. No
        // logging on failure.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.payWechat)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<WechatPayRequestBean>(WechatPayRequestBean.class) {
                            @Override
                            public void onResponse(WechatPayRequestBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.payWechat);//重新登陆
                                }
                                // The bean is forwarded even for a non-zero code, so the caller
                                // must check getCode before using it for payment.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        })
        );
    }

    /**
     * GET with the caller's map as query parameters. Unlike most methods here, it splits replies
     * by code, so onResponse only ever sees a successful DevExpireBean.
     */
    public static void getDevExpire(Context context, Map<String, String> map, final Function<DevExpireBean> onResponse, final Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getDevExpire)
                        .params(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<DevExpireBean>(DevExpireBean.class) {
                            @Override
                            public void onResponse(DevExpireBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getDevExpire);//重新登陆
                                }
                                // Example: code 0 goes to onResponse; code 3 with message M calls
                                // onError(new Throwable(M)). A -2 reply is broadcast above and
                                // then also reported through onError.
                                if (info.getCode() == 0) {
                                    onResponse.apply(info);
                                } else {
                                    // Built from getMsg, so the Throwable's message is whatever
                                    // the server sent, null included.
                                    onError.apply(new Throwable(info.getMsg()));
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        })
        );
    }


    //---------------------------蓝牙配置---------------------
    //更新用户蓝牙配置
    public static void updateBluetoothConfig(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.updateBluetoothConfig with accessToken() auth. Every reply
        // is forwarded after the usual -2 check.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.updateBluetoothConfig)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateBluetoothConfig);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存舒适进入开关状态失败", e);
                            }
                        })
        );
    }

    //查询用户蓝牙配置
    public static void getUserBeacon(Context context, final Function<BleConfigBean> onResponse, final Function<Throwable> onError) {
        // GET with a single userId query parameter, taken from UserSp at call time along with the
        // token.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        // The argument is the fallback getUserId returns when no id is stored, and that fallback
        // is then sent as the parameter.
        String userId = UserSp.getInstance(MyApplication.getContext()).getUserId("");
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getUserBeacon)
                        .param("userId", userId)
                        .token(accessToken)
                        .execute(new NigleCallBack<BleConfigBean>(BleConfigBean.class) {
                            @Override
                            public void onResponse(BleConfigBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getUserBeacon);//重新登陆
                                }
                                // The BleConfigBean is forwarded for every code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取舒适进入开关失败", e);
                            }
                        })
        );
    }

    //查询车辆蓝牙配置
    public static void getBluetoothConfig(Context context, final Function<BleConfigBean> onResponse, final Function<Throwable> onError) {
        // Same request shape as getUserBeacon, userId plus token(), but against
        // Url.getBluetoothConfig. Both parse a BleConfigBean.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        String userId = UserSp.getInstance(MyApplication.getContext()).getUserId("");
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.get().url(Url.getBluetoothConfig)
                        .param("userId", userId)
                        .token(accessToken)
                        .execute(new NigleCallBack<BleConfigBean>(BleConfigBean.class) {
                            @Override
                            public void onResponse(BleConfigBean info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.getBluetoothConfig);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 获取舒适进入开关失败", e);
                            }
                        })
        );
    }

    //上传本地蓝牙心跳到服务器
    public static void updateOnLine(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.updateOnLine. Unlike the other settings writes, it
        // authenticates with token() rather than accessToken().
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.updateOnLine)
                        .bodyParams(map)
                        .token(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateOnLine);//重新登陆
                                }
                                // Every reply is forwarded.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 上传本地蓝牙心跳到服务器", e);
                            }
                        })
        );
    }

    //更新用户蓝牙配置
    public static void updateUserBeacon(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.updateUserBeacon with accessToken() auth. It pairs with
        // getUserBeacon as the matching read.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.updateUserBeacon)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.updateUserBeacon);//重新登陆
                                }
                                // Forwarded for every code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 保存舒适进入开关状态失败", e);
                            }
                        })
        );
    }

    //修改靠近解锁状态
    public static void saveLockStatus(Context context, Map<String, String> map, final Function<NigleObject> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.saveLockStatus with accessToken() auth. Every reply is
        // forwarded after the -2 broadcast.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.saveLockStatus)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                            @Override
                            public void onResponse(NigleObject info) {
                                if (info.getCode() == -2) {
                                    LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.saveLockStatus);//重新登陆
                                }
                                // Forwarded regardless of code.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                                Log.e(TAG, "onError: 修改靠近解锁状态失败", e);
                            }
                        })
        );
    }

    //-------------------------转让功能-------------------
    public static void transfer(Context context, Map<String, String> map, final Function<Object> onResponse, final Function<Throwable> onError) {
        // Posts the caller's map to Url.transfer with accessToken() auth and parses the reply as a
        // plain Object. It is the only method here with no -2 check, so no LOGIN_AGAIN event is
        // posted.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context,
                e -> {
                    AsyncUtils.runOnUiThread(context, context1 -> onError.apply(e));
                }, executor,
                context1 -> HttpUtils.post().url(Url.transfer)
                        .bodyParams(map)
                        .accessToken(accessToken)
                        .execute(new NigleCallBack<Object>(Object.class) {
                            @Override
                            public void onResponse(Object info) {
                                // Passed through untouched. Reading any result code is left to the
                                // caller.
                                onResponse.apply(info);
                            }

                            @Override
                            public void onError(Call request, Exception e) {
                                onError.apply(e);
                            }
                        })
        );
    }

}
