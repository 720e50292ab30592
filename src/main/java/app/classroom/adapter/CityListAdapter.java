/*
 * Feeds a list of city entries into a list view and turns a tap on a city into the result of the
 * hosting screen. getView builds a row per call and shows the city's name. The row's click
 * listener puts the name and id of that same position into an Intent, sets it as an OK result and
 * finishes the screen. The Context passed in must be an Activity, since the click handler casts it
 * to one.
 */
package app.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.model.CityListModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    Context context;
    List<CityListModel.DataBean> cities;
    private LayoutInflater inflater = null;

    public CityListAdapter(Context context, List<CityListModel.DataBean> cities) {
        this.cities = cities;
        this.context = context;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the view argument is overwritten with it.
        view = inflater.inflate(R.layout.element_select_city,null);
        TextView buttonView = (TextView) view.findViewById(R.id.tvElementSelectCityName);

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                // The extras are keyed city_name and city_id, which are the names the result must
                // be read back by.
                returnIntent.putExtra("city_name", cities.get(position).getName());
                returnIntent.putExtra("city_id", cities.get(position).getId());
                ((Activity)context).setResult(Activity.RESULT_OK,returnIntent);
                ((Activity)context).finish();

            }
        });
        buttonView.setText(cities.get(position).getName());
        return view;
    }
}
