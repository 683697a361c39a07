/*
 * Log tag for the network library; BaseCallback logs each successful response's URL and body under
 * it.
 */
package logging;

/**
 * 网络库日志TAG
 */
public class LogTags {
    public static final String TAG = "XuanHttp";
}
