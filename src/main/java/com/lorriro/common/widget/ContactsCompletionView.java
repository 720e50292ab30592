package com.lorriro.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorriro.classroom.model.Tag;
import com.lorriro.common.token.TokenCompletionView;

/**
 * The keyword field of the class search and the material form: its tokens are Tags.
 */
public class ContactsCompletionView extends TokenCompletionView {

    public ContactsCompletionView(Context context) {
        super(context);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object defaultObject(String completionText) {
        return new Tag(completionText);
    }
}
