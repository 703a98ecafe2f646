package com.lordaren.ktv.audio.model;

/**
 * The song that play requests and the player carry. Its fields and rules are SongInfoModel's;
 * its Builder starts from the same provider defaults and builds a SongInfoObject.
 */
public class SongInfoObject extends SongInfoModel {
    private static final long serialVersionUID = 1L;

    public static class Builder extends SongInfoModel.Builder {
        public Builder() {
            super(new SongInfoObject());
        }

        @Override
        public SongInfoObject build() {
            return (SongInfoObject) song;
        }
    }
}
