package com.lordaren.ktv.room

/**
 * The song-ordering room's copy of the play console (PlayConsole.sync): original voice on (1) or
 * off (0), accompaniment and mic volume (0..100), tone (-12..12) and score on (1) or off (0),
 * and the play state (1 playing, 2 paused, 3 stopped) with the song's mid, sent with commit.
 * KServiceManager finds its implementation by name (ConsoleSyncImpl).
 */
interface IConsoleSync {
    var iOpenOri: Int
    var iAccomValue: Int
    var iMikeValue: Int
    var iToneValue: Int
    var iOpenScore: Int

    fun setStatus(status: Int): IConsoleSync

    fun setSongMid(mid: String): IConsoleSync

    fun commit()
}
