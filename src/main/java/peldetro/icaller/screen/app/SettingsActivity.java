package peldetro.icaller.screen.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

/**
 * Turns the incoming and outgoing call screens on or off: "in_enable" and "out_enable" in the
 * "caller" preferences, which CallReceiver reads (2 on, the default; 1 off).
 */
public class SettingsActivity extends AppCompatActivity {
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        prefs = getSharedPreferences("caller", MODE_PRIVATE);
        bindSwitch(findViewById(R.id.incoming_switch), "in_enable");
        bindSwitch(findViewById(R.id.outgoing_switch), "out_enable");
    }

    private void bindSwitch(CompoundButton toggle, final String key) {
        toggle.setChecked(prefs.getInt(key, 2) == 2);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                prefs.edit().putInt(key, isChecked ? 2 : 1).commit();
            }
        });
    }
}
