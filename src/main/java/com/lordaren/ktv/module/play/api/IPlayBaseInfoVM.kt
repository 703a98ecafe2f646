/*
 * Combines the song-info and player-info view-model contracts into one type.
 */
package com.lordaren.ktv.module.play.api

interface IPlayBaseInfoVM: IPlaySongInfoVM, IPlayerInfoVM{
}
