/*
 * Holds the bindable history mode and four typed view references for the history-list layout; a
 * subclass passes the views in and binds data into them.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.mv.playList.mode.MvSettingListHistoryMode;

public abstract class FragmentMvSettingListHistoryBinding extends ViewDataBinding {

    /**
     * Bindable property for the mode, read during binding; it is null until a mode is set.
     */
    @Bindable
    public MvSettingListHistoryMode mMode;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView songList;
    @NonNull
    public final TextView titleText;

    /**
     * Only stores the views and hands _localFieldCount to ViewDataBinding, which sizes its table
     * of observable registrations from it.
     */
    public FragmentMvSettingListHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout emptyLayout
        , RecyclerView songList
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.emptyLayout = emptyLayout;
        this.songList = songList;
        this.titleText = titleText;
    }
}
