/*
 * Renders drawer entries in a list view, each row an icon, a title and an optional counter taken
 * from a DrawerItem. setItems swaps in a new list and notifies the view so it redraws. getView
 * reuses a recycled row when given one and sets every view's state on each call, so nothing from a
 * previous item lingers.
 */
package app.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.common.DrawerItem;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<DrawerItem> items;

    public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the whole list reference and calls notifyDataSetChanged, so getCount and getView
     * read the new list.
     */
    public void setItems(ArrayList<DrawerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given; a reused row's views are found
        // again by id on each call.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView counter = (TextView) convertView.findViewById(R.id.counter);

        icon.setImageResource(items.get(position).getIcon());
        // A hidden icon is made INVISIBLE rather than GONE, so the row keeps the icon's space.
        if (items.get(position).isIconVisible()) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        title.setText(items.get(position).getTitle());
        if (items.get(position).isCounterVisible()) {
            // The counter is made GONE when hidden and set back to VISIBLE here, since rows are
            // recycled. setText with an int would be read as a string resource id.
            counter.setVisibility(View.VISIBLE);
            counter.setText(items.get(position).getCounter());
        } else {
            counter.setVisibility(View.GONE);
        }

        return convertView;
    }

}
