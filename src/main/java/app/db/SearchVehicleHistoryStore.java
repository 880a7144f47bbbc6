package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.example.datamodels.SearchVehicleHistory;

import utils.AppUtils;

import java.util.ArrayList;

/**
 * Keeps one row per registration_no in SearchVehicleHistory. search_order works as a recency
 * counter, and the highest value is the latest search. Each method reopens the database if needed.
 * shouldCloseTheDb lets callers chain calls on one open connection.
 */
public class SearchVehicleHistoryStore {

    public DatabaseHelper dbHelper;
    public Context context;
    public SQLiteDatabase db;

    /**
     * The connection is opened again lazily by each method.
     */
    public SearchVehicleHistoryStore(Context context) {
        this.context = context;
        openDatabase();
        closeDbHelper();
    }

    public final SearchVehicleHistory cursorToHistory(Cursor cursor) {
        SearchVehicleHistory searchVehicleHistory = new SearchVehicleHistory();
        searchVehicleHistory.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        searchVehicleHistory.setRegistrationNo(cursor.getString(cursor.getColumnIndex("registration_no")));
        searchVehicleHistory.setName(cursor.getString(cursor.getColumnIndex("name")));
        searchVehicleHistory.setSearchOrder(cursor.getInt(cursor.getColumnIndex("search_order")));
        return searchVehicleHistory;
    }

    public final ContentValues historyToValues(SearchVehicleHistory data) {
        // Returns null without a registration number, and callers then skip the write.
        if (data == null || data.getRegistrationNo() == null) {
            return null;
        } else {
            ContentValues values = new ContentValues();
            values.put("registration_no", data.getRegistrationNo());
            values.put("name", data.getName());
            values.put("search_order", data.getSearchOrder());
            return values;
        }
    }

    public final void closeDbHelper() {
        dbHelper.close();
    }

    public void deleteHistory(String id, boolean shouldCloseTheDb) {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }
        if (db != null) {
            db.delete("SearchVehicleHistory", "_id=?", new String[]{id});
            if (shouldCloseTheDb) {
                db.close();
            }
        }
    }

    /**
     * Returns 0 for an empty table, so the first saved entry gets order 1.
     */
    public final int getLastSearchOrder(boolean shouldCloseTheDb) {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }
        int result = 0;
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM SearchVehicleHistory ORDER BY search_order DESC", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(cursor.getColumnIndex("search_order"));
            }
            if (cursor != null) cursor.close();
            if (shouldCloseTheDb) {
                db.close();
            }
        }
        return result;
    }

    public SearchVehicleHistory getHistoryByRegistrationNo(String registrationNo, boolean shouldCloseTheDb) {
        // An empty number returns null before the database is opened, so none is left open.
        if (AppUtils.isEmpty(registrationNo))
            return null;
        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        SearchVehicleHistory searchVehicleHistory = null;
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM SearchVehicleHistory WHERE registration_no = ?",
                    new String[]{registrationNo});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                searchVehicleHistory = cursorToHistory(cursor);
            }
            if (cursor != null) cursor.close();
            if (shouldCloseTheDb) {
                db.close();
            }
        }
        return searchVehicleHistory;
    }

    public ArrayList<SearchVehicleHistory> getHistoryList(boolean shouldCloseTheDb, int limit) {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        ArrayList<SearchVehicleHistory> result = new ArrayList<>();
        if (db != null) {
            // A limit of zero or less returns every row; the latest search comes first.
            String queryStr = "SELECT * FROM SearchVehicleHistory ORDER BY search_order DESC";
            if (limit > 0) {
                queryStr += " LIMIT " + limit;
            }
            Cursor cursor = db.rawQuery(queryStr, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(cursorToHistory(cursor));
                } while (cursor.moveToNext());
            }
            if (cursor != null) cursor.close();
            if (shouldCloseTheDb) {
                db.close();
            }
        }
        return result;
    }

    public void saveHistory(SearchVehicleHistory searchVehicleHistory, boolean shouldCloseTheDb) {
        if (searchVehicleHistory == null) {
            return;
        }

        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        // false keeps the connection open for the write below.
        SearchVehicleHistory existing = getHistoryByRegistrationNo(searchVehicleHistory.getRegistrationNo(), false);
        // The entry gets the next order and moves to the top of the list.
        int lastSearchOrder = getLastSearchOrder(false) + 1;

        if (existing == null) {
            searchVehicleHistory.setSearchOrder(lastSearchOrder);
            ContentValues values = historyToValues(searchVehicleHistory);
            if (values != null)
                db.insert("SearchVehicleHistory", null, values);
        } else {
            existing.setSearchOrder(lastSearchOrder);
            // A null name keeps the stored name.
            if (searchVehicleHistory.getName() != null) {
                existing.setName(searchVehicleHistory.getName());
            }
            ContentValues values = historyToValues(existing);
            if (values != null) {
                db.update("SearchVehicleHistory", values, "_id = ?",
                        new String[]{String.valueOf(existing.getId())});
            }
        }

        if (shouldCloseTheDb) {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Failures are only printed, and db keeps its previous value, which is why callers check db
     * for null.
     */
    public final void openDatabase() throws SQLException, NullPointerException {
        try {
            dbHelper = DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
