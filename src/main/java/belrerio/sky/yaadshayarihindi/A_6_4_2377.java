/*
 * Shows one entry at a time from a local SQLite table that is filled from a string-array resource,
 * with back and next buttons that wrap around, share, WhatsApp and copy buttons, and banner and
 * interstitial ads. onCreate opens the database, creates the table, reads the saved position from
 * preferences and rewrites every row before it queries the first row or the saved one. Back and
 * next re-run the query and then re-read the row for the new index. The index is written to
 * preferences on share and on the back key, so the next launch reopens on that entry.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_6_4_2377 extends Activity implements OnClickListener {
  	
	ClipboardManager clipboard;
    TextView shayariText,titleLabel;
    Cursor cursor;
    SQLiteDatabase database;
    Button buttonBack,buttonNext,buttonCopy,buttonShare,buttonWhatsapp;
    private InterstitialAd interstitialAd;
    String shayariNo;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String prefsFileName="MySharedDataFile6_4";
    /**
     * One-based position that matches the YSNo keys, which insertShayari assigns as i + 1.
     */
    int currentIndex=1;  
   
    //******To Load Shayari for naxt previous
	public void loadShayari(){
		   // Closes the previous cursor before replacing it; callers only use the result for
		   // getCount in the wrap-around logic.
		   if (cursor != null) cursor.close();
		   cursor=database.rawQuery("SELECT * FROM Yadd_Shayari",null);	cursor.moveToFirst();
    }

    @Override
	public void onClick(View v) {
	  // Back from 1 wraps to the row count, so with 10 rows index 1 becomes 10. Next at the last
	  // row resets to 0 and then increments, so 10 becomes 1.
	  if (v.getId() == R.id.btn_back2377) { loadShayari();if (currentIndex==1){currentIndex=cursor.getCount();}else{currentIndex--;}}	
	  else if (v.getId() == R.id.btn_next2377) {loadShayari();if (cursor.getCount()<(currentIndex+1)){currentIndex=0;}currentIndex++;}
	  else if (v.getId() == R.id.btn_share2377) {saveCurrentShayari();Intent sendIntent = new Intent();sendIntent.setAction(Intent.ACTION_SEND);
      if (interstitialAd.isLoaded()) {interstitialAd.show();} 
      else {Log.d("AdsSample", "Interstitial ad Faild");}
	  sendIntent.setType("text/plain");sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));}
	  else if (v.getId() == R.id.btn_wp2377) { Intent sendIntent = new Intent();
      if (interstitialAd.isLoaded()) {interstitialAd.show();} 
      else {Log.d("AdsSample", "Interstitial ad Faild");}
	  // setPackage limits the send intent to the WhatsApp package instead of every app that
	  // accepts plain text.
	  sendIntent.setAction(Intent.ACTION_SEND);sendIntent.setType("text/plain");sendIntent.setPackage("com.whatsapp");sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());startActivity(Intent.createChooser(sendIntent, "Share With Social Media")); 
	}
	  else if(v.getId() == R.id.btn_copy2377){
	      if (interstitialAd.isLoaded()) {interstitialAd.show();} 
	      else {Log.d("AdsSample", "Interstitial ad Faild");}	    
	  	clipboard.setText(shayariText.getText());
	  	 Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();	
	  }	  	 	  
// Only back and next change the index, so only they re-query and redraw the text.
if(v.getId() == R.id.btn_back2377 || v.getId() == R.id.btn_next2377){showCurrentShayari();}	   }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName,MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
      //interstitial ad initialization	
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // The same test-device settings are applied to both the interstitial request and the
        // banner request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);    	
      //  Main add initialization        
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestM = new AdRequest.Builder()
        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("") // android test devices
        .build();
        mAdView.loadAd(adRequestM);
		buttonBack=(Button)findViewById(R.id.btn_back2377);buttonBack.bringToFront();buttonBack.setOnClickListener(this);
		buttonNext=(Button)findViewById(R.id.btn_next2377);buttonNext.bringToFront();buttonNext.setOnClickListener(this);
		buttonShare=(Button)findViewById(R.id.btn_share2377);buttonShare.bringToFront();buttonShare.setOnClickListener(this);
		buttonWhatsapp=(Button)findViewById(R.id.btn_wp2377);buttonWhatsapp.bringToFront();buttonWhatsapp.setOnClickListener(this);
		buttonCopy=(Button)findViewById(R.id.btn_copy2377);buttonCopy.bringToFront();buttonCopy.setOnClickListener(this);
		shayariText=(TextView)findViewById(R.id.main_SS2377);
		titleLabel=(TextView)findViewById(R.id.title_lable2377);	
         openDatabase();
        
        clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        createTable();loadSavedNumber();insertShayari();
        
        // A null value means no position was saved yet, so the first row is shown. Otherwise the
        // saved number read by loadSavedNumber selects that row.
        if (prefs.getString("Jno_Second", null)==null) {
        	loadShayari();}
        else {
               currentIndex=Integer.parseInt(shayariNo);	
               cursor=database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"+currentIndex+"'", null);cursor.moveToFirst();
       }
       // Column 1 is the Shayari text, because column 0 is YSNo; this reads from whichever row
       // moveToFirst positioned the cursor on.
       shayariText.setText(cursor.getString(1));
       titleLabel.setText(getResources().getString(R.string.a_6_4));
	}

	public void openDatabase() {
		database = openOrCreateDatabase("Shayari6_4.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_6_4);
		for (int i = 0; i < shayari.length; i++) {
			// INSERT OR REPLACE on the primary key lets this run on every launch and overwrite
			// rows 1 to n without duplicates.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadSavedNumber() {
		shayariNo = prefs.getString("Jno_Second", null);
	}

	public void showCurrentShayari() {
		// Closes the cursor left by loadShayari or onCreate before opening the single-row query
		// for currentIndex.
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + currentIndex});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	public void saveCurrentShayari() {
		editor = prefs.edit();
		// Stored as a string because onCreate reads it back with getString and Integer.parseInt.
		editor.putString("Jno_Second", "" + currentIndex);
		// commit writes synchronously, so the value is stored before sharing or leaving continues.
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Saves only on the first back event and not on key repeats; super still handles back, so
	    // the activity closes.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	saveCurrentShayari();
	    		    }
	    return super.onKeyDown(keyCode, event);	}}
