package standin.server;

/** TODO */
final class ReportRoutes {
    private ReportRoutes() {}

    static void register(KaraokeServer server) {
    }
}
