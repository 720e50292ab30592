/*
 * Shows the entries of a JSON array of countries in a list view, one row per array element with
 * its name and shortcode. Rows are inflated once and reused: a view holder with the two text views
 * is stored as the view's tag and read back when a recycled view comes in. getItem returns the
 * element as a JSONObject, and the item id is just the position.
 */
package app.classroom.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private JSONArray countries;

    public CountryAdapter(Context context, JSONArray countries, boolean flag) {
        this.countries = countries;
        inflater = LayoutInflater.from(context);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
        }
    }

    @Override
    public int getCount() {
        return countries.length();
    }

    @Override
    public Object getItem(int position) {
        return countries.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Caches the name and code text views of one row, so a reused row skips findViewById.
     */
    static class CountryViewHolder {
        TextView codeView;
        TextView nameView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToBeReturned;

        CountryViewHolder holder;

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder attached as the tag. Otherwise the tag set here earlier is read back.
        if (convertView == null) {
            holder = new CountryViewHolder();
            viewToBeReturned = inflater.inflate(R.layout.country_row, parent, false);

            holder.nameView = (TextView) viewToBeReturned.findViewById(R.id.txtCountryName);
            holder.codeView = (TextView) viewToBeReturned.findViewById(R.id.txtCountryCode);

            viewToBeReturned.setTag(holder);

        } else {
            viewToBeReturned = convertView;
            holder = (CountryViewHolder) viewToBeReturned.getTag();
        }

        // optJSONObject returns null if the entry is missing or not an object; a missing key
        // throws JSONException, which is logged and the row shows empty text for that key.
        JSONObject countryObject = countries.optJSONObject(position);

        try {

            holder.nameView.setText(countryObject.getString("name"));
            holder.codeView.setText(countryObject.getString("shortcode"));

        } catch (JSONException e) {
            e.printStackTrace();
            holder.nameView.setText(countryObject.optString("name"));
            holder.codeView.setText(countryObject.optString("shortcode"));
        }

        return viewToBeReturned;
    }
}
