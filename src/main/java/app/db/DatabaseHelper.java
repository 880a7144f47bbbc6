package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one SQLite database of the app. Every history store opens it through getInstance, so all of
 * them share one helper and one file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "vehicle_info.db";
    public static final int DATABASE_VERSION = 1;

    public static DatabaseHelper instance;
    public Context appContext;

    // Licence lookups cached by LicenseDetailsHistoryStore; show_data holds the response JSON.
    public static final String CREATE_LICENSE_DETAILS_HISTORY = "CREATE TABLE IF NOT EXISTS LicenseDetailsHistory ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, dl_no TEXT, dob TEXT, show_data TEXT)";
    // Licence searches listed by SearchLicenseHistoryStore; search_order is its recency counter.
    public static final String CREATE_SEARCH_LICENSE_HISTORY = "CREATE TABLE IF NOT EXISTS SearchLicenseHistory ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, dl_no TEXT, dob TEXT, name TEXT, search_order INTEGER)";
    // Challan searches listed by ChallanHistoryStore, one row per registration number.
    public static final String CREATE_SEARCH_CHALLAN_HISTORY = "CREATE TABLE IF NOT EXISTS SearchChallanHistory ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, registration_no TEXT, search_type TEXT, search_order INTEGER)";
    // Vehicle searches listed by SearchVehicleHistoryStore; search_order is its recency counter.
    public static final String CREATE_SEARCH_VEHICLE_HISTORY = "CREATE TABLE IF NOT EXISTS SearchVehicleHistory ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, registration_no TEXT, name TEXT, search_order INTEGER)";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context;
    }

    /**
     * Built on the application context, so the helper never holds an activity. A new application
     * (as each test run starts one) gets a new helper.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LICENSE_DETAILS_HISTORY);
        db.execSQL(CREATE_SEARCH_LICENSE_HISTORY);
        db.execSQL(CREATE_SEARCH_CHALLAN_HISTORY);
        db.execSQL(CREATE_SEARCH_VEHICLE_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists; the tables are created again if missing.
        onCreate(db);
    }
}
