/*
 * Runs every task on one shared worker thread, one at a time in the order submitted, so a slow
 * task delays the ones after it.
 */
package gallalix;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ace {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void a(Runnable runnable) {
        executor.execute(runnable);
    }
}
