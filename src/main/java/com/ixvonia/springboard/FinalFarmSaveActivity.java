/*
 * Displays the final farm save layout from its resources and adds no behavior of its own.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.os.Bundle;

public class FinalFarmSaveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_farm_save);
    }
}
