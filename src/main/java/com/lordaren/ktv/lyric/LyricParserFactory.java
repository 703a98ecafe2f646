/*
 * Wraps raw lyric bytes in a QrcDataSource and returns an unparsed LyricText: an XmlLyricParser
 * from the one-argument form, an LrcParser from the two-argument form.
 */
package com.lordaren.ktv.lyric;

import com.lordaren.ktv.common.datasource.QrcDataSource;
import com.lordaren.ktv.lyric.lrc.LrcParser;
import com.lordaren.ktv.lyric.parser.XmlLyricParser;

public class LyricParserFactory {

    public static LyricText create(byte[] res) {
        return new XmlLyricParser(new QrcDataSource(res), null);
    }

    public static LyricText create(byte[] res, boolean isLrc) {
        return  new LrcParser(new QrcDataSource(res), null);
    }
}
