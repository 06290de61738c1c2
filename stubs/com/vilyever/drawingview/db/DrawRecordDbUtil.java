package com.vilyever.drawingview.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * Stand-in for the vilyever DrawingView library's record store; written from its callers in this
 * app. Keeps draw records in an SQLite database of its own, the drawing data as JSON.
 */
public class DrawRecordDbUtil {
    private static final String TABLE = "draw_record";
    private static DbHelper sHelper;

    private DrawRecordDbUtil() {
    }

    /**
     * Adds the record and sets its id to the new row.
     */
    public static synchronized void insert(DrawRecord record) {
        record.id = getDb().insert(TABLE, null, toValues(record));
    }

    public static synchronized void update(DrawRecord record) {
        getDb().update(TABLE, toValues(record), "id = ?", new String[]{String.valueOf(record.id)});
    }

    public static synchronized void delete(DrawRecord record) {
        getDb().delete(TABLE, "id = ?", new String[]{String.valueOf(record.id)});
    }

    private static ContentValues toValues(DrawRecord record) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("img_file_path", record.getImgFilePath());
        values.put("drawing_data", new Gson().toJson(record.getDrawingData()));
        return values;
    }

    private static SQLiteDatabase getDb() {
        // One helper per application: a new one (each Robolectric test's) has its own data folder.
        if (sHelper == null || sHelper.app != Utils.getApp()) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new DbHelper(Utils.getApp());
        }
        return sHelper.getWritableDatabase();
    }

    private static class DbHelper extends SQLiteOpenHelper {

        final Context app;

        DbHelper(Context context) {
            super(context, "drawing_view.db", null, 1);
            app = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                    + "img_file_path TEXT, drawing_data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
