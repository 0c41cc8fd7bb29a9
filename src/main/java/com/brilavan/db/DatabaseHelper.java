/*
 * Keeps favourite newspapers in one SQLite table and rebuilds CategoryModel objects from its rows.
 * Adding and deleting both match on the URL. Reading returns rows sorted by the autoincrement id,
 * so the saved order is the list order.
 */
package com.brilavan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brilavan.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

// The user's favourite newspapers, one row each; the URL keeps a paper from being saved twice.
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TABLE_FAVORI = "favori";

	public DatabaseHelper(Context context) {
		super(context, "favori.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// url UNIQUE is what turns a second add of the same paper into a no-op in addFavori.
		db.execSQL("CREATE TABLE " + TABLE_FAVORI + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT UNIQUE, image INTEGER, image_favori INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFavori(CategoryModel model) {
		ContentValues values = new ContentValues();
		values.put("name", model.getName());
		values.put("url", model.getUrl());
		values.put("image", model.getImageId());
		values.put("image_favori", model.getImageAddFavoriId());
		// With CONFLICT_IGNORE a duplicate URL leaves the existing row and its id, so the first
		// save fixes the position. Saving Kathimerini, Avgi, Kathimerini gives two rows in that
		// order.
		getWritableDatabase().insertWithOnConflict(TABLE_FAVORI, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void deleteFavori(CategoryModel model) {
		// Matches on the URL alone, so any model with that URL removes the row; an unknown URL
		// deletes nothing.
		getWritableDatabase().delete(TABLE_FAVORI, "url = ?", new String[] { model.getUrl() });
	}

	// In the order the papers were saved.
	public List<CategoryModel> getFavoriList() {
		List<CategoryModel> favoriList = new ArrayList<CategoryModel>();
		// The column order matches the constructor's arguments, which are read back by index 0 to
		// 3.
		Cursor cursor = getReadableDatabase().query(TABLE_FAVORI, new String[] { "image_favori", "name", "url", "image" }, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			favoriList.add(new CategoryModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), ""));
		}
		cursor.close();
		return favoriList;
	}
}
