package privinix.support.player.cdn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The CDN servers and backup hosts of the last speed query, kept in a file between runs.
 */
public class SpeedFile implements Serializable {
    private static final long serialVersionUID = 1L;
    private final ArrayList<String> cdnServers;
    private final ArrayList<String> backupUrls;

    public SpeedFile(List<String> cdnServers, List<String> backupUrls) {
        this.cdnServers = new ArrayList<>(cdnServers);
        this.backupUrls = new ArrayList<>(backupUrls);
    }

    public List<String> getCdnServers() {
        return cdnServers;
    }

    @Override
    public String toString() {
        return "SpeedFile{cdnServers=" + cdnServers + ", backupUrls=" + backupUrls + "}";
    }
}
