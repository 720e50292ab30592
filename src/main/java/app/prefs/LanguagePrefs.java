/*
 * Saves the chosen language in the private MyCCLangPref preferences and applies it to the app's
 * resources as a locale with country IN. setLocale saves before applying, so getName and isLangSet
 * reflect the choice at once. getLocale reads the live resource configuration, not the stored
 * value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguagePrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int version=0;

    public LanguagePrefs(Context con)  {
        context = con;
        prefs = con.getSharedPreferences("MyCCLangPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    private Context applyLocale(Context context, String language) {
        // The country is always IN, so language "en" becomes locale en_IN.
        Locale locale2 = new Locale(language, "IN");
        Locale.setDefault(locale2);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = locale2;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public Locale getLocale(Resources resources) {
        Configuration config = resources.getConfiguration();
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // one.
        return Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
    }

    public boolean isLangSet() {
        return prefs.getBoolean("IsLangSet", false);
    }

    public void saveLanguage(String language) {
        prefsEditor.putBoolean("IsLangSet", true);
        prefsEditor.putString("name", language);
        // commit writes synchronously before returning.
        prefsEditor.commit();
    }

    public Context setLocale(Context context, String language) {
        saveLanguage(language);
        return applyLocale(context, language);
    }
}
