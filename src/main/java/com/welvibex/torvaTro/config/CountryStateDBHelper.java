/*
 * Serves state rows for a country code from an SQLite file shipped in the app assets. The first
 * getCountryStateDBHelper call copies that asset into the app's databases directory when the file
 * is absent, then creates the one shared instance. All state is static, so that call must come
 * before getStatesFromDB, which opens the database lazily through the stored Context.
 */
package com.welvibex.torvaTro.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public class CountryStateDBHelper {

    private static CountryStateDBHelper mDbHelper;
    /**
     * Replaced on each getCountryStateDBHelper call, so queries use the most recently passed
     * Context.
     */
    private static Context mContext;
    private static SQLiteDatabase mStateDb;

    private static final String TAG = "CountryStateDBHelper";

    public static final String STATE_TABLE_NAME = "StatesTable";

    public static final String STATE_DATABASE_NAME = "StateCode.db";
    public static final String CLMN_STATE_NAME = "statename";
    public static final String CLMN_CTRY_CODE = "countrycode";
    public static final String CLMN_STATE_CODE = "statecode";


    public CountryStateDBHelper(Context context) {
    }


    public static CountryStateDBHelper getCountryStateDBHelper(Context context) {
        mContext = context;
        if(mDbHelper ==null){
            copyDataBase();
            mDbHelper = new CountryStateDBHelper(context);
        }
        return mDbHelper;
    }

    /**
     * Returns a cursor over all columns of rows whose countrycode equals the argument, bound as a
     * parameter; an unmatched code yields an empty cursor, and the caller must close the cursor.
     */
    public Cursor getStatesFromDB(String currentCountryCode) {
        if (mStateDb == null || !mStateDb.isOpen()) {
            // Opens the file by name in the app's database directory, where copyDataBase put it,
            // and reopens it if it was closed.
            mStateDb = mContext.openOrCreateDatabase(STATE_DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        SQLiteDatabase stateDb = mStateDb;
        String table = STATE_TABLE_NAME;
        String selection = CLMN_CTRY_CODE + "=?";
        String[] selectionArgs = {currentCountryCode};

        return stateDb.query(table, null, selection, selectionArgs, null, null, null);
    }

    /*
    Copy the database contained in the assets folder to the application data.
     */
    private static void copyDataBase() {
        if (checkDataBaseExist()) {
        } else {
            InputStream from = null;
            OutputStream to = null;
            try {
                String path = mContext.getApplicationInfo().dataDir + "/databases/";
                from = mContext.getAssets().open("StateCode.db");
                File f = new File(path);
                if(!f.exists()){
                    f.mkdir();
                }

                to = new FileOutputStream(f.getAbsolutePath()+ "/" + STATE_DATABASE_NAME);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; each pass copies up to
                // 1024 bytes.
                while ((length = from.read(buffer)) > 0) {
                    to.write(buffer, 0, length);
                }
                to.flush();
                to.close();
                from.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the partial file keeps checkDataBaseExist from taking it for a complete
                // copy later.
                new File(mContext.getApplicationInfo().dataDir + "/databases/" + STATE_DATABASE_NAME).delete();
            } finally {
                try {
                    if (to != null) {
                        to.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (from != null) {
                        from.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static boolean checkDataBaseExist() {
        String path = mContext.getApplicationInfo().dataDir + "/databases/" + STATE_DATABASE_NAME;
        File f = new File(path);
        return f.exists();
    }
}
