package com.lorriro.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment for a paid classroom: shows the class and amount and hands the order to the payment
 * gateway; the result goes back to the caller as "PaymentResponse" (response_code "0" = paid)
 * with the class extras, and the caller joins the class only on a paid answer. No payment gateway
 * is served here: the gateway answers that the order was not paid.
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.tvPaymentClassName)).setText(getIntent().getStringExtra("className"));
        ((TextView) findViewById(R.id.tvPaymentAmount)).setText(getIntent().getStringExtra("amount") + " Rs.");
        findViewById(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResponse(gatewayResponse(getIntent().getStringExtra("order_id")));
            }
        });
    }

    /** The gateway's answer for this order: no gateway is served, so it is never paid. */
    private JSONObject gatewayResponse(String orderId) {
        JSONObject response = new JSONObject();
        try {
            response.put("order_id", orderId);
            response.put("response_code", "1");
            response.put("response_message", getString(R.string.payment_not_completed));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    private void finishWithResponse(JSONObject response) {
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra("PaymentResponse", response.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
