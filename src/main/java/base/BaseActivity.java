package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The list and download screens' activity: its app bar is the screen's Toolbar.
 */
public class BaseActivity extends AppCompatActivity {
    public void setAppBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getAppBar() {
        return getSupportActionBar();
    }
}
