package com.lordaren.ktv.player.preload.common;

import android.content.Context;

import androidx.annotation.Keep;

import com.lordaren.ktv.player.playlist.PendSong;

/**
 * Opens the host's play page for a song (PlayerManager.setGotoPlayPageProvider).
 */
@Keep
public interface GotoPlayPageProvider {
    void gotoPlayPage(Context context, PendSong song);
}
