package android.support.v4.app;

import android.app.Activity;

/**
 * Empty stand-in for the support library's FragmentActivity, which Glide 3.8.0 links against; the
 * support library comes only as AARs.
 */
public class FragmentActivity extends Activity {
}
