/*
 * Lists countries in a RecyclerView and reports a tapped row to a listener supplied by the caller.
 * Each bind writes the country name and its mobile code with a leading plus. It also attaches a
 * click handler to the row's parent layout, which passes the position and the entry back.
 * setCountries swaps in a whole new list and redraws, and getItemCount treats a null list as
 * empty.
 */
package com.lorriro.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.AuthenticationCountryListModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class AuthenticationCountryListAdapter extends RecyclerView.Adapter<AuthenticationCountryListAdapter.CountryViewHolder> {

    /**
     * May be null; getItemCount then returns zero, so no row is bound.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countries;
    /**
     * onClick calls this directly, so it must be set before any row is tapped.
     */
    private OnCountrySelectedListener listener;

    public AuthenticationCountryListAdapter(Context context, List<AuthenticationCountryListModel.CountriesBean> countries, OnCountrySelectedListener listener) {
        this.countries = countries;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {

        holder.txtCountryName.setText(countries.get(position).getName());
        // Example: a mobile code of 91 is shown as +91.
        holder.txtCountryCode.setText("+" + countries.get(position).getMobile_code());

        // Each rebind of a recycled row replaces the previous handler, so the row reports the
        // entry from its latest bind.
        holder.lytParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountrySelected(position, countries.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_authentication_country_list, parent, false);
        return new CountryViewHolder(view);

    }

    /**
     * Replaces the list by reference and redraws every row; passing null leaves the list showing
     * no rows.
     */
    public void setCountries(List<AuthenticationCountryListModel.CountriesBean> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the caller to receive the tapped row's position and its country entry.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(int position, AuthenticationCountryListModel.CountriesBean country);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCountryName)
        TextView txtCountryName;
        @BindView(R.id.txtCountryCode)
        TextView txtCountryCode;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
