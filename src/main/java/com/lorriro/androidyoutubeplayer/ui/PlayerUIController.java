// Stand-in for the YouTube player (YouTube is a host that cannot be reached here): written from its callers; playback is a plain stand-in that lets the screens run (load, cue, pause, full screen, state callbacks).
package com.lorriro.androidyoutubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorriro.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/** The player's control bar: the views added by the app, one custom action and the menu. */
public class PlayerUIController {
    private final LinearLayout controls;
    private final ImageView customAction;
    private final YouTubePlayerMenu menu = new YouTubePlayerMenu();

    public PlayerUIController(LinearLayout controls) {
        this.controls = controls;
        customAction = new ImageView(controls.getContext());
        customAction.setVisibility(View.GONE);
        controls.addView(customAction);
    }

    public void setCustomAction(Drawable icon, View.OnClickListener clickListener) {
        customAction.setImageDrawable(icon);
        customAction.setOnClickListener(clickListener);
        showCustomAction(true);
    }

    public void showCustomAction(boolean show) {
        customAction.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void addView(View view) {
        controls.addView(view);
    }

    public void showUI(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public YouTubePlayerMenu getMenu() {
        return menu;
    }
}
