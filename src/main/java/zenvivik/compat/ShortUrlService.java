package zenvivik.compat;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * Shortens a long URL (the feedback QR code, ShortUrlUtil) on the karaoke API; validity is in
 * days. No file names the path or the parameter names, so they are these.
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface ShortUrlService {
    @Path("/karaoke/base/v2/short_url")
    TmeCall<ShortUrlResponse> getShortUrl(@Param("long_url") String longUrl, @Param("valid_days") int validDays);
}
