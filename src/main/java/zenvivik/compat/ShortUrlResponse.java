/*
 * Holds the short URL that Gson reads from the reply's short_url key.
 */
package zenvivik.compat;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * ShortUrlService's answer: the short URL.
 */
@Keep
public class ShortUrlResponse {
    @SerializedName("short_url")
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
