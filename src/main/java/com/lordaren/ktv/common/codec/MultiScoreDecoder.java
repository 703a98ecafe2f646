package com.lordaren.ktv.common.codec;

import java.nio.charset.StandardCharsets;

/**
 * Turns a song's multi-score content (SongBean's multi_score_content, kept as
 * mOriginalMultiScoreContent) into the configuration JSON the score engine takes. Nothing in the
 * tree shows the content in any other form than its text, so the text is the JSON.
 */
public final class MultiScoreDecoder {
    private final byte[] content;

    public MultiScoreDecoder(byte[] content) {
        this.content = content;
    }

    public String decode() {
        return new String(content, StandardCharsets.UTF_8).trim();
    }
}
