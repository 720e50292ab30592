/*
 * Defines the local SQLite store "mycc.db" with three tables, event, attendence and marks, and
 * exposes their column names as public constants for the code that reads and writes them.
 * SQLiteOpenHelper runs onCreate on a new file to build the tables, and runs onUpgrade when
 * DATABASE_VERSION rises, which drops and rebuilds them. openDataBase opens the same file name
 * under DB_PATH directly, without the helper's create or upgrade steps. Every table has an
 * autoincrement integer _id, and all its other columns are text.
 */
package com.lorriro.calenderModule.utill;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorriro.common.utils.DatabasePaths;

import java.io.File;

public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade, which wipes all three tables.
	 * Changing a column below without raising it leaves existing installs with the old schema,
	 * because onCreate runs only for a new file.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "mycc.db";

	/**
	 * Copied from DatabasePaths.databasePath once, when the class loads. openDataBase appends
	 * DATABASE_NAME with no separator, so the path must end with one; for example, "/x/databases/"
	 * gives "/x/databases/mycc.db".
	 */
	private static String DB_PATH = DatabasePaths.databasePath;
	/**
	 * Holds the database opened by the most recent openDataBase call; each call overwrites it.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Integer autoincrement primary key, with the same name in all three tables.
	 */
	public static final String COLUMN_ID = "_id";

	public static final String COLUMN_ADD_EVENT_ADVERTISE_URL = "add_event_advertise_url";
	
	public static final String COLUMN_ADDEVENT_ID = "addevent_id";
	public static final String COLUMN_ADDEVENT_TITAL = "addevent_tital";
	/**
	 * Some stored names are spelled differently from their constant names, such as
	 * "addevenet_class_id" here. Queries must go through the constants, since the stored string is
	 * the real column name.
	 */
	public static final String COLUMN_ADDEVENT_CLASS_ID = "addevenet_class_id";
	public static final String COLUMN_ADDEVENT_AUDIENCE_ID = "addevent_audience_id";
	public static final String COLUMN_ADDEVENT_NOTIFICATION_ID = "addevent_notification_id";
	public static final String COLUMN_ADDEVENT_SMS_ID = "addevenet_sms_id";
	public static final String COLUMN_ADDEVENT_DESCRIPTION = "addevent_description";
	public static final String COLUMN_ADDEVENT_STARTDATE_ID = "addevent_startdate_id";
	public static final String COLUMN_ADDEVENT_DATE_ID = "addevent_date_id";
	public static final String COLUMN_ADDEVENT_CLASS_NAME = "addevent_class_name";
	public static final String COLUMN_ADDEVENT_ENDDATE_ID = "addevent_enddate_id";
	public static final String COLUMN_ADDEVENT_LOCATION_LATITUTE = "addevent_location_latitute";
	public static final String COLUMN_ADDEVENT_LOCATION_LONGITUTE = "addevent_location_longitute";
	public static final String COLUMN_ADDEVENT_ADDRESS = "address";
	public static final String COLUMN_ADDEVENT_USERID = "addevent_userid";
	public static final String COLUMN_SCHEDUAL_TYPE = "schdual_type";
	public static final String COLUMN_ADDEVENT_TYPE = "addevenet_type";
	public static final String COLUMN_ATTACHMENT = "attechment";
	public static final String COLUMN_ATTACHMENT_TYPE = "att_type";
	public static final String COLUMN_ADD_EVNET_PUBLISH_LATER = "isPublishLater";
	public static final String COLUMN_ADD_EVNET_PUBLISH_LATER_TIME = "later_publish_time";
	public static final String COLUMN_TOTAL_SMS = "total_sms";
	public static final String COLUMN_SEND_SMS = "addevenet_send_sms";
	public static final String COLUMN_SEND_SMS_NON = "addevenet_send_sms_non";
	public static final String COLUMN_DELET_ALLATTECHEDMENT = "delete_all_attechedment";
	public static final String COLUMN_DATA = "data";


	public static final String COLUMN_SCHDUAL_ID = "schdual_id";
	public static final String COLUMN_EVENT_CREATOR = "event_creator";
	public static final String COLUMN_EDIT = "edit";

	public static final String COLUMN_EVENT_ID = "column_event_id";


	//Attendance table
	public static final String COLUMN_ATTENDENCE_USER_ID = "attendence_user_id";
	/**
	 * Stored as "attendence_user_id1", a separate column from COLUMN_ATTENDENCE_USER_ID despite
	 * the similar value.
	 */
	public static final String COLUMN_ATTENDENCE_ID = "attendence_user_id1";
	public static final String COLUMN_ATTENDENCE_TOTAL_SMS = "attendence_totalsms";
	public static final String COLUMN_ATTENDENCE_DATA = "att_data";
	public static final String COLUMN_ATTENDENCE_DATE = "attendence_date";
	public static final String COLUMN_ATTENDENCE_CLASS_ID = "attendence_class_id";
	public static final String COLUMN_ATTENDENCE_ALL_STATUS = "attendence_all_status";
	public static final String COLUMN_ATTENDENCE_SUBJECT_ID = "attendence_subject_ids";

	public static final String COLUMN_ATTENDENCE_SEND_SMS = "attendence_send_sms";
	public static final String COLUMN_ATTENDENCE_SEND_SMS_STUDENT = "attendence_send_sms_student";
	public static final String COLUMN_ATTENDENCE_SEND_SMS_NONAPP_USER = "attendence_send_sms_non";
	public static final String COLUMN_ATTENDENCE_SEND_SMS_PARENT = "attendence_send_sms_parant";
	public static final String COLUMN_ATTENDENCE_TIMESTAMP = "attendence_timestamp";

	//Table store Exam

	public static final String COLUMN_EXAM_MARKS_ID = "exam_marks_id";
	public static final String COLUMN_EXAM_ADD_EDIT = "exam_marks_add_edit";
	public static final String COLUMN_EXAM_MARKS_SEND_SMS_STUDENT = "exam_marks_sms_student";
	public static final String COLUMN_EXAM_MARKS_SEND_SMS_PARENT = "exam_marks_parent";
	public static final String COLUMN_EXAM_MARKS_SEND_SMS_NON = "exam_marks_sms_non";
	public static final String COLUMN_EXAM_MARKS_CREATOR = "take_marks_creator";
	public static final String COLUMN_EXAM_MARKS_TIMESSTAMP_KEY = "take_marks_time_stamp";
	/**
	 * Despite its short name, this is a text column of the marks table, not the _id key.
	 */
	public static final String ID = "take_marks_user_id";
	public static final String COLUMN_EXAM_MARKS_SCHEDUL_DATE = "take_marks_schedul_date";
	public static final String COLUMN_EXAM_MARKS_CLASS_ID = "take_marks_class_id";
	public static final String COLUMN_EXAM_MARKS_CLASS_NAME = "take_marks_class_name";
	public static final String COLUMN_EXAM_MARKS_TITLE = "take_marks_title";
	public static final String COLUMN_EXAM_MARKS_DISCRIPTION = "take_marks_discription";
	public static final String COLUMN_EXAM_MARKS_START_TIME = "take_marks_start_time";
	public static final String COLUMN_EXAM_MARKS_DATA = "exam_marks_data";

	/**
	 * Table names used by the create statements below and by the drops in onUpgrade.
	 */
	public static final String TABLE_EVENT = "event";
	public static final String TABLE_ATTENDENCE = "attendence";
	public static final String TABLE_EXAM_MARKS = "marks";



	/**
	 * Create statement for the event table. All data columns are text, so dates, flags and
	 * coordinates are stored and compared as strings; for example, "10" sorts before "9".
	 */
	private static final String TABLE_SHOPLIST = "create table " + TABLE_EVENT + "("
			+ COLUMN_ID + " integer primary key autoincrement, "
			+ COLUMN_ADDEVENT_ID + " text, "
			+ COLUMN_ADDEVENT_TITAL + " text, "
			+ COLUMN_ADDEVENT_DESCRIPTION + " text,  "
			+ COLUMN_ADDEVENT_CLASS_ID + " text,  "
			+ COLUMN_ADDEVENT_AUDIENCE_ID + " text,  "
			+ COLUMN_ADDEVENT_DATE_ID + " text,  "
			+ COLUMN_ADDEVENT_STARTDATE_ID + " text,  "
			+ COLUMN_ADDEVENT_ENDDATE_ID + " text,  "
			+ COLUMN_ADDEVENT_LOCATION_LATITUTE + " text,  "
			+ COLUMN_ADDEVENT_LOCATION_LONGITUTE + " text,  "
			+ COLUMN_ADDEVENT_NOTIFICATION_ID + " text,  "
			+ COLUMN_ADDEVENT_SMS_ID + " text,  "
			+ COLUMN_ADDEVENT_TYPE + " text, "
			+ COLUMN_ADD_EVENT_ADVERTISE_URL + " text, "
			+ COLUMN_ADDEVENT_ADDRESS + " text, "
			+ COLUMN_SCHEDUAL_TYPE + " text, "
			+ COLUMN_ATTACHMENT + " text ,"
			+ COLUMN_ATTACHMENT_TYPE + " text, "
			+ COLUMN_ADD_EVNET_PUBLISH_LATER_TIME + " text, "
			+ COLUMN_ADD_EVNET_PUBLISH_LATER + " text, "
			+ COLUMN_ADDEVENT_USERID + " text, "
			+ COLUMN_TOTAL_SMS + " text, "
			+ COLUMN_DELET_ALLATTECHEDMENT + " text, "
			+ COLUMN_DATA+ " text, "
			+ COLUMN_SCHDUAL_ID + " text, "
			+ COLUMN_EVENT_CREATOR + " text, "
			+ COLUMN_EDIT + " text, "
			+ COLUMN_ADDEVENT_CLASS_NAME + " text, "
			+ COLUMN_SEND_SMS + " text, "
			+ COLUMN_SEND_SMS_NON + " text, "
			+ COLUMN_EVENT_ID + " text "
			+ " );";

	/**
	 * Create statement for the attendence table, with an autoincrement _id followed by text
	 * columns only.
	 */
	private static final String TABLE_PRODUCTLIST = "create table "
			+ TABLE_ATTENDENCE + "(" + COLUMN_ID
			+ " integer primary key autoincrement, "
			+ COLUMN_ATTENDENCE_USER_ID + " text,  "
			+ COLUMN_ATTENDENCE_TOTAL_SMS + " text,  "
			+ COLUMN_ATTENDENCE_DATA + " text,  "
			+ COLUMN_ATTENDENCE_DATE + " text,  "
			+ COLUMN_ATTENDENCE_SEND_SMS_STUDENT + " text,  "
			+ COLUMN_ATTENDENCE_SEND_SMS_NONAPP_USER + " text,  "
			+ COLUMN_ATTENDENCE_SEND_SMS_PARENT + " text,  "
			+ COLUMN_ATTENDENCE_SUBJECT_ID + " text,  "
			+ COLUMN_ATTENDENCE_TIMESTAMP + " text,  "
			+ COLUMN_ATTENDENCE_ID + " text " + " );";


	/**
	 * Create statement for the marks table, named by TABLE_EXAM_MARKS.
	 */
	private static final String TABLE_TEMP_LIST = "create table "
			+ TABLE_EXAM_MARKS + "(" + COLUMN_ID
			+ " integer primary key autoincrement, "
			+ COLUMN_EXAM_MARKS_ID + " text,  "
			+ COLUMN_EXAM_ADD_EDIT + " text,  "
			+ COLUMN_EXAM_MARKS_SEND_SMS_STUDENT + " text,  "
			+ COLUMN_EXAM_MARKS_SEND_SMS_PARENT + " text,  "
			+ COLUMN_EXAM_MARKS_SEND_SMS_NON + " text,  "
			+ COLUMN_EXAM_MARKS_CREATOR + " text,  "
			+ COLUMN_EXAM_MARKS_TIMESSTAMP_KEY + " text,  "
			+ ID + " text,  "
			+ COLUMN_EXAM_MARKS_SCHEDUL_DATE + " text,  "
			+ COLUMN_EXAM_MARKS_CLASS_ID + " text,  "
			+ COLUMN_EXAM_MARKS_CLASS_NAME + " text,  "
			+ COLUMN_EXAM_MARKS_TITLE + " text,  "
			+ COLUMN_EXAM_MARKS_DISCRIPTION + " text,  "
			+ COLUMN_EXAM_MARKS_START_TIME + " text,  "
			+ COLUMN_EXAM_MARKS_DATA + " text"
			+ " );";

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The three tables have no foreign keys between them, so the order of these statements
		// does not matter.
		db.execSQL(TABLE_SHOPLIST);
		db.execSQL(TABLE_PRODUCTLIST);

		db.execSQL(TABLE_TEMP_LIST);

	}

	/**
	 * Drops the event, attendence and marks tables before calling onCreate.
	 * onCreate then creates all three tables again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// IF EXISTS keeps a drop from failing on a missing table. Rows in all three tables are
		// lost whatever oldVersion and newVersion are, and onCreate needs the tables gone, because
		// its create statements have no IF NOT EXISTS clause.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDENCE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM_MARKS);
		onCreate(db);
	}

	public DataBaseHelper(Context context) {
		// The null factory selects the default cursor. The file is opened or created lazily on the
		// first getReadableDatabase or getWritableDatabase call, which is also when onCreate or
		// onUpgrade runs.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	public SQLiteDatabase openDataBase() throws SQLException {
		String myPath = DB_PATH + DATABASE_NAME;
		// A missing file yields null instead of an exception, so callers must check for null; this
		// method never creates the file or its tables.
		if (new File(myPath).exists() == false) {
			return null;
		}

		// Opened read-write with no cursor factory; an existing file that cannot be opened raises
		// an SQLException.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		return myDataBase;
	}

}
