// Small working replacement for the rate-prompt library (this file and the others of its package):
// the shared settings that MainActivity reads and writes, and the date check of its show rule.
package hotchemi.android.rate;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.Date;

public class AppRate {
    public static AppRate singleton;
    /** The application context, whose preferences hold the prompt's state. */
    public final Context context;
    public final DialogOptions options = new DialogOptions();
    /** Days since install, launches, and days since "later" before the prompt shows. */
    public int installDate, launchTimes, remindInterval;
    /** Shows the prompt whatever the other rules say. */
    public boolean isDebug;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True once at least the given number of days have passed since the given time.
     */
    public static boolean isOverDate(long time, int days) {
        return new Date().getTime() - time >= days * DateUtils.DAY_IN_MILLIS;
    }

    static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
    }
}
