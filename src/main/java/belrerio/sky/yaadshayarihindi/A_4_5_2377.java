/*
 * Shows one entry at a time from a local SQLite table that is filled from a string-array resource.
 * The user can step back and forth through the entries, share the current text, send it to a fixed
 * app package, or copy it. The field `position` holds the current entry's 1-based YSNo and links
 * these steps. The position is saved to shared preferences when sharing or pressing back, and
 * `onCreate` restores it. An interstitial ad is shown before share, send and copy, but only if it
 * has already loaded.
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

public class A_4_5_2377 extends Activity implements View.OnClickListener{

	private InterstitialAd interstitialAd;
	Button nextButton,backButton,shareButton,copyButton,whatsAppButton;
	TextView mainText ;
	TextView titleLabel;

	
	SQLiteDatabase database;
	 Cursor cursor;
	 ClipboardManager clipboard;


	 /**
	  * 1-based and equal to the YSNo key of the shown row, because `insertShayari` stores array
	  * index i as key i + 1.
	  */
	 int position=1;
	 String SharedPrefsName="MySharedDataFile4_5";
	 SharedPreferences prefs ;
	 // Creating an  Editor object to edit(write to the file)
	 SharedPreferences.Editor editor ;
	String selectedId;
	 /**
	  * Closes the previous cursor before replacing it, so only one query stays open. `onClick`
	  * uses the full-table query only for its row count.
	  */
	 public void reloadCursor(){
	  if (cursor != null) cursor.close();
	  cursor = database.rawQuery(
		  "SELECT * FROM Yadd_Shayari",
		   null);cursor.moveToFirst();
	 }
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back2377) {
			reloadCursor();
			// going back from the first entry wraps around to the last one
			int noOfRows = cursor.getCount();
			// Wraps backwards: with 10 rows, position 1 becomes 10, while position 4 becomes 3.
			if (position != 1) {
				noOfRows = position - 1;
			}
			position = noOfRows;
			showCurrentShayari();
		} else if (v.getId() == R.id.btn_next2377) {
			reloadCursor();
			int noOfRows = cursor.getCount();
			position = position + 1;
			// Wraps forwards: with 10 rows, position 10 becomes 11, which exceeds the count, so it
			// resets to 1.
			if (noOfRows < position) {
				position = 0;
				position = position + 1;
			}

			showCurrentShayari();
		} else if (v.getId() == R.id.btn_share2377) {
			// Only this share branch saves the position before leaving the screen.
			beforeLeaving();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
			sharingIntent.setType("text/plain"); 
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String)mainText.getText()); 
			startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));

		} 
		else if (v.getId() == R.id.btn_wp2377) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Setting a package limits the send intent to that one app; the chooser is still
			// wrapped around it.
			sendIntent.setPackage("com.whatsapp");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String)mainText.getText());
			startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
			
		} else if (v.getId() == R.id.btn_copy2377) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			clipboard.setText(mainText.getText());
			Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000)
			        .show();
	}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 prefs = getSharedPreferences(SharedPrefsName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Look up the AdView as a resource and load a request.
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(adRequest2);
		

		backButton = (Button) findViewById(R.id.btn_back2377);
		backButton.bringToFront();
		backButton.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.btn_next2377);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		
		shareButton = (Button) findViewById(R.id.btn_share2377);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		
		whatsAppButton = (Button) findViewById(R.id.btn_wp2377);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);
		
		copyButton = (Button) findViewById(R.id.btn_copy2377);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		

		 mainText = (TextView) findViewById(R.id.main_SS2377);

		 titleLabel = (TextView) findViewById(R.id.title_lable2377);
		// Order matters: the database must be open before the table is created, and the table must
		// exist before rows are inserted.
		openDatabase();
		// ****database work
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		createTable();
		// `INSERT OR REPLACE` on the primary key means each launch overwrites rows 1..n instead of
		// adding duplicates.
		insertShayari();
		loadSelectedNumber();
	
		// With no saved value, `position` stays 1 and the full query's first row is shown.
		// Otherwise the saved string, always written as `"" + position`, is parsed back to an int.
		if(prefs.getString("Jno_Second", null) == null){
			reloadCursor();
		}else{
			this.position = Integer.parseInt(selectedId);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+this.position+"'",null);cursor.moveToFirst();
		}
		
	    // Column 1 is the Shayari text, the second column in the `CREATE TABLE` order that `SELECT
	    // *` returns.
	    mainText.setText(cursor.getString(1));

		titleLabel.setText(getResources().getString(R.string.a_4_5));
		

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves only on the first back event and ignores key repeats; the superclass then handles
		// the key as usual.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			beforeLeaving();
		}
		
		return super.onKeyDown(keyCode, event);
	}

	

	public void openDatabase() {
		database = openOrCreateDatabase("Shayari4_5.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_4_5);
		for (int i = 0; i < shayari.length; i++) {
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadSelectedNumber() {
		selectedId = prefs.getString("Jno_Second", null);
	}

	/**
	 * Requires an existing cursor, since it closes it first. `position` must match an existing
	 * YSNo, which the wrapping in `onClick` keeps between 1 and the row count.
	 */
	public void showCurrentShayari() {
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}

	/**
	 * `commit()` writes synchronously, so the value is stored before the activity goes away.
	 */
	public void beforeLeaving() {
		editor = prefs.edit();
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
}
