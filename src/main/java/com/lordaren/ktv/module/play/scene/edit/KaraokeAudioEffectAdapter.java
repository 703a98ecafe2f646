/*
 * Shows a list of SongReverBean voice effects in a RecyclerView. Each row shows the bean's name,
 * an optional background, a VIP mask and a selection indicator driven by its haveFoucs flag. A
 * click clears every flag, marks the clicked item and redraws the old and new rows. It then calls
 * the listener and stores the position in MMKV under LAST_SELECT_EFFECT_POSITION. Binding, clicks
 * and setFocus all share lastFocusBean and lastPosition to track the current selection.
 */
package com.lordaren.ktv.module.play.scene.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.storage.MMKVStore;
import com.lordaren.ktv.widget.SelectedRelativeLayout;

import java.util.ArrayList;

public class KaraokeAudioEffectAdapter extends RecyclerView.Adapter<KaraokeAudioEffectAdapter.ViewHolder> {
    /**
     * Owned by the adapter and refilled in place by setData. getDatas hands out this same list, so
     * outside edits need a notify call to show.
     */
    private ArrayList<SongReverBean> mAudioEffectList;

    public interface OnRecyclerViewClickListener {
        void onClickListener(int position, View view);
    }

    /**
     * MMKV key under which a click stores the chosen index.
     */
    public static String LAST_SELECT_EFFECT_POSITION = "last_select_effect_position";
    /**
     * Index of the selected row, kept so the next click can redraw it to hide its indicator.
     */
    public int lastPosition;
    public SongReverBean lastFocusBean;
    /**
     * Set to the last item view that lost focus.
     */
    public View lastView;
    public OnRecyclerViewClickListener mOnRecyclerViewClickListener;

    public KaraokeAudioEffectAdapter() {
        mAudioEffectList = new ArrayList<SongReverBean>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView workName;
        public ImageView vipMask;
        public ImageView songEffect;
        public SelectedRelativeLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            workName = view.findViewById(R.id.effect_title);
            vipMask = view.findViewById(R.id.v_vip_mask);
            songEffect = view.findViewById(R.id.iv_song_effect);
            parentLayout = view.findViewById(R.id.srl_parent);
        }


    }

    public ArrayList<SongReverBean> getDatas() {
        return mAudioEffectList;
    }

    @Override
    public int getItemCount() {
        return mAudioEffectList.size();
    }

    /**
     * Returns false until setFocus, the first bind or a click sets lastFocusBean.
     */
    public boolean getLastFoucsItemIsNeedVIP() {
        if (lastFocusBean != null) {
            return lastFocusBean.isNeedVIP;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull KaraokeAudioEffectAdapter.ViewHolder holder, int position) {

        // Guards against a position beyond the list.
        if (position < mAudioEffectList.size()) {
            holder.workName.setText(mAudioEffectList.get(position).name);
            // Zero means no background. The recycled holder then keeps whatever background it had
            // before.
            if(mAudioEffectList.get(position).backgroundResourceId!=0) {
                holder.parentLayout.setBackgroundResource(mAudioEffectList.get(position).backgroundResourceId);
            }

            // Both branches set visibility because holders are reused for other items.
            if (!mAudioEffectList.get(position).isNeedVIP) {
                holder.vipMask.setVisibility(View.GONE);
            } else {
                holder.vipMask.setVisibility(View.VISIBLE);
            }
            if (mAudioEffectList.get(position).haveFoucs) {
                holder.songEffect.setVisibility(View.VISIBLE);
            } else {
                holder.songEffect.setVisibility(View.GONE);
            }

            // If neither setFocus nor a click has chosen an item, the first bind selects the first
            // item. The list is non-empty here because position < size.
            if (lastFocusBean == null) {
                lastFocusBean = mAudioEffectList.get(0);
                lastPosition = 0;

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewClickListener != null) {
                        // The listener runs before the selection flags and lastFocusBean change.
                        mOnRecyclerViewClickListener.onClickListener(position, v);
                    }
                    // Clearing every flag first leaves exactly one item marked after the click.
                    for (SongReverBean audioEffectBean : mAudioEffectList) {
                        audioEffectBean.haveFoucs = false;
                    }
                    mAudioEffectList.get(position).haveFoucs = true;
                    lastFocusBean = mAudioEffectList.get(position);
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(position);
                    lastPosition = position;
                    MMKVStore.INSTANCE.getKvStorage().put(LAST_SELECT_EFFECT_POSITION,position);

                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        lastView = v;
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public KaraokeAudioEffectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_karaoke_effect_item, parent, false);
        KaraokeAudioEffectAdapter.ViewHolder holder = new KaraokeAudioEffectAdapter.ViewHolder(view);
        return holder;
    }

    public void setData(ArrayList<SongReverBean> songReverList) {
        // Clearing first means setData(getDatas()) empties the list. lastFocusBean is not reset
        // and may still refer to a bean from the old data.
        mAudioEffectList.clear();
        mAudioEffectList.addAll(songReverList);
        notifyDataSetChanged();
    }

    /**
     * Sets the flag and records the item as the selected one. Other items are not cleared and no
     * redraw is requested.
     */
    public void setFocus(int position) {
        // ArrayList.get throws for a position outside the list.
        mAudioEffectList.get(position).haveFoucs = true;
        lastFocusBean = mAudioEffectList.get(position);
        lastPosition = position;
    }


    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener) {
        mOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }
}
