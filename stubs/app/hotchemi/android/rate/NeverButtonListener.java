// Part of the rate-prompt library's replacement: the "no" button stops further prompts.
package hotchemi.android.rate;

import android.content.Context;
import android.content.DialogInterface;

public class NeverButtonListener implements DialogInterface.OnClickListener {
    final Context context;
    final OnClickButtonListener listener;

    public NeverButtonListener(Context context, OnClickButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppRate.edit(context).putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
