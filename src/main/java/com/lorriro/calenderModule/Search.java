/*
 * Filters the calendar month that is already loaded as the user types and opens a tapped item in
 * EventDetails. onCreate puts an AdapterCalenderNew over CalendarActivity.finalDataArray and runs
 * its filter on each text change. Nothing is fetched here, so only items of that month can be
 * found.
 */
package com.lorriro.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorriro.calenderModule.adapter.AdapterCalenderNew;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches the calendar's month (CalendarActivity.finalDataArray) by title; AdapterCalenderNew's
 * filter sets its result on lvSearch. A tap opens the item.
 */
public class Search extends AppCompatActivity {

    /**
     * Static so the adapter's filter can reach the list; it points at the list of the most
     * recently created Search screen.
     */
    public static ListView lvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_search);
        lvSearch = findViewById(R.id.lvSearch);
        EditText etSearch = findViewById(R.id.etSearch);
        lvSearch.setAdapter(new AdapterCalenderNew(this, CalendarActivity.finalDataArray, new JSONArray()));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on every change with the whole current text, not only the characters just
            // typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((AdapterCalenderNew) lvSearch.getAdapter()).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvSearch.setOnItemClickListener((parent, view, position, id) -> {
            // Rows hold the JSON objects from the adapter; schedule_id becomes the eventId that
            // EventDetails loads.
            JSONObject item = (JSONObject) parent.getItemAtPosition(position);
            startActivity(new Intent(this, EventDetails.class).putExtra("eventId", item.optString("schedule_id"))
                    .putExtra("check", true).putExtra("compare", item.optInt("schedule_type")));
        });
    }
}
