// Part of the rate-prompt library's replacement: the "rate" button opens the app's store page,
// then stops further prompts as "no" does.
package c.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class b_2 extends d {
    public b_2(e options, Context context, f listener) {
        super(context, listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        super.onClick(dialog, which);
    }
}
