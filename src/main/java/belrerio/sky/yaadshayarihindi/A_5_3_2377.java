/*
 * Shows one entry at a time from a local SQLite table that is refilled from a string-array
 * resource on every launch, with back and next buttons that wrap around plus share, targeted share
 * and copy actions. onCreate opens the database, creates and fills the table, then loads either
 * the first row or the row saved in shared preferences. The shared state is currentIndex, a
 * 1-based position that equals the YSNo key; navigation changes it and updateDisplay reloads that
 * row. saveState writes it to preferences, which happens on share and on the back key. Share,
 * targeted share and copy each show the interstitial ad first if it has loaded.
 */
package belrerio.sky.yaadshayarihindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_5_3_2377 extends Activity implements View.OnClickListener {

    SQLiteDatabase database;
    private InterstitialAd interstitialAd;
    Button backButton, nextButton, shareButton, copyButton, whatsappButton;
    TextView shayariText, titleLabel;
    Cursor cursor;
    ClipboardManager clipboard;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    String shayariNumber;
    /**
     * 1-based so it lines up with YSNo, which insertShayari numbers from 1; saveState stores it as
     * a string under Jno_Second.
     */
    int currentIndex = 1;
    String prefsFileName = "MySharedDataFile5_3";

    /**
     * Closes any earlier cursor before replacing it, then leaves the new one on the first row;
     * callers use it for the row count and, on a first launch, for the first entry.
     */
    public void queryShayari() {
        if (cursor != null) cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
        cursor.moveToFirst();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2377) {
            queryShayari();

            int count = cursor.getCount();
            // Going back from the first entry wraps around to the last one
            if (currentIndex == 1) {
                currentIndex = count;
            } else {
                currentIndex--;
            }
            updateDisplay();
        } else if (v.getId() == R.id.btn_next2377) {
            queryShayari();

            int count = cursor.getCount();
            currentIndex++;
            // Next also wraps: with a count of 10, index 10 becomes 11, which exceeds the count,
            // so it is reset to 0 and then incremented to 1.
            if (count < currentIndex) {
                currentIndex = 0;
                currentIndex++;
            }
            updateDisplay();
        } else if (v.getId() == R.id.btn_share2377) {
            // Persists the position before leaving for the chooser so it can be restored when the
            // activity is created again.
            saveState();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else
                Log.d("AdsSample", "Interstitial ad Faild");

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2377) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else
                Log.d("AdsSample", "Interstitial ad Faild");


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            // Restricting the intent to this single package limits the chooser to that app's
            // targets.
            sendIntent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2377) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else
                Log.d("AdsSample", "Interstitial ad Faild");
            // Uses the older android.text.ClipboardManager, whose setText replaces the clipboard
            // contents with the shown text.
            clipboard.setText(shayariText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls come before setContentView, because requestWindowFeature throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        this.setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();
        interstitialAd.loadAd(adRequest);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();
        mAdView.loadAd(adRequest1);

        backButton = (Button) findViewById(R.id.btn_back2377);
        backButton.bringToFront();
        backButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next2377);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.btn_share2377);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);
        whatsappButton = (Button) findViewById(R.id.btn_wp2377);
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);
        copyButton = (Button) findViewById(R.id.btn_copy2377);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        shayariText = (TextView) findViewById(R.id.main_SS2377);
        titleLabel = (TextView) findViewById(R.id.title_lable2377);

        // The order matters: the database must be open before the table is created, and the table
        // must exist before the rows are inserted.
        openDatabase();
        clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);

        createTable();
        // INSERT OR REPLACE overwrites rows 1..n on each launch, so changes to the resource text
        // take effect, while rows beyond the array's length are left in place.
        insertShayari();

        loadSavedNumber();

        // A missing key means nothing has been saved yet, so the first row is used; otherwise the
        // saved number is parsed and that row is queried directly.
        if (prefs.getString("Jno_Second", null) == null) {
            queryShayari();
        } else {
            currentIndex = Integer.parseInt(shayariNumber);
            cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }
        // Column 1 is the Shayari text, because the table is declared as (YSNo, Shayari).
        shayariText.setText(cursor.getString(1));
        titleLabel.setText(this.getResources().getString(R.string.a_5_3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 saves only once while back is held down, and the key is
        // still passed to super so the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveState();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("Shayari5_3.db", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_5_3);
        for (int i = 0; i < shayari.length; i++) {
            // i + 1 makes the first array element YSNo 1, matching the starting value of
            // currentIndex.
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void loadSavedNumber() {
        shayariNumber = prefs.getString("Jno_Second", null);
    }

    public void updateDisplay() {
        cursor.close();
        // Binds the index as a query argument, and the row found replaces the closed cursor used
        // by later navigation.
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + currentIndex});
        cursor.moveToFirst();
        shayariText.setText(cursor.getString(1));
    }

    public void saveState() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", "" + currentIndex);
        // commit writes the preferences synchronously, so the value is stored before a back press
        // lets the activity finish.
        prefsEditor.commit();
    }
}
