/*
 * Binds each view field of CreateTopicSelectedUsersActivity to the view with the matching id in
 * the inflated layout, and clears those fields again on unbind. The constructor looks up every
 * view as required and casts it to the field's declared type. unbind drops the target and then
 * sets every field to null, and it may run only once.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CreateTopicSelectedUsersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CreateTopicSelectedUsersActivity target;

    /**
     * source is the root the views are searched under. The quoted description names the field in
     * the error ButterKnife raises when a required view is missing or has another type.
     */
    public CreateTopicSelectedUsersActivity_ViewBinding(CreateTopicSelectedUsersActivity target, View source) {
        this.target = target;

        target.llTopicNameContainer = Utils.findRequiredViewAsType(source, R.id.llTopicNameContainer, "field 'llTopicNameContainer'", CardView.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.recyclerViewTopicListing = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
        target.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
        target.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
        target.cardSelectTopic = Utils.findRequiredViewAsType(source, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
        target.imgSelectTopic = Utils.findRequiredViewAsType(source, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
        // The layout id nested_scroll_view differs from the field name nestedScrollView; both
        // names must change together.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
        target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopic, "field 'edtTopic'", EditText.class);
        target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTopicNameCounter = Utils.findRequiredViewAsType(source, R.id.tvTopicNameCounter, "field 'tvTopicNameCounter'", TextView.class);
        target.btnCreateEditTopic = Utils.findRequiredViewAsType(source, R.id.btnCreateEditTopic, "field 'btnCreateEditTopic'", TextView.class);

    }

    @Override
    public void unbind() {
        // Works on a local copy so that this.target can be cleared before the fields are, and a
        // second call throws instead of running twice.
        CreateTopicSelectedUsersActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every field lets the activity stop holding references to the views after
        // unbinding.
        target.llTopicNameContainer = null;
        target.rvUserList = null;
        target.recyclerViewTopicListing = null;
        target.txtSelectTopicCategoryData = null;
        target.linearExpandTopicCategoryData = null;
        target.cardSelectTopic = null;
        target.imgSelectTopic = null;
        target.nestedScrollView = null;
        target.ivBack = null;
        target.inboxSelectToolbar = null;
        target.edtTopic = null;
        target.ivChatEmoji = null;
        target.tvTitle = null;
        target.cvNext = null;
        target.tvToolbarTitle = null;
        target.tvTopicNameCounter = null;
        target.btnCreateEditTopic = null;
    }
}
