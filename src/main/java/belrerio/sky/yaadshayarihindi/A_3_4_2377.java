/*
 * Shows one text entry at a time from a local SQLite table that is refilled on every start from a
 * string-array resource, and lets the user step forwards and backwards with wraparound, share the
 * text, send it to one messaging app, or copy it. onCreate opens and fills the database, then
 * starts at the position saved in preferences, or at the first row if none is saved. Back and next
 * clicks re-query the whole table only to learn the row count, adjust position, and then
 * showShayari fetches that single row by key. The position is saved when the back key is pressed
 * and before the general share chooser opens. One interstitial ad is requested in onCreate and
 * shown before share, send or copy whenever it has finished loading.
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

public class A_3_4_2377 extends Activity implements View.OnClickListener{
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SQLiteDatabase database;
    Cursor cursor;
    TextView mainText, titleLabel;
    String shayariNo;
    /**
     * The key "Jno_Second" in this preferences file holds the last position as a decimal string.
     */
    String prefsFileName = "MySharedDataFile3_4";
    Button btnNext,btnBack,btnShare,btnWhatsapp,btnCopy;
    /**
     * Key of the shown row, starting at 1, which matches YSNo because insertShayari writes key i +
     * 1 for array index i.
     */
    int position = 1;
    ClipboardManager clipboardManager;

    /**
     * Closes any earlier cursor first. Navigation uses the result only for getCount, while
     * onCreate uses its first row as the initial text.
     */
    public void loadShayari(){
        if (cursor != null) cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari",null);
        cursor.moveToFirst();
    }
    @Override
    public void onClick(View v) {
        // Back wraps around: with 10 rows, position 1 becomes 10, and otherwise the position drops
        // by one.
        if(v.getId() == R.id.btn_back2377){
            loadShayari();
            if(position ==1){
                position = cursor.getCount();
            } else{
                position = position -1;
            }
        }
        else if (v.getId() == R.id.btn_next2377) {
            loadShayari();
            // Next wraps around: with 10 rows at position 10, the test 10 < 11 holds, so the
            // position becomes 1.
            if(cursor.getCount() <(position + 1)){
                position = 0;
                position = position +1;
            } else{
                position = position +1;
            }
        }
        else if (v.getId() == R.id.btn_share2377){
            // Stores the position before the chooser takes the user away from this screen.
            saveCurrentPosition();
            // The ad is shown only once loading has finished, and sharing goes ahead whether or
            // not it is shown.
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample","Interstitial ad Faild");
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));
            return;
        }
        else if (v.getId() == R.id.btn_wp2377){
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample","Interstitial ad Faild");
            }
            Intent waShare = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to the one app with this package name.
            waShare.setPackage("com.whatsapp");
            waShare.setType("text/plain");
            waShare.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(waShare, "Share With Social Media"));
            return;
        }
        else if (v.getId() == R.id.btn_copy2377){
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample","Interstitial ad Faild");
            }
            clipboardManager.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
            return;
        }
        else {
            // Other view ids return without redrawing, so only back and next reach showShayari.
            return;
        }
        showShayari();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the title is removed
        // this early.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        //Interstitial Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // loadAd runs asynchronously, so isLoaded stays false for clicks made before loading
        // completes.
        interstitialAd.loadAd(adRequest);

        AdView mAdView1 = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mAdView1.loadAd(adRequest1);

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

        openDatabase();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The table must exist before insertShayari writes to it, and both must run before any
        // query.
        prepareDatabase();
        insertShayari();
        loadSavedNumber();

        // shayariNo holds this same preference, read by loadSavedNumber, so the parseInt below
        // only runs when a saved value exists.
        if(prefs.getString("Jno_Second", null) == null){
            loadShayari();
        }else {
            position = Integer.parseInt(shayariNo);
            cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + position + "'",null);
            cursor.moveToFirst();
        }

        // Column 1 is the Shayari text and column 0 is YSNo.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_3_4));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 saves only on the first event of a press, and super still handles
        // the back key as usual.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            saveCurrentPosition();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void openDatabase() {
        database = openOrCreateDatabase("Shayari3_4.db", MODE_PRIVATE, null);
    }

    public void prepareDatabase() {
        // YSNo is the integer key that position refers to.
        database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
    }

    public void insertShayari() {
        String[] shayari = getResources().getStringArray(R.array.a_3_4);
        for (int i = 0; i < shayari.length; i++) {
            // INSERT OR REPLACE overwrites rows 1 to n on each start instead of adding duplicates.
            database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
        }
    }

    public void loadSavedNumber() {
        shayariNo = prefs.getString("Jno_Second", null);
    }

    public void showShayari() {
        cursor.close();
        // The position is bound as a string argument to match the YSNo key.
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    public void saveCurrentPosition() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the value is stored before the activity goes away.
        prefsEditor.commit();
    }
}
