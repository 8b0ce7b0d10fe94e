// Stand-in for the maker's teleprompter library (com.stark.teleprompter.lib), which no registry
// serves: the saved lines in an SQLite table on the device. As with Room, each getTaiciBeans()
// gives a new LiveData that queries when it becomes active and again after every change.
package com.stark.teleprompter.lib.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TaiciDbHelper {

    private static final String TABLE = "taici";
    private static SQLiteOpenHelper sHelper;
    /** The application sHelper was made for: a test host starts a new one, with its own files, per test. */
    private static Application sApp;
    private static final List<TaiciLiveData> sActive = new ArrayList<>();

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null || sApp != Utils.getApp()) {
            sApp = Utils.getApp();
            sHelper = new SQLiteOpenHelper(Utils.getApp(), "taici.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " title TEXT, content TEXT, create_time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static ContentValues values(TaiciBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("title", bean.getTitle());
        cv.put("content", bean.getContent());
        cv.put("create_time", bean.getCreateTime());
        return cv;
    }

    public static void insert(TaiciBean bean) {
        bean.setId((int) db().insert(TABLE, null, values(bean)));
        changed();
    }

    public static void update(TaiciBean bean) {
        db().update(TABLE, values(bean), "id = ?", new String[]{String.valueOf(bean.getId())});
        changed();
    }

    public static void delete(List<TaiciBean> beans) {
        SQLiteDatabase db = db();
        for (TaiciBean bean : beans) {
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
        changed();
    }

    public static LiveData<List<TaiciBean>> getTaiciBeans() {
        return new TaiciLiveData();
    }

    private static List<TaiciBean> query() {
        List<TaiciBean> list = new ArrayList<>();
        try (Cursor c = db().query(TABLE, new String[]{"id", "title", "content", "create_time"},
                null, null, null, null, "id ASC")) {
            while (c.moveToNext()) {
                TaiciBean bean = new TaiciBean();
                bean.setId(c.getInt(0));
                bean.setTitle(c.getString(1));
                bean.setContent(c.getString(2));
                bean.setCreateTime(c.getLong(3));
                list.add(bean);
            }
        }
        return list;
    }

    private static void changed() {
        for (TaiciLiveData data : new ArrayList<>(sActive)) {
            data.refresh();
        }
    }

    private static class TaiciLiveData extends LiveData<List<TaiciBean>> {
        @Override
        protected void onActive() {
            sActive.add(this);
            refresh();
        }

        void refresh() {
            setValue(query());
        }

        @Override
        protected void onInactive() {
            sActive.remove(this);
        }
    }
}
