package zenvivik.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks, such as DiCar's diagnosis, one after another on a single worker thread.
 */
public final class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DiCar-Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private Dispatcher() {
    }

    public static Dispatcher get() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
