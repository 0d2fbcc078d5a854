// Small working replacement for the rate-prompt library (this file and the others of c.a.a): the
// shared settings that MainActivity reads and writes, and the date check of its show rule.
package c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class a_2 {
    public static a_2 a;
    /** The application context, whose preferences hold the prompt's state. */
    public final Context b;
    public final e c = new e();
    /** Days since install, launches, and days since "later" before the prompt shows. */
    public int d, e, f;
    /** Shows the prompt whatever the other rules say. */
    public boolean g;

    public a_2(Context context) {
        b = context.getApplicationContext();
    }

    /**
     * True once at least the given number of days have passed since the given time.
     */
    public static boolean a(long time, int days) {
        return new Date().getTime() - time >= days * 24L * 60 * 60 * 1000;
    }

    static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).edit();
    }
}
