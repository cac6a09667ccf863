/*
 * Shows one verse at a time from a local SQLite table and lets the user page through it, share it
 * or copy it. On each create the table is refilled from a string array resource, keyed 1 to n. The
 * 1-based position is restored from shared preferences if a saved value exists. Back and next step
 * through the rows and wrap around at each end. The position is saved when sharing or pressing the
 * back key. Share, send and copy each show the interstitial ad first if one has loaded.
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

public class A_3_2_2377 extends Activity implements View.OnClickListener {

Button nextButton, backButton, shareButton, whatsappButton, copyButton;
	

	TextView mainTextView, titleTextView;
	ClipboardManager clipboard;

	SQLiteDatabase my_database;

	Cursor myCursor;
	
	/**
	 * 1-based key into the YSNo column, matching the i + 1 keys written by insertShayari.
	 */
	int position = 1;
	
	/**
	 * Saved position as text, or null when nothing has been saved yet.
	 */
	String shayariNumber;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd; 
	
	String filename = "MySharedDataFile3_2";
	
	/**
	 * Closes the previous cursor before querying again, so only one cursor stays open. onClick
	 * uses this full-table cursor only for its row count, and onCreate uses its first row.
	 */
	public void loadShayari() {
		if (myCursor != null) myCursor.close();
		myCursor = my_database.rawQuery("SELECT * FROM Yadd_Shayari", null);
		myCursor.moveToFirst();
	}
	
	

	@Override
	public void onClick(View v) {

        if(v.getId() == R.id.btn_back2377) {
        	loadShayari();
        	int count = myCursor.getCount();
        	// Going back from the first shayari wraps around to the last one
        	if(position == 1) {
        		position = count;
        	}
        	else {
        		position = position - 1;
        	}
        	showShayari();
        }
        else if (v.getId() == R.id.btn_next2377) {
        	loadShayari();
			int count = myCursor.getCount();
			// With 10 rows, position 10 becomes 11, which is past the count, so it is reset to 1.
			position = position + 1;
			// Going past the last shayari wraps around to the first one
			if (count < position) {
				position = 0;
				position = position + 1;
			}
			// showShayari closes the full-table cursor opened by loadShayari and replaces it with
			// a one-row query.
			showShayari();
		}
		else if (v.getId()==R.id.btn_share2377) {
			// Only the share path saves the position; send and copy leave the stored value
			// unchanged.
			saveState();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_TEXT, (String) mainTextView.getText());
			startActivity(Intent.createChooser(share, "Share With Social Media"));
		}
		else if (v.getId()==R.id.btn_wp2377) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent();
			whatsappIntent.setAction(Intent.ACTION_SEND);
			// Setting the package limits the send intent to activities in that one package.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
			startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));

		}
		else if (v.getId()==R.id.btn_copy2377) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// The older android.text.ClipboardManager puts the shown text on the clipboard as
			// plain text.
			clipboard.setText(mainTextView.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, which is why this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		preferences = getSharedPreferences(filename, MODE_PRIVATE);
		
		
		setContentView(R.layout.shayari_master);
		
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build();
		mAdView.loadAd(adRequest2);
		
		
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
		// The database must be open before createTable and insertShayari run against it.
		openDatabase();
		
		
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		createTable();
		loadSavedNumber();
		// INSERT OR REPLACE overwrites existing keys, so repeated creates do not duplicate rows
		// and the table follows the resource array.
		insertShayari();
		
		// Reads the same key that loadSavedNumber just stored in shayariNumber.
		if(preferences.getString("Jno_Second",null) == null) {
			loadShayari();
		}else {
			position = Integer.parseInt(shayariNumber);
			myCursor = my_database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='" +position +"'", null);
			myCursor.moveToFirst();
		}
		// Column 1 is the Shayari text; column 0 is YSNo, following the CREATE TABLE order.
		mainTextView.setText(myCursor.getString(1));
		titleTextView.setText(getResources().getString(R.string.a_3_2));

	}
	@Override
	  public boolean onKeyDown(int keycode, KeyEvent event) {
	      // A repeat count of 0 saves once per press even if the key is held; super still handles
	      // the back action afterwards.
	      if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	          saveState();
	      }

	      return super.onKeyDown(keycode, event);
	  }

	public void openDatabase() {
		my_database = openOrCreateDatabase("Shayari3_2.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		my_database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_3_2);
		for (int i = 0; i < shayari.length; i++) {
			// Bound arguments give keys 1 to n for an array of n entries.
			my_database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadSavedNumber() {
		shayariNumber = preferences.getString("Jno_Second", null);
	}

	public void showShayari() {
		myCursor.close();
		myCursor = my_database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
		myCursor.moveToFirst();
		mainTextView.setText(myCursor.getString(1));
	}

	public void saveState() {
		editor = preferences.edit();
		// Stored as a decimal string, which onCreate turns back into an int with Integer.parseInt.
		editor.putString("Jno_Second", "" + position);
		// commit writes synchronously, so the value is stored before the back key finishes the
		// activity.
		editor.commit();
	}
}
