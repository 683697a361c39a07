/*
 * Shows beacon records as rows, each with its MAC text and a delete button. A delete tap passes
 * the row position to the listener given to the constructor. The list is held by reference, so
 * setData replaces it and remove changes it in place, and both refresh the whole list.
 */
package com.renrono.kenide.ui.garage.beacon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.DevBeaconBean;

import java.util.ArrayList;
import java.util.List;

public class BeaconListAdapter extends RecyclerView.Adapter<BeaconListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The initializer is overwritten by the constructor argument, and the caller's list is used
     * directly.
     */
    private List<DevBeaconBean.DataBean> beanList = new ArrayList<>();

    public BeaconListAdapter(Context context, List<DevBeaconBean.DataBean> beanList, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.beanList = beanList;
        this.onItemClickListener = onItemClickListener;
    }


    public List<DevBeaconBean.DataBean> getData() {
        return beanList;
    }

    /**
     * Removes by index; the full refresh rebinds every row so the positions captured in the click
     * lambdas match the shortened list.
     */
    public void remove(int position) {
        beanList.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<DevBeaconBean.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_beacon_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The MAC is upper-cased only for display; the stored record keeps its original case.
        holder.etBeacon.setText(beanList.get(position).getBluetoothMac().toUpperCase());
        // Position is captured at bind time and stays current only because list changes trigger a
        // full rebind.
        holder.btDelete.setOnClickListener(view ->
                onItemClickListener.onItemClickListener(position, holder.btDelete));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView etBeacon;
        Button btDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            etBeacon = itemView.findViewById(R.id.et_beacon);
            btDelete = itemView.findViewById(R.id.bt_delete);
        }
    }

    /**
     * Set only by the constructor, and the click lambda calls it directly, so it must be non-null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, Button v);
    }

}
