/*
 * Shows a collection of text entries one at a time by copying them from a string-array resource
 * into a local SQLite table on each start, then reading back the row whose key matches the current
 * position. onCreate opens the database, creates and fills the table, and then starts either at
 * the first row or at the row number saved in shared preferences. The back and next buttons step
 * the shared position field with wrap-around and redisplay the entry through showShayari. The
 * share, messaging and copy buttons show an interstitial ad when one is ready, then pass on the
 * displayed text. The position is written back to preferences on the general share button and on
 * the hardware back key.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_2_1_2377 extends Activity implements OnClickListener {

    String prefsFileName = "MySharedDataFile2_1";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    SQLiteDatabase database;
    Button btnBack, btnNext, btnShare,btnWhatsapp, btnCopy;
    TextView shayariText, titleLabel;

    ClipboardManager clipboard;
    Cursor cursor;

    /**
     * One-based row key, matching the YSNo values written by insertShayari, which stores array
     * index i as i + 1.
     */
    int position = 1;
    String selectedNumber;

    private InterstitialAd interstitialAd;

    /**
     * Queries every row so that cursor.getCount() gives the table size for the wrap checks in
     * onClick, closing any earlier cursor first so that one is not left open per click.
     */
    public void loadShayari(){
        if (cursor != null) cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
        cursor.moveToFirst();
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_back2377) {
            // This query only supplies the row count; showShayari then replaces the cursor with a
            // single-row query for the new position.
            loadShayari();
            position--;
            // Wrap around to the last entry when stepping back from the first one
            if (position == 0) {
                position = cursor.getCount();
            }
            showShayari();
        }else if (v.getId()==R.id.btn_next2377) {
            loadShayari();
            // Wraps forward. For example, with 10 rows and position 10, the check 10 < 11 resets
            // position to 0, and the increment below makes it 1.
            if (cursor.getCount() < position + 1) {
                position = 0;
            }
            position++;
            showShayari();
        }else if (v.getId()==R.id.btn_share2377) {
            // Stores the current row before the chooser opens, so that onCreate can reopen the
            // same entry later.
            savePosition();
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));

        }else if (v.getId()==R.id.btn_wp2377) {
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Setting the package limits the chooser to targets inside that one app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));

        }else if(v.getId()==R.id.btn_copy2377){
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(shayariText.getText());
            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        //ads----------------------------------------------
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);


        AdView adView = (AdView) this.findViewById(R.id.adView);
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

        shayariText = (TextView) findViewById(R.id.main_SS2377);

        titleLabel= (TextView) findViewById(R.id.title_lable2377);

        openDatabase();
        // ClipboardManager------------
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // insertShayari uses INSERT OR REPLACE, so running it on every launch overwrites rows 1 to
        // n instead of duplicating them.
        createTable();
        insertShayari();

        loadSavedNumber();

        // With a saved value, only that row is queried and the position is set from it. Without
        // one, the full table is loaded and the first row is shown, with position left at 1.
        if(prefs.getString("Jno_Second", null)==null){
            loadShayari();
        }else{
            position = Integer.parseInt(selectedNumber);
            cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + position + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is the Shayari text, since the table's columns are YSNo and then Shayari.
        shayariText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_2_1));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Saves only on the first back event and not on auto-repeats, then hands the key to
            // the default handling.
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("Shayari2_1.db", MODE_PRIVATE, null);
    }

    public void createTable() {
        // Because YSNo is the INTEGER PRIMARY KEY, it acts as the row key, so inserting the same
        // number replaces the earlier row.
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_2_1);
        for (int i = 0; i < shayari.length; i++) {
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void loadSavedNumber() {
        selectedNumber = prefs.getString("Jno_Second", null);
    }

    public void showShayari() {
        cursor.close();
        // The position is bound as a string, and SQLite's integer affinity on YSNo makes the
        // comparison numeric.
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
        cursor.moveToFirst();
        // Relies on the position naming an existing row, which the wrap checks in onClick keep
        // between 1 and the row count.
        shayariText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // Stored as text and turned back into a number by Integer.parseInt in onCreate.
        editor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the value is saved before the activity is left.
        editor.commit();
    }
}
