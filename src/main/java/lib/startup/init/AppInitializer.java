/*
 * Hands InitializerRegistry one RealmCore built from the first caller's Context; getAndSet is
 * atomic, so repeated or concurrent calls register only once and ignore later Contexts.
 */
package lib.startup.init;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import ext.runtime.core.setup.InitializerRegistry;

public final class AppInitializer {

    private static final AtomicBoolean initialized = new AtomicBoolean();

    // Registers the initializer only on the first call.
    public static void initialize(Context context) {
        if (!initialized.getAndSet(true)) {
            InitializerRegistry.register(new RealmCore(context));
        }
    }
}
