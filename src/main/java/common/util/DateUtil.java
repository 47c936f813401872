package common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text for the update_time column of the hexagram rows startmenu seeds.
 */
public class DateUtil {

    public static String getNowDateTime() {
        // Locale.US keeps the digits ASCII whatever the device locale. HH is the 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
