/*
 * Keeps three tables of string-valued records in the local SQLite file "usera.db" and copies model
 * objects into and out of them. getInstance builds one shared helper, and getDatabase opens and
 * caches a handle in the public database field. The insert methods copy a model's fields into
 * ContentValues under the column-name constants. The query methods build a SELECT around a
 * caller's WHERE text and read the cursor back by position. onCreate builds all three tables;
 * onUpgrade adds the ad1..ad6 columns when an older user_info lacks them. Inserts and queries
 * dereference database directly, so getDatabase must run first.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import app.core.data.model.GuaRecord;
import app.core.data.model.HexagramRecord;
import app.core.data.model.OrganRecord;

import java.util.ArrayList;

/**
 * Silences lint about String.format without an explicit Locale; the two query builders only fill
 * %s placeholders with strings.
 */
@SuppressLint("DefaultLocale")
public class UserDbHelper extends SQLiteOpenHelper {

    /**
     * Table name shared by the create/drop SQL, both user_info methods and every ALTER in
     * UserAlterSQL.
     */
    public final static String USER_INFO_TABLE_NAME = "user_info";
    /**
     * Set once by getInstance and never reset here; getDatabase opens through this field, not
     * through this, so it must be set before a handle is requested.
     */
    public static UserDbHelper instance;
    /**
     * Cached handle used by all three inserts and both queries; it stays null until getDatabase
     * runs.
     */
    public SQLiteDatabase database = null;

    /**
     * Run just before the matching CREATE in onCreate, so each table is made from the current
     * column list.
     */
    static final String DROP_USER_INFO_SQL = "DROP TABLE IF EXISTS " + USER_INFO_TABLE_NAME + ";";
    /**
     * Only _id and the six profile columns are NOT NULL. A null in any of those six makes insert
     * fail and return -1. By SQLite affinity rules, LONG gives height NUMERIC affinity, FLOAT
     * gives weight REAL and VARCHAR gives TEXT.
     */
    static final String CREATE_USER_INFO_SQL = "CREATE TABLE IF NOT EXISTS " + USER_INFO_TABLE_NAME +
            " (" + BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL," +
            UserColumns.USER_NAME + " VARCHAR NOT NULL," + UserColumns.AGE + " INTEGER NOT NULL," +
            UserColumns.HEIGHT + " LONG NOT NULL," + UserColumns.WEIGHT + " FLOAT NOT NULL," +
            UserColumns.MARRIED + " INTEGER NOT NULL," + UserColumns.UPTATE_TIME + " VARCHAR NOT NULL," +
            UserColumns.TELEPHONE + " VARCHAR," + UserColumns.PASSWORD + " VARCHAR," +
            UserColumns.GN + " VARCHAR," + UserColumns.Gs + " VARCHAR,"  + UserColumns.Gx + " VARCHAR," +
            UserColumns.gc + " VARCHAR," + UserColumns.gtc + " VARCHAR," + UserColumns.gxc + " VARCHAR," +
            UserColumns.XTBGS + " VARCHAR," +
            UserColumns.Y1Y + " VARCHAR," + UserColumns.Y2Y + " VARCHAR,"  + UserColumns.Y3Y + " VARCHAR," +
            UserColumns.Y4Y + " VARCHAR," + UserColumns.Y5Y + " VARCHAR,"  + UserColumns.Y6Y + " VARCHAR," +
            UserColumns.Y1C + " VARCHAR," + UserColumns.Y2C + " VARCHAR,"  + UserColumns.Y3C + " VARCHAR," +
            UserColumns.Y4C + " VARCHAR," + UserColumns.Y5C + " VARCHAR,"  + UserColumns.Y6C + " VARCHAR," +
            UserColumns.Y1X + " VARCHAR," + UserColumns.Y2X + " VARCHAR,"  + UserColumns.Y3X + " VARCHAR," +
            UserColumns.Y4X + " VARCHAR," + UserColumns.Y5X + " VARCHAR,"  + UserColumns.Y6X + " VARCHAR," +
            UserColumns.AH1 + " VARCHAR," + UserColumns.AH2 + " VARCHAR,"  + UserColumns.AH3 + " VARCHAR," +
            UserColumns.AH4 + " VARCHAR," + UserColumns.AH5 + " VARCHAR,"  + UserColumns.AH6 + " VARCHAR," +
            UserColumns.AD1 + " VARCHAR," + UserColumns.AD2 + " VARCHAR,"  + UserColumns.AD3 + " VARCHAR," +
            UserColumns.AD4 + " VARCHAR," + UserColumns.AD5 + " VARCHAR,"  + UserColumns.AD6 + " VARCHAR" +
            ");";

    /**
     * Second table, written by insertUserBg and read by queryUserBg.
     */
    public final static String USER_BGUA_TABLE_NAME = "user_bg";
    static final String DROP_USER_BGUA_SQL = "DROP TABLE IF EXISTS " + USER_BGUA_TABLE_NAME + ";";
    /**
     * Every data column here is nullable, so an insert succeeds even when the record leaves fields
     * null. The y*nzwx columns are declared but no method shown writes them.
     */
    static final String CREATE_USER_BGUA_SQL = "CREATE TABLE IF NOT EXISTS " + USER_BGUA_TABLE_NAME +
            " (" + BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL," +
            UserBguaColumns.GN + " VARCHAR," + UserBguaColumns.Gs + " VARCHAR," + UserBguaColumns.XTGS + " VARCHAR," +
            UserBguaColumns.HTGS + " VARCHAR," + UserBguaColumns.WX + " VARCHAR,"  +
            UserBguaColumns.Y1NZ + " VARCHAR," + UserBguaColumns.Y2NZ + " VARCHAR,"  + UserBguaColumns.Y3NZ + " VARCHAR," +
            UserBguaColumns.Y4NZ + " VARCHAR," + UserBguaColumns.Y5NZ + " VARCHAR,"  + UserBguaColumns.Y6NZ + " VARCHAR," +
            UserBguaColumns.Y1NZWX + " VARCHAR," + UserBguaColumns.Y2NZWX + " VARCHAR,"  + UserBguaColumns.Y3NZWX + " VARCHAR," +
            UserBguaColumns.Y4NZWX + " VARCHAR," + UserBguaColumns.Y5NZWX + " VARCHAR,"  + UserBguaColumns.Y6NZWX + " VARCHAR," +
            UserBguaColumns.SH1 + " VARCHAR," + UserBguaColumns.SH2 + " VARCHAR,"  + UserBguaColumns.KE1 + " VARCHAR," +
            UserBguaColumns.KE2 + " VARCHAR," + UserBguaColumns.BSH1 + " VARCHAR,"  + UserBguaColumns.BSH2 + " VARCHAR," +
            UserBguaColumns.BKE1 + " VARCHAR," + UserBguaColumns.BKE2 + " VARCHAR" +
            ");";

    /**
     * Third table, written only by insertUserWx; no query method reads it.
     */
    public final static String USER_WX_TABLE_NAME = "user_wx";
    static final String DROP_USER_WX_SQL = "DROP TABLE IF EXISTS " + USER_WX_TABLE_NAME + ";";
    /**
     * The wjst* and tgdzp columns exist in the table but insertUserWx never sets them, so they
     * hold NULL in every row it inserts.
     */
    static final String CREATE_USER_WX_SQL = "CREATE TABLE IF NOT EXISTS " + USER_WX_TABLE_NAME +
            " (" + BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL," +
            UserWxColumns.WXM + " VARCHAR," + UserWxColumns.XS + " VARCHAR," + UserWxColumns.XK + " VARCHAR," +
            UserWxColumns.BG1 + " VARCHAR," + UserWxColumns.BG2 + " VARCHAR,"  +
            UserWxColumns.SH + " VARCHAR,"  + UserWxColumns.KE + " VARCHAR,"  + UserWxColumns.BSH + " VARCHAR," + UserWxColumns.BKE + " VARCHAR,"  +
            UserWxColumns.TG1 + " VARCHAR,"  + UserWxColumns.TG2 + " VARCHAR,"  +
            UserWxColumns.DZ1 + " VARCHAR,"  + UserWxColumns.DZ2 + " VARCHAR,"  + UserWxColumns.DZ3 + " VARCHAR,"  + UserWxColumns.DZ4 + " VARCHAR,"  +
            UserWxColumns.WZ + " VARCHAR,"  + UserWxColumns.LF1 + " VARCHAR,"  + UserWxColumns.LF2 + " VARCHAR,"  + UserWxColumns.WF + " VARCHAR,"  + UserWxColumns.WJ + " VARCHAR,"  + UserWxColumns.LQ + " VARCHAR,"  +
            UserWxColumns.WW + " VARCHAR," + UserWxColumns.STW + " VARCHAR," + UserWxColumns.STX1 + " VARCHAR," + UserWxColumns.STX2 + " VARCHAR," +
            UserWxColumns.STQ + " VARCHAR," + UserWxColumns.STS + " VARCHAR," + UserWxColumns.TGDZP + " VARCHAR" +
            ");";

    /**
     * Returns the process-wide helper and picks the schema version only on the first call.
     * Example: getInstance(ctx, 2) first builds a version-2 helper; a later getInstance(ctx, 3)
     * still returns that helper. getInstance(ctx, 0) on a first call falls through to version 1.
     */
    public static UserDbHelper getInstance(Context context, int version) {
        // A non-positive version can't be passed on to SQLiteOpenHelper, which rejects versions
        // below 1, so it is treated as "use the default".
        if (version > 0 && instance == null) {
            instance = new UserDbHelper(context, version);
        } else if (instance == null) {
            instance = new UserDbHelper(context);
        }

        return instance;
    }

    /**
     * Opens the same file as the versioned constructor at version 1, which is when onCreate alone
     * builds the schema.
     */
    public UserDbHelper(Context context) {
        super(context, "usera.db", null, 1);
    }

    /**
     * Asking for a version above the one stored in the file makes SQLiteOpenHelper call onUpgrade
     * on first open.
     */
    public UserDbHelper(Context context, int version) {
        super(context, "usera.db", null, version);
    }

    /**
     * Copies one GuaRecord into a new user_info row and returns SQLiteDatabase.insert's result,
     * the new row id, or -1 on failure.
     */
    public long insertUserInfo( GuaRecord record) {
        ContentValues values = new ContentValues();

        // These six columns are NOT NULL, so category, rank, serial, score and timestamp must all
        // be present or the row is rejected.
        values.put(UserColumns.USER_NAME, record.category);
        values.put(UserColumns.AGE, record.rank);
        values.put(UserColumns.HEIGHT, record.serial);
        values.put(UserColumns.WEIGHT, record.score);
        // married is NOT NULL, yet GuaRecord has no matching field. A fixed false fills it, and
        // Android stores a Boolean as 0.
        values.put(UserColumns.MARRIED, false);
        values.put(UserColumns.UPTATE_TIME, record.timestamp);

        //gn,gs,gx
        values.put(UserColumns.GN, record.name);
        // Trigrams go to gx and code to gs. queryUserInfo selects gn, gx, gs in that order, which
        // puts them at cursor positions 3 and 4.
        values.put(UserColumns.Gx, record.trigrams);
        values.put(UserColumns.Gs, record.code);
        values.put(UserColumns.gc, record.judgement);

        values.put(UserColumns.XTBGS, record.trigramNumbers);

        // The ah1..ah6 and ad1..ad6 columns carry the record's named fields in a fixed one-to-one
        // pairing. queryUserInfo must keep the same pairing.
        values.put(UserColumns.AH1, record.invertedCode);
        values.put(UserColumns.AH2, record.invertedName);
        values.put(UserColumns.AH3, record.element);
        values.put(UserColumns.AH4, record.nuclearName);
        values.put(UserColumns.AH5, record.generation);
        values.put(UserColumns.AH6, record.pattern);
        // ad1..ad6 are absent from tables made before onUpgrade runs. On such a database this
        // insert fails until the upgrade has added them.
        values.put(UserColumns.AD1, record.related1);
        values.put(UserColumns.AD2, record.related2);
        values.put(UserColumns.AD3, record.related3);
        values.put(UserColumns.AD4, record.related4);
        values.put(UserColumns.AD5, record.related5);
        values.put(UserColumns.AD6, record.related6);
        values.put(UserColumns.Y1Y, record.line1);
        values.put(UserColumns.Y2Y, record.line2);
        values.put(UserColumns.Y3Y, record.line3);
        values.put(UserColumns.Y4Y, record.line4);
        values.put(UserColumns.Y5Y, record.line5);
        values.put(UserColumns.Y6Y, record.line6);

        // All lines share the single column y1x. y2x..y6x, y1c..y6c, gtc, gxc, phone and password
        // are left NULL by this method.
        values.put(UserColumns.Y1X, record.allLines);

        // Uses the cached handle without opening it, so getDatabase must have been called on this
        // helper first.
        return database.insert(USER_INFO_TABLE_NAME, "", values);
    }

    /**
     * Copies one HexagramRecord into user_bg and returns the new row id or -1. Column order in
     * ContentValues doesn't matter; only the name pairing must match queryUserBg's reads.
     */
    public long insertUserBg(HexagramRecord record) {
        ContentValues values = new ContentValues();

        // name and binaryValue share the gn and gs column names with user_info, but they are
        // separate tables.
        values.put(UserBguaColumns.GN, record.name);
        values.put(UserBguaColumns.Gs, record.binaryValue);
        values.put(UserBguaColumns.XTGS, record.preHeavenNumber);
        values.put(UserBguaColumns.HTGS, record.postHeavenNumber);
        values.put(UserBguaColumns.WX, record.element);

        values.put(UserBguaColumns.SH1, record.generates1);
        values.put(UserBguaColumns.SH2, record.generates2);

        values.put(UserBguaColumns.KE1, record.controls1);
        values.put(UserBguaColumns.KE2, record.controls2);

        values.put(UserBguaColumns.BSH1, record.generatedBy1);
        values.put(UserBguaColumns.BSH2, record.generatedBy2);

        values.put(UserBguaColumns.BKE1, record.controlledBy1);
        values.put(UserBguaColumns.BKE2, record.controlledBy2);

        // Only the six y*nz branch columns are filled. Their y*nzwx partners stay NULL.
        values.put(UserBguaColumns.Y1NZ, record.branch1);
        values.put(UserBguaColumns.Y2NZ, record.branch2);
        values.put(UserBguaColumns.Y3NZ, record.branch3);
        values.put(UserBguaColumns.Y4NZ, record.branch4);
        values.put(UserBguaColumns.Y5NZ, record.branch5);
        values.put(UserBguaColumns.Y6NZ, record.branch6);

        // Like the other inserts, this relies on database already being open.
        return database.insert(USER_BGUA_TABLE_NAME, "", values);
    }

    /**
     * Copies one OrganRecord into user_wx and returns the new row id or -1; every column is
     * nullable, so missing fields simply become NULL.
     */
    public long insertUserWx(OrganRecord organRecord) {
        ContentValues values = new ContentValues();

        // The element name goes to wxm, and the two note fields fill xs and xk.
        values.put(UserWxColumns.WXM, organRecord.element);
        values.put(UserWxColumns.XS, organRecord.note1);
        values.put(UserWxColumns.XK, organRecord.note2);

        values.put(UserWxColumns.SH, organRecord.generates);
        values.put(UserWxColumns.KE, organRecord.controls);
        values.put(UserWxColumns.BSH, organRecord.generatedBy);
        values.put(UserWxColumns.BKE, organRecord.controlledBy);

        values.put(UserWxColumns.BG1, organRecord.trigram1);
        values.put(UserWxColumns.BG2, organRecord.trigram2);
        values.put(UserWxColumns.TG1, organRecord.stem1);
        values.put(UserWxColumns.TG2, organRecord.stem2);

        values.put(UserWxColumns.DZ1, organRecord.branch1);
        values.put(UserWxColumns.DZ2, organRecord.branch2);
        values.put(UserWxColumns.DZ3, organRecord.branch3);
        values.put(UserWxColumns.DZ4, organRecord.branch4);
        values.put(UserWxColumns.WZ, organRecord.zangOrgan);

        values.put(UserWxColumns.LF1, organRecord.fuOrgan);
        values.put(UserWxColumns.LF2, organRecord.extraOrgan);
        values.put(UserWxColumns.WF, organRecord.direction);

        values.put(UserWxColumns.WJ, organRecord.season);
        values.put(UserWxColumns.LQ, organRecord.climate);

        values.put(UserWxColumns.WW, organRecord.taste);

        // No query in this class reads user_wx back, so these column pairings are checked only by
        // whatever reads the table elsewhere.
        return database.insert(USER_WX_TABLE_NAME, "", values);
    }

    /**
     * Opens lazily and reopens after a close: a null field or a closed handle both lead to a fresh
     * getReadableDatabase call, and an open handle is returned as is.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            // getReadableDatabase usually returns a writable handle, and the inserts rely on that
            // because they share this field. Opening here is also what triggers onCreate or
            // onUpgrade.
            database = instance.getReadableDatabase();
        }

        return database;
    }

    /**
     * Returns every user_info row matching the caller's WHERE text, mapped to GuaRecords; the list
     * is empty when nothing matches.
     */
    public ArrayList<GuaRecord> queryUserInfo(String where) {
        // where is inserted verbatim after WHERE and must be a complete SQL condition. Example:
        // "_id = 3" gives "select rowid,_id,gn,gx,gs,gc,ah1,... from user_info where _id = 3;".
        // Twenty-seven column placeholders plus table and condition make 29 arguments.
        String queryUserInfoSql = String.format("select rowid,%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s from %s where %s;",
                BaseColumns._ID, UserColumns.GN, UserColumns.Gx, UserColumns.Gs,
                UserColumns.gc, UserColumns.AH1, UserColumns.AH2, UserColumns.AH3,
                UserColumns.AH4, UserColumns.AH5, UserColumns.AH6, UserColumns.XTBGS, UserColumns.AD1, UserColumns.AD2,
                UserColumns.AD3, UserColumns.AD4, UserColumns.AD5, UserColumns.AD6,
                UserColumns.Y1Y, UserColumns.Y2Y, UserColumns.Y3Y, UserColumns.Y4Y, UserColumns.Y5Y, UserColumns.Y6Y, UserColumns.Y1X,
                UserColumns.TELEPHONE, UserColumns.PASSWORD,
                USER_INFO_TABLE_NAME, where);

        Log.d("qsabc", "query sql: " + queryUserInfoSql);
        ArrayList<GuaRecord> recordList = new ArrayList<GuaRecord>();
        // A null or malformed where produces invalid SQL, and rawQuery then throws instead of
        // returning an empty list.
        Cursor guaCur = database.rawQuery(queryUserInfoSql, null);
        // Positions 0 and 1 are rowid and _id; since _id is INTEGER PRIMARY KEY they hold the same
        // value, and neither is copied into the record.
        while (guaCur.moveToNext()) {
            GuaRecord record = new GuaRecord();
            // Every index below follows the select list above. Adding or reordering a column there
            // shifts every later index, so the two must be edited together.
            record.name = guaCur.getString(2);
            record.trigrams = guaCur.getString(3);
            record.code = guaCur.getString(4);
            record.judgement = guaCur.getString(5);
            record.invertedCode = guaCur.getString(6);
            record.invertedName = guaCur.getString(7);
            record.element = guaCur.getString(8);
            record.nuclearName = guaCur.getString(9);
            record.generation = guaCur.getString(10);
            record.pattern = guaCur.getString(11);
            // Position 12 is xtbgs, which sits between ah6 and ad1 in the select list.
            record.trigramNumbers = guaCur.getString(12);
            // Positions 13..18 are ad1..ad6. On a table still lacking them the select itself fails
            // before this point.
            record.related1 = guaCur.getString(13);
            record.related2 = guaCur.getString(14);
            record.related3 = guaCur.getString(15);
            record.related4 = guaCur.getString(16);
            record.related5 = guaCur.getString(17);
            record.related6 = guaCur.getString(18);

            record.line1 = guaCur.getString(19);
            record.line2 = guaCur.getString(20);
            record.line3 = guaCur.getString(21);
            record.line4 = guaCur.getString(22);
            record.line5 = guaCur.getString(23);
            record.line6 = guaCur.getString(24);
            // Position 25 is y1x. Positions 26 and 27 (phone, password) are selected but not
            // copied into the record.
            record.allLines = guaCur.getString(25);

            recordList.add(record);
        }
        // Closed only after the loop; an exception while reading a row would leave the cursor
        // open.
        guaCur.close();

        return recordList;
    }

    /**
     * Returns every user_bg row matching the caller's WHERE text as HexagramRecords, or an empty
     * list when none match.
     */
    public ArrayList<HexagramRecord> queryUserBg(String where) {
        // Twenty column placeholders plus table and condition make 22 arguments. The select order
        // gn, gs, xtgs, htgs, wx, sh1..bke2, y1nz..y6nz fixes the indices read below.
        String queryUserBgSql = String.format("select rowid,%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s," +
                        "%s,%s from %s where %s;",
                BaseColumns._ID, UserBguaColumns.GN, UserBguaColumns.Gs, UserBguaColumns.XTGS,
                UserBguaColumns.HTGS, UserBguaColumns.WX, UserBguaColumns.SH1, UserBguaColumns.SH2,
                UserBguaColumns.KE1, UserBguaColumns.KE2, UserBguaColumns.BSH1, UserBguaColumns.BSH2, UserBguaColumns.BKE1,
                UserBguaColumns.BKE2, UserBguaColumns.Y1NZ, UserBguaColumns.Y2NZ, UserBguaColumns.Y3NZ,
                UserBguaColumns.Y4NZ, UserBguaColumns.Y5NZ, UserBguaColumns.Y6NZ,
                USER_BGUA_TABLE_NAME, where);

        Log.d("qsabc", "query sqlb: " + queryUserBgSql);
        ArrayList<HexagramRecord> recordList = new ArrayList<HexagramRecord>();
        // The condition is used verbatim, as in queryUserInfo.
        Cursor guaCur = database.rawQuery(queryUserBgSql, null);
        while (guaCur.moveToNext()) {
            HexagramRecord record = new HexagramRecord();
            // Reading starts at 2 because positions 0 and 1 are rowid and its _id alias.
            record.name = guaCur.getString(2);
            record.binaryValue = guaCur.getString(3);
            record.preHeavenNumber = guaCur.getString(4);
            record.postHeavenNumber = guaCur.getString(5);
            record.element = guaCur.getString(6);
            record.generates1 = guaCur.getString(7);
            record.generates2 = guaCur.getString(8);
            record.controls1 = guaCur.getString(9);
            record.controls2 = guaCur.getString(10);
            record.generatedBy1 = guaCur.getString(11);
            record.generatedBy2 = guaCur.getString(12);
            record.controlledBy1 = guaCur.getString(13);
            record.controlledBy2 = guaCur.getString(14);

            // Positions 15..20 are y1nz..y6nz, the last six columns selected.
            record.branch1 = guaCur.getString(15);
            record.branch2 = guaCur.getString(16);
            record.branch3 = guaCur.getString(17);
            record.branch4 = guaCur.getString(18);
            record.branch5 = guaCur.getString(19);
            record.branch6 = guaCur.getString(20);

            recordList.add(record);
        }
        // Cursor is released once all rows have been copied out.
        guaCur.close();

        return recordList;
    }

    /**
     * Called by SQLiteOpenHelper only when the file has no schema version yet. Each table is
     * dropped and then recreated, so the column lists in the CREATE constants define the schema of
     * a fresh database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("qsabc", "onCreate");
        Log.d("qsabc", "drop_sql:" + DROP_USER_INFO_SQL);
        // The drop runs before the create; otherwise CREATE TABLE IF NOT EXISTS would keep a
        // leftover table with an old column set.
        db.execSQL(DROP_USER_INFO_SQL);
        Log.d("qsabc", "create_sql:" + CREATE_USER_INFO_SQL);
        db.execSQL(CREATE_USER_INFO_SQL);


        Log.d("qsabc", "onCreate");
        Log.d("qsabc", "drop_sqlb:" + DROP_USER_BGUA_SQL);
        // Same drop-then-create pattern for user_bg.
        db.execSQL(DROP_USER_BGUA_SQL);
        Log.d("qsabc", "create_sqlb:" + CREATE_USER_BGUA_SQL);
        db.execSQL(CREATE_USER_BGUA_SQL);

        Log.d("qsabc", "onCreate");
        Log.d("qsabc", "drop_sqlc:" + DROP_USER_WX_SQL);
        // Same pattern for user_wx, the last table built.
        db.execSQL(DROP_USER_WX_SQL);
        Log.d("qsabc", "create_sqlc:" + CREATE_USER_WX_SQL);
        db.execSQL(CREATE_USER_WX_SQL);
    }

    /**
     * Runs when the requested version is above the stored one. SQLiteOpenHelper wraps it in a
     * transaction, so the six ALTERs commit or fail together.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("qsabc", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        // onCreate already makes ad1..ad6, so they are added only to a table made without them
        Cursor adCur = db.rawQuery("select * from " + USER_INFO_TABLE_NAME + " limit 0", null);
        // A LIMIT 0 query returns no rows but still reports the column names, so getColumnIndex
        // gives -1 when ad1 is absent.
        boolean hasAdColumns = adCur.getColumnIndex(UserColumns.AD1) >= 0;
        adCur.close();
        // Example: a version-1 file without ad1 opened at version 2 gets ad1..ad6 added. A file
        // already holding ad1 is left unchanged. user_bg and user_wx are never altered here.
        if (newVersion > 1 && !hasAdColumns) {
            // Statements run in ad1..ad6 order, one column per ALTER, since SQLite adds a single
            // column per statement.
            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD1_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD1_SQL);

            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD2_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD2_SQL);

            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD3_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD3_SQL);

            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD4_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD4_SQL);

            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD5_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD5_SQL);

            Log.d("qsabc", "alter_sql:" + UserAlterSQL.ALTER_USER_TABLE_ADD_AD6_SQL);
            db.execSQL(UserAlterSQL.ALTER_USER_TABLE_ADD_AD6_SQL);
        }
    }

    /**
     * Column names for user_info. Extending BaseColumns brings in _ID, and these names are stored
     * in the file, so renaming one breaks existing databases.
     */
    public interface UserColumns extends BaseColumns {
        String USER_NAME = "name";
        String AGE = "age";
        String HEIGHT = "height";
        String WEIGHT = "weight";
        String MARRIED = "married";
        String UPTATE_TIME = "update_time";
        String TELEPHONE = "phone";
        String PASSWORD = "password";

        /**
         * Names used as they stand in the schema. gn, gs and gx are written by insertUserInfo; gtc
         * and gxc are only declared in the table.
         */
        String GN = "gn";
        String Gs = "gs";
        String Gx = "gx";
        String gc = "gc";
        String gtc = "gtc";
        String gxc = "gxc";

        String XTBGS = "xtbgs";

        /**
         * Each of six lines has a y, x and c column, but only y1y..y6y and y1x are written by
         * insertUserInfo.
         */
        String Y1Y = "y1y";
        String Y1X = "y1x";
        String Y1C = "y1c";

        String Y2Y = "y2y";
        String Y2X = "y2x";
        String Y2C = "y2c";

        String Y3Y = "y3y";
        String Y3X = "y3x";
        String Y3C = "y3c";

        String Y4Y = "y4y";
        String Y4X = "y4x";
        String Y4C = "y4c";

        String Y5Y = "y5y";
        String Y5X = "y5x";
        String Y5C = "y5c";

        String Y6Y = "y6y";
        String Y6X = "y6x";
        String Y6C = "y6c";

        /**
         * ah1..ah6 are part of the original create statement. ad1..ad6 below are the ones
         * onUpgrade adds to older tables.
         */
        String AH1 = "ah1";
        String AH2 = "ah2";
        String AH3 = "ah3";
        String AH4 = "ah4";
        String AH5 = "ah5";
        String AH6 = "ah6";
        String AD1 = "ad1";
        String AD2 = "ad2";
        String AD3 = "ad3";
        String AD4 = "ad4";
        String AD5 = "ad5";
        String AD6 = "ad6";

    }

    /**
     * Column names for user_bg. gn and gs repeat user_info's names but belong to a different
     * table.
     */
    public interface UserBguaColumns extends BaseColumns {
        String GN = "gn";
        String Gs = "gs";
        String XTGS = "xtgs";
        String HTGS = "htgs";
        String WX = "wx";

        String SH1 = "sh1";
        String SH2 = "sh2";
        String KE1 = "ke1";
        String KE2 = "ke2";
        String BSH1 = "bsh1";
        String BSH2 = "bsh2";
        String BKE1 = "bke1";
        String BKE2 = "bke2";

        /**
         * Each y*nz branch column has a y*nzwx partner; only the y*nz ones are written or selected
         * here.
         */
        String Y1NZ = "y1nz";
        String Y1NZWX = "y1nzwx";

        String Y2NZ = "y2nz";
        String Y2NZWX = "y2nzwx";

        String Y3NZ = "y3nz";
        String Y3NZWX = "y3nzwx";

        String Y4NZ = "y4nz";
        String Y4NZWX = "y4nzwx";

        String Y5NZ = "y5nz";
        String Y5NZWX = "y5nzwx";

        String Y6NZ = "y6nz";
        String Y6NZWX = "y6nzwx";

    }

    /**
     * Column names for user_wx. Several reuse short names such as sh and ke that also appear,
     * numbered, in user_bg.
     */
    public interface UserWxColumns extends BaseColumns {
        String WXM = "wxm";
        String XS = "xs";
        String XK = "xk";

        String BG1 = "bg1";
        String BG2 = "bg2";
        String SH = "sh";
        String KE = "ke";
        String BSH = "bsh";
        String BKE = "bke";
        String TG1 = "tg1";
        String TG2 = "tg2";

        String DZ1 = "dz1";
        String DZ2 = "dz2";
        String DZ3 = "dz3";
        String DZ4 = "dz4";
        String WZ = "wz";

        String LF1 = "lf1";
        String LF2 = "lf2";
        String WF = "wf";
        String WJ = "wj";
        String LQ = "lq";
        String WW = "ww";
        /**
         * These five constants use a wjst prefix in the stored name that the Java names lack; the
         * SQL uses the string value.
         */
        String STW = "wjstw";
        String STX1 = "wjstx1";
        String STX2 = "wjstx2";
        String STQ = "wjstq";
        String STS = "wjsts";
        String TGDZP = "tgdzp";
    }

    /**
     * ALTER statements used only by onUpgrade, each adding one nullable VARCHAR column to
     * user_info.
     */
    public interface UserAlterSQL {

        /**
         * Rows that already exist get NULL in the added column, because no default is given.
         */
        String ALTER_USER_TABLE_ADD_AD1_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD1 + " VARCHAR;";
        String ALTER_USER_TABLE_ADD_AD2_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD2 + " VARCHAR;";
        String ALTER_USER_TABLE_ADD_AD3_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD3 + " VARCHAR;";
        String ALTER_USER_TABLE_ADD_AD4_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD4 + " VARCHAR;";
        String ALTER_USER_TABLE_ADD_AD5_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD5 + " VARCHAR;";
        String ALTER_USER_TABLE_ADD_AD6_SQL = "ALTER TABLE " + USER_INFO_TABLE_NAME + " ADD COLUMN " + UserColumns.AD6 + " VARCHAR;";
    }
}
