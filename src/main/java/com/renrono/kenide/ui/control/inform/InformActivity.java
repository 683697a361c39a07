/*
 * Shows the user's messages in four categories, one tab at a time, in a RecyclerView backed by
 * InformAdapter. The shared field type holds the selected tab (1 to 4) and picks the category
 * string from types. Each tab method restyles the headers, sets type, then requests that category
 * through MessageHelper. Every onResume calls setData, which reselects the current tab and builds
 * a fresh adapter, so the list reloads whenever the screen comes back into view. Fetch callbacks
 * compare their category with type before touching views, so a response for a tab no longer
 * selected is discarded.
 */
package com.renrono.kenide.ui.control.inform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.message.MessageData;
import com.renrono.kenide.bean.message.NigleMessage;
import com.renrono.kenide.bean.message.NigleMessageResp;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.MessageHelper;
import com.renrono.kenide.utils.dialog.DialogUitl;

import java.util.ArrayList;
import java.util.List;

public class InformActivity extends BaseAppCompatActivity {

    /**
     * Each tab has a title TextView and an underline (line1 to line4); after any tab method runs,
     * exactly one underline is visible.
     */
    @BindView(R.id.tv_early)
    TextView tvEarly;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tv_physical)
    TextView tvPhysical;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_noting)
    LinearLayout llNoting;

    private InformAdapter informAdapter;


    /**
     * Rows the item-click handler reads by position; getData replaces it with each loaded list so
     * positions match what the adapter shows.
     */
    private List<NigleMessage> mDatas = new ArrayList<>();
    /**
     * 消息类型（1预警、2体检、3提示、4系统消息）
     */
    private int type = 1;
    /**
     * Indexed by type - 1: type 1 maps to "WARNING", type 2 to "CHECK", and so on up to type 4
     * mapping to "SYSTEM".
     */
    private final String types[] = {"WARNING", "CHECK", "TIPS", "SYSTEM"};

    /**
     * Starts this screen with defaultData stored under the "default_data" extra.
     */
    public static void forward(Context context, String defaultData) {
        Intent intent = new Intent(context, InformActivity.class);
        intent.putExtra("default_data", defaultData);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inform;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewCreated() {
    }

    /**
     * Selects the tab for type, which sets type again and starts a fetch, then installs a new
     * adapter over mDatas. A value outside 1 to 4 matches no case, so no tab is styled or fetched,
     * but the adapter is still rebuilt.
     */
    private void setData(int type) {
        switch (type) {
            case 1:
                earlyUI();
                break;
            case 2:
                physicalUI();
                break;
            case 3:
                hintUI();
                break;
            case 4:
                systemUI();
                break;
        }
        // Turning off change animations stops rows from cross-fading when the adapter reports an
        // item as changed.
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(animator);

        // On an item click, the message is marked through setStateMessage and its detail screen
        // opens at once, without waiting for that request; both callbacks are empty, so a failure
        // there is silent.
        informAdapter = new InformAdapter(mDatas, new InformAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(int position) {
                Log.d("消息", "onItemClick: " + position+" ; "+mDatas.get(position).getId());
                MessageHelper.setStateMessage(InformActivity.this, mDatas.get(position).getId(), new Function<NigleObject>() {
                    @Override
                    public void apply(NigleObject nigleObject) {
                    }
                }, new Function<Throwable>() {
                    @Override
                    public void apply(Throwable throwable) {

                    }
                });

                InformDetailActivity.forward(InformActivity.this, mDatas.get(position));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(informAdapter);
        informAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from InformDetailActivity shows the list
        // as the server now reports it, for the tab that was last selected.
        setData(type);
    }

    /**
     * One handler serves the back button, the overflow menu and the four tab headers; each tab
     * click restyles the headers and fetches that category.
     */
    @OnClick({R.id.rl_return, R.id.ll_early, R.id.ll_physical, R.id.ll_system, R.id.ll_hint, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.rl_more:
                // Shows a one-item menu; the callback compares which with the string resource id,
                // so the read-all action depends on the dialog passing that id as which.
                DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.inform_read}, new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String msg, int which) {
                        if (which == R.string.inform_read) {
                            // Uses type as it stands when the item is chosen, so it marks the
                            // category currently shown.
                            readAllMessages(type);
                        }
                    }
                });
                break;

            case R.id.ll_early:
                earlyUI();
                break;
            case R.id.ll_physical:
                physicalUI();
                break;
            case R.id.ll_hint:
                hintUI();
                break;
            case R.id.ll_system:
                systemUI();
                break;
        }
    }

    /**
     * type is set first because getData's callbacks check each response against this.type. All
     * four tab methods share one styling rule: the selected title is white, bold and size 16, the
     * others are gray, normal and size 15, and only the selected underline is visible.
     */
    private void physicalUI() {
        type = 2;
        tvEarly.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPhysical.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvPhysical.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPhysical.setTextSize(16);
        line2.setVisibility(View.VISIBLE);


        tvEarly.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvEarly.setTextSize(15);
        line1.setVisibility(View.INVISIBLE);

        tvHint.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvHint.setTextSize(15);
        line3.setVisibility(View.INVISIBLE);

        tvSystem.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvSystem.setTextSize(15);
        line4.setVisibility(View.INVISIBLE);

        getData(type);
    }

    /**
     * Same pattern as physicalUI, applied to tab 1.
     */
    private void earlyUI() {
        type = 1;
        tvPhysical.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEarly.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvEarly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvEarly.setTextSize(16);
        line1.setVisibility(View.VISIBLE);


        tvPhysical.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvPhysical.setTextSize(15);
        line2.setVisibility(View.INVISIBLE);

        tvHint.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvHint.setTextSize(15);
        line3.setVisibility(View.INVISIBLE);

        tvSystem.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvSystem.setTextSize(15);
        line4.setVisibility(View.INVISIBLE);

        getData(type);
    }

    /**
     * Same pattern, applied to tab 3.
     */
    private void hintUI() {
        type = 3;
        tvEarly.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPhysical.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHint.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvHint.setTextSize(16);
        line3.setVisibility(View.VISIBLE);


        tvEarly.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvEarly.setTextSize(15);
        line1.setVisibility(View.INVISIBLE);

        tvPhysical.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvPhysical.setTextSize(15);
        line2.setVisibility(View.INVISIBLE);

        tvSystem.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvSystem.setTextSize(15);
        line4.setVisibility(View.INVISIBLE);

        getData(type);
    }

    /**
     * Same pattern, applied to tab 4.
     */
    private void systemUI() {
        type = 4;
        tvEarly.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPhysical.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSystem.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvSystem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSystem.setTextSize(16);
        line4.setVisibility(View.VISIBLE);


        tvEarly.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvEarly.setTextSize(15);
        line1.setVisibility(View.INVISIBLE);

        tvHint.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvHint.setTextSize(15);
        line3.setVisibility(View.INVISIBLE);

        tvPhysical.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvPhysical.setTextSize(15);
        line2.setVisibility(View.INVISIBLE);

        getData(type);
    }


    /**
     * 根据类型获取数据
     */
    private void getData(int type) {
        // The local types shadows the field and holds one category; type must be 1 to 4, since any
        // other value indexes outside the array and throws.
        final String types = this.types[type - 1];
        MessageHelper.categoryMessage(getApplicationContext(),types,1, (NigleMessageResp resp) -> {
            // The response can arrive after the activity is destroyed, so view updates are skipped
            // in that case, or when another tab has been selected since the request.
            if (this.isDestroyed() || type != this.type) { return; }
            // Only code 0 changes the screen; any other code leaves whatever was shown before.
            if (resp.getCode() == 0) {
                MessageData data = resp.getData();
                // No data at all shows the empty placeholder instead of the list.
                if (data == null) {
                    llNoting.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    List<NigleMessage> messages = data.getListData();
                    // A null list changes nothing; an empty list still shows the RecyclerView with
                    // no rows, rather than the placeholder.
                    if (messages != null) {
                        llNoting.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        // mDatas must be swapped along with the adapter's data, or clicks would
                        // read rows from the previous list by position.
                        mDatas = messages;
                        informAdapter.setData(messages);
                    }
                }
            }
        }, e -> {
            // A failed request shows the placeholder, unless the screen is gone or the tab has
            // changed.
            if (this.isDestroyed() || type != this.type) { return; }
            llNoting.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        });
    }

    /**
     * 已读所有消息
     */
    private void readAllMessages(final int type) {
        // Marks every message of one category read, then refetches it. The refetch only updates
        // views if that category is still the selected tab, and a failure is ignored.
        MessageHelper.readAllMessages(this, types[type - 1], new Function<NigleObject>() {
            @Override
            public void apply(NigleObject nigleObject) {
                // Skips the refetch once the activity is destroyed, since its views are no longer
                // shown.
                if (InformActivity.this.isDestroyed()) { return; }
                getData(type);
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {

            }
        });
    }

}
