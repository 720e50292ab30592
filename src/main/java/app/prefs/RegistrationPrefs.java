/*
 * Opens the private Registration preferences file on construction; no keys are read or written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RegistrationPrefs {
    Context context;
    SharedPreferences prefs;
    int count=0;

    public RegistrationPrefs(Context con)  {
        context = con;
        prefs = con.getSharedPreferences("Registration", Context.MODE_PRIVATE);
        prefs.edit();
    }
}
