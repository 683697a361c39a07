/*
 * Binds a list of Trip records into RecyclerView rows inflated from trip_item. onBindViewHolder
 * formats each record's time, name, a score read from its driveAction JSON, speed, distance and
 * duration, and asks MapHelper to turn the start and end coordinates into place text, which the
 * callbacks write into the row later. The list is replaced or extended through notifyAdapter,
 * setDatas and removeData, each followed by a full notifyDataSetChanged. setEditMode switches the
 * row checkbox between hidden and shown, and row taps go with the trip and its position to the
 * listener given at construction.
 */
package com.renrono.kenide.ui.slide.trip_report;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.Trip;
import com.renrono.kenide.map.MapHelper;
import com.renrono.kenide.utils.GPSUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.ViewHolder> {

    private final String TAG = "TripListAdapter";

    /**
     * Mode value 0 hides the row checkbox; any other value passed to setEditMode shows it.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    int mEditMode = MYLIVE_MODE_CHECK;
    private final OnTripItemClickListener onTripItemClickListener;

    /**
     * Holds whatever list reference the constructor, setDatas or notifyAdapter(list, false)
     * received, not a copy, so removeData and notifyAdapter(list, true) change the caller's list
     * too.
     */
    private List<Trip> datas = new ArrayList<>();

    public interface OnTripItemClickListener{
        void onTripItemClickListener(Trip trip,int position);
    }
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Two decimals with at least one integer digit, so 3.5 prints as 3.50 and 12 as 12.00.
     */
    DecimalFormat format = new DecimalFormat("##0.00");


    /**
     * Shared singleton that every bind uses for the asynchronous place lookups.
     */
    MapHelper mapHelper = MapHelper.getInstance();

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Guard for an empty list; RecyclerView does not bind when getItemCount is 0.
        if(datas.size() <=0 ){
            return;
        };
        Trip trip = datas.get(position);
        // Mirrors the selection flag that the activity's click listener flips before calling
        // notifyDataSetChanged.
        holder.select.setChecked(trip.isSelected());
        String driveAction=trip.getDriveAction();
        // adds eight hours to the timestamp before formatting
        holder.time.setText(sdf.format(trip.getTime().getTime() + 1000*60*60*8));
        holder.name.setText(trip.getName());
        // The score is set only when driveAction is non-empty; otherwise the score view keeps its
        // inflated text.
        if(!StringUtils.isEmpty(trip.getDriveAction()))
        {
            // driveAction must be a JSON object; a missing "score" key yields null, which prints
            // as 0.00.
            Float score=JSON.parseObject(driveAction).getFloat("score");
            if(score==null){
                score= (float) 0;
            }
            holder.score.setText(format.format(score));
        }
        // Only a two-element array is looked up, with index 1 as the first argument and index 0 as
        // the second; any other shape leaves the start text unset.
        if(trip.getStart()!=null&&trip.getStart().length==2){
            LatLng point;
            point= GPSUtil.GPStoBaidu(trip.getStart()[1],trip.getStart()[0]);
            MapHelper.LatLng latLng=new MapHelper.LatLng(point.latitude, point.longitude);
            // The callback runs after the bind returns and writes into the captured holder,
            // showing the first place's address followed by its name.
            mapHelper.requestPlaceList(latLng, new MapHelper.OnSuccessListener<List<MapHelper.Place>>() {
                @Override
                public void onSuccess(List<MapHelper.Place> places) {
                    if (holder==null){
                        return;
                    }
                    // A null or empty result leaves the start text as it was.
                    if (places!=null&&places.size()>0) {
                        MapHelper.Place place = places.get(0);
                        holder.startWhere.setText(place.getAddress()+place.getName());
                    }
                }
            }, new MapHelper.OnErrorListener() {
                @Override
                public void onError(Throwable throwable) {
                    if (holder==null){
                        return;
                    }
                    // On failure the row shows a fixed failure text and the stack trace goes to
                    // the log.
                    holder.startWhere.setText("地区获取失败");
                    throwable.printStackTrace();
                }
            });
        }
        if(trip.getEnd()!=null&&trip.getEnd().length==2){
            LatLng point;
            point= GPSUtil.GPStoBaidu(trip.getEnd()[1],trip.getEnd()[0]);
            MapHelper.LatLng latLng=new MapHelper.LatLng(point.latitude, point.longitude);
            mapHelper.requestPlaceList(latLng, new MapHelper.OnSuccessListener<List<MapHelper.Place>>() {
                @Override
                public void onSuccess(List<MapHelper.Place> places) {
                    // An empty result leaves the end text as it was.
                    if (!places.isEmpty()) {
                        MapHelper.Place place = places.get(0);
                        holder.endWhere.setText(place.getAddress()+place.getName());
                    }
                }
            }, new MapHelper.OnErrorListener() {
                @Override
                public void onError(Throwable throwable) {
                    holder.endWhere.setText("地区获取失败");
                    throwable.printStackTrace();
                }
            });
        }
        // Speed, distance and duration arrive as strings; a non-numeric value throws from parsing
        // and aborts the rest of this bind.
        holder.speed.setText(format.format(Float.parseFloat(trip.getSpeed())));
        // Distance is divided by 1000, so "1500" shows as 1.50.
        Float distance1= Float.parseFloat(trip.getDistance())/1000;
        holder.distance.setText(format.format(distance1));
        // Duration is divided by 60, so "90" shows as 1.50.
        float time = ((float)Long.parseLong(trip.getHowLong())) / 60;
        holder.tripTime.setText(format.format(time));
        if ( mEditMode == MYLIVE_MODE_CHECK) {
            holder.select.setVisibility(View.GONE);
        } else {
            holder.select.setVisibility(View.VISIBLE);
        }
        // The listener captures the trip and the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTripItemClickListener!=null){
                    onTripItemClickListener.onTripItemClickListener(trip,position);
                }
            }
        });
        // Keeps this holder out of the recycled pool, so the place callbacks above write into a
        // row that is not reused for another trip.
        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.trip_item, parent, false));
    }

    public TripListAdapter(List<Trip> datas, OnTripItemClickListener onTripItemClickListener) {
        this.datas = datas;
        this.onTripItemClickListener = onTripItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView time;
        TextView name;
        TextView score;
        TextView startWhere;
        TextView endWhere;
        TextView speed;
        TextView distance;
        TextView tripTime;
        ImageView head;
        CheckBox select;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            select= (CheckBox) itemView.findViewById(R.id.cb_select);
            time = (TextView) itemView.findViewById(R.id.tv_trip_time);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            startWhere = (TextView) itemView.findViewById(R.id.trip_start_where);
            endWhere = (TextView) itemView.findViewById(R.id.trip_end_where);
            speed = (TextView) itemView.findViewById(R.id.trip_speed);
            distance = (TextView) itemView.findViewById(R.id.trip_distance);
            tripTime = (TextView) itemView.findViewById(R.id.trip_time);
            head= (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    /**
     * Item ids equal adapter positions.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * With isAdd true the new trips are appended into the current list; with false the list
     * reference is replaced.
     */
    public void notifyAdapter(List<Trip> list,boolean isAdd){
        if (!isAdd) {
            this.datas = list;
        } else {
            this.datas.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws from List.remove before any notify.
     */
    public void removeData(int position) {
        datas.remove(position);
        this.notifyDataSetChanged();
    }

    public void setDatas(List<Trip> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each checkbox picks up the new visibility.
     */
    public void setEditMode(int whichMode){
        mEditMode = whichMode;
        notifyDataSetChanged();
    }
}
