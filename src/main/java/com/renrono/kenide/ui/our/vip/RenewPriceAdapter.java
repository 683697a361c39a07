/*
 * Shows a list of renewal price options, each with a fixed title and description, a struck-through
 * "original" price worked out from the item price, and the real price. Tapping a row marks that
 * row's bean as checked, clears the flag on every other bean, and then redraws the whole list. On
 * redraw, the checked row gets the selected background and colours. The selection lives in the
 * beans' checked flags, so the caller, which holds the same list object, can read the chosen
 * option from it.
 */
package com.renrono.kenide.ui.our.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.ProductListBean;

import java.util.List;

public class RenewPriceAdapter extends RecyclerView.Adapter<RenewPriceAdapter.RenewPriceViewHolder> {

    private Context context;
    private List<ProductListBean.DataBean> beanList;
    private boolean isChecked=false;

    public RenewPriceAdapter(Context context, List<ProductListBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public RenewPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_list, parent, false);
        return new RenewPriceViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RenewPriceViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvTitle.setText("远程控制权流量费");
        // The original price is the item price times 1.8, formatted to two decimals. For example,
        // a price of 10 shows "原价 ¥18.00". The real price below is concatenated as is, without
        // this formatting.
        holder.tvPrice1.setText("原价 ¥" + String.format("%.2f", beanList.get(position).getPrice() * 1.8));
        // OR-ing the strike-through flag onto the existing flags keeps any other paint flags.
        // Every row sets it, so recycled holders never show an unstruck original price.
        holder.tvPrice1.setPaintFlags(holder.tvPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        holder.tvPrice.setText("¥" + beanList.get(position).getPrice());
        holder.tvDescription.setText("示例汽车远程控制权限流量费");
        // The listener is replaced on every bind and captures this row's position. The loop leaves
        // exactly the tapped index checked. notifyDataSetChanged then rebinds all rows, so the
        // previously selected row loses its highlight.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                for (int i = 0; i < beanList.size(); i++) {
                    if(i == position){
                        beanList.get(i).setChecked(true);
                    }else {
                        beanList.get(i).setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and all three text colours. This matters because
        // holders are recycled and would otherwise keep the styling of the row they last showed.
        if(beanList.get(position).isChecked()) {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_pay_list_selected);
            holder.tvTitle.setTextColor(context.getColor(R.color.vip02));
            holder.tvPrice.setTextColor(context.getColor(R.color.vip02));
            holder.tvPrice1.setTextColor(context.getColor(R.color.vip02));
        }else {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_pay_list);
            holder.tvTitle.setTextColor(context.getColor(R.color.vip01));
            holder.tvPrice.setTextColor(context.getColor(R.color.vip01));
            holder.tvPrice1.setTextColor(context.getColor(R.color.vip01));
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Holds the item's views, looked up once when the layout is inflated rather than on every
     * bind.
     */
    public static class RenewPriceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_bg;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPrice1;
        TextView tvDescription;

        public RenewPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            tvPrice1 = itemView.findViewById(R.id.tv_price1);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
