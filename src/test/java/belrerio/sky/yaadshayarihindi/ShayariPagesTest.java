/*
 * Runs every listed shayari page through the same checks: it opens at the first entry of its
 * string array under its title, next and back wrap around the array, share and WhatsApp hand the
 * shown text to a chooser, copy fills the clipboard with a toast, and share or the back key store
 * the position the page reopens at. The helpers derive each page's resource name from its class
 * name, read the shown text and click a button.
 */
package belrerio.sky.yaadshayarihindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShayariPagesTest {

    /**
     * Thirty-five pages; a page class left out of this list is covered by none of the tests below.
     */
    static final Class<?>[] PAGES = {
            A_1_1_2377.class, A_1_2_2377.class, A_1_3_2377.class, A_1_4_2377.class, A_1_5_2377.class, A_1_6_2377.class,
            A_2_1_2377.class, A_2_2_2377.class, A_2_3_2377.class, A_2_4_2377.class, A_2_5_2377.class, A_2_6_2377.class,
            A_3_1_2377.class, A_3_2_2377.class, A_3_3_2377.class, A_3_4_2377.class, A_3_5_2377.class, A_3_6_2377.class,
            A_4_1_2377.class, A_4_2_2377.class, A_4_3_2377.class, A_4_4_2377.class, A_4_5_2377.class, A_4_6_2377.class,
            A_5_1_2377.class, A_5_3_2377.class, A_5_4_2377.class, A_6_1_2377.class, A_6_4_2377.class,
            A_7_1_2377.class, A_7_2_2377.class, A_7_3_2377.class, A_7_4_2377.class, A_7_5_2377.class, A_7_6_2377.class};

    static Activity open(Class<?> page) {
        return Robolectric.setupActivity(page.asSubclass(Activity.class));
    }

    /** The page's resource name, a_c_p, taken from its class name A_c_p_2377. */
    static String resourceName(Class<?> page) {
        // Example: A_7_3_2377 becomes A_7_3 and then a_7_3, the name used for both the entries
        // array and the title string.
        return page.getSimpleName().replace("_2377", "").toLowerCase();
    }

    static String[] entries(Activity activity) {
        // A missing array gives id 0 and getStringArray then throws, which fails the test for that
        // page.
        int id = activity.getResources().getIdentifier(resourceName(activity.getClass()), "array", activity.getPackageName());
        return activity.getResources().getStringArray(id);
    }

    static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.main_SS2377)).getText().toString();
    }

    /**
     * Returns the text shown after the click, so callers compare the result of one step at a time.
     */
    static String press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shown(activity);
    }

    @Test
    public void opensAtFirstEntryWithItsTitle() {
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            int title = activity.getResources().getIdentifier(resourceName(page), "string", activity.getPackageName());
            assertEquals(page.getSimpleName(), entries(activity)[0], shown(activity));
            assertEquals(page.getSimpleName(), activity.getString(title),
                    ((TextView) activity.findViewById(R.id.title_lable2377)).getText().toString());
        }
    }

    @Test
    public void nextWalksOnAndWrapsToFirst() {
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            String[] entries = entries(activity);
            for (int i = 1; i <= entries.length; i++) {
                // i % length makes the last press expect entry 0: with three entries the presses
                // must show entries 1, 2 and then 0.
                assertEquals(page.getSimpleName(), entries[i % entries.length], press(activity, R.id.btn_next2377));
            }
        }
    }

    @Test
    public void backFromFirstWrapsToLast() {
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            String[] entries = entries(activity);
            // Back from entry 0 must show the last entry and then the one before it; an array with
            // fewer than two entries throws here.
            assertEquals(page.getSimpleName(), entries[entries.length - 1], press(activity, R.id.btn_back2377));
            assertEquals(page.getSimpleName(), entries[entries.length - 2], press(activity, R.id.btn_back2377));
        }
    }

    @Test
    public void shareAndWhatsAppSendTheShownText() {
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            // Moves to entry 1 first, so the shared text differs from what the page shows on
            // opening.
            String text = press(activity, R.id.btn_next2377);

            activity.findViewById(R.id.btn_share2377).performClick();
            Intent share = sent(activity);
            assertEquals(page.getSimpleName(), text, share.getStringExtra(Intent.EXTRA_TEXT));
            // The plain share leaves the package unset so any app may take it, while the WhatsApp
            // intent is bound to com.whatsapp.
            assertNull(page.getSimpleName(), share.getPackage());

            activity.findViewById(R.id.btn_wp2377).performClick();
            Intent whatsapp = sent(activity);
            assertEquals(page.getSimpleName(), text, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(page.getSimpleName(), "com.whatsapp", whatsapp.getPackage());
        }
    }

    /** The plain-text ACTION_SEND that the page handed to a chooser. */
    static Intent sent(Activity activity) {
        // Takes the oldest started intent, which must be a chooser; the send intent it wraps
        // carries the text and package the caller checks.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    @Test
    public void copyFillsClipboardAndToasts() {
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            String text = press(activity, R.id.btn_next2377);
            activity.findViewById(R.id.btn_copy2377).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(page.getSimpleName(), text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // The page must show this exact toast text after copying.
            assertEquals("कॉपी हो गए", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareAndBackKeySaveTheNumberThePageReopensAt() {
        // One page after another, so a page that shared another's prefs file would not open at 1.
        for (Class<?> page : PAGES) {
            Activity activity = open(page);
            String[] entries = entries(activity);
            assertEquals(page.getSimpleName(), entries[0], shown(activity));
            press(activity, R.id.btn_next2377);
            activity.findViewById(R.id.btn_share2377).performClick();
            // A fresh instance opening at entry 1 shows that share stored the position reached by
            // next.
            assertEquals(page.getSimpleName(), entries[1], shown(open(page)));

            // Reopens at entry 1, steps to entry 2 and leaves by the back key; the next instance
            // must then open at entry 2, so each page needs at least three entries.
            activity = open(page);
            press(activity, R.id.btn_next2377);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(page.getSimpleName(), entries[2], shown(open(page)));
        }
    }
}
