/*
 * Shows a list of icon items with optional titles in a RecyclerView and reports which position's
 * icon was tapped. The list size comes from icons, so icons must be non-null. Titles may be null
 * or shorter, and positions without a title keep whatever text the recycled view had.
 */
package com.fenvevia.karaoke.mv.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;

import java.util.List;

import zenvivik.compat.OnItemClickListener;

public class MvSettingSwitchBgAdapter
        extends RecyclerView.Adapter<MvSettingSwitchBgAdapter.ViewHolder> {


    public List<String> titles;
    public List<Integer> icons;
    public LayoutInflater inflater;
    public OnItemClickListener listener;

    public MvSettingSwitchBgAdapter(Context context, List<String> titles, List<Integer> icons) {
        this.titles = titles;
        this.icons = icons;
        this.inflater = LayoutInflater.from(context);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mv_setting_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The size checks let titles and icons have different lengths without going out of range.
        if (titles != null && titles.size() > position) {
            holder.titleView.setText(titles.get(position));

        }
        if (icons != null &&  icons.size() > position) {
            holder.iconView.setImageResource(icons.get(position));
        }

        // 设置点击监听
        holder.iconView.setOnClickListener(v -> notifyItemClick(position,v));
    }

    @Override
    public int getItemCount() {
        // Depends only on icons: five icons and three titles give five rows, the last two without
        // new titles.
        return this.icons.size();
    }



    private void notifyItemClick(int position,View view) {
        // Clicks made before setOnItemClickListener are dropped.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_setting_title);
            iconView = itemView.findViewById(R.id.iv_setting_icon);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
