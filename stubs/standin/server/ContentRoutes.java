package standin.server;

/** TODO */
final class ContentRoutes {
    private ContentRoutes() {}

    static void register(KaraokeServer server) {
    }
}
