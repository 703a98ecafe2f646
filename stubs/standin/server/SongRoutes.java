package standin.server;

/** TODO */
final class SongRoutes {
    private SongRoutes() {}

    static void register(KaraokeServer server) {
    }
}
