package android.support.v4.app;

/**
 * Empty stand-in for the support library's Fragment, which Glide 3.8.0 links against; the support
 * library comes only as AARs.
 */
public class Fragment {
}
