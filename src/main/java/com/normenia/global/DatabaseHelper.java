/*
 * Wraps one SQLite database with three tables: calendar events, fees notifications and inbox
 * messages. Each add method inserts one row and returns SQLite's row id, or -1 if the insert
 * fails. The get methods return a cursor over every row with no ordering, and the count methods
 * return row totals. The truncate methods drop a table and rebuild it from the same DDL string
 * that onCreate uses, so the rebuilt schema matches.
 */
package com.normenia.global;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "SampleAcademyDatabase";
    /**
     * Raising this number runs onUpgrade on existing installs, and onUpgrade discards every stored
     * row.
     */
    private static final int DATABASE_VERSION = 2;

    String event_query = "CREATE TABLE events (event_date TEXT, event_details TEXT);";
    String fees_query = "CREATE TABLE fees_notifications (notification_date TEXT, notification_details TEXT);";
    /**
     * message_id is AUTOINCREMENT, so a new row never reuses an id while the table exists.
     */
    String inbox_query = "CREATE TABLE inbox (message_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, date TEXT,category TEXT);";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(event_query);
        db.execSQL(fees_query);
        db.execSQL(inbox_query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new version numbers are ignored: every upgrade drops all three tables and
        // recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS fees_notifications");
        db.execSQL("DROP TABLE IF EXISTS inbox");
        onCreate(db);
    }

    public long addInboxMessage(String date, String message, String category) {
        ContentValues values = new ContentValues(3);
        values.put("message", message);
        values.put("date", date);
        values.put("category", category);
        SQLiteDatabase db = this.getWritableDatabase();
        // The null-column argument matters only when values is empty; here all three columns are
        // always set.
        return db.insert("inbox", "message", values);
    }

    /**
     * The caller owns the returned cursor and must close it. Without ORDER BY, the row order is
     * left to SQLite.
     */
    public Cursor getInboxMessages(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("inbox", new String[]{"message_id", "message", "date", "category"}, null, null, null, null, null);
    }

    public long getNoOfInboxMessages(){
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "inbox");
    }

    public long addFeesNotification(String date, String details) {
        ContentValues values = new ContentValues(3);
        values.put("notification_date", date);
        values.put("notification_details", details);
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert("fees_notifications", "notification_date", values);
    }

    public Cursor getFeesNotification(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("fees_notifications", new String[]{"notification_date", "notification_details"}, null, null, null, null, null);
    }

    public long getNoOfFeesNotification(){
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "fees_notifications");
    }

    /**
     * The month_id argument is stored in the event_date column.
     */
    public long addCalendarEvents(String month_id, String event_details) {
        ContentValues values = new ContentValues(3);
        values.put("event_date", month_id);
        values.put("event_details", event_details);
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert("events", "event_date", values);
    }

    public long getNoOfCalendarEvents(){
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "events");
    }

    public void truncateCalendarEvents() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL(event_query);
    }

    /**
     * Dropping the table also removes its AUTOINCREMENT counter, so message_id starts again at 1
     * after a truncate.
     */
    public void truncateInboxMessages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS inbox");
        db.execSQL(inbox_query);
    }

    public void truncateFeesNotifications() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS fees_notifications");
        db.execSQL(fees_query);
    }

    public Cursor getCalendarEvents(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("events", new String[]{"event_date", "event_details"}, null, null, null, null, null);
    }

}
