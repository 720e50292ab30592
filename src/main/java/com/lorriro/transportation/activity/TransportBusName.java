/*
 * Shows the bus name screen by inflating its layout in onCreate, with no other state, logic or
 * view wiring.
 */
package com.lorriro.transportation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.myclasscampus.lorriro.R;

public class TransportBusName extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transport_bus_name);
  }
}
