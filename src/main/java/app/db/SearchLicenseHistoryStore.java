/*
 * Keeps a list of searched licence numbers in the SearchLicenseHistory table, ordered by a
 * search_order counter that grows with each save. All methods share the db field: each one reopens
 * it through openDatabase when it is null or closed, and closes it only when the caller passes
 * shouldCloseTheDb, so several calls can run on one open handle. saveHistory combines the lookup
 * and order queries with an insert or update. Saving a dl_no that is already stored updates its
 * row instead of adding another.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.example.datamodels.SearchLicenseHistory;

import utils.AppUtils;

import java.util.ArrayList;

public class SearchLicenseHistoryStore {

    public DatabaseHelper dbHelper;
    public Context context;
    /**
     * Handle shared by every method. An earlier call may have closed it, so each method checks
     * isOpen before use.
     */
    public SQLiteDatabase db;

    /**
     * Opens and then closes the helper right away, so methods cannot rely on db being open and
     * reopen it themselves.
     */
    public SearchLicenseHistoryStore(Context context) {
        this.context = context;
        openDatabase();
        closeDbHelper();
    }

    /**
     * Reads the row the cursor is on; callers position the cursor first.
     */
    public final SearchLicenseHistory cursorToHistory(Cursor cursor) {
        SearchLicenseHistory searchLicenseHistory = new SearchLicenseHistory();
        searchLicenseHistory.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        searchLicenseHistory.setDlNo(cursor.getString(cursor.getColumnIndex("dl_no")));
        searchLicenseHistory.setDob(cursor.getString(cursor.getColumnIndex("dob")));
        searchLicenseHistory.setName(cursor.getString(cursor.getColumnIndex("name")));
        searchLicenseHistory.setSearchOrder(cursor.getInt(cursor.getColumnIndex("search_order")));
        return searchLicenseHistory;
    }

    /**
     * Returns null for a null entry or one without a dl_no, and callers then skip the write. _id
     * is left out, so an insert gets a new id and an update keeps the old one.
     */
    public final ContentValues historyToValues(SearchLicenseHistory data){
        if(data==null || data.getDlNo()==null){
            return null;
        }else {
            ContentValues values = new ContentValues();
            values.put("dl_no", data.getDlNo());
            values.put("dob", data.getDob());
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
            // Deletes by row id, not by licence number.
            db.delete("SearchLicenseHistory", "_id=?", new String[]{id});
            if (shouldCloseTheDb) {
                db.close();
            }
        }
    }

    /**
     * Returns the highest search_order, or 0 for an empty table, so the first saved entry gets
     * order 1.
     */
    public final int getLastSearchOrder(boolean shouldCloseTheDb) {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }
        int result = 0;
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM " + "SearchLicenseHistory" + " ORDER BY search_order DESC", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(cursor.getColumnIndex("search_order"));
            }
            if (cursor != null) {
                cursor.close();
            }
            if (shouldCloseTheDb) {
                db.close();
            }
        }

        return result;
    }

    /**
     * Returns the first row with this dl_no, or null when none matches.
     */
    public SearchLicenseHistory getHistoryByDlNo(String dlNo, boolean shouldCloseTheDb) {
        // An empty dlNo returns null before the database is opened, so none is left open.
        if (AppUtils.isEmpty(dlNo))
            return null;
        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        SearchLicenseHistory searchLicenseHistory = null;
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM " + "SearchLicenseHistory" + " WHERE dl_no = ?",
                    new String[]{dlNo});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                searchLicenseHistory = cursorToHistory(cursor);
            }
            if (cursor != null) {
                cursor.close();
            }

            if (shouldCloseTheDb) {
                db.close();
            }
        }

        return searchLicenseHistory;
    }

    /**
     * Rows come highest search_order first, and a limit of 0 or less returns them all. Example:
     * limit 5 on 8 rows gives the five highest orders.
     */
    public ArrayList<SearchLicenseHistory> getHistoryList(boolean shouldCloseTheDb, int limit) {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        ArrayList<SearchLicenseHistory> result = new ArrayList<>();
        if (db != null) {
            String queryStr;
            if (limit > 0) {
                queryStr = "SELECT * FROM " + "SearchLicenseHistory" + " ORDER BY " + "search_order" + " DESC" + " LIMIT " + limit;
            } else {
                queryStr = "SELECT * FROM " + "SearchLicenseHistory" + " ORDER BY " + "search_order" + " DESC";
            }
            Cursor cursor = db.rawQuery(queryStr, null);
            if (cursor != null && cursor.getCount() > 0) {
                ///FETCH DATA LIST
                if (cursor.moveToFirst()) {
                    do {
                        SearchLicenseHistory searchLicenseHistory = cursorToHistory(cursor);
                        result.add(searchLicenseHistory);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (shouldCloseTheDb) {
                db.close();
            }
        }

        return result;
    }

    /**
     * Moves the entry to the top of the list by giving it the next order number. Example: with
     * orders 1 to 3 stored, saving a dl_no already at order 1 updates that row to order 4. The
     * lookups pass false so db stays open for the write that follows.
     */
    public void saveHistory(SearchLicenseHistory searchLicenseHistory, boolean shouldCloseTheDb) {
        if (searchLicenseHistory == null) {
            return;
        }

        if (db == null || !db.isOpen()) {
            openDatabase();
        }

        SearchLicenseHistory existingSearchLicenseHistory = getHistoryByDlNo(searchLicenseHistory.getDlNo(), false);
        int lastSearchOrder = getLastSearchOrder(false);
        lastSearchOrder++;

        if (existingSearchLicenseHistory == null) {
            // New entries also get the next number, which places them first in getHistoryList.
            searchLicenseHistory.setSearchOrder(lastSearchOrder);

            ContentValues values = historyToValues(searchLicenseHistory);

            ///INSERT DATA INTO DATABASE...
            if (values != null)
                db.insert("SearchLicenseHistory", null, values);

        } else {
            existingSearchLicenseHistory.setSearchOrder(lastSearchOrder);

            // A null name keeps the stored one, so saving without a name does not erase it.
            if (searchLicenseHistory.getName() != null) {
                existingSearchLicenseHistory.setName(searchLicenseHistory.getName());
            }

            ContentValues values = historyToValues(existingSearchLicenseHistory);

            if (values != null) {
                db.update("SearchLicenseHistory", values, "_id" + " = ?",
                        new String[]{String.valueOf(existingSearchLicenseHistory.getId())});
            }
        }

        if (shouldCloseTheDb) {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Errors are caught and printed rather than thrown, so db keeps its previous value and callers
     * go on to check it for null.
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
