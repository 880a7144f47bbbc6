/*
 * Stores licence lookup results in the LicenseDetailsHistory table. Each call gets the shared
 * DatabaseHelper's database, runs one insert, query or delete keyed by dl_no, and closes the
 * database before returning.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.datamodels.LicenseDetailsDatabaseModel;

public class LicenseDetailsHistoryStore {

    public DatabaseHelper dbHelper;

    public LicenseDetailsHistoryStore(Context context){
        dbHelper = DatabaseHelper.getInstance(context);
    }



    ///DATABASE INSERT METHOD...
    public long insertHistory(String dlNo, String dob,String data)
    {
        // Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails.
        SQLiteDatabase sqLiteDatabase=dbHelper.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("dl_no",dlNo);
        cv.put("dob",dob);
        cv.put("show_data",data);
        long id = sqLiteDatabase.insert("LicenseDetailsHistory",null,cv);
        sqLiteDatabase.close();
        return id;
    }

    ///DATABASE QUERY METHOD...
    public LicenseDetailsDatabaseModel getLatestByDlNo(String dlNo){
        // A model is always returned; when no row matches, its fields stay at their defaults
        // instead of the method returning null.
        LicenseDetailsDatabaseModel model=new LicenseDetailsDatabaseModel();
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Ordering by id descending with limit 1 picks the row inserted last for this licence
        // number.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+"LicenseDetailsHistory"+" WHERE dl_no = ? order by id desc limit 1", new String[]{String.valueOf(dlNo)});
        while(cursor.moveToNext()) {
            try {
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDlNo(cursor.getString(cursor.getColumnIndex("dl_no")));
                model.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                model.setData(cursor.getString(cursor.getColumnIndex("show_data")));
                sqLiteDatabase.close();
                cursor.close();
            } finally {
                sqLiteDatabase.close();
                cursor.close();
            }
        }
        // With no matching row the loop never ran, so they are closed here.
        cursor.close();
        sqLiteDatabase.close();
        return model;
    }

    public void deleteHistory(String dlNo){
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Removes every row for the number, not only the latest. String.valueOf turns a null dlNo
        // into the text null.
        sqLiteDatabase.execSQL("DELETE FROM "+"LicenseDetailsHistory"+" WHERE dl_no = ?", new Object[]{String.valueOf(dlNo)});
        sqLiteDatabase.close();
    }

}
