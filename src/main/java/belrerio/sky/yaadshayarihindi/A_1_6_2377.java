/*
 * Shows one text entry at a time from a local SQLite table, which is filled at startup from a
 * string-array resource, and keeps a banner ad and an interstitial ad alongside it. onCreate opens
 * the database, creates the table, upserts the array entries under keys 1..n, restores the saved
 * position from preferences and displays that row. The back and next buttons move the shared
 * currentIndex with wrap-around and re-read the row. The share, targeted-share and copy buttons
 * act on the displayed text. The index is saved under "Jno_Second" on share and on the back key,
 * so a later launch resumes there.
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

public class A_1_6_2377 extends Activity implements View.OnClickListener
{
Button backButton, nextButton, shareButton, whatsappButton, copyButton;
TextView shayariText,titleLabel;
SQLiteDatabase database;
/**
 * 1-based position that matches the YSNo key, which is the array position plus one.
 */
int currentIndex=1;
Cursor cursor;

 
ClipboardManager clipboard;
private InterstitialAd interstitialAd;
 
String sharedDataFileName = "MySharedDataFile1_6";
SharedPreferences prefs ;
  
SharedPreferences.Editor editor;
 String indexText;


/**
 * Replaces the cursor with one over the whole table; back and next use it only for its row count,
 * and showCurrentShayari then swaps it for a single-row cursor.
 */
public void queryShayari() 
{
        if (cursor != null) cursor.close();
        cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
        cursor.moveToFirst();
		

   }
   
   @Override
   public void onClick(View view) 
   {
		 Intent shareIntent;
		 
		 if(view.getId() == R.id.btn_back2377)
		 {
			queryShayari();
			int totalRows = cursor.getCount();
			// Wraps backwards: with 50 rows, going back from 1 lands on 50, and any other index
			// just decrements.
			currentIndex=  currentIndex==1 ? totalRows : currentIndex-1;
			showCurrentShayari();
		 }
		 else if(view.getId() == R.id.btn_next2377)
		 {
			queryShayari();
			int totalRows = cursor.getCount();
			currentIndex++;
			 
			// Wraps forwards: with 50 rows, 50 becomes 51, which exceeds the count, so the index
			// resets to 1.
			if(totalRows<currentIndex)
			{
			currentIndex=0;
			currentIndex++;
			}
			showCurrentShayari();
		 }
		 else if(view.getId() == R.id.btn_share2377)
		 {
			// Apart from the back key, this is the only path that stores the position.
			saveCurrentIndex();
			if (interstitialAd.isLoaded()) {
			   	interstitialAd.show();
			} else {
			   	Log.d("AdsSample", "Interstitial ad Faild");
			}
			shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());	  	    
 			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		 } 
		 else if(view.getId() == R.id.btn_wp2377)
		 {
			if (interstitialAd.isLoaded()) {
			   	interstitialAd.show();
			} else {
			   	Log.d("AdsSample", "Interstitial ad Faild");
			}
			shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Limits the send intent to that one app package; the chooser still wraps it.
			shareIntent.setPackage("com.whatsapp");
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());	  	    
 			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		 } 		   		  
		 else if(view.getId() == R.id.btn_copy2377)
		 {
			if (interstitialAd.isLoaded()) {
			   	interstitialAd.show();
			} else {
			   	Log.d("AdsSample", "Interstitial ad Faild");
			}
		    clipboard.setText(shayariText.getText());
	        Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		 }
	       
   }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
 
		// Prefs must exist before loadSavedIndex and saveCurrentIndex read or write it.
		prefs = getSharedPreferences(sharedDataFileName, MODE_PRIVATE); 

		setContentView(R.layout.shayari_master);
		 
		 	// Interstitial...
		   interstitialAd = new InterstitialAd(this);
		   interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		   	   
		   AdRequest adRequestInter = new AdRequest.Builder()
		       .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")							// Phone Testing
			   .addTestDevice("")
		       .build();
		   
		   // Loaded once here; the click handlers show the ad only if loading has finished and
		   // otherwise just log.
		   interstitialAd.loadAd(adRequestInter);
		 
		    AdView adView = (AdView) this.findViewById(R.id.adView);					//		Banner Ad	 
			    AdRequest adRequest = new AdRequest.Builder()
			       .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")							// Phone Testing
				   .addTestDevice("")
			       .build();		 
			 
		   		adView.loadAd(adRequest);
        
        backButton= (Button)findViewById(R.id.btn_back2377);
		backButton.bringToFront();
        backButton.setOnClickListener(this);
		
        nextButton = (Button)findViewById(R.id.btn_next2377);
		nextButton.bringToFront();
        nextButton.setOnClickListener(this);
		
        shareButton= (Button)findViewById(R.id.btn_share2377);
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

        // Order matters: the database must be opened before the table is created, and the table
        // must exist before the inserts.
        initDatabase();     
		
 
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 
        prepareDatabase(); 
 
       insertShayari();
	   loadSavedIndex();
		// Without a saved key, the first row the full query returns is shown while currentIndex
		// stays 1.
		if (prefs.getString("Jno_Second", null) == null)
		{
			queryShayari();
		}
		else
		{
				// The saved value is the decimal string written by saveCurrentIndex.
				currentIndex =  Integer.parseInt(indexText);  
			 
				 
				cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+currentIndex+"'", null);
				cursor.moveToFirst();
		}
  
		// Column 1 is the Shayari text, since the table holds only YSNo and Shayari.
		shayariText.setText(cursor.getString(1));  
		
		titleLabel.setText(getResources().getString(R.string.a_1_6));
		
   
    }

 @Override
 public    boolean onKeyDown(int keyCode, KeyEvent event)    
    { 
			// Checking the repeat count saves the index once per press; the key is then passed on
			// to default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			{	 
			   saveCurrentIndex();
			}
	 return super.onKeyDown(keyCode, event);
    }	
	 

	public void initDatabase() {
		database = openOrCreateDatabase("Shayari1_6.db", MODE_PRIVATE, null);
	}

	public void prepareDatabase() {
		// Because YSNo is the integer primary key, a re-insert with the same number replaces the
		// row instead of adding one.
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_1_6);
		for (int i = 0; i < shayari.length; i++) {
			// Every launch rewrites keys 1..n; for example, an array of 3 gives YSNo 1, 2 and 3
			// with no duplicates.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadSavedIndex() {
		// Null when nothing has been saved yet, which is the case onCreate checks.
		indexText = prefs.getString("Jno_Second", null);
	}

	public void showCurrentShayari() {
		cursor.close();
		// A parameterised lookup of the single row for currentIndex, read at column 1 after
		// moveToFirst.
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + currentIndex});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void saveCurrentIndex() {
		editor = prefs.edit();
		editor.putString("Jno_Second", "" + currentIndex);
		// commit writes synchronously, so the index is stored before the activity goes on.
		editor.commit();
	}
}
