/*
 * Shows one shayari at a time from a local SQLite table that is filled from a string-array
 * resource each time the screen is created. Back and Next step a 1-based index through the rows
 * and wrap at either end, and `showShayari` reloads the shared cursor for the new index. The index
 * is saved to shared preferences when sharing or pressing the back key, and `onCreate` resumes
 * from it. Share, single-app send and copy each show the interstitial ad first if it has finished
 * loading.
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

public class A_6_1_2377 extends Activity implements View.OnClickListener{

	// 2377 id for this page
	
	int  currentIndex =1;
	TextView titleLabel,shayariText;
	
	Button btnWhatsapp,btnShare,btnCopy,btnBack,btnNext;
	//--------
	
	//Database
	SQLiteDatabase database;
	/**
	 * Shared by `queryShayari`, `showShayari` and `onCreate`; each replacement closes or
	 * overwrites the previous cursor.
	 */
	Cursor cursor ;
	//-------
	
	//clipboard
	ClipboardManager clipboard;
	//-------

    //Shared Pref
  	SharedPreferences prefs;
  	SharedPreferences.Editor prefsEditor;
  	String prefsName="MySharedDataFile6_1";
  	/**
  	 * Saved index as text, read by `loadSelection` from the same key `saveProgress` writes.
  	 */
  	String selectedNo;
  //-------
	  	
	//-------------------------AdMob
	 
	 private InterstitialAd interstitialAd;
	 
	 //-------
  	
  	public void queryShayari(){
    	// Closes the old cursor before replacing it so it is not left open.
    	if (cursor != null) cursor.close();
    	// Navigation uses this full-table query only for its row count.
    	cursor = database.rawQuery("SELECT * FROM Yadd_Shayari",null);
    	cursor.moveToFirst();
  	}
  
	//---------------------------Settings get shaire or text 
  
  	public void onClick(View v) {
  		if(v.getId()==R.id.btn_back2377){
  			// btn back, wraps to the last entry from the first
  			int count;
  			queryShayari();
  			count = cursor.getCount();
		  	// Wraps backwards, for example with 10 rows, index 1 goes to 10, and index 4 goes to
		  	// 3.
		  	if(currentIndex==1){
		  		currentIndex = count;
		  	}else{
		  		currentIndex--;
		  	}
		  	showShayari();
  			
  		}else if(v.getId()==R.id.btn_next2377){
  			// btn next, wraps to the first entry after the last
  			int count;
  			queryShayari();
  			count = cursor.getCount();
  			// Wraps forwards, for example with 10 rows, index 10 resets to 0 and then increments
  			// to 1, and index 3 goes to 4.
  			if(count>currentIndex){
  				currentIndex++;
  			}else{
  				currentIndex = 0;
  				currentIndex++;
  			}
  			showShayari();
  		}else if(v.getId()==R.id.btn_share2377){
  			// btn Share
  			saveProgress();
  			// The ad only appears if the load started in `onCreate` has completed; otherwise the
  			// failure is logged and sharing continues.
  			if (interstitialAd.isLoaded()) {
  				interstitialAd.show();
  			    } else {
  			      Log.d("AdsSample", "Interstitial ad Faild");
  			    }
  			
  			Intent sendIntent = new Intent(Intent.ACTION_SEND);
		  	sendIntent.setType("text/plain");
		  	sendIntent.putExtra(Intent.EXTRA_TEXT,(String) shayariText.getText());
		  	startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
		  	
		}else if(v.getId()==R.id.btn_wp2377){
			// btn WhatApp
			
			if (interstitialAd.isLoaded()) {
  				interstitialAd.show();
  			    } else {
  			      Log.d("AdsSample", "Interstitial ad Faild");
  			    }
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
		  	sendIntent.setType("text/plain");
		  	sendIntent.putExtra(Intent.EXTRA_TEXT,(String) shayariText.getText());
		  	// Limits the send intent to one app package instead of any text handler.
		  	sendIntent.setPackage("com.whatsapp");
		  	startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
		  	
		}else if(v.getId()==R.id.btn_copy2377){
			// btn Copy

			
			if (interstitialAd.isLoaded()) {
  				interstitialAd.show();
  			    } else {
  			      Log.d("AdsSample", "Interstitial ad Faild");
  			    }
			clipboard.setText(shayariText.getText());
		  	Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

		}
  	}
  	
	//---------------------------Settings get shaire or text code end
	
	//---------------------------On create
  	
  	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        // Preferences must be ready before `loadSelection` and the resume check below.
        prefs = getSharedPreferences(prefsName,Context.MODE_PRIVATE);        
        setContentView(R.layout.shayari_master);
        
        // admob ads
        
        interstitialAd = new InterstitialAd(this);
 	 	  interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
 	 	  AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
 	 	  // Loaded once per create, so later clicks reuse this single request.
 	 	  interstitialAd.loadAd( adRequest); 
 	 	  AdView adView = (AdView)this.findViewById(R.id.adView);
 	 	 AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
 	 	adView.loadAd(adRequest2);
 	 	
 	 	
 	 	//End
        btnBack= (Button)findViewById(R.id.btn_back2377);
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);
        btnNext = (Button)findViewById(R.id.btn_next2377);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);
        btnShare = (Button)findViewById(R.id.btn_share2377);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);
        btnWhatsapp = (Button)findViewById(R.id.btn_wp2377);
        btnWhatsapp.bringToFront();
        btnWhatsapp.setOnClickListener(this);
        btnCopy = (Button)findViewById(R.id.btn_copy2377);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);
        shayariText = (TextView)findViewById(R.id.main_SS2377);
        titleLabel = (TextView)findViewById(R.id.title_lable2377);
        
        // Order matters: the database must be open before the table is created, and the table must
        // exist before rows are inserted.
        openDatabase();
        
        clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        createTable();
        // `INSERT OR REPLACE` on fixed keys rewrites rows 1..n on every create instead of adding
        // duplicates.
        insertShayari();
        
        loadSelection();
        
        
        // resume at the saved entry if one was stored
        if(prefs.getString("Jno_Second", null)==null){
			queryShayari();
		}else{
			// The stored value comes from `saveProgress`, which writes the index as a decimal
			// string.
			currentIndex = Integer.parseInt(selectedNo);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+currentIndex+"'",null);
			cursor.moveToFirst();
		}
        
        // Column 1 is `Shayari`, because column 0 is `YSNo` in the table definition.
        shayariText.setText(cursor.getString(1));
        
        titleLabel.setText(getResources().getString(R.string.a_6_1));
	}
  
  	//---------------------------On create End
    
  	//---------------------------Back key press
  	
    @Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  	    // A repeat count of 0 saves once per press, not on key auto-repeat; the event still passes
  	    // to the default back handling.
  	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
  	    	saveProgress();
		}

		return super.onKeyDown(keyCode, event);
      }
  	
  	//---------------------------Back key press
    
	

	public void openDatabase() {
		database = openOrCreateDatabase("Shayari6_1.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_6_1);
		for (int i = 0; i < shayari.length; i++) {
			// Bound parameters with `i + 1` give 1-based keys, so array element 0 becomes row 1.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadSelection() {
		selectedNo = prefs.getString("Jno_Second", null);
	}

	public void showShayari() {
		cursor.close();
		// Loads the single row whose key equals `currentIndex`; the callers keep the index within
		// 1 to the row count first.
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + currentIndex});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void saveProgress() {
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", "" + currentIndex);
		// `commit` writes synchronously, so the index is stored before the back key's default
		// handling runs.
		prefsEditor.commit();
	}
}
