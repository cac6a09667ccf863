/*
 * Shows the start screen and sends each tap on to another screen: onCreate inflates the layout,
 * finds ten buttons and registers the activity itself as every one's click listener, and onClick
 * matches the tapped view's id against those ten ids to start the matching activity. Five buttons
 * open the category menus and five open single pages directly.
 */
package belrerio.sky.yaadshayarihindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

// The start: a button for each category menu and for each page that no menu opens.
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only in onCreate; they stay null until then, and onClick reads the tapped view's id
     * rather than these fields.
     */
    Button dardButton, loveButton, hindiShayariButton, attitudeStatusButton, bestStatusButton;
    Button button5_1, button5_3, button5_4, button6_1, button6_4;

    @Override
    public void onClick(View view) {
        // Assigned by exactly one branch below, or left unassigned when the method returns early.
        // For example a tap on btn_5_3 yields an Intent for A_5_3_2377.
        Intent _intent;
        if (view.getId() == R.id.btn_dard)
            _intent = new Intent(this, Dard_Data.class);
        else if (view.getId() == R.id.btn_love)
            _intent = new Intent(this, Love_Data.class);
        else if (view.getId() == R.id.btn_hindi_shayari)
            _intent = new Intent(this, Hindi_Shayari_Data.class);
        else if (view.getId() == R.id.btn_attitude_status)
            _intent = new Intent(this, Attitude_Status_Data.class);
        else if (view.getId() == R.id.btn_best_status)
            _intent = new Intent(this, Best_Status_Data.class);
        else if (view.getId() == R.id.btn_5_1)
            _intent = new Intent(this, A_5_1_2377.class);
        else if (view.getId() == R.id.btn_5_3)
            _intent = new Intent(this, A_5_3_2377.class);
        else if (view.getId() == R.id.btn_5_4)
            _intent = new Intent(this, A_5_4_2377.class);
        else if (view.getId() == R.id.btn_6_1)
            _intent = new Intent(this, A_6_1_2377.class);
        else if (view.getId() == R.id.btn_6_4)
            _intent = new Intent(this, A_6_4_2377.class);
        else
            return;
        // Reached only when one of the ten ids matched; any other view id has already returned
        // without starting anything.
        startActivity(_intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below: without the inflated layout findViewById returns null
        // and the first setOnClickListener call throws.
        setContentView(R.layout.activity_main);
        dardButton = (Button) findViewById(R.id.btn_dard);
        dardButton.setOnClickListener(this);
        loveButton = (Button) findViewById(R.id.btn_love);
        loveButton.setOnClickListener(this);
        hindiShayariButton = (Button) findViewById(R.id.btn_hindi_shayari);
        hindiShayariButton.setOnClickListener(this);
        attitudeStatusButton = (Button) findViewById(R.id.btn_attitude_status);
        attitudeStatusButton.setOnClickListener(this);
        bestStatusButton = (Button) findViewById(R.id.btn_best_status);
        bestStatusButton.setOnClickListener(this);
        button5_1 = (Button) findViewById(R.id.btn_5_1);
        button5_1.setOnClickListener(this);
        button5_3 = (Button) findViewById(R.id.btn_5_3);
        button5_3.setOnClickListener(this);
        button5_4 = (Button) findViewById(R.id.btn_5_4);
        button5_4.setOnClickListener(this);
        button6_1 = (Button) findViewById(R.id.btn_6_1);
        button6_1.setOnClickListener(this);
        button6_4 = (Button) findViewById(R.id.btn_6_4);
        button6_4.setOnClickListener(this);
    }
}
