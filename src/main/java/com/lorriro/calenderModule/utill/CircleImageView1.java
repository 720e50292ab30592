package com.lorriro.calenderModule.utill;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The round profile picture of the audience, exam and discussion rows: the served CircleImageView
 * under the name these rows use.
 */
public class CircleImageView1 extends CircleImageView {

    public CircleImageView1(Context context) {
        super(context);
    }

    public CircleImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
