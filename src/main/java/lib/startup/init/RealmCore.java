package lib.startup.init;

import android.content.Context;

import io.realm.Realm;

/**
 * The start-up step that readies the Realm database for the app's context.
 */
final class RealmCore implements Runnable {
    private final Context context;

    RealmCore(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        Realm.init(context);
    }
}
