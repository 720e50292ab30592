/*
 * Keeps a local SQLite store named contactsManager at schema version 1, holding a contacts table
 * and a test table. onCreate builds both tables, and onUpgrade drops and rebuilds them, so any
 * version bump discards every stored row. Each contact method opens the database when it is
 * called, and the two write methods close it afterwards.
 */
package com.lorriro.classroom.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorriro.classroom.model.TitledCount;

public class ContactsDatabase extends SQLiteOpenHelper {

    public ContactsDatabase(Context context) {
        super(context, "contactsManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither table has a key or a unique constraint, so the same number can be inserted more
        // than once.
        String DATABASE_CREATE_CONTACT_TABLE = "CREATE TABLE contacts(is_user INTEGER,name TEXT,number TEXT)";
        db.execSQL(DATABASE_CREATE_CONTACT_TABLE);
        String DATABASE_CREATE_TEST_TABLE = "CREATE TABLE test(test_id INTEGER,test_name TEXT,test_end_time TEXT,test_admin INTEGER)";
        db.execSQL(DATABASE_CREATE_TEST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
        db.execSQL("DROP TABLE IF EXISTS test");
        onCreate(db);
    }

    public void insertContact(TitledCount contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues initialValues = new ContentValues();
        // TitledCount fields map onto columns: count goes to is_user, title to name and subtitle
        // to number.
        initialValues.put("is_user", contact.getCount());
        initialValues.put("name", contact.getTitle());
        initialValues.put("number", contact.getSubtitle());

        db.insert("contacts", null, initialValues);
        db.close();
    }

    public int deleteAllContacts() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The where clause "1" matches every row, so delete returns the number of rows it removed.
        int contactsDeleted = db.delete("contacts", "1", null);
        db.close();

        return contactsDeleted;
    }

    public boolean contactExists(String number) {
        String countQuery = "SELECT  * FROM contacts WHERE number = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{number});
        // moveToFirst is true when at least one row has this number, so duplicate rows still give
        // true.
        boolean result = cursor.moveToFirst();
        cursor.close();
        return result;
    }
}
