package android.app;

/**
 * Stand-in for the car framework's car-mode skin manager, which android-all lacks. No skins are
 * installed and this is not a front-seat-entertainment unit.
 */
public class CarModeSkinManager {
    private static final CarModeSkinManager INSTANCE = new CarModeSkinManager();

    public static CarModeSkinManager getInstance() {
        return INSTANCE;
    }

    public static boolean isFse() {
        return false;
    }

    public String getSkinPathById(int skinId) {
        return null;
    }
}
