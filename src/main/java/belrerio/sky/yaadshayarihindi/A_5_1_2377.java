/*
 * Shows one entry at a time from a private SQLite table that is filled from a string array
 * resource, lets the user step backward and forward through it in a loop, and copies or shares the
 * current text. onCreate must open the database, create the table and insert the rows before any
 * cursor is read; it then resumes at the entry number saved in SharedPreferences or starts at the
 * first row. Each click reloads the row count, moves the shared position field and requeries that
 * row. The position is saved when sharing and on the back key.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_5_1_2377 extends Activity implements OnClickListener{

	Button btnNext, btnBack, btnShare, btnWhatsapp,btnCopy;
	TextView mainText, titleLabel;
	/**
	 * One-based entry number that matches the YSNo keys written by insertShayari, so it stays
	 * between 1 and the row count.
	 */
	int position = 1;
	private InterstitialAd interstitialAd;
	Cursor cursor;
	SQLiteDatabase database;
	String shayariNo;

	ClipboardManager clipboard;


	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String prefsName = "MySharedDataFile5_1";



	/**
	 * Replaces the cursor with one over the whole table, closing the old one first; onClick uses
	 * it only to get the row count.
	 */
	public void loadCursor() {

		if (cursor != null) cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari", null);
		cursor.moveToFirst();
	}





	@Override
	public void onClick(View v) {
		int cursorCount = 0;

		if ((v.getId() == R.id.btn_back2377))

		{
			loadCursor();
			cursorCount = cursor.getCount();

			// Going back from the first entry wraps to the last, e.g. with 10 rows position 1
			// becomes 10.
			if (position == 1) {
				position = cursorCount;
			} else {
				position--;
			}
			showShayari();

		} else

		if (v.getId() == R.id.btn_next2377)

		{
			loadCursor();
			cursorCount = cursor.getCount();
			position++;
			// Wrap around to the first entry after the last one
			if (cursorCount < position) {
				// With 10 rows, next from position 10 gives 11, which exceeds the count and resets
				// to 1.
				position = 0;
				position++;

			}
			showShayari();

		} else if (v.getId() == R.id.btn_wp2377) {
			// The interstitial is shown only if it has already loaded; otherwise the failure is
			// logged and the share goes ahead anyway.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();


			} else {
				Log.d("AdsSample", "Interstitial ad Faild");


			}

			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			whatsappIntent.setType("text/plain");
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));

		}  else if (v.getId() == R.id.btn_copy2377) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();


			} else {
				Log.d("AdsSample", "Interstitial ad Faild");


			}


			clipboard.setText(mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		} else if (v.getId() == R.id.btn_share2377) {

			// Saving first means a later launch resumes at the entry being shared.
			saveShayari();

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();


			} else {
				Log.d("AdsSample", "Interstitial ad Faild");


			}

			Intent sendIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(sendIntent,
					"Share With Social Media"));
		}
	}






	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);


		// Preferences must exist before loadShayariNo and the resume check further down.
		prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Create an ad request.
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		// Start loading the ad.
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

		mainText = (TextView) findViewById(R.id.main_SS2377);
		titleLabel = (TextView) findViewById(R.id.title_lable2377);

		openDatabase();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);



		// The table is created and refilled on every launch; INSERT OR REPLACE overwrites rows by
		// key, so no duplicates build up.
		createTable();
		insertShayari();


		loadShayariNo();



		// With no saved number, position keeps its initial 1 and the cursor starts on the first
		// row of the full table; otherwise the saved text is parsed back into position and only
		// that row is queried.
		if (prefs.getString("Jno_Second", null) == null) {
			loadCursor();
		} else {

			 position = Integer.parseInt(shayariNo);
			cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo='"
					+ position + "'", null);
			cursor.moveToFirst();

		}



		// Column 1 is the Shayari text, because SELECT * returns YSNo then Shayari in table order.
		mainText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_5_1));


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// The position is saved only on the first back-key event, not on repeats; the default
			// handling then runs as usual.
			saveShayari();

		}
		return super.onKeyDown(keyCode, event);
	}


	public void openDatabase() {
		database = openOrCreateDatabase("Shayari5_1.db", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void insertShayari() {
		String[] shayari = getResources().getStringArray(R.array.a_5_1);
		for (int i = 0; i < shayari.length; i++) {
			// Array index i is stored under key i + 1, so the first string has YSNo 1.
			database.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void loadShayariNo() {
		shayariNo = prefs.getString("Jno_Second", null);
	}

	public void showShayari() {
		// The cursor must be non-null here; onClick always calls loadCursor just before this
		// method.
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + position});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}

	public void saveShayari() {
		editor = prefs.edit();
		// Stored as text because onCreate reads it back with getString and Integer.parseInt;
		// commit writes it synchronously.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
}
