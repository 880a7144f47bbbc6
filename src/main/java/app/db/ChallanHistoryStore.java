package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.datamodels.SearchChallanHistory;

import java.util.ArrayList;

/**
 * Keeps one row per registration number in SearchChallanHistory. search_order is a recency
 * counter, and the highest value is the latest search. shouldCloseTheDb lets callers chain calls on
 * one open connection, as in SearchLicenseHistoryStore.
 */
public class ChallanHistoryStore {

    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;

    public ChallanHistoryStore(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public final void openDatabase() {
        if (db == null || !db.isOpen()) {
            db = dbHelper.getWritableDatabase();
        }
    }

    /**
     * A search of a number already stored moves its row to the top and keeps its id.
     */
    public void save(SearchChallanHistory history, boolean shouldCloseTheDb) {
        if (history == null || history.getRegistrationNo() == null) {
            return;
        }
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("registration_no", history.getRegistrationNo());
        values.put("search_type", history.getSearchType());
        // The next order is one above the highest stored, or 1 for an empty table.
        Cursor cursor = db.rawQuery("SELECT IFNULL(MAX(search_order), 0) + 1 FROM SearchChallanHistory", null);
        cursor.moveToFirst();
        values.put("search_order", cursor.getInt(0));
        cursor.close();
        int updated = db.update("SearchChallanHistory", values, "registration_no = ?", new String[]{history.getRegistrationNo()});
        if (updated == 0) {
            db.insert("SearchChallanHistory", null, values);
        }
        if (shouldCloseTheDb) {
            db.close();
        }
    }

    /**
     * Most recent first. A limit of zero or less returns every row.
     */
    public ArrayList<SearchChallanHistory> getHistories(boolean shouldCloseTheDb, int limit) {
        openDatabase();
        ArrayList<SearchChallanHistory> result = new ArrayList<>();
        Cursor cursor = db.query("SearchChallanHistory", null, null, null, null, null, "search_order DESC",
                limit > 0 ? String.valueOf(limit) : null);
        while (cursor.moveToNext()) {
            SearchChallanHistory history = new SearchChallanHistory();
            history.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            history.setRegistrationNo(cursor.getString(cursor.getColumnIndexOrThrow("registration_no")));
            history.setSearchType(cursor.getString(cursor.getColumnIndexOrThrow("search_type")));
            result.add(history);
        }
        cursor.close();
        if (shouldCloseTheDb) {
            db.close();
        }
        return result;
    }

    public void delete(String id, boolean shouldCloseTheDb) {
        openDatabase();
        db.delete("SearchChallanHistory", "_id = ?", new String[]{id});
        if (shouldCloseTheDb) {
            db.close();
        }
    }
}
