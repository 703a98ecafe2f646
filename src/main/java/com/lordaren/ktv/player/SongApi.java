/*
 * Declares the remote endpoints the player calls to fetch song, public song, MV, lyric,
 * search-match and user-work data. Each method is described only by annotations: @Gateway on the
 * interface picks the gateway, @Path the endpoint, and @Param the request field that each argument
 * is sent under. Every method returns a TmeCall typed by its response bean. Three methods also
 * carry a @SecondPath alternative endpoint.
 */
package com.lordaren.ktv.player;

import com.lordaren.ktv.audio.model.SongBean;
import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.anno.SecondPath;
import com.lordaren.ktv.network.api.bean.LyricBean;
import com.lordaren.ktv.network.api.bean.MvBean;
import com.lordaren.ktv.network.api.bean.UgcBean;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.player.convert.SearchMatchResult;

@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface SongApi {
  /**
   * getSongUrl and getPublicSongUrl take the same ten parameters in the same order and both return
   * SongBean; only their paths differ. A change to one signature usually has to be mirrored in the
   * other.
   */
  @Path("/karaoke/base/v3/get_song_url")
  @SecondPath("/karaoke/base/wesing/get_song_url")
  TmeCall<SongBean> getSongUrl(
      @Param("song_id") String songId,
      @Param("audio_quality") int audioQuality,
      @Param("cover_mv_lyric") int coverMVLyric,
      @Param("mv_quality") int mvQuality,
      @Param("need_songinfo") boolean needSongInfo,
      @Param("need_lyric") boolean needLyric,
      @Param("need_backmv") boolean needBackMv,
      @Param("is_preloading") boolean isPreloading,
      @Param("use_https") boolean useHttpsFlag,
      @Param("need_multi_score_conf") boolean needMultiScoreConf
  );

  @Path("/karaoke/base/v2/get_mv_url")
  TmeCall<MvBean> getMvUrl(
      @Param("mvid") String mvid,
      @Param("mv_type") int mvType,
      @Param("mv_quality") int mvQuality,
      @Param("use_https") boolean useHttpsFlag,
      @Param("need_multi_score_conf") boolean needMultiScoreConf
  );

  /**
   * Matches by names rather than by id, sending song_name and singer_name.
   */
  @Path("/karaoke/base/v2/search_match")
  TmeCall<SearchMatchResult> searchMatch(@Param("song_name") String songName, @Param("singer_name") String singerName);

  /**
   * needDecode is passed straight through as the need_decode flag.
   */
  @Path("/karaoke/base/v2/get_lyric_url")
  TmeCall<LyricBean> getLyricUrl(@Param("song_id") String songId, @Param("need_decode") boolean needDecode);

  @Path("/karaoke/base/v2/public_song_url")
  @SecondPath("/karaoke/base/wesing/public_song_url")
  TmeCall<SongBean> getPublicSongUrl(
      @Param("song_id") String songId,
      @Param("audio_quality") int audioQuality,
      @Param("cover_mv_lyric") int coverMVLyric,
      @Param("mv_quality") int mvQuality,
      @Param("need_songinfo") boolean needSongInfo,
      @Param("need_lyric") boolean needLyric,
      @Param("need_backmv") boolean needBackMv,
      @Param("is_preloading") boolean isPreloading,
      @Param("use_https") boolean useHttpsFlag,
      @Param("need_multi_score_conf") boolean needMultiScoreConf
  );

  /**
   * The second argument is sent under the field name file_type, whatever its Java name says.
   */
  @Path("/karaoke/user/v2/get_work_info")
  @SecondPath("/karaoke/user/wesing/get_work_info")
  TmeCall<UgcBean> getWorkInfo(@Param("ugc_id") String ugcId, @Param("file_type") int mvQuality);
}
