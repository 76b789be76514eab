/*
 * Stores one row of url, length and mime type per video source in an SQLite database at schema
 * version 1. get returns the first row matching the url, or null when there is none. put looks the
 * url up first, then updates the matching rows or inserts a new one, since url is not a unique
 * column. The database opens lazily on the first get or put, and release closes it.
 */
package com.hf.hf_anim_player.download.sourcestorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hf.hf_anim_player.download.SourceInfo;

/**
 * {@link SourceInfoStorage} kept in an SQLite table, so lengths and mime types of cached videos
 * survive restarts.
 */
public class DatabaseSourceInfoStorage extends SQLiteOpenHelper implements SourceInfoStorage {

    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";
    private static final String[] ALL_COLUMNS = new String[]{COLUMN_ID, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME};
    private static final String CREATE_SQL = "CREATE TABLE " + TABLE + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN_URL + " TEXT NOT NULL,"
            + COLUMN_MIME + " TEXT,"
            + COLUMN_LENGTH + " INTEGER"
            + ");";

    public DatabaseSourceInfoStorage(Context context) {
        super(context, "AndroidVideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    @Override
    public SourceInfo get(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, ALL_COLUMNS, COLUMN_URL + "=?",
                new String[]{url}, null, null, null)) {
            // An unknown url, or a query that yields no cursor, gives null, which HttpUrlSource
            // turns into a guessed placeholder.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new SourceInfo(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME)));
        }
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, sourceInfo.url);
        // The stored url is sourceInfo.url, while the lookup below matches the url argument;
        // HttpUrlSource passes the same value for both.
        values.put(COLUMN_LENGTH, sourceInfo.length);
        values.put(COLUMN_MIME, sourceInfo.mime);
        SourceInfo known = get(url);
        if (known != null) {
            getWritableDatabase().update(TABLE, values, COLUMN_URL + "=?", new String[]{url});
        } else {
            getWritableDatabase().insert(TABLE, null, values);
        }
    }

    @Override
    public void release() {
        // Closes the helper's open database; a later get or put opens it again.
        close();
    }
}
