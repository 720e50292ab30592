package ext.runtime.core.setup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's start-up initializers and runs each once, when it is registered.
 */
public final class InitializerRegistry {
    private static final List<Runnable> initializers = new ArrayList<>();

    private InitializerRegistry() {
    }

    public static synchronized void register(Runnable initializer) {
        initializers.add(initializer);
        initializer.run();
    }
}
