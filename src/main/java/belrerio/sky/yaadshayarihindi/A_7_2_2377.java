/*
 * Shows one text entry at a time from a local SQLite table that is filled from a string array
 * resource, and lets the user step through it or share or copy it. onCreate opens the database,
 * creates the table, reads any saved position from shared preferences, upserts every array item
 * and then loads the row to show. Back and next move a 1-based position that wraps at both ends,
 * and showShayari then reloads that row. The position is written to preferences when the back key
 * is pressed or the text is shared, so the next launch reopens that entry.
 */
package belrerio.sky.yaadshayarihindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class A_7_2_2377 extends Activity implements OnClickListener{

	TextView shayariText,titleLabel;
	Button backButton, nextButton, shareButton, whatsappButton, copyButton;
	/**
	 * 1-based key into the YSNo column, kept in the range 1 to the row count.
	 */
	int position = 1;
	Cursor cursor;
	SQLiteDatabase database;
	ClipboardManager clipboard;
	String selectedNo;
	// Prefrences 
	SharedPreferences prefs;
	Editor editor;
	/**
	 * The position is stored in this file under the key "Jno_Second" as a string.
	 */
	String prefsFileName = "MySharedDataFile7_2";
	// Prefrences 
	
	// for Ads
	private InterstitialAd interstitialAd;
	// for Ads
	
	public void  queryShayari()
	{
	// Closing the old cursor before replacing it keeps one open cursor; the full-table query lets
	// callers use getCount as the total number of rows.
	if (cursor != null) cursor.close();
	cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
	cursor.moveToFirst();
	}
	
	@Override
	public void onClick(View v)
	{
		Intent shareIntent;
		
		if (v.getId() == R.id.btn_back2377) {
			
			queryShayari();
			// Stepping back from 1 wraps to the last row, so with 20 rows position 1 becomes 20.
			int totalpos =cursor.getCount();
			
			if (position != 1) 
			{
			--position;
			}
			else
			{
			// wrap around to the last entry
			position = totalpos;     
			}
			
		}
		
		else if (v.getId() == R.id.btn_next2377) {
			
						queryShayari();
						int totalpos =cursor.getCount();
						// wrap around to the first entry
						if (totalpos < ++position) 
						{
						position = 0;
		                         ++position;
						}
		}
		else {
		if (v.getId() == R.id.btn_share2377) {
			// Only this share path saves the position; the other actions leave preferences
			// unchanged.
			savePreferences();
				// The ad is shown only if it has finished loading; otherwise the failure is logged
				// and sharing goes ahead anyway.
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				else
				{
					Log.d("AdsSample", "Interstitial ad Faild");
				}
			shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			}
		else if (v.getId() == R.id.btn_wp2377) {
			
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				else
				{
					Log.d("AdsSample", "Interstitial ad Faild");
				}
			shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The intent is limited to one app package rather than every app that handles plain
			// text.
			shareIntent.setPackage("com.whatsapp");
		}
		else
		{
			if (v.getId() == R.id.btn_copy2377) 
			{
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				else
				{
					Log.d("AdsSample", "Interstitial ad Faild");
				}
			clipboard.setText(shayariText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			}
		// Copy and any unmatched id build no intent, so they return here before the shared send
		// steps and never reach showShayari.
		return ;
		}
		
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,(String) shayariText.getText());
		startActivity(Intent.createChooser(shareIntent,"Share With Social Media"));
		return;
		}
		// Only back and next reach this point, and they redisplay the row at the new position.
		showShayari();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView is called below.
		super.onCreate(savedInstanceState);
		// remove title bar and status bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//Prefrences 
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		//Prefrences 
		setContentView(R.layout.shayari_master);
		
		// for Ads 1
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_interstitial));
		AdRequest adRequestInter = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequestInter);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	            .addTestDevice("")
	            .build();
	    mAdView.loadAd(adRequest);
		// for Ads 1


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
		
		// The database must be open before createTable and insertShayari run, and selectedNo must
		// be restored before the branch below reads it.
		initDatabase();
		
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		createTable();
		restoreSelection();
		insertShayari();
		
		//Prefrances  
		 if (prefs.getString("Jno_Second", null) == null)
					 {
					 // With no saved position, the first row of the full table is shown and
					 // position keeps its default of 1.
					 queryShayari();
					 }
				 else
				 {
		    		 // A saved "5", for example, selects the row whose YSNo is 5.
		    		 position = Integer.parseInt(selectedNo);
		    		 cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+ position + "'", null);
		    		 cursor.moveToFirst();
				 } 
		//Prefrances 
		
		 shayariText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_7_2));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saving happens only on the first back event, not on key repeats; super then handles the
		// key as usual.
		if( keyCode == KeyEvent.KEYCODE_BACK   && event.getRepeatCount() == 0 )  
		{
			savePreferences();
		}
		
		return super.onKeyDown(keyCode, event);
	}

	public void initDatabase() {
		database = openOrCreateDatabase("Shayari7_2.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_7_2);
		for (int i = 0; i < shayari.length; i++) {
			// Array index 0 becomes YSNo 1. INSERT OR REPLACE overwrites existing rows on each
			// launch instead of adding duplicates.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void restoreSelection() {
		selectedNo = prefs.getString("Jno_Second", null);
	}

	public void showShayari() {
		cursor.close();
		// The row is queried by key; column 1 is Shayari, because SELECT * returns YSNo and then
		// Shayari.
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void savePreferences() {
		editor = prefs.edit();
		editor.putString("Jno_Second", "" + position);
		// commit writes the change synchronously before it returns.
		editor.commit();
	}
}
