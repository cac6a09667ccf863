package belrerio.sky.yaadshayarihindi;

import android.os.Bundle;

// Page 7.3: page 2.5 with its own prefs file, database, shayari and title.
public class A_7_3_2377 extends A_2_5_2377 {

	{
		prefsName = "MySharedDataFile7_3";
	}

	@Override
	public void openDatabase() {
		database = openOrCreateDatabase("Shayari7_3.db", MODE_PRIVATE, null);
	}

	@Override
	public void insertShayari() {
		insertShayari(R.array.a_7_3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleLabel.setText(getResources().getString(R.string.a_7_3));
	}
}
