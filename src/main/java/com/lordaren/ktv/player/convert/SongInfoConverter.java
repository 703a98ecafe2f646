/*
 * Static helpers that map the network beans for an MV and for a user work onto a SongInfoObject
 * through its Builder. Neither method checks its bean for null, so a null argument fails with
 * NullPointerException on the first field read.
 */
package com.lordaren.ktv.player.convert;

import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.MvBean;
import com.lordaren.ktv.network.api.bean.UgcBean;

public class SongInfoConverter {
  public static SongInfoObject convertMv(MvBean bean) {
    SongInfoObject.Builder builder = new SongInfoObject.Builder();
    // MV entries get song type 5. mv_cover_uri fills both the MV cover and the album image, and
    // mid comes from kgmv_id.
    builder.setVideoUrl(bean.mv_url)
        .setSongType(5)
        .setSongName(bean.mv_name)
        .setMvCoverImage(bean.mv_cover_uri)
        .setAlbumImage(bean.mv_cover_uri)
        .setMid(bean.kgmv_id);
    return builder.build();
  }

  public static SongInfoObject convertUgc(UgcBean bean) {
    SongInfoObject.Builder builder = new SongInfoObject.Builder();
    // Works get song type 2, and mid is set to ugcid, so getMid and the ugc id are the same. score
    // and scoreRank are narrowed to int by cast.
    builder.setUgcId(bean.ugcid)
        .setSongType(2) //ugc type is 2
        .setCreateTime(bean.createTime)
        .setUgcUserNick(bean.nickName)
        .setUgcContent(bean.content)
        .setMvCoverImage(bean.coverImg)
        .setPlayNum(bean.playCount)
        .setPlayUrl(bean.playurl)
        .setResponsePrivate(bean.responsePrivate)
        .setQcUgc(bean.qcUgc)
        .setRecReason(bean.recReason)
        .setUgcScore((int) bean.score)
        .setUgcRank((int) bean.scoreRank)
        .setSegmentEndMs(bean.segmentEnd)
        .setSegmentStartMs(bean.segmentStart)
        .setSongId(bean.songid)
        .setUgcId(bean.ugcid)
        .setShareUrl(bean.shareurl)
        .setSongName(bean.songName)
        .setSingerName(bean.singerName)
        .setMid(bean.ugcid)
        .setAlbumImage(bean.coverImg)
        .setUserAge(bean.userAge)
        .setUserAvatar(bean.userAvatar)
        .setUserGender(bean.userGender);

    // lowest mask bit set: the work is a video
    boolean js = (bean.ugcMask & 1L) > 0;
    // The single playurl lands in only one slot. For example, a mask of 3 sets the video URL,
    // while a mask of 2 sets the accompaniment URL and leaves the video URL unset.
    if (js) {
      builder.setVideoUrl(bean.playurl);
    } else {
      builder.setAccUrl(bean.playurl);
    }

    return builder.build();
  }
}
