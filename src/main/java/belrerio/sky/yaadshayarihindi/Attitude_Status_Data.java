/*
 * Presents six buttons that each open a separate activity, putting up a full-screen interstitial
 * ad first on some taps. onCreate starts loading the ad and makes this activity the click listener
 * of every button. onClick picks the target class from the view id, shows the ad for buttons 2, 4,
 * 5 and 6 if it has loaded, and then starts the target.
 */
package belrerio.sky.yaadshayarihindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Attitude_Status_Data extends AppCompatActivity implements View.OnClickListener {
    Button button1,button2,button3,button4,button5,button6;
    String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    /**
     * Loaded once in onCreate and read by each ad-showing branch of onClick.
     */
    private InterstitialAd interstitialAd;

    /**
     * All six buttons share this handler, so the view id alone decides which activity opens.
     */
    @Override
    public void onClick(View view) {
        Intent _intent;
        // Buttons 1 and 3 open their activity without trying the ad.
        if (view.getId() == R.id.btn_1) {
            _intent = new Intent(this, A_4_1_2377.class);
        }
        else if (view.getId() == R.id.btn_2) {
            // If the ad is still loading or failed, it is skipped and only logged; the activity
            // below is started either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            else
                Log.d("Check Ads", "Interstitial ad Faild");
            _intent = new Intent(this, A_4_2_2377.class);
        }
        else if (view.getId() == R.id.btn_3) {
            _intent = new Intent(this, A_4_3_2377.class);
        }
        else if (view.getId() == R.id.btn_4) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            else
                Log.d("Check Ads", "Interstitial ad Faild");
            _intent = new Intent(this, A_4_4_2377.class);
        }
        else if (view.getId() == R.id.btn_5) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            else
                Log.d("Check Ads", "Interstitial ad Faild");
            _intent = new Intent(this, A_4_5_2377.class);
        }
        else if (view.getId() == R.id.btn_6) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            else
                Log.d("Check Ads", "Interstitial ad Faild");
            _intent = new Intent(this, A_4_6_2377.class);
        }
        else
            return;
        // Every matched branch has assigned _intent by now; an unknown id returned earlier, which
        // Java's definite-assignment rule needs here.
        startActivity(_intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attitude_status_data);
        // The ad object exists before any listener is registered, so onClick never reads a null
        // field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // Devices passed to addTestDevice receive test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);
        // The layout must define btn_1 through btn_6, or findViewById returns null and the
        // following setOnClickListener call throws.
        button1 = (Button) findViewById(R.id.btn_1);
        button1.setOnClickListener(this);
        button2 = (Button) findViewById(R.id.btn_2);
        button2.setOnClickListener(this);
        button3 = (Button) findViewById(R.id.btn_3);
        button3.setOnClickListener(this);
        button4 = (Button) findViewById(R.id.btn_4);
        button4.setOnClickListener(this);
        button5 = (Button) findViewById(R.id.btn_5);
        button5.setOnClickListener(this);
        button6 = (Button) findViewById(R.id.btn_6);
        button6.setOnClickListener(this);
    }
}
