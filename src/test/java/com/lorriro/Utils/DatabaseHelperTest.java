/*
 * Exercises DatabaseHelper against a Realm file that setUp configures and then deletes, so every
 * test begins with an empty store. Each test stores one canned offline-users payload through
 * storeOfflineUsers and reads it back through the query methods, and later reads see what earlier
 * calls in the same test wrote. The department and institute lookups also depend on PrefsHelper
 * values, which must be put and applied before the call. Storing twice duplicates the year
 * mappings, while commitTransaction leaves the store empty.
 */
package com.lorriro.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.OfflineClassroomResponse;
import app.model.YearMapping;
import app.realm.migration.RealmMigrationStep;
import app.storage.prefs.PrefsHelper;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

/** The offline store as the department download fills it and the screens read it back, and what logout leaves. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // PrefsHelper is initialised before any helper call because the tests below put the
        // institute and department ids into it for the lookups to use.
        PrefsHelper.init(app);
        // what MyApplication.onCreate sets up
        Realm.init(app);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("lorriro2.realm");
        config.schemaVersion(3);
        config.migration(new RealmMigrationStep());
        // deleteRealm is handed this same default configuration, so the file removed is exactly
        // the one named above.
        Realm.setDefaultConfiguration(config.build());
        // a fresh install: no Realm file yet
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /** The body DepartmentDownloadService hands to storeOfflineUsers: one entry per institute year. */
    private static JSONArray offlineUsers() throws Exception {
        // Science carries two audience members and two classrooms, and Arts carries one member and
        // no classrooms; the expected counts 2, 1 and the two-class list below all come from here.
        JSONObject science = new JSONObject()
                .put("id", 11).put("name", "Science")
                .put("audience", new JSONArray()
                        .put(new JSONObject().put("id", 501).put("name", "Asha Rao"))
                        .put(new JSONObject().put("id", 502).put("name", "Vikram Iyer")))
                .put("classrooms", new JSONArray()
                        .put(new JSONObject().put("class_id", 31).put("class_name", "10-A"))
                        .put(new JSONObject().put("class_id", 32).put("class_name", "10-B")));
        JSONObject arts = new JSONObject().put("id", 12).put("name", "Arts")
                .put("audience", new JSONArray().put(new JSONObject().put("id", 601).put("name", "Meera Das")));
        // A single year entry for institute 7 and year "2024" holds Science then Arts in that
        // order, so the year's item at index 1 is Arts.
        return new JSONArray().put(new JSONObject()
                .put("i_id", 7).put("year_id", "2024")
                .put("departments", new JSONArray().put(science).put(arts)));
    }

    @Test
    public void theDownloadedDepartmentsAreReadBackByInstituteYearAndDepartment() throws Exception {
        // An empty store: nothing has been downloaded yet.
        assertFalse(new DatabaseHelper().hasRecords());

        new DatabaseHelper().storeOfflineUsers(offlineUsers());

        assertTrue(new DatabaseHelper().hasRecords());
        RealmResults<YearMapping> years = new DatabaseHelper().getInstituteExams(7);
        assertEquals(1, years.size());
        assertEquals("2024", years.get(0).realmGet$year_id());
        assertEquals("Arts", years.get(0).getItems().get(1).getName());
        // An institute with no stored year yields an empty result, not null.
        assertEquals(0, new DatabaseHelper().getInstituteExams(8).size());

        // the audience count the year/department pickers show
        assertEquals(2, new DatabaseHelper().countItemsForDept(7, "2024", 11));
        assertEquals(1, new DatabaseHelper().countItemsForDept(7, "2024", 12));
        // Institute, year and department must all match: another year or an unknown department id
        // counts 0.
        assertEquals(0, new DatabaseHelper().countItemsForDept(7, "2023", 11));
        assertEquals(0, new DatabaseHelper().countItemsForDept(7, "2024", 99));

        // the classes of the department the user picked
        PrefsHelper.putString("institute_id", "7");
        // apply must follow the puts before getSelectedDeptSubjects reads them; department 11
        // (Science) gives its two classrooms in payload order.
        PrefsHelper.putInt("selected_dept_id", 11);
        PrefsHelper.apply();
        RealmList<OfflineClassroomResponse> classes = new DatabaseHelper().getSelectedDeptSubjects();
        assertEquals(2, classes.size());
        assertEquals("10-B", classes.get(1).getClassName());
    }

    @Test
    public void aNewDownloadReplacesNothingButLogoutClearsTheStore() throws Exception {
        new DatabaseHelper().storeOfflineUsers(offlineUsers());
        // Storing the same payload a second time does not merge with the first.
        new DatabaseHelper().storeOfflineUsers(offlineUsers());
        // each download adds its year mappings again, as the app stores them
        assertEquals(2, new DatabaseHelper().getInstituteExams(7).size());

        // no institute record was stored, so the current institute reads as absent
        PrefsHelper.putString("institute_id", "7");
        PrefsHelper.apply();
        assertNull(new DatabaseHelper().getCurrentInstitute());

        // DrawerActivity's logout
        new DatabaseHelper().commitTransaction();

        assertFalse(new DatabaseHelper().hasRecords());
        assertEquals(0, new DatabaseHelper().countItemsForDept(7, "2024", 11));
    }
}
