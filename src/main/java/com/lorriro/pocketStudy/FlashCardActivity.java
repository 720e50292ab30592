/*
 * Shows the flash card screen; on creation it only inflates the activity_flash_card layout and
 * holds no state.
 */
package com.lorriro.pocketStudy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.myclasscampus.lorriro.R;

public class FlashCardActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_card);
	}
}
