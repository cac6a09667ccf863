/*
 * Launches the manifest's launcher activity as StartApp does, clicks each start-screen button in
 * turn and asserts that the next started activity is the expected class.
 */
package belrerio.sky.yaadshayarihindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachMenuAndUnlistedPage() throws Exception {
        Activity start = StartApp.launch();

        // Parallel to screens: buttons[i] must open screens[i], so both arrays change together.
        int[] buttons = {R.id.btn_dard, R.id.btn_love, R.id.btn_hindi_shayari, R.id.btn_attitude_status,
                R.id.btn_best_status, R.id.btn_5_1, R.id.btn_5_3, R.id.btn_5_4, R.id.btn_6_1, R.id.btn_6_4};
        Class<?>[] screens = {Dard_Data.class, Love_Data.class, Hindi_Shayari_Data.class,
                Attitude_Status_Data.class, Best_Status_Data.class, A_5_1_2377.class, A_5_3_2377.class,
                A_5_4_2377.class, A_6_1_2377.class, A_6_4_2377.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // Each call takes the oldest pending intent, so every click is checked against its
            // own; a click that starts nothing gives null and fails here.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }
}
