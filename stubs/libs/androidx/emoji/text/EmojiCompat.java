// Stands in for androidx.emoji's EmojiCompat (androidx.emoji:emoji, not served): no emoji font is fetched here, so text passes through as it is and loading counts as done.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat(config);
        for (InitCallback callback : config.callbacks) {
            instance.registerInitCallback(callback);
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    /** The callback runs on the main thread once loading is done (at once here). */
    public void registerInitCallback(InitCallback initCallback) {
        new Handler(Looper.getMainLooper()).post(initCallback::onInitialized);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        final java.util.List<InitCallback> callbacks = new java.util.ArrayList<>();

        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }

        public Config setEmojiSpanIndicatorEnabled(boolean emojiSpanIndicatorEnabled) {
            return this;
        }

        public Config setEmojiSpanIndicatorColor(int color) {
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            callbacks.add(initCallback);
            return this;
        }
    }
}
