/*
 * A thumb toggle: a tap flips the liked state, redraws the icon and tells the OnLikeListener.
 * A disabled button ignores taps.
 */
package com.lorriro.announcement.UtilsLikeAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.myclasscampus.lorriro.R;

public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Starts on the unliked drawable, whatever image the layout gives the view.
        setLiked(false);
    }

    /**
     * Sets the icon only and does not notify the listener; only taps report a change.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.ic_thumb_liked : R.drawable.ic_thumb_unliked);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!liked);
        if (likeListener != null) {
            // The state was already flipped above, so this branch reports the new state.
            if (liked) {
                likeListener.onLike(this);
            } else {
                likeListener.onUnlike(this);
            }
        }
    }
}
