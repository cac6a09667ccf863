/*
 * Shows one entry at a time from a text array resource, which it copies into a local SQLite table
 * with keys starting at 1, and lets the user step forward or back through the entries with
 * wrap-around, share the shown text, or copy it to the clipboard. onCreate must open the database,
 * create the table and fill it before it reads the saved position and picks the first row to show.
 * The shared cursor field always holds the current query, and currentIndex tracks the key of the
 * row on screen. The position is stored in shared preferences so a later launch opens on the same
 * entry.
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

public class A_3_3_2377 extends Activity implements View.OnClickListener {

    Button btnBack, btnNext, btnShare, btnWhatsapp, btnCopy;
    private InterstitialAd interstitialAd;
    /**
     * Uses the same 1-based numbering as YSNo, so it can be used directly as the key in
     * showShayari's query.
     */
    int currentIndex = 1;
    TextView mainText, titleLabel;
    ClipboardManager clipboard;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String prefsFileName = "MySharedDataFile3_3";
    SQLiteDatabase database;
    /**
     * Each query replaces this cursor, and queryShayari and showShayari close the old one first.
     */
    Cursor cursor;
    String shayariNo;

    /**
     * The navigation handlers call this only to get a fresh row count before they change
     * currentIndex.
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

            // wrap around to the last entry when going back from the first
            if (currentIndex == 1) {
                // With 20 rows, pressing back on entry 1 moves to entry 20.
                currentIndex = count;
            } else {
                currentIndex--;
            }
            showShayari();

        } else if (v.getId() == R.id.btn_next2377) {

            queryShayari();

            int count = cursor.getCount();

            currentIndex++;

            // wrap around to the first entry after the last
            if (count < currentIndex) {
                // With 20 rows, next on entry 20 raises the index to 21, which is above the count,
                // so these two steps reset it to 1.
                currentIndex = 0;
                currentIndex++;
            }
            showShayari();

        } else if (v.getId() == R.id.btn_share2377) {
            // Only this button and the back key store the position, so a later launch reopens
            // here.
            savePosition();

            // The share still goes ahead whether or not the ad was ready.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = (String) mainText.getText();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent,
                    "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2377) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // Limits the chooser to the one app with this package name instead of all text
            // handlers.
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.setType("text/plain");
            String shareBody = (String) mainText.getText();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent,
                    "Share With Social Media"));

        } else if (v.getId() == R.id.btn_copy2377) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Copies the visible text through the older android.text ClipboardManager taken in
            // onCreate.
            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before loadSavedPosition and the check below read from it.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(
                R.string.ad_interstitial));


        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

        btnBack = (Button) findViewById(R.id.btn_back2377);
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);

        btnNext = (Button) findViewById(R.id.btn_next2377);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);

        btnShare = (Button) findViewById(R.id.btn_share2377);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);

        btnWhatsapp = (Button) findViewById(R.id.btn_wp2377);
        btnWhatsapp.bringToFront();
        btnWhatsapp.setOnClickListener(this);

        btnCopy = (Button) findViewById(R.id.btn_copy2377);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);

        mainText = (TextView) findViewById(R.id.main_SS2377);
        titleLabel = (TextView) findViewById(R.id.title_lable2377);

        // The database has to be open before createTable and insertShayari run against it.
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        createTable();
        // Runs on every launch, and because rows are keyed by YSNo, repeat runs overwrite rows
        // instead of duplicating them.
        insertShayari();
        loadSavedPosition();
        // No saved key means nothing was stored yet, so the first row of the table is shown;
        // otherwise the saved number becomes currentIndex and picks its row.
        if (prefs.getString("Jno_Second", null) == null) {
            queryShayari();
        } else {
            currentIndex = Integer.parseInt(shayariNo);

            cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is the Shayari text, because SELECT * returns YSNo first.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_3_3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press is saved, not key auto-repeats, and the
        // key is then passed on to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void openDatabase() {
        // Opens the same named file on each launch, so the data and its keys persist between runs.
        database = openOrCreateDatabase("Shayari3_3.db", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_3_3);
        // Uses i + 1 so that an array of three strings gives keys 1, 2 and 3, which matches
        // currentIndex.
        for (int i = 0; i < shayari.length; i++) {
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void loadSavedPosition() {
        shayariNo = prefs.getString("Jno_Second", null);
    }

    /**
     * Closes the cursor without a null check, so it relies on callers having set it, as both
     * navigation branches do through queryShayari.
     */
    public void showShayari() {
        cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + currentIndex});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // Saved as a string, which onCreate turns back into a number with Integer.parseInt.
        editor.putString("Jno_Second", "" + currentIndex);
        editor.commit();
    }
}
