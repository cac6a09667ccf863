/*
 * Shows one entry at a time from a string-array resource, which is copied into a local SQLite
 * table keyed from 1, and lets the user step back and forth with wraparound, share it, send it to
 * one fixed app package, or copy it. onCreate opens the database, creates the table, reads the
 * saved position from preferences, refills the table, then shows either row 1 or the saved row. In
 * onClick the back and next branches change index and fall through to refreshText, which
 * re-queries by key; the other branches return early without changing the text. The position is
 * written to preferences on share and on the back key, and read again at the next start.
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

public class A_1_5_2377 extends Activity implements View.OnClickListener {

    SQLiteDatabase database;
    /**
     * Key of the row on screen; it matches YSNo because insertShayari numbers rows from i+1.
     */
    int index = 1;
    Cursor cursor;
    TextView mainText, titleLabel;
    ClipboardManager clipboard;
    Button nextButton, shareButton, backButton, whatsappButton, copyButton;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String savedNo;
    String prefsName = "MySharedDataFile1_5";
    private InterstitialAd interstitialAd;

    /**
     * Closes any previous cursor before reopening one over the whole table. Back and next use it
     * only for the row count; on a first run it also supplies row 1.
     */
    public void queryShayari() {

        if (cursor != null) cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
        cursor.moveToFirst();

    }

    public void onClick(View v) {

        if (v.getId() == R.id.btn_back2377) {
            queryShayari();
            int count = cursor.getCount();
            // Back wraps around: with 20 rows, index 1 becomes 20, while 5 becomes 4.
            if (index != 1) {
                index -= 1;
            } else {
                index = count;
            }

        } else if (v.getId() == R.id.btn_next2377) {
            queryShayari();
            int count = cursor.getCount();
            // Next wraps around: with 20 rows, 20 becomes 21, which exceeds count, so index is
            // reset to 1.
            index += 1;
            if (count < index) {
                index = 0;
                index += 1;
            }
        } else if (v.getId() == R.id.btn_share2377) {
            // Only this branch saves the position before leaving. The ad is shown if it has
            // loaded, and the chooser opens either way.
            savePosition();

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));
            return;
        } else if (v.getId() == R.id.btn_wp2377) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send intent to that one package.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
            return;
        } else if (v.getId() == R.id.btn_copy2377) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(),
                    "कॉपी हो गए", 2000).show();
            return;
        } else {
            return;
        }
        // Reached only by back and next, since every other branch returns first.
        refreshText();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // prefs must be set before loadSavedNumber and the saved-position check below.
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);


        setContentView(R.layout.shayari_master);

        // Initialize the Interstitial Ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // Prepare an ad request. Try to load an ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        // The interstitial loads asynchronously, so isLoaded can still be false on early clicks.
        interstitialAd.loadAd(adRequest);

        // Start loading the ad.


        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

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

        mainText = (TextView) findViewById(R.id.main_SS2377);

        titleLabel = (TextView) findViewById(R.id.title_lable2377);
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The order matters: openDatabase must run before createTable and insertShayari, which
        // both use database.
        createTable();

        loadSavedNumber();
        // INSERT OR REPLACE rewrites every row on each launch, so repeated starts keep one row per
        // key and the table follows the current resource text.
        insertShayari();

        // With no saved key, row 1 is shown. Otherwise savedNo, which was read from the same key,
        // is parsed and that row is queried.
        if (prefs.getString("Jno_Second", null) == null) {

            queryShayari();

        } else {

            index = Integer.parseInt(savedNo);

            cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + index + "'", null);
            cursor.moveToFirst();

        }

        // Column 1 is Shayari, because the table declares YSNo first.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_1_5));

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A non-repeated back press saves index so the next onCreate can restore it. super still
        // handles the key, so back behaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void openDatabase() {
        database = openOrCreateDatabase("Shayari1_5.db", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_1_5);
        for (int i = 0; i < shayari.length; i++) {
            // Keys start at 1, so array element 0 becomes row 1.
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void loadSavedNumber() {
        savedNo = prefs.getString("Jno_Second", null);
    }

    public void refreshText() {
        cursor.close();
        // The index is bound as a string. Because YSNo has integer affinity, SQLite compares it
        // numerically, so "5" matches key 5.
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + index});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // The index is stored as a string, and onCreate parses it back with parseInt.
        editor.putString("Jno_Second", "" + index);
        // commit writes synchronously, so the value is stored before the activity is left.
        editor.commit();
    }
}
