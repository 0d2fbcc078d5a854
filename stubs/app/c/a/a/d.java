// Part of the rate-prompt library's replacement: the "no" button stops further prompts.
package c.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class d implements DialogInterface.OnClickListener {
    final Context context;
    final f listener;

    public d(Context context, f listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a_2.edit(context).putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.a(which);
        }
    }
}
