/*
 * Shows one entry at a time from a string-array resource that is copied into a private SQLite
 * table keyed by position, with buttons to step back and forward, share the text, send it to one
 * app's package, or copy it to the clipboard. At startup, onCreate opens the database, creates the
 * table, writes the array rows, and reads the saved position from shared preferences. If no
 * position is saved it shows the first row; otherwise it shows the saved row. Back and next change
 * index and then showShayari queries that row. The position is saved on share and on the back key.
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

public class A_2_5_2377 extends Activity implements View.OnClickListener {

	Button btnBack;
	Button btnNext;
	Button btnShare;
	Button btnWhatsapp;
	Button btnCopy;
	TextView shayariText;
	TextView titleLabel;
	ClipboardManager clipboard;

	/**
	 * Preferences file that holds the key "Jno_Second", where the current row number is stored as
	 * a string.
	 */
	String prefsName = "MySharedDataFile2_5";

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	SQLiteDatabase database;
	Cursor cursor;
	String selectedNo;

	private InterstitialAd interstitialAd;

	/**
	 * One-based row number matching the YSNo keys written by insertShayari, so valid values run
	 * from 1 to the row count.
	 */
	int index = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The platform needs window features to be requested before setContentView, so these calls
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs=getSharedPreferences(prefsName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);

		//interstitial

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();


		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);


		//Banner

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		adView.loadAd(adRequest2);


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

		// Order matters here: the database must be open before createTable, and the table must
		// exist before insertShayari writes to it.
		openDatabase();

		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		createTable();


		insertShayari();

		readSavedPosition();

		// The same key that readSavedPosition loaded into selectedNo, so the else branch only runs
		// when selectedNo is non-null; a saved "7" shows row YSNo 7.
		if(prefs.getString("Jno_Second", null)==null)
		{
			loadShayari();
		}else{
			index=Integer.parseInt(selectedNo);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + index + "'", null);
			cursor.moveToFirst();
		}

		// Column 1 is the Shayari text and column 0 is YSNo, following the CREATE TABLE column
		// order.
		shayariText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_2_5));
	}

	/**
	 * Closes any earlier cursor before replacing it; callers use the new cursor's row count or its
	 * first row.
	 */
	public void loadShayari() {

		if (cursor != null) cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
		cursor.moveToFirst();
	}

	@Override
	public void onClick(View v) {

		if(v.getId()==R.id.btn_back2377){

			loadShayari();
			// The row count equals the number of entries in the array, since each launch writes
			// one row per entry.
			int total_count=cursor.getCount();

			// wrap around to the last entry when going back from the first
			if(index==1)	index = total_count;
			else index--;
		}else if(v.getId()==R.id.btn_next2377){
			loadShayari();
			int total_count=cursor.getCount();
			index++;
			// Past the end wraps to the first row: with 10 rows and index 10, next makes 11, which
			// exceeds 10, so index becomes 1.
			if(total_count<index){
				index = 0;
				index++;
			}
		}
		else if (v.getId()==R.id.btn_share2377)
		{
			// Of the share paths, only this one stores the position before the chooser opens.
			savePosition();

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT, (String)shayariText.getText());
			startActivity(Intent.createChooser(i, "Share With Social Media"));

			return;
		}
		else if (v.getId()==R.id.btn_wp2377)
		{
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent i = new Intent(Intent.ACTION_SEND);
			// Limits the send intent to activities in that package.
			i.setPackage("com.whatsapp");
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT, (String)shayariText.getText());
			startActivity(Intent.createChooser(i, "Share With Social Media"));

			return;
		}
		else if (v.getId()==R.id.btn_copy2377)
		{
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}


			clipboard.setText(shayariText.getText());

			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

			return;
		}
		else
		{
			return;
		}

		// Only the back and next branches reach this point, because every other branch returns
		// first.
		showShayari();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// Checking the repeat count saves the position once per press instead of on every
		// auto-repeat event.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			savePosition();

		}
		return super.onKeyDown(keyCode, event);
	}

	public void openDatabase() {
		database = openOrCreateDatabase("Shayari2_5.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		insertShayari(R.array.a_2_5);
	}

	public void insertShayari(int shayariArray) {
		String[] shayari = getResources().getStringArray(shayariArray);
		for (int i = 0; i < shayari.length; i++) {
			// INSERT OR REPLACE keyed on i + 1 overwrites the same rows on each launch instead of
			// adding duplicates; an array of 3 entries gives rows 1, 2 and 3.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void readSavedPosition() {
		selectedNo = prefs.getString("Jno_Second", null);
	}

	public void showShayari() {
		// Closes the cursor from loadShayari, which always runs just before this in onClick.
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + index});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void savePosition() {
		editor = prefs.edit();
		editor.putString("Jno_Second", "" + index);
		// commit writes synchronously, so the position is stored before the activity goes on.
		editor.commit();
	}
}
