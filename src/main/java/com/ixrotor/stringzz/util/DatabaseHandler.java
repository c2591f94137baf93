/*
 * Keeps a local SQLite store of toy devices and translated keywords through one writable
 * connection that is opened lazily. openDatabase must run before any other method here, because
 * they all use the db field directly. A fresh install gets both tables from onCreate at version 2,
 * while onUpgrade adds the keyword table to a version 1 file. The device and keyword methods share
 * one lock object, and most of them catch and print their exceptions and then return a default
 * value.
 */
package com.ixrotor.stringzz.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixrotor.stringzz.model.LanguageKeywordsInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DatabaseHandler extends SQLiteOpenHelper {
    
    public SQLiteDatabase db;
    public Context context;
    
    public DatabaseHandler(Context context) {
        // The version number 2 decides which callback runs: onCreate for a missing file, onUpgrade
        // for an older file and onDowngrade for a newer one.
        super(context, "Stringzz.db", null, 2);
        this.context = context;
    }
    
    /**
     * Opens the connection at most once; later calls reuse it. A failure to open reaches the
     * caller.
     */
    public void openDatabase() throws SQLException {
        if (db == null) {
            db = this.getWritableDatabase();
        }
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("Database Handle ", "On create called....!!!");
        db.setLocale(Locale.ENGLISH);
        // The server id, toy id and IP columns are UNIQUE, so inserting a row that repeats any of
        // them fails.
        db.execSQL("CREATE TABLE tbl_lovense_devices(lovense_sr_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "lovense_toy_server_id INTEGER UNIQUE," +
                "lovense_owner_id INTEGER," +
                "lovense_toy_id TEXT UNIQUE," +
                "lovense_name TEXT," +
                "lovense_ip TEXT UNIQUE," +
                "lovense_mac TEXT," +
                "lovense_type TEXT," +
                "lovense_status TEXT," +
                "lovense_battery INTEGER," +
                "lovense_toy_version INTEGER," +
                "lovense_is_activated INTEGER," +
                "lovense_toy_online_status INTEGER)");
        
        // Must match the statement in onUpgrade, so that fresh and upgraded files end up with the
        // same keyword table.
        db.execSQL("CREATE TABLE tbl_keywords(keywords_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "keywords_name TEXT," +
                "keywords_english TEXT," +
                "keywords_dutch TEXT)");
        
        Log.i("Database Handle ", "created....tbl_lovense_devices");
    }
    
    /**
     * Has no catch, so any error here, including a null db before openDatabase, reaches the
     * caller.
     */
    public void clearAll() {
        db.execSQL("delete from tbl_lovense_devices");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("Database Handler", "On upgrade");
        // Each case is the step up from that version. Case 1 has no break and falls through, so a
        // version 2 step added before default would also run for version 1 files. A file already
        // at version 2 or later does nothing here.
        switch (oldVersion) {
            case 1:
                db.execSQL("CREATE TABLE tbl_keywords(keywords_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "keywords_name TEXT," +
                        "keywords_english TEXT," +
                        "keywords_dutch TEXT)");
            default:
                break;
        }
        
    }
    
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This is thrown out of getWritableDatabase inside openDatabase when the file on disk has
        // a version higher than 2, so such a file cannot be opened.
        throw new SQLiteException("DOWNGRADE:::Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }
    
    public long addDeviceDetail(LovenseToyInfo lovenseToyInfo) {
        long insertedId = 0;
        // String literals are interned, so every synchronized("dblock") in the program locks the
        // same object. The methods below therefore exclude one another, and any other code that
        // locks on the same literal joins them.
        synchronized ("dblock") {
            try {
                ContentValues values = new ContentValues();
                values.put("lovense_toy_server_id", lovenseToyInfo.getId());
                values.put("lovense_owner_id", lovenseToyInfo.getUserId());
                values.put("lovense_toy_id", lovenseToyInfo.getToyId());
                values.put("lovense_name", lovenseToyInfo.getDeviceName());
                values.put("lovense_ip", lovenseToyInfo.getIpAddress());
                values.put("lovense_mac", lovenseToyInfo.getMacAddress());
                values.put("lovense_type", lovenseToyInfo.getToyType());
                values.put("lovense_status", lovenseToyInfo.getToyStatus());
                values.put("lovense_battery", lovenseToyInfo.getToyBattry());
                values.put("lovense_toy_version", lovenseToyInfo.getToyVersion());
                // Boolean true is stored as 1. The online-status column is never set here and
                // stays NULL.
                values.put("lovense_is_activated", true);
                
                // insert returns the new row id, or -1 when a UNIQUE column clashes with an
                // existing row. insertedId stays 0 if building the values throws first, for
                // example on a null argument or a null db.
                insertedId = db.insert("tbl_lovense_devices", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return insertedId;
    }
    
    public boolean isToyExistsByToyID(String strToyID) {
        boolean isDeviceExists = false;
        synchronized ("dblock") {
            // String.valueOf turns a null id into the text "null", so a null argument matches only
            // a row that stores that exact text. The update, lookup and delete below behave the
            // same way.
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_lovense_devices WHERE lovense_toy_id=?", new String[]{String.valueOf(strToyID)});
            if (cursor.getCount() > 0) {
                isDeviceExists = true;
            }
            cursor.close();
        }
        return isDeviceExists;
    }
    
    public void updateToyBatteryStatusByToyID(String strToyID, int battryStatus) {
        synchronized ("dblock") {
            try {
                ContentValues values = new ContentValues();
                values.put("lovense_battery", battryStatus);
                // When no row has that toy id, nothing is updated and no error is raised.
                db.update("tbl_lovense_devices", values, "lovense_toy_id=?", new String[]{String.valueOf(strToyID)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns an empty list when the table is empty or when any read throws.
     */
    public List<LovenseToyInfo> getAllToyDevices() {
        List<LovenseToyInfo> listDevices = new ArrayList<>();
        synchronized ("dblock") {
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM tbl_lovense_devices", null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            LovenseToyInfo lovenseToyInfo = getDeviceDetailFromCursor(cursor);
                            listDevices.add(lovenseToyInfo);
                        } while (cursor.moveToNext());
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listDevices;
    }
    
    public LovenseToyInfo getDeviceByToyID(String strToyID) {
        LovenseToyInfo lovenseToyInfo = null;
        synchronized ("dblock") {
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM tbl_lovense_devices WHERE lovense_toy_id=?", new String[]{String.valueOf(strToyID)});
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        // Keeps the last row read, but the toy id is UNIQUE, so at most one row
                        // matches. Null means there was no match or the read failed.
                        do {
                            lovenseToyInfo = getDeviceDetailFromCursor(cursor);
                        } while (cursor.moveToNext());
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lovenseToyInfo;
    }
    
    public void deleteDeviceByToyID(String strToyID) {
        synchronized ("dblock") {
            try {
                db.delete("tbl_lovense_devices", "lovense_toy_id=?", new String[]{String.valueOf(strToyID)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public LovenseToyInfo getDeviceByToyServerID(int intToyID) {
        LovenseToyInfo lovenseToyInfo = null;
        synchronized ("dblock") {
            try {
                // The id is an int, so concatenating it puts only digits and possibly a minus sign
                // into the SQL.
                Cursor cursor = db.rawQuery("SELECT * FROM tbl_lovense_devices WHERE lovense_toy_server_id=" + intToyID, null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            lovenseToyInfo = getDeviceDetailFromCursor(cursor);
                        } while (cursor.moveToNext());
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lovenseToyInfo;
    }
    
    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first.
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. The local row
     * id and the activation and online-status columns are not copied.
     */
    public LovenseToyInfo getDeviceDetailFromCursor(Cursor cursor) {
        LovenseToyInfo lovenseToyInfo = new LovenseToyInfo();
        lovenseToyInfo.setId(cursor.getInt(cursor.getColumnIndexOrThrow("lovense_toy_server_id")));
        lovenseToyInfo.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("lovense_owner_id")));
        lovenseToyInfo.setToyId(cursor.getString(cursor.getColumnIndexOrThrow("lovense_toy_id")));
        lovenseToyInfo.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("lovense_name")));
        lovenseToyInfo.setIpAddress(cursor.getString(cursor.getColumnIndexOrThrow("lovense_ip")));
        lovenseToyInfo.setMacAddress(cursor.getString(cursor.getColumnIndexOrThrow("lovense_mac")));
        lovenseToyInfo.setToyType(cursor.getString(cursor.getColumnIndexOrThrow("lovense_type")));
        lovenseToyInfo.setToyStatus(cursor.getString(cursor.getColumnIndexOrThrow("lovense_status")));
        lovenseToyInfo.setToyBattry(cursor.getInt(cursor.getColumnIndexOrThrow("lovense_battery")));
        lovenseToyInfo.setToyVersion(cursor.getInt(cursor.getColumnIndexOrThrow("lovense_toy_version")));
        return lovenseToyInfo;
    }
    
    public void clearDeviceTable() {
        db.execSQL("delete from tbl_lovense_devices");
    }
    
    public void clearLanguageTable() {
        db.execSQL("delete from tbl_keywords");
    }
    
    /**
     * Replaces the whole keyword table by clearing it first and then inserting one row per entry,
     * with no enclosing transaction. If anything throws partway, rows already written stay and the
     * rest are skipped. A null list leaves the table empty, because size() throws only after the
     * clear.
     */
    public void addLanguagesFromResponse(List<LanguageKeywordsInfo> listKeywords) {
        synchronized ("dblock") {
            try {
                clearLanguageTable();
                for (int i = 0; i < listKeywords.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("keywords_name", listKeywords.get(i).getKeyword());
                    values.put("keywords_english", listKeywords.get(i).getEn());
                    values.put("keywords_dutch", listKeywords.get(i).getNl());
                    db.insert("tbl_keywords", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
