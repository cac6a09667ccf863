/*
 * Opens each of the five category menus and, for each of its six buttons, checks the button's
 * label against the string resource a_c_p and that a click starts A_c_p_2377.
 */
package belrerio.sky.yaadshayarihindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void eachButtonIsLabelledWithAndOpensItsPage() {
        Class<?>[] menus = {Dard_Data.class, Love_Data.class, Hindi_Shayari_Data.class,
                Attitude_Status_Data.class, Best_Status_Data.class};
        // Category number per menu, parallel to menus: Best_Status_Data holds category 7, so its
        // third button must open A_7_3_2377 and show string a_7_3.
        int[] categories = {1, 2, 3, 4, 7};
        int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
        for (int m = 0; m < menus.length; m++) {
            Activity menu = Robolectric.setupActivity(menus[m].asSubclass(Activity.class));
            for (int p = 1; p <= buttons.length; p++) {
                String page = "a_" + categories[m] + "_" + p;
                Button button = menu.findViewById(buttons[p - 1]);
                // getIdentifier returns 0 for a missing resource, and getString then throws, so a
                // page without its title string fails here.
                int title = menu.getResources().getIdentifier(page, "string", menu.getPackageName());
                assertEquals(menu.getString(title), button.getText().toString());

                button.performClick();
                Intent opened = shadowOf(menu).getNextStartedActivity();
                assertEquals(MainActivity.class.getPackage().getName() + ".A_" + categories[m] + "_" + p + "_2377",
                        opened.getComponent().getClassName());
            }
        }
    }
}
