/*
 * Static entry point for requests. Each call returns a new GET or POST builder, so no builder
 * state is shared between requests.
 */
package network;

import com.valratro.xuanhttplibrary.okhttp.builder.GetRequestBuilder;
import com.valratro.xuanhttplibrary.okhttp.builder.PostRequestBuilder;

/**
 * 网络请求入口
 */
public class HttpUtils {

    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    public static PostRequestBuilder post() {
        return new PostRequestBuilder();
    }
}
