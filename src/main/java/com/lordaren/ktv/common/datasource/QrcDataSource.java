package com.lordaren.ktv.common.datasource;

import java.nio.charset.StandardCharsets;

/**
 * Lyric bytes as the song carries them, read as UTF-8 text.
 */
public class QrcDataSource implements DataSource2 {
    private final byte[] bytes;

    public QrcDataSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String getContent() {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
