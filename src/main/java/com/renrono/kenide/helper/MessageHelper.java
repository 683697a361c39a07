/*
 * Wraps the message-center and device-serial requests. Each public method reads the stored access
 * token, builds a parameter map and hands a task to AsyncUtils.doAsync on one shared single-thread
 * executor. The task issues an HttpUtils request whose NigleCallBack parses the body into the
 * given response class. Parsed responses go to the caller's success function and failures go to
 * its onError function. Every method except checkDeviceNumber first posts the endpoint URL on the
 * LOGIN_AGAIN bus key when the response code is -2, and only then calls back.
 */
package com.renrono.kenide.helper;

import android.content.Context;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.message.NigleMessageResp;
import com.renrono.kenide.config.LiveEvenKey;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.utils.AsyncUtils;

import network.HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MessageHelper {

    private static final String TAG = "MessageHelper";

    /**
     * Every method here passes this executor to AsyncUtils.doAsync. A single-thread executor runs
     * submitted tasks one at a time, in the order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * @param nigleCallBack 回调的函数接口
     * @param category      消息类别
     * @param page          第几页
     */
    public static void categoryMessage(Context context, String category, int page, Function<NigleMessageResp> nigleCallBack, Function<Throwable> onError) {

        // The token is read on the calling thread before the task is queued, so the request
        // carries whatever token was stored at call time. This method reads preferences through
        // the passed context, while the other methods use MyApplication.getContext().
        String accessToken = UserSp.getInstance(context).getAccessToken();
        Map<String, String> temp = new HashMap<>();
        temp.put("category", category);
        // The page number becomes a decimal string, so page 3 gives "3". The page size is fixed at
        // 10 per request, so the caller advances page to fetch more.
        temp.put("page", page + "");
        temp.put("pageSize", "10");

        // The first lambda receives a Throwable from the async step and reposts it to onError
        // through runOnUiThread. Failures reported by the HTTP callback below call onError
        // directly instead.
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            // This is a GET with the map as query parameters. The token is attached with token(),
            // whereas the POST methods below use authorization().
            HttpUtils.get().url(Url.categoryMessage).queryParams(temp).token(accessToken).enqueue(new NigleCallBack<NigleMessageResp>(NigleMessageResp.class) {
                @Override
                public void onResponse(NigleMessageResp response) {
                    // Code -2 posts this endpoint's URL on the LOGIN_AGAIN key, so a bus observer
                    // can tell which call triggered it. The response is still passed to the caller
                    // afterwards, so the caller also sees the -2 code.
                    if (response.getCode() == -2) {
                        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.categoryMessage);
                    }
                    nigleCallBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Passes the exception to the caller before logging it with its stack trace.
                    onError.apply(e);
                    Log.e(TAG, "onError: 获取车辆信息事件失败", e);

                }
            });
        });
    }

    /**
     * @param deviceNumber 序列号
     */
    public static void checkDeviceNumber(Context context, String deviceNumber, Function<NigleObject> callBack, Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            // Sends the serial as a form field with the token attached through authorization().
            // Unlike the message methods, the response code is not inspected, so a -2 reply
            // reaches callBack without any LOGIN_AGAIN event.
            HttpUtils.post().url(Url.checkDeviceNumber).formParams(params).authorization(accessToken).enqueue(new NigleCallBack<NigleObject>(NigleObject.class) {
                @Override
                public void onResponse(NigleObject response) {
                    callBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    onError.apply(e);
                    Log.e(TAG, "onError: 验证序列号", e);
                }
            });
        });
    }

    /**
     * @param messageId     消息的id
     */
    public static void deleteMessage(Context context, String messageId, Function<NigleObject> nigleCallBack, Function<Throwable> onError) {

        // Follows the same flow as readAllMessages and setStateMessage: one form field, a token
        // read at call time, and a LOGIN_AGAIN post carrying this endpoint's URL on code -2.
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map<String, String> temp = new HashMap<>();
        temp.put("messageId", messageId);
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            HttpUtils.post().url(Url.deleteMessage).formParams(temp).authorization(accessToken).enqueue(new NigleCallBack<NigleObject>(NigleObject.class) {
                @Override
                public void onResponse(NigleObject response) {
                    if (response.getCode() == -2) {
                        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.deleteMessage);
                    }
                    nigleCallBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {

                    // A request failure goes only to onError and nothing is logged here.
                    onError.apply(e);
                }
            });
        });

    }

    /**
     * 一键点击已读消息
     */
    public static void readAllMessages(Context context, String category, Function<NigleObject> nigleCallBack, Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map<String, String> temp = new HashMap<>();
        temp.put("category", category);
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            // Only the category is sent, with no message id, to the allReadMessage endpoint.
            HttpUtils.post().url(Url.allReadMessage).formParams(temp).authorization(accessToken).enqueue(new NigleCallBack<NigleObject>(NigleObject.class) {
                @Override
                public void onResponse(NigleObject response) {
                    if (response.getCode() == -2) {
                        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.allReadMessage);
                    }
                    nigleCallBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    onError.apply(e);
                    Log.e(TAG, "onError: ", e);
                }
            });
        });

    }


    /**
     * 将消息设置为已读
     */
    public static void setStateMessage(Context context, String messageId, Function<NigleObject> nigleCallBack, Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        Map<String, String> temp = new HashMap<>();
        temp.put("messageId", messageId);
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            // Sends only the message id. As in deleteMessage, failures go to onError without
            // logging.
            HttpUtils.post().url(Url.setStateMessage).formParams(temp).authorization(accessToken).enqueue(new NigleCallBack<NigleObject>(NigleObject.class) {
                @Override
                public void onResponse(NigleObject response) {
                    if (response.getCode() == -2) {
                        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).post(Url.setStateMessage);
                    }
                    nigleCallBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    onError.apply(e);
                }
            });
        });


    }


}
