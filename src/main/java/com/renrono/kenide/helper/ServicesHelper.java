/*
 * Fetches the service-section data. serviceIndex reads the stored access token and submits a task
 * through AsyncUtils.doAsync on this class's single-thread executor. That task issues a GET
 * carrying the token, and NigleCallBack parses the body into ServiceIndex. The parsed result goes
 * to nigleCallBack, while HTTP failures go to onError and are logged. Errors from the async step
 * reach onError through runOnUiThread, and no response code is checked.
 */
package com.renrono.kenide.helper;

import android.content.Context;
import android.util.Log;

import com.renrono.kenide.MyApplication;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.services.ServiceIndex;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.utils.AsyncUtils;

import network.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class ServicesHelper {

    private static final String TAG = "ServicesHelper";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void serviceIndex(Context context, Function<ServiceIndex> nigleCallBack, Function<Throwable> onError) {
        String accessToken = UserSp.getInstance(MyApplication.getContext()).getAccessToken();
        AsyncUtils.doAsync(context, e -> {
            AsyncUtils.runOnUiThread(context, (contextCopy) -> onError.apply(e));
        }, executor, contextCopy -> {
            HttpUtils.get().url(Url.serviceIndex).token(accessToken).enqueue(new NigleCallBack<ServiceIndex>(ServiceIndex.class) {
                @Override
                public void onResponse(ServiceIndex response) {
                    nigleCallBack.apply(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    onError.apply(e);
                    Log.e(TAG, "onError: 获取服务板块", e);
                }
            });
        });
    }
}
