/*
 * Shows a list of Hindi shayari one at a time, reading them from a private SQLite table that is
 * refilled on every launch from a string-array resource. onCreate opens the database, creates the
 * table, reads any saved position and upserts every array entry under keys 1 to n before the first
 * query. The shared cursor field is replaced on each navigation: back and next wrap around within
 * the row count and then re-query by position. Share and copy show a loaded interstitial first,
 * and the position is persisted on share and on the back key.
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

public class A_7_4_2377 extends Activity implements View.OnClickListener {
	SQLiteDatabase dataBase;
	String shayariNo;
	SharedPreferences.Editor edit;
	SharedPreferences pref;

	Button btnNext, btnBack, btnShare, btnWhatsapp, btnCopy;
	TextView shayariText, titleLabel;
	/**
	 * Holds the latest query result; each reload closes the previous cursor before reassigning it.
	 */
	Cursor cursor;
	// 1-based number of the shayari currently shown
	int position = 1;
	private InterstitialAd interstitialAd;
	ClipboardManager clipboard;
	String PREF_FILE_NAME = "MySharedDataFile7_4";

	/**
	 * Queries every row so callers can use getCount for wrap-around, and leaves the cursor on the
	 * first row, which onCreate displays when no position was saved.
	 */
	public void loadShayari() {
		if (this.cursor != null) this.cursor.close();
		this.cursor = this.dataBase.rawQuery("SELECT * FROM Yadd_Shayari",
				null);
		this.cursor.moveToFirst();
	}

	@Override
	public void onClick(final View v) {
		Intent shareIntent;
		int count;
		if (v.getId() == R.id.btn_back2377) {
			this.loadShayari();
			// With 10 rows, going back from position 1 gives 10 and from position 4 gives 3.
			count = this.cursor.getCount();
			// wrap around to the last entry when going back from the first
			this.position = ((this.position == 1) ? count
					: (this.position - 1));
		} else {
			if (v.getId() == R.id.btn_next2377) {
				this.loadShayari();
				count = this.cursor.getCount();
				++this.position;
				// wrap around to the first entry after the last one
				if (count < this.position) {
					// With 10 rows, next from position 10 makes it 11, which exceeds the count, so
					// it resets to 1.
					this.position = 0;
					this.position = 1 + this.position;
				}
			} else {
				if (v.getId() == R.id.btn_share2377) {
					// Stores the position before the chooser opens so the same shayari reappears
					// on the next launch.
					this.saveCurrentPosition();
					if (this.interstitialAd.isLoaded()) {
						this.interstitialAd.show();
					} else {
						Log.d("AdsSample", "Interstitial ad Faild");
					}
					shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT,
							(String) this.shayariText.getText());
					this.startActivity(Intent.createChooser(shareIntent,
							"Share With Social Media"));
					return;
				} else {
					// Any click that is not the share-to-one-app button ends here; only the copy
					// button acts, showing an ad, copying the text and showing a toast, and the
					// display is left unchanged.
					if (v.getId() != R.id.btn_wp2377) {
						if (v.getId() == R.id.btn_copy2377) {
							if (this.interstitialAd.isLoaded()) {
								this.interstitialAd.show();
							} else {
								Log.d("AdsSample", "Interstitial ad Faild");
							}
							this.clipboard.setText(this.shayariText.getText());
							Toast.makeText(this.getApplicationContext(),
									"कॉपी हो गए", 2000).show();
						}
						return;
					}
					if (this.interstitialAd.isLoaded()) {
						this.interstitialAd.show();
					} else {
						Log.d("AdsSample", "Interstitial ad Faild");
					}
					shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// Same share flow as above, but the intent is limited to a single package and
					// the position is not saved.
					shareIntent.setPackage("com.whatsapp");
					shareIntent.putExtra(Intent.EXTRA_TEXT,
							(String) this.shayariText.getText());
					this.startActivity(Intent.createChooser(shareIntent,
							"Share With Social Media"));
					return;
				}
			}
		}
		// Reached only from back and next, so the display is refreshed for the new position.
		this.showCurrentShayari();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature is requested before setContentView, which Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.pref = this.getSharedPreferences(this.PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		this.setContentView(R.layout.shayari_master);
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(this.getResources().getString(
				R.string.ad_interstitial));
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		this.interstitialAd.loadAd(adRequest);
		((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build());
		this.btnBack = (Button) this.findViewById(R.id.btn_back2377);
		this.btnBack.bringToFront();
		this.btnBack.setOnClickListener(this);
		this.btnNext = (Button) this.findViewById(R.id.btn_next2377);
		this.btnNext.bringToFront();
		this.btnNext.setOnClickListener(this);
		this.btnShare = (Button) this.findViewById(R.id.btn_share2377);
		this.btnShare.bringToFront();
		this.btnShare.setOnClickListener(this);
		this.btnWhatsapp = (Button) this.findViewById(R.id.btn_wp2377);
		this.btnWhatsapp.bringToFront();
		this.btnWhatsapp.setOnClickListener(this);
		this.btnCopy = (Button) this.findViewById(R.id.btn_copy2377);
		this.btnCopy.bringToFront();
		this.btnCopy.setOnClickListener(this);
		this.shayariText = (TextView) this.findViewById(R.id.main_SS2377);
		this.titleLabel = (TextView) this.findViewById(R.id.title_lable2377);
		// Order matters: the table must exist and be filled before any query below runs.
		this.openDatabase();
		this.clipboard = (ClipboardManager) this
				.getSystemService(Context.CLIPBOARD_SERVICE);
		this.createTable();
		this.restoreSavedPosition();
		this.prepareContent();
		// Without a saved key, position stays 1, matching the first row that loadShayari leaves
		// the cursor on.
		if (this.pref.getString("Jno_Second", null) == null) {
			this.loadShayari();
		} else {
			this.position = Integer.parseInt(this.shayariNo);
			this.cursor = this.dataBase.rawQuery(
					"SELECT * FROM Yadd_Shayari WHERE YSNo='" + this.position
							+ "'", null);
			this.cursor.moveToFirst();
		}
		// Column 1 is the Shayari text, since the table is created with YSNo first and Shayari
		// second.
		this.shayariText.setText(this.cursor.getString(1));
		this.titleLabel.setText(this.getResources().getString(
				R.string.a_7_4));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the first press, not auto-repeats, saves the position; the default handling then
		// runs as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.saveCurrentPosition();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void openDatabase() {
		this.dataBase = this.openOrCreateDatabase("Shayari7_4.db", Context.MODE_PRIVATE, null);
	}

	public void createTable() {
		// YSNo is the integer key that position is matched against, so rows must be numbered 1 to
		// count.
		this.dataBase.execSQL("CREATE TABLE IF NOT EXISTS Yadd_Shayari(YSNo INTEGER PRIMARY KEY, Shayari TEXT)");
	}

	public void prepareContent() {
		String[] shayari = this.getResources().getStringArray(R.array.a_7_4);
		for (int i = 0; i < shayari.length; i++) {
			// Keys are i + 1, so the first array entry is row 1; INSERT OR REPLACE rewrites
			// existing rows on each launch instead of adding duplicates.
			this.dataBase.execSQL("INSERT OR REPLACE INTO Yadd_Shayari VALUES(?, ?)", new Object[]{i + 1, shayari[i]});
		}
	}

	public void restoreSavedPosition() {
		// Null when nothing has been saved yet; onCreate checks the preference directly to choose
		// its path.
		this.shayariNo = this.pref.getString("Jno_Second", null);
	}

	public void showCurrentShayari() {
		this.cursor.close();
		// Looks up the single row whose key equals position, which the wrap-around logic keeps
		// between 1 and the row count.
		this.cursor = this.dataBase.rawQuery("SELECT * FROM Yadd_Shayari WHERE YSNo=?", new String[]{"" + this.position});
		this.cursor.moveToFirst();
		this.shayariText.setText(this.cursor.getString(1));
	}

	public void saveCurrentPosition() {
		this.edit = this.pref.edit();
		this.edit.putString("Jno_Second", "" + this.position);
		// commit writes the preference synchronously before returning.
		this.edit.commit();
	}
}
