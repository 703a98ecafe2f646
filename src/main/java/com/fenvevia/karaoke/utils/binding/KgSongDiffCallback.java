/*
 * Diff rules for song lists. Identity comes from KgSongInfo.equals, while a rebind is skipped only
 * when the song id, the name, and the MIDI and VIP flags all match.
 */
package com.fenvevia.karaoke.utils.binding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lordaren.ktv.network.api.bean.KgSongInfo;

public class KgSongDiffCallback extends DiffUtil.ItemCallback<KgSongInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull KgSongInfo oldItem, @NonNull KgSongInfo newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull KgSongInfo oldItem, @NonNull KgSongInfo newItem) {
        // TextUtils.equals counts two null ids or names as equal.
        return TextUtils.equals(oldItem.getSong_id(), newItem.getSong_id())
                && TextUtils.equals(oldItem.getSong_name(), newItem.getSong_name())
                && oldItem.getHas_midi().equals(newItem.getHas_midi())
                && oldItem.getNeed_vip().equals(newItem.getNeed_vip());
    }
}
