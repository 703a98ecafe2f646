/*
 * Caches ExoPlayer decoder lookups in a static map shared by all instances. MediaCodecUtil is
 * queried, and its decoders logged, only on the first request for each MIME type and flag
 * combination; later requests get the same cached list back.
 */
package privinix.support.video.exo;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privinix.support.video.renders.VideoRender;

public class KtvMediaCodecSelector implements MediaCodecSelector {
  /**
   * Guarded by synchronizing on the map itself; entries are never removed.
   */
  private static Map<String, List<MediaCodecInfo>> decoderInfoCache = new HashMap<>();

  @Override
  public List<MediaCodecInfo> getDecoderInfos(
      String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException {
    synchronized (decoderInfoCache) {
      // The key combines the MIME type with the secure and tunneling flags of the query.
      String cacheKey = mimeType + "|" + requiresSecureDecoder + "|" + requiresTunnelingDecoder;
      // For example, a query for video/avc with both flags false uses the key
      // video/avc|false|false.
      List<MediaCodecInfo> decoderInfos = decoderInfoCache.get(cacheKey);
      if (decoderInfos == null) {
        List<MediaCodecInfo> cacheInfos =
            MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        List<MediaCodecInfo> copyInfos = new ArrayList<>();
        // A null lookup result is stored as an empty list, so an empty answer is also cached and
        // not queried again.
        if (cacheInfos != null) {
          copyInfos.addAll(cacheInfos);
        }
        for (MediaCodecInfo info: copyInfos) {
          VideoRender.logMessage("KtvMediaCodecSelector  mimeType = " +
              info.mimeType + ", name = " + info.name);
        }
        decoderInfoCache.put(cacheKey, copyInfos);
        return copyInfos;
      } else {
        return decoderInfos;
      }
    }
  }
}
