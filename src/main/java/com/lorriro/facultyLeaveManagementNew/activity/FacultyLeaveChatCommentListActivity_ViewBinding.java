/*
 * Butterknife view binding for the comment screen. The constructor looks up four required views by
 * id in source and casts them into the activity's fields, and unbind sets those fields to null so
 * the activity no longer references the views.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveChatCommentListActivity_ViewBinding implements Unbinder {
    private FacultyLeaveChatCommentListActivity target;

    public FacultyLeaveChatCommentListActivity_ViewBinding(FacultyLeaveChatCommentListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or names a view of another type, and
        // the field name string is used in that error.
        target.recyclerViewChatList = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatList, "field 'recyclerViewChatList'", RecyclerView.class);
        target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);

        target.txtWordCountOfchat = Utils.findRequiredViewAsType(source, R.id.txtWordCountOfchat, "field 'txtWordCountOfchat'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyLeaveChatCommentListActivity target = this.target;
        // target is set to null by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewChatList = null;
        target.edtChat = null;
        target.imgChat = null;
        target.txtWordCountOfchat = null;
    }
}
