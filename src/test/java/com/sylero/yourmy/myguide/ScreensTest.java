/*
 * Robolectric tests of the screens apart from their ads. They cover the link buttons fed by the
 * btn1 and btn2 slots, the rules that hide buttons, the share intent, the walk from Enter through
 * Start and List to each Detail, and Back on Enter. Each test starts from Guide.reset, sets only
 * the Splash_Activity statics it needs, clicks views, and reads the intent the screen starts.
 */
package com.sylero.yourmy.myguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link buttons, the share button and the guide's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Two distinct urls, so a check can tell which slot a button used.
     */
    private static final String ONE = "https://example.com/one";
    private static final String TWO = "https://example.com/two";

    @Before
    public void setUp() throws Exception {
        Guide.reset();
    }

    /**
     * Returns null when the click started nothing.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Clicks each link button of the screen and checks that it is shown and opens its url. */
    private static void assertLinks(Class<? extends Activity> screen, int[] buttons, String... urls) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            // A hidden button would still accept performClick, so visibility is checked first.
            assertEquals(View.VISIBLE, activity.findViewById(buttons[i]).getVisibility());
            Intent tab = click(activity, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            // The custom tab is aimed at Chrome's package.
            assertEquals("com.android.chrome", tab.getPackage());
            assertEquals(urls[i], tab.getDataString());
        }
    }

    @Test
    public void linkButtonsOpenTheirSlotInACustomTab() {
        // Both slots are switched on with "1".
        Splash_Activity.btn1stat = Splash_Activity.btn2stat = "1";
        Splash_Activity.btn1url = ONE;
        Splash_Activity.btn2url = TWO;
        int[] four = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        // On Enter and Start, btn1 and btn3 open slot one and btn2 and btn4 open slot two; Detail
        // has only btn1 and btn2.
        assertLinks(Enter_Acticity.class, four, ONE, TWO, ONE, TWO);
        assertLinks(Start_Acticity.class, four, ONE, TWO, ONE, TWO);
        assertLinks(Detail_Acticity.class, new int[] {R.id.btn1, R.id.btn2}, ONE, TWO);
    }

    @Test
    public void unusableSlotsHideTheButtonsAndAUsableOneServesAll() {
        // Slot one has a url but is switched off with "2".
        Splash_Activity.btn1url = ONE;
        Splash_Activity.btn1stat = "2";
        // Slot two is on, but its url is the text "null", which counts as no url.
        Splash_Activity.btn2url = "null";
        Splash_Activity.btn2stat = "1";
        Activity enter = Robolectric.buildActivity(Enter_Acticity.class).setup().get();
        // With neither slot usable, btn1 and btn4 are hidden.
        assertEquals(View.GONE, enter.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.GONE, enter.findViewById(R.id.btn4).getVisibility());

        // Once slot two has a real url, all four buttons on Start open it, including those bound
        // to the unusable slot one.
        Splash_Activity.btn2url = TWO;
        int[] four = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        assertLinks(Start_Acticity.class, four, TWO, TWO, TWO, TWO);
    }

    @Test
    public void shareSendsAppNameAndStoreLink() {
        Activity enter = Robolectric.buildActivity(Enter_Acticity.class).setup().get();
        Intent share = click(enter, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the app's name plus a dash and ends with the store link for the
        // package.
        assertTrue(text, text.startsWith("My Guide-"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.sylero.yourmy.myguide"));
    }

    @Test
    public void guideRunsFromEnterToEachEntrysDescription() throws Exception {
        Activity enter = Robolectric.buildActivity(Enter_Acticity.class).setup().get();
        // Enter's enter button starts Start, and AppStart.next opens the started screen.
        enter.findViewById(R.id.enter).performClick();
        Activity start = AppStart.next(enter);
        assertTrue(start instanceof Start_Acticity);
        start.findViewById(R.id.enter).performClick();
        Activity list = AppStart.next(start);
        assertTrue(list instanceof List_Acticity);

        // entries and descriptions line up by index: enter1 shows description1, through enter10
        // and description10.
        int[] entries = {R.id.enter1, R.id.enter2, R.id.enter3, R.id.enter4, R.id.enter5,
                R.id.enter6, R.id.enter7, R.id.enter8, R.id.enter9, R.id.enter10};
        int[] descriptions = {R.string.description1, R.string.description2, R.string.description3,
                R.string.description4, R.string.description5, R.string.description6, R.string.description7,
                R.string.description8, R.string.description9, R.string.description10};
        for (int n = 0; n < entries.length; n++) {
            list.findViewById(entries[n]).performClick();
            // Each pass reads the next start recorded on the same list, so one list serves all ten
            // entries.
            Activity detail = AppStart.next(list);
            TextView text = detail.findViewById(R.id.textView2);
            assertEquals(detail.getString(descriptions[n]), text.getText().toString());
            // Back must finish Detail, which returns the walk to the list.
            detail.onBackPressed();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void backOnEnterLeavesTheApp() {
        Activity enter = Robolectric.buildActivity(Enter_Acticity.class).setup().get();
        // Back on Enter finishes it rather than going back to the splash.
        enter.onBackPressed();
        assertTrue(enter.isFinishing());
    }
}
