// Replacement for BannerViewPager 2.x (com.zhpan.bannerview), not the library itself: adapter of the banner pages; subclasses give the layout, the holder and the binding.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> mList = new ArrayList<>();

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        onBind(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);
}
