/*
 * Shows an endless, swipeable banner of playlist cover images and reports taps back to a listener.
 * The adapter claims an effectively unlimited item count, and onBindViewHolder folds each adapter
 * position back onto the shared rotateDatas list. It loads the album image of each playlist's
 * first song with Glide. Taps go through notifyBannerClicked to whatever BannerClickListener was
 * set.
 */
package com.fenvevia.karaoke.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.Logger3;

public class InfiniteViewPagerAdapter extends RecyclerView.Adapter<InfiniteViewPagerAdapter.ViewHolder> {

    /**
     * Shared list read on every bind; this class never subscribes to its changes, so the owner
     * must trigger a rebind when entries change.
     */
    public ObservableList<PlayListBean> rotateDatas;

    // 定义接口
    public interface BannerClickListener {
        void onBannerClick(int position);
    }
    /**
     * Stays null until setOnBannerClickListener is called; while null, taps are dropped.
     */
    public BannerClickListener bannerClickListener;

    public InfiniteViewPagerAdapter(ObservableList<PlayListBean> rotateDatas) {
        this.rotateDatas = rotateDatas;
        Logger3.log("InfiniteViewPagerAdapter", "rotateDatas.size() = " + rotateDatas.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageview);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Wraps the large adapter position onto the real list. With 3 entries, position 7 binds
        // entry 1. An empty rotateDatas leaves the holder cleared, because the modulo divides by its size.
        if (rotateDatas.isEmpty()) {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
            holder.itemView.setOnClickListener(null);
            return;
        }
        final int finalPosition = position % rotateDatas.size();
        // An entry with no first song clears the holder's previous image and click listener.
        if (rotateDatas.get(finalPosition) == null
                || rotateDatas.get(finalPosition).getLists() == null
                || rotateDatas.get(finalPosition).getLists().get(0) == null) {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
            holder.itemView.setOnClickListener(null);
            return;
        }
        Logger3.log("InfiniteViewPagerAdapter", "holder.itemView.getWidth() = " + holder.itemView.getWidth());
        Logger3.log("InfiniteViewPagerAdapter", "rotateDatas.get(finalPosition) = " + rotateDatas.get(finalPosition));
        Logger3.log("InfiniteViewPagerAdapter", "rotateDatas.get(finalPosition).getLists() = " + rotateDatas.get(finalPosition).getLists());
        // The first song is cast to KgSongInfo to read its album image URL; caching is allowed in
        // memory and, for both original and transformed images, on disk.
        Glide.with(holder.itemView.getContext()).load(((KgSongInfo) rotateDatas.get(finalPosition).getLists().get(0)).getAlbum_img()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        // The listener reports finalPosition, the index into rotateDatas, not the adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            notifyBannerClicked(finalPosition, v);
        });
    }

    @Override
    public int getItemCount() {
        // Because binding wraps positions with a modulo, the count does not depend on the list
        // size, and list size changes never change it.
        return Integer.MAX_VALUE;  //设为int最大值，达到无限轮播的效果。
    }

    public void setOnBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    /**
     * Only the position is forwarded; when no listener is set the tap has no effect.
     */
    private void notifyBannerClicked(int position, View view) {
        if (bannerClickListener != null) {
            bannerClickListener.onBannerClick(position);
        }
    }

}
