/*
 * Shows one entry at a time from a string-array resource. The entries are copied into a local
 * SQLite table keyed 1..n, and the user can step through them with wrap-around, share them or copy
 * them. onCreate opens the database, creates and refills the table, then shows either the first
 * row or the row number saved in preferences. The index field drives every lookup: onClick's back
 * and next branches change it, and refreshShayari queries that row. saveState writes index to
 * preferences on share and on the first back-key press, and onCreate reads it back to reopen the
 * same entry.
 */
package belrerio.sky.yaadshayarihindi;

import android.app.Activity;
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

// Shows a single shayari page with navigation, sharing, copying and ad display.
public class A_1_2_2377 extends Activity implements View.OnClickListener{

	SQLiteDatabase database;
	Cursor cursor;
	String prefsFileName = "MySharedDataFile1_2"; // Your preference file name
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	TextView shayariText, titleLabel;
	Button backButton, nextButton, shareButton, copyButton,whatsappButton;
	ClipboardManager clipboard;
	/**
	 * Current row number. It starts at 1 to match the YSNo values, which insertShayari assigns as
	 * array position plus one.
	 */
	int index=1;
	private InterstitialAd interstitialAd;
	String savedNo;
	/**
	 * Closes any previous cursor, then opens one over the whole table. onClick uses it only for
	 * the row count, and onCreate shows its first row when nothing is saved.
	 */
	public void loadShayari(){
		if (cursor != null) cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
		cursor.moveToFirst();
	}

	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back2377) {
			loadShayari();
			// With 10 rows, back from index 1 gives 10, and back from index 4 gives 3.
			int endIndex =cursor.getCount();
			// wrap around to the last entry when going back from the first
			if (index==1) index = endIndex; else index--;
			refreshShayari();
		}else if (v.getId() == R.id.btn_next2377) {
			loadShayari();
			int endIndex = cursor.getCount();
			index++;
			// wrap around to the first entry after the last
			if (endIndex < index) {
				// With 10 rows, next from 10 makes index 11, which exceeds the count, so it ends
				// at 1.
				index = 0;
				index++;
			}
			refreshShayari();
		}else if(v.getId() == R.id.btn_share2377){
			// Stores the position before the chooser opens, so a later onCreate can reopen this
			// entry.
			saveState();
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			else {
			Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());
			startActivity(Intent.createChooser(sharingIntent,"Share With Social Media"));
		}else if(v.getId() == R.id.btn_wp2377){
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			else {
			Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
			whatsappIntent.setType("text/plain");
			// Restricting the intent to one package means only that app's share targets appear in
			// the chooser.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT,(String) shayariText.getText());
			startActivity(Intent.createChooser(whatsappIntent,"Share With Social Media"));

		}else if (v.getId() == R.id.btn_copy2377) {
			if (interstitialAd.isLoaded()){
			interstitialAd.show();
			}
			else {
			Log.d("AdsSample", "Interstitial ad Faild");
			}
			clipboard.setText(shayariText.getText());
			Toast.makeText(getApplicationContext(),
                    "कॉपी हो गए",2000).show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));


		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		// The interstitial is requested at creation so it may already be loaded when a share or
		// copy button checks isLoaded.
		interstitialAd.loadAd(adRequest);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		adView.loadAd(adRequest2);

		backButton = (Button)findViewById(R.id.btn_back2377);
		backButton.bringToFront();
		backButton.setOnClickListener(this);

		nextButton = (Button)findViewById(R.id.btn_next2377);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);

		shareButton = (Button)findViewById(R.id.btn_share2377);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);

		whatsappButton = (Button)findViewById(R.id.btn_wp2377);
		whatsappButton.bringToFront();
		whatsappButton.setOnClickListener(this);

		copyButton = (Button)findViewById(R.id.btn_copy2377);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		shayariText = (TextView)findViewById(R.id.main_SS2377);
		titleLabel = (TextView)findViewById(R.id.title_lable2377);

		openDatabase();

		clipboard =	(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// The table must exist before insertShayari writes to it.
		createTable();

		// INSERT OR REPLACE on the YSNo primary key means each launch overwrites rows 1..n instead
		// of adding duplicates.
		insertShayari();
		// Must run before the branch below, because savedNo is only filled here.
		loadPreferences();
		if (prefs.getString("Jno_Second", null) == null){
			loadShayari();
		}else{
			// The saved string was written by saveState from index, so parseInt restores the same
			// row number.
			index = Integer.parseInt(savedNo);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" + index + "'", null);
			cursor.moveToFirst();
		}

		// Column 1 is the Shayari text; column 0 is YSNo, per createTable.
		shayariText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_1_2));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Only the first back-key event saves state; repeats from a held key are skipped. The
		// superclass call then applies the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
			saveState();
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	

	public void openDatabase() {
		database = openOrCreateDatabase("Shayari1_2.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_1_2);
		for (int i = 0; i < shayari.length; i++) {
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadPreferences() {
		savedNo = prefs.getString("Jno_Second", null);
	}

	/**
	 * The new row's text is read from column 1. The back and next branches keep index between 1
	 * and the row count, so the lookup targets an existing YSNo.
	 */
	public void refreshShayari() {
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + index});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void saveState() {
		prefsEditor = prefs.edit();
		// The index is stored as a string because onCreate reads this key with getString and
		// parses it.
		prefsEditor.putString("Jno_Second", "" + index);
		prefsEditor.commit();
	}
}
