package belrerio.sky.yaadshayarihindi;

import android.os.Bundle;

// Page 3.6: page 2.5 with its own prefs file, database, shayari and title.
public class A_3_6_2377 extends A_2_5_2377 {

	{
		prefsName = "MySharedDataFile3_6";
	}

	@Override
	public void openDatabase() {
		database = openOrCreateDatabase("Shayari3_6.db", MODE_PRIVATE, null);
	}

	@Override
	public void insertShayari() {
		insertShayari(R.array.a_3_6);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleLabel.setText(getResources().getString(R.string.a_3_6));
	}
}
