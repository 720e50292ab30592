/*
 * Fills a ListView with PowerMenuItem rows, building on MenuBaseAdapter, which holds the item
 * list. getView inflates item_power_menu for each row, sets the title, shows or hides the icon,
 * and colors the row according to the item's selected flag. Each of the four color fields holds
 * either a caller-set color or the -2 sentinel, which picks a resource color or white instead.
 * When selection is enabled, setSelectedPosition leaves exactly the matching item flagged and
 * redraws the list. The color setters do not refresh the list, so call them before the rows are
 * drawn.
 */
package com.lorriro.holidayCalendarModule.popupMenuUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

public class PowerMenuAdapter extends MenuBaseAdapter<PowerMenuItem> {

    // -2 means the default color from the resources is used
    private int noSelectedTextColor;
    private int unselectedBackground;
    private int selectedTextColor;
    private int selectedBackground;
    /**
     * When false, setSelectedPosition only delegates to the base class and leaves every item flag
     * unchanged.
     */
    private boolean selectionEnabled;

    public PowerMenuAdapter(ListView listView) {
        super(listView);
        this.noSelectedTextColor = -2;
        this.unselectedBackground = -2;
        this.selectedTextColor = -2;
        this.selectedBackground = -2;
        this.selectionEnabled = true;
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);

        if (selectionEnabled) {
            // Clears every flag and sets only the one at position, so a position outside the list
            // leaves no item selected.
            for (int i = 0; i < getItemList().size(); i++) {
                PowerMenuItem item = (PowerMenuItem) this.getItem(i);
                //first dismiss all selected
                item.setSelected(false);
                if (i == position) {
                    item.setSelected(true);
                }
            }

            // The redraw makes getView apply the selected and unselected colors again.
            notifyDataSetChanged();
        }
    }

    public void setUnselectedBackground(int color) {
        this.unselectedBackground = color;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setSelectedBackground(int color) {
        this.selectedBackground = color;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();

        // A recycled row is reused as is, so every branch below must overwrite its icon, colors
        // and text.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_power_menu, parent, false);
        }

        PowerMenuItem mListItem = (PowerMenuItem) getItem(position);

        View layout = convertView.findViewById(R.id.item_power_menu_layout);
        TextView title = convertView.findViewById(R.id.item_power_menu_title);
        ImageView imageView = convertView.findViewById(R.id.item_power_menu_icon);

        title.setText(mListItem.getTitle());

        //set icon
        int iconRes = mListItem.iconRes;
        // An iconRes of 0 means no icon, and GONE frees the icon's space. The else branch also
        // clears an icon left over from a recycled row.
        if (iconRes != 0) {
            imageView.setImageResource(iconRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        //set only if the item selected
        if (mListItem.selected) {
            // Marks this row again as the single selected item, which clears the flag on every
            // other item.
            setSelectedPosition(position);
            // -2 is the sentinel for "not set by the caller", so the menu_background resource
            // color is used.
            if (selectedBackground == -2) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.menu_background));
            } else {
                layout.setBackgroundColor(selectedBackground);
            }

            if (selectedTextColor == -2) {
                title.setTextColor(context.getResources().getColor(R.color.menu_text_selected));
            } else {
                title.setTextColor(selectedTextColor);
            }

        } else {
            if (unselectedBackground == -2) {
                // The unselected default is plain white, not a resource color.
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(unselectedBackground);
            }

            if (noSelectedTextColor == -2) {
                title.setTextColor(context.getResources().getColor(R.color.menu_text_no_selected));
            } else {
                title.setTextColor(noSelectedTextColor);
            }

        }

        // The base getView runs after styling, and its return value is discarded in favor of the
        // styled convertView.
        super.getView(position, convertView, parent);
        return convertView;

    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setNoSelectedTextColor(int color) {
        this.noSelectedTextColor = color;
    }

}
