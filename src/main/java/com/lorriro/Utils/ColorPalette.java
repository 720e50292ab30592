/*
 * Maps a list position to one of ten color resources, resolved to an int through
 * ContextCompat.getColor, so items cycle through a repeating set of colors. The boolean chooses
 * between two tables: true uses the resources without "_light" in their name, and false uses the
 * "_light" ones.
 */
package com.lorriro.Utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.myclasscampus.lorriro.R;

public class ColorPalette {

    /**
     * The position is reduced modulo 10, so position 13 picks case 3: teal_new when firstThree is
     * true, orange_light_new when it is false. Java's % keeps the sign, so a negative position
     * such as -3 matches no case and falls through to the last color of the table.
     */
    public int pickColor(Context context, int position, boolean firstThree) {
        position = position % 10;
        if (firstThree) {
            return position == 0 ? ContextCompat.getColor(context, R.color.deep_blue_new) : position == 1 ? ContextCompat.getColor(context, R.color.orange_new) : position == 2 ? ContextCompat.getColor(context, R.color.red_new) : position == 3 ? ContextCompat.getColor(context, R.color.teal_new) : position == 4 ? ContextCompat.getColor(context, R.color.orange_new) : position == 5 ? ContextCompat.getColor(context, R.color.blue_new) : position == 6 ? ContextCompat.getColor(context, R.color.black_new) : position == 7 ? ContextCompat.getColor(context, R.color.purple_new) : position == 8 ? ContextCompat.getColor(context, R.color.pink_new) : ContextCompat.getColor(context, R.color.teal_new);
        } else {
            return position == 0 ? ContextCompat.getColor(context, R.color.deep_blue_light_new) : position == 1 ? ContextCompat.getColor(context, R.color.red_light_new) : position == 2 ? ContextCompat.getColor(context, R.color.teal_light_new) : position == 3 ? ContextCompat.getColor(context, R.color.orange_light_new) : position == 4 ? ContextCompat.getColor(context, R.color.blue_light_new) : position == 5 ? ContextCompat.getColor(context, R.color.emerald_light_new) : position == 6 ? ContextCompat.getColor(context, R.color.red_light_new) : position == 7 ? ContextCompat.getColor(context, R.color.purple_light_new) : position == 8 ? ContextCompat.getColor(context, R.color.pink_light_new) : ContextCompat.getColor(context, R.color.orange_light_new);
        }
    }
}
