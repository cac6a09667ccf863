/*
 * Shows one shayari at a time from a string-array resource copied into a local SQLite table. Back
 * and next move through the rows and wrap around at either end, and three more buttons share the
 * text, send it to the app with the "com.whatsapp" package, or copy it. onCreate opens the
 * database, creates the table, writes every array entry keyed 1 to n, then shows the row saved
 * under "Jno_Second" in SharedPreferences, or the first row if nothing is saved. The field
 * position is the 1-based YSNo that onClick changes and showShayari reads. The position is saved
 * when share is pressed or on the first press of the back key.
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

public class A_5_4_2377 extends Activity implements View.OnClickListener {

    Button backButton, nextButton, shareButton, whatsappButton,
            copyButton;
    TextView titleTextView, mainTextView;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Current row key, matching YSNo; stays 1 until a saved value replaces it in onCreate.
     */
    int position = 1;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor prefsEditor;
    String shayariNumber;
    private InterstitialAd interstitialAd;
    ClipboardManager clipboardManager;
    String prefsFileName = "MySharedDataFile5_4";

    /**
     * Closes any previous cursor before opening a new one over the whole table, so the field never
     * leaks an open cursor; navigation uses it only to count rows for the wrap bound.
     */
    public void queryShayari() {
        String query = "SELECT * FROM Yadd_Shayari";
        if (cursor != null) cursor.close();
        cursor = database.rawQuery(query, null);


        cursor.moveToFirst();
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back2377) {
            queryShayari();
            int maxPosition = cursor.getCount();
            // Going back from the first row wraps to the last, e.g. with 20 rows position becomes
            // 20; otherwise it steps down by one.
            if (position == 1) {
                position = maxPosition;
            } else
                position--;


        } else if (v.getId() == R.id.btn_next2377) {


            queryShayari();
            int maxPosition = cursor.getCount();
            // Next wraps the other way: with 20 rows, position 20 becomes 21, exceeds the count,
            // and is set to 0 and then incremented to 1.
            position++;
            if (maxPosition < position) {
                position = 0;
                position++;
            }


        }
        else if (v.getId() == R.id.btn_share2377) {

            // Of the three share-style buttons, only this branch stores the position before the
            // chooser opens.
            saveCurrentPosition();
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                Log.d("AdsSample", "Interstitial ad Faild");


            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.setType("text/plain");

            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    (String) mainTextView.getText());

            startActivity(Intent.createChooser(sendIntent,
                    "Share With Social Media"));
            return;

        } else if (v.getId() == R.id.btn_wp2377) {
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                Log.d("AdsSample", "Interstitial ad Faild");

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");

            // Restricting the package makes the send go only to that app instead of every
            // text/plain handler.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                    (String) mainTextView.getText());

            startActivity(Intent.createChooser(whatsappIntent,
                    "Share With Social Media"));
            return;

        } else if (v.getId() == R.id.btn_copy2377) {

            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                Log.d("AdsSample", "Interstitial ad Faild");

            clipboardManager.setText(mainTextView.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        } else {
            return;
        }
        // Only the back and next buttons refresh the displayed shayari
        showShayari();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The preferences must be opened before readSavedPosition and the saved-key check below,
        // which both read them.
        sharedPreferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        // Create an ad.
        interstitialAd = new InterstitialAd(this);

        // Set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // Create ad request.
        AdRequest interstitialAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(interstitialAdRequest);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(adRequest);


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

        mainTextView = (TextView) findViewById(R.id.main_SS2377);

        titleTextView = (TextView) findViewById(R.id.title_lable2377);

        initDatabase();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The table must exist before insertShayari writes to it, and the database must be open
        // before either runs.
        createTable();

        insertShayari();

        readSavedPosition();

        // ------------------------

        if (sharedPreferences.getString("Jno_Second", null) == null) {
            queryShayari();
        } else {
            // The saved string is parsed back to an int so position and the shown row agree for
            // later back and next presses.
            position = Integer.parseInt(shayariNumber);
            String myQuery = "SELECT * FROM Yadd_Shayari WHERE YSNo=" + "'" + position + "'";

            cursor = database.rawQuery(myQuery, null);

            cursor.moveToFirst();
        }

        // ---------------------

        mainTextView.setText(cursor.getString(1));

        titleTextView.setText(getResources().getString(R.string.a_5_4));


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Only the first press saves, since repeats have a nonzero count; the event still goes
            // to super for the usual back handling.
            saveCurrentPosition();
        }
        return super.onKeyDown(keyCode, event);
    }



    public void initDatabase() {
        database = openOrCreateDatabase("Shayari5_4.db", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_5_4);
        for (int i = 0; i < shayari.length; i++) {
            // INSERT OR REPLACE keyed by i + 1 lets every onCreate rewrite rows 1 to n without
            // duplicating them, and array index 0 becomes YSNo 1, matching position.
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void readSavedPosition() {
        shayariNumber = sharedPreferences.getString("Jno_Second", null);
    }

    public void showShayari() {
        // Needs a non-null cursor, which onCreate always sets; column 1 is the Shayari text,
        // column 0 is YSNo.
        cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
        cursor.moveToFirst();
        mainTextView.setText(cursor.getString(1));
    }

    public void saveCurrentPosition() {
        prefsEditor = sharedPreferences.edit();
        // Stored as a string, which onCreate turns back into a number with Integer.parseInt.
        prefsEditor.putString("Jno_Second", "" + position);
        prefsEditor.commit();
    }
}
