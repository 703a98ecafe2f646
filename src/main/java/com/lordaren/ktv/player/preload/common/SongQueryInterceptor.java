/*
 * Play-request step that builds a PendSong from the chain's song id (obtain throws when the id is
 * empty), turns off reporting, clears the song's skip-query flag and hands the chain to
 * fetchSongInfo.
 */
package com.lordaren.ktv.player.preload.common;

import com.lordaren.ktv.player.playlist.PendSong;

import privinix.support.video.ktv.KtvPlayRequestChain;

public class SongQueryInterceptor extends CallbackInterceptor
{
	@Override
	public void execute(final KtvPlayRequestChain chain) throws Throwable
	{
		songMid = chain.getSongId();
		pendSong = PendSong.obtain(songMid);
		reportEnabled = false;
		chain.getSong().setSkipQuerySong(false);
		fetchSongInfo(chain);
	}
}
