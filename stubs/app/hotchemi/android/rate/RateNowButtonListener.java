// Part of the rate-prompt library's replacement: the "rate" button opens the app's store page,
// then stops further prompts as "no" does.
package hotchemi.android.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateNowButtonListener extends NeverButtonListener {
    public RateNowButtonListener(DialogOptions options, Context context, OnClickButtonListener listener) {
        super(context, listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        super.onClick(dialog, which);
    }
}
