package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity: its AAR needs resources that the build's aapt cannot
 * link, so the screens run on the plain android.app.Activity.
 */
public class AppCompatActivity extends Activity {
}
