/*
 * Shows one verse at a time from a string-array resource, which is copied into a local SQLite
 * table keyed 1..n each time the screen is created. Back and next move a 1-based position that
 * wraps at both ends, and each move re-queries the table for that row. The position is written to
 * shared preferences when sharing or pressing the back key, and the next creation reopens at that
 * row. Share, WhatsApp and copy each show the interstitial ad first if it has finished loading.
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

public class A_1_3_2377 extends Activity implements View.OnClickListener{
	
	SQLiteDatabase database;
	Button nextButton,backButton,shareButton,copyButton,whatsAppButton;
	TextView shayariText,titleLabel;
	ClipboardManager clipboardManager;
	/**
	 * One-based row number of the verse on screen, matching the YSNo key written by
	 * prepareContent.
	 */
	int position = 1;
	/**
	 * Reassigned by each query; queryShayari and showShayari close the previous one before
	 * replacing it.
	 */
	Cursor cursor;
	String selectedNo;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;
	
	String prefsFileName = "MySharedDataFile1_3";
	
	/**
	 * Loads every row so the click handler can read the row count for wrap-around.
	 */
	public void queryShayari() {
		if (cursor != null) cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
		cursor.moveToFirst();
	}

	@Override
	public void onClick(View v) {

		if(v.getId()==R.id.btn_back2377){
			queryShayari();
			int count = cursor.getCount();
			// Going back from the first verse wraps to the last, for example position 1 with 10
			// rows becomes 10.
			if (position ==1) {
				position = count;
			}else{
				position = position -1;
			}		
			showShayari();
		}			
		else if(v.getId()==R.id.btn_next2377){
			queryShayari();
			int count = cursor.getCount();
			
			// Going past the last verse wraps to the first: with 10 rows, position 10 fails 10 <
			// 11 is false only below the end, so at 10 it resets to 1.
			if (count < (position +1)) {
				position = 0;
				position = position +1;
			}else{
				position += 1;
			}		
			showShayari();
		}
		else if(v.getId()==R.id.btn_share2377){
			
			// The position is saved before the chooser opens, so returning later restores this
			// verse.
			saveState();
			if (interstitialAd.isLoaded()) {
				  interstitialAd.show();
				} else {
					
				  Log.d("AdsSample", "Interstitial ad Faild");
				}
			
		
			Intent shareIntent= new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,(String) shayariText.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
			
		
		}
		else if(v.getId()==R.id.btn_wp2377){

			
			if (interstitialAd.isLoaded()) {
				  interstitialAd.show();
				} else {
					
				  Log.d("AdsSample", "Interstitial ad Faild");
				}
			

			
			Intent shareIntent= new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// Restricting the package sends the text only to that app, unlike the general share
			// chooser above.
			shareIntent.setPackage("com.whatsapp");
			shareIntent.putExtra(Intent.EXTRA_TEXT,(String) shayariText.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		}
		
		else if(v.getId()==R.id.btn_copy2377){
			
			if (interstitialAd.isLoaded()) {
				  interstitialAd.show();
				} else {
					
				  Log.d("AdsSample", "Interstitial ad Faild");
				}

			// Copies the currently displayed text, not a database row.
			clipboardManager.setText(shayariText.getText());
			Toast.makeText(getApplicationContext(),"\u0915\u0949\u092A\u0940 \u0939\u094B \u0917\u090F", 2000).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Preferences are opened before anything reads the saved position in readSavedNumber.
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		//Interstitial ad setup
		interstitialAd =new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		
		
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		adView.loadAd(adRequest2);
		

		// Each button is raised above the rest of the layout and routed to the shared onClick
		// handler.
		backButton = (Button)findViewById(R.id.btn_back2377);
		backButton.bringToFront();
		backButton.setOnClickListener(this);
		
		nextButton = (Button)findViewById(R.id.btn_next2377);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		
		shareButton = (Button)findViewById(R.id.btn_share2377);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		
		whatsAppButton = (Button)findViewById(R.id.btn_wp2377);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);
		
		copyButton = (Button)findViewById(R.id.btn_copy2377);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);
		
		shayariText = (TextView)findViewById(R.id.main_SS2377);
		
		titleLabel = (TextView)findViewById(R.id.title_lable2377);
		
		initDatabase();
		
		clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		
		// Order matters: the table must exist before prepareContent fills it, and it must be
		// filled before the row query below.
		prepareDatabase();
		prepareContent();
		readSavedNumber();
			
		// With no saved number, the first row is shown at position 1; otherwise the saved number
		// is parsed and that single row is fetched.
		if (prefs.getString("Jno_Second",null)==null) {
			queryShayari();
		}else{
			position = Integer.parseInt(selectedNo);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+position+"'",null);
			cursor.moveToFirst();
		}
		
		
		// Column 1 is the Shayari text, the second column in the table definition.
		shayariText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_1_3)); 
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled, not key repeats, and the default back behaviour still
		// runs afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			saveState();
		}
		return super.onKeyDown(keyCode, event);
	}
	


	public void initDatabase() {
		database = openOrCreateDatabase("Shayari1_3.db", MODE_PRIVATE, null);
	}

	public void prepareDatabase() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	/**
	 * INSERT OR REPLACE keys each verse by its array index plus one, so recreating the screen
	 * overwrites rows rather than adding duplicates.
	 */
	public void prepareContent() {
		String[] shayari = getResources().getStringArray(R.array.a_1_3);
		for (int i = 0; i < shayari.length; i++) {
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void readSavedNumber() {
		selectedNo = prefs.getString("Jno_Second", null);
	}

	/**
	 * Assumes cursor is already open, which onCreate ensures before any click can arrive.
	 */
	public void showShayari() {
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void saveState() {
		editor = prefs.edit();
		// Stored as a string because onCreate reads it with getString and parses it back to an
		// int.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
}
