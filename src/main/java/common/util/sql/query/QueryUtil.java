package common.util.sql.query;

import app.core.data.model.GuaRecord;
import app.database.UserDbHelper;

import java.util.ArrayList;

/**
 * The hexagram lookup the casting screens share: a where text and the key it is matched with.
 */
public class QueryUtil {

    public static String formatCondition(String where) {
        return where;
    }

    /**
     * key is appended right after where, with no space or quotes added between the two.
     */
    public static ArrayList<GuaRecord> queryRecords(String where, String key, UserDbHelper helper) {
        return helper.queryUserInfo(where + key);
    }
}
