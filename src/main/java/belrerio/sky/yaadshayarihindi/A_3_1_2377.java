package belrerio.sky.yaadshayarihindi;

import android.os.Bundle;

// Page 3.1: page 2.5 with its own prefs file, database, shayari and title.
public class A_3_1_2377 extends A_2_5_2377 {

	{
		prefsName = "MySharedDataFile3_1";
	}

	@Override
	public void openDatabase() {
		database = openOrCreateDatabase("Shayari3_1.db", MODE_PRIVATE, null);
	}

	@Override
	public void insertShayari() {
		insertShayari(R.array.a_3_1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleLabel.setText(getResources().getString(R.string.a_3_1));
	}
}
