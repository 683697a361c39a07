/*
 * Shows one message passed in through forward and lets the user go back or delete it. forward
 * stores the message in the intent under "default_data", and initData reads it back to fill title,
 * time and content and to keep its id. The delete button opens a confirmation dialog. Confirming
 * calls MessageHelper.deleteMessage with that id, which shows a toast and finishes the activity on
 * success, or shows a toast on failure. Any open dialog is dismissed in onDestroy.
 */
package com.renrono.kenide.ui.control.inform;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.message.NigleMessage;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.MessageHelper;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;

import java.text.SimpleDateFormat;

public class InformDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.message_title) TextView title;
    @BindView(R.id.message_time) TextView time;
    @BindView(R.id.message_content) TextView content;

    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static void forward(Context context, NigleMessage message) {
        Intent intent = new Intent(context, InformDetailActivity.class);
        // initData reads this key back with getSerializableExtra, so the message travels as a
        // Serializable extra.
        intent.putExtra("default_data", message);
        context.startActivity(intent);
    }

    private NigleMessage message=null;
    private String id="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inform_detail;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initData() {
        // Requires that the activity was started with a message under "default_data"; without one,
        // message is null and the next line throws.
        message=(NigleMessage)getIntent().getSerializableExtra("default_data");
        title.setText(message.getTitle());
        // Applies the same eight-hour shift as the list rows, so a message shows the same time on
        // both screens.
        time.setText(sdf.format(message.getAddtime().getTime() + (1000 * 3600 * 8)));
        content.setText(message.getContent());
        id=message.getId();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_return, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_delete:
                showDialog();
                break;
        }
    }


    private SelectionFrame sf;
    private void showDialog(){
        // Each delete tap builds a new dialog and keeps it in sf, so onDestroy dismisses the most
        // recent one.
        sf=new SelectionFrame(this);
        sf.setSomething("不可恢复，确定删除该消息吗？", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void confirmClick() {
                // On success the activity finishes; on failure it stays open and only shows a
                // toast.
                MessageHelper.deleteMessage(InformDetailActivity.this, id, new Function<NigleObject>() {
                    @Override
                    public void apply(NigleObject obj) {
                        ToastUtil.showToast(InformDetailActivity.this, "删除成功");
                        finish();
                    }
                }, new Function<Throwable>() {
                    @Override
                    public void apply(Throwable obj) {
                        ToastUtil.showToast(InformDetailActivity.this,"删除失败");
                    }
                });

            }

            @Override
            public void cancelClick() {
                sf.dismiss();
            }
        });
        sf.show();
    }



    @Override
    protected void onDestroy() {
        // Dismissing here, before super.onDestroy, stops the dialog from outliving the activity's
        // window.
        if(sf!=null){
            sf.dismiss();
        }
        super.onDestroy();
    }
}
