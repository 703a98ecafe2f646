package com.lordaren.ktv.common.datasource;

/**
 * Text content that a lyric parser reads once, on first access.
 */
public interface DataSource2 {
    String getContent() throws Exception;
}
