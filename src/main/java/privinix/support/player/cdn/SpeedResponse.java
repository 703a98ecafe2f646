package privinix.support.player.cdn;

import java.util.List;

/**
 * The server's answer to a CDN speed query: the CDN servers to probe with the file to fetch from
 * them, and the backup download hosts.
 */
public class SpeedResponse {
    public List<String> urls;
    public String fileName;
    public Config config;

    public static class Config {
        public List<String> backupUrls;
        public String primaryUrl;
    }
}
