package belrerio.sky.yaadshayarihindi;

import android.os.Bundle;

// Page 2.4: page 2.5 with its own prefs file, database, shayari and title.
public class A_2_4_2377 extends A_2_5_2377 {

	{
		prefsName = "MySharedDataFile2_4";
	}

	@Override
	public void openDatabase() {
		database = openOrCreateDatabase("Shayari2_4.db", MODE_PRIVATE, null);
	}

	@Override
	public void insertShayari() {
		insertShayari(R.array.a_2_4);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleLabel.setText(getResources().getString(R.string.a_2_4));
	}
}
