/*
 * Builds the services tab: a four-column grid of service menu entries, a banner view and an
 * embedded web page. getInstance keeps one shared fragment until logout clears it. On the first
 * onActivityCreated the views are bound and initData sets up the grid and the WebView. Each
 * onResume then attaches the web client, loads the signed shop page and fetches the service index,
 * whose module list replaces the grid's data. Tapping a menu entry builds its link, signed or
 * carrying the access token, and opens it in WebActivity.
 */
package com.renrono.kenide.fragment.serve;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.renrono.kenide.ApiSign;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.adapter.ServeMenuAdapter;
import com.renrono.kenide.bean.services.ServiceIndexData;
import com.renrono.kenide.bean.services.ServicesGood;
import com.renrono.kenide.bean.services.ServicesItem;
import com.renrono.kenide.helper.ServicesHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.web.WebActivity;
import com.renrono.kenide.utils.TimeUtils;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.RecyclerViewSpacesItemDecoration;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ServeFragment extends EasyFragment {




     /**
      * Tag used by every log call in this class.
      */
     static String TAG = "服务页面";


    @BindView(R.id.service_ad)
    BannerViewPager<ServicesItem, AdAdpter.ViewHolder> bannerViewPager;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerview;
    @BindView(R.id.pull_to_refresh_progress)
    ProgressBar progressBar;

    @BindView(R.id.wv_tuijian)
    WebView wvTuijian;


    private ServeMenuAdapter serveMenuAdapter;
    /**
     * indexAd and goods are read only in onResume's catch block, which logs them when they are
     * non-empty.
     */
    List<ServicesItem> indexAd = new ArrayList<>();
    /**
     * Backs the menu grid. loadData replaces this reference with the fetched list and passes the
     * same list to the adapter.
     */
    List<ServicesItem> indexModule = new ArrayList<>();
    List<ServicesGood> goods = new ArrayList<>();

    /**
     * The single shared fragment returned by getInstance. Only logout clears it.
     */
    private static ServeFragment instance;

    /**
     * The arguments are stored only when a new instance is created. Later calls return the
     * existing fragment and drop their param1 and param2.
     */
    public static ServeFragment getInstance(String param1, String param2) {
        if (instance == null) {
            instance = new ServeFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_serve;
    }
    @SuppressLint("JavascriptInterface")
    protected void initData() {
        HashMap<String, Integer> params = new HashMap<>();
        // The spacing values are handed to RecyclerViewSpacesItemDecoration under these keys.
        params.put("top_decoration", 20);//顶部间距
        params.put("left_decoration", 10);//左部间距
        params.put("right_decoration", 20);//右部间距
        mRecyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(params));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(itemAnimator);
        serveMenuAdapter = new ServeMenuAdapter(indexModule, new ServeMenuAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(int postion) {
                // postion indexes indexModule, the same list the adapter shows after setData.
                ServicesItem model = indexModule.get(postion);
                // An entry with no href, or with status 1, only shows a "coming soon" toast and
                // opens nothing.
                if (StringUtils.isEmpty(model.getHref()) || model.getStatus()==1) {
                    ToastUtil.showToast(getContext(), "即将上线");
                    return;
                }
                String href = model.getHref();
                if (!StringUtils.isEmpty(href)){

                    // Links containing yun_shop are rewritten by ApiSign.getSignLink with the
                    // user's telephone value. Other links get the access token only when
                    // appendAccessToken is "1".
                    if(href.contains("yun_shop")){
                        href = ApiSign.getSignLink(href, CoreManager.getInstance(getContext()).getSelf().getTelephoneNoAreaCode());
                    }else{
                        String append_access_token = model.getAppendAccessToken();
                        if (append_access_token!=null&&append_access_token.equals("1")){
                            String append_access_token_key = "access_token="+UserSp.getInstance(MyApplication.getContext()).getAccessToken();
                            // 如果链接不含问号则添加问号，含则添加&
                            if (href.contains("?")){
                                // For example, "a?b=1" becomes "a?b=1&access_token=T", and "a"
                                // becomes "a?access_token=T".
                                href+="&"+append_access_token_key;
                            }else{
                                href+="?"+append_access_token_key;
                            }
                        }
                    }
                }
                // The log shows the entry's original href, not the rewritten one.
                Log.d(TAG, "服务onItemClick: " + model.getHref());
                // The rewritten href and the entry title are passed to WebActivity.
                WebActivity.forward(getContext(), href, model.getTitle());
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(serveMenuAdapter);
        // At this point the adapter shows indexModule as it is, which stays empty until loadData
        // fills it.
        serveMenuAdapter.notifyDataSetChanged();
        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        //设置WebView属性，能够执行Javascript脚本
        wvTuijian.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript and DOM storage are switched on so the embedded page's scripts can run and
        // keep their state.
        wvTuijian.getSettings().setJavaScriptEnabled(true);
        wvTuijian.getSettings().setDatabaseEnabled(true);       //开启 database storage API 功能
        wvTuijian.getSettings().setDomStorageEnabled(true);  //开启 DOM storage API 功能
        wvTuijian.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvTuijian.getSettings().setUseWideViewPort(true);
        wvTuijian.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wvTuijian.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes this fragment object to the page's scripts under the name "android".
        wvTuijian.addJavascriptInterface(this, "android");
        wvTuijian.getSettings().setDomStorageEnabled(true);
        wvTuijian.getSettings().setGeolocationEnabled(true);
    }

    private void loadData() {
        ServicesHelper.serviceIndex(getActivity(), serviceIndex -> {
            // Only code 0 counts as a successful reply; any other reply leaves the grid unchanged.
            if (serviceIndex.getCode() == 0) {
                ServiceIndexData data = serviceIndex.getData();
                // The grid is replaced only when TimeUtils.isAfterDate() returns true; otherwise
                // the fetched data is dropped.
                if (TimeUtils.isAfterDate()) {
                    indexModule = data.getIndexModule();
                    serveMenuAdapter.setData(indexModule);
                }
            }
        }, throwable -> {
            Log.e(TAG, "loadData: ", throwable);
            // On failure the throwable is logged and a network-error toast is shown, and the grid
            // keeps its previous entries.
            ToastUtil.showToast(getContext(), "网络异常，请稍后重试");
        });
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isFirstResume) {
        // Binding and setup run only on the first call. Later calls skip them, so listeners and
        // item decorations are not added twice.
        if (isFirstResume){
            ButterKnife.bind(this, getmRootView());
            initData();
        }
    }

    public static void logout(){
        // With the shared instance cleared, the next getInstance call builds a new fragment.
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves one step back in the web page's history while there is one. Returning false
        // leaves the key to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvTuijian.canGoBack()) {
            wvTuijian.goBack();
            return true;
        }
        return false;
    }
    /**
     * Attached in onResume. It shows and hides the progress bar around page loads, opens video
     * detail pages in WebActivity and handles link taps itself.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e(TAG, "onPageFinished: 加载url完成" + url);
            // Every finished page whose url contains videoDetail is also opened in WebActivity,
            // under the title "详情".
            if (url.contains("videoDetail")) {
                WebActivity.forward(getContext(), url, "详情");
            }
            super.onPageFinished(view, url);
            // The progress bar is hidden after every finished load; onPageStarted shows it again.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 判断url是否包含yun_shop，若包含则说明是签名加密链接地址，需要获取签名
            if (url.contains("yun_shop")){
                url = ApiSign.getSignLink(url, CoreManager.getInstance(getContext()).getSelf().getTelephoneNoAreaCode());
            }
            Log.e(TAG, "onPageStarted: 开始加载url" + url);
            // The progress bar is shown for each load and hidden in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();
            Log.d(TAG, "shouldOverrideUrlLoading: " + url);
            if (null == url)
                return false;

            try {
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                return false;
            }
            // yun_shop links are swapped for their signed form before they are loaded.
            if (url.contains("yun_shop")){
                url = ApiSign.getSignLink(url, CoreManager.getInstance(getContext()).getSelf().getTelephoneNoAreaCode());
            }
            // http and https links load in this same WebView. Any other scheme is consumed by
            // returning true without loading anything.
            if (url.startsWith("http") || url.startsWith("https")) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                view.loadUrl(url);
                return true;
            }
            return true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            String TUIJIN = "https://shop.example/addons/yun_shop/?menu#/newDiy?page_id=17&i=3";
            // The fixed shop page is signed with the user's telephone value before it is loaded.
            TUIJIN = ApiSign.getSignLink(TUIJIN, CoreManager.getInstance(getContext()).getSelf().getTelephoneNoAreaCode());
            Log.d("TAG", "TUIJIN=" + TUIJIN);
            // A new client is attached on every resume.
            wvTuijian.setWebViewClient(new MyWebViewClient());
            // The page loads only when TimeUtils.isAfterDate() returns true.
            if (TimeUtils.isAfterDate()) {
                wvTuijian.loadUrl(TUIJIN);
            }
            // The service index is fetched again on every resume.
            loadData();
        } catch (Exception e) {
            // An exception from any step above is printed, and each non-empty list among indexAd,
            // indexModule and goods is logged as a JSON array.
            e.printStackTrace();
            if (indexAd != null && indexAd.size() > 0) {
                JSONArray data = (JSONArray) JSON.toJSON(indexAd);
                Log.e(TAG, "onResume: " + data.toJSONString(), null);
            }
            if (indexModule != null && indexModule.size() > 0) {
                JSONArray data = (JSONArray) JSON.toJSON(indexModule);
                Log.e(TAG, "onResume: " + data.toJSONString(), null);
            }
            if (goods != null && goods.size() > 0) {
                JSONArray data = (JSONArray) JSON.toJSON(goods);
                Log.e(TAG, "onResume: " + data.toJSONString(), null);
            }
        }


    }
}
