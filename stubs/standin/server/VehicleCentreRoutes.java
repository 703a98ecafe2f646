package standin.server;

/** TODO */
final class VehicleCentreRoutes {
    private VehicleCentreRoutes() {}

    static void register(KaraokeServer server) {
    }
}
