/*
 * Keeps two lists: cities, the full answer of the select_city request, and shownCities, the
 * filtered subset handed to the adapter. loadCities posts the country id, fills cities and calls
 * showCities with an empty query. Each text change calls showCities with the typed text; that
 * rebuilds shownCities in place, refreshes the adapter and toggles the no-city text.
 */
package com.lorriro.activityViews;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.CityListModel;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.classroom.adapter.CityListAdapter;

/**
 * Registration's city picker: lists the cities of the country given as "countryId" (select_city),
 * narrowed by the typed text; a tapped city goes back to the caller as "city_name" and "city_id".
 */
public class CitySelectActivity extends BaseActivity {

    private final List<CityListModel.DataBean> cities = new ArrayList<>();
    /**
     * Refilled in place by showCities; this same list object is handed to the adapter in onCreate.
     */
    private final List<CityListModel.DataBean> shownCities = new ArrayList<>();
    private ListView lvCities;
    private TextView txtNoCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        lvCities = findViewById(R.id.lvCities);
        txtNoCity = findViewById(R.id.txtNoCity);
        lvCities.setAdapter(new CityListAdapter(this, shownCities));
        EditText edtSearchCity = findViewById(R.id.edtSearchCity);
        edtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadCities(getIntent().getStringExtra("countryId"));
    }

    private void loadCities(String countryId) {
        HashMap<String, String> params = new HashMap<>();
        // A missing extra is sent as an empty country id rather than null.
        params.put("country_id", countryId == null ? "" : countryId);
        showProgressDialog();
        Request<org.json.JSONObject> request = new ReportingJsonRequest(Request.Method.POST, ApiUrls.userBaseUrl + "select_city.php", params,
                response -> {
                    hideProgressDialog();
                    // Parses the whole JSON answer into CityListModel; a null model or a null data
                    // list leaves cities empty.
                    CityListModel model = new Gson().fromJson(response.toString(), CityListModel.class);
                    cities.clear();
                    if (model != null && model.getData() != null) {
                        cities.addAll(model.getData());
                    }
                    // Success and failure both end in showCities with an empty query. That shows
                    // every named city, or the no-city text when none loaded.
                    showCities("");
                }, error -> {
                    hideProgressDialog();
                    showCities("");
                });
        MyApplication.getInstance().addToRequestQueue(request, "selectCity");
    }

    private void showCities(String query) {
        shownCities.clear();
        for (CityListModel.DataBean city : cities) {
            // Matching is a case-insensitive substring test on the trimmed query, so "  del"
            // matches "New Delhi". An empty query matches every city, and a city with no name is
            // never shown.
            if (city.getName() != null && city.getName().toLowerCase().contains(query.trim().toLowerCase())) {
                shownCities.add(city);
            }
        }
        ((CityListAdapter) lvCities.getAdapter()).notifyDataSetChanged();
        // The no-city text appears whenever the filter leaves nothing, including after a failed
        // load.
        txtNoCity.setVisibility(shownCities.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
