package com.lordaren.ktv.room

/**
 * The song-ordering room's copy of the play console (PlayConsole.sync): original voice on (1) or
 * off (0), accompaniment and mic volume (0..100), tone (-12..12) and score on (1) or off (0),
 * sent with commit. KServiceManager finds its implementation by name (ConsoleSyncImpl).
 */
interface IConsoleSync {
    var iOpenOri: Int
    var iAccomValue: Int
    var iMikeValue: Int
    var iToneValue: Int
    var iOpenScore: Int

    fun commit()
}
