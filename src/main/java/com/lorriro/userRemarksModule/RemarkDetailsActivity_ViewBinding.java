/*
 * Connects RemarkDetailsActivity's annotated view fields to the views of its layout, and
 * disconnects them again. The constructor looks up each id in the source view and assigns the
 * result straight into the activity's package-private fields. unbind reverses that and can run
 * only once per binding.
 */
package com.lorriro.userRemarksModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class RemarkDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private RemarkDetailsActivity target;
    
    /**
     * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
     * missing or its view has another type. Every id here must therefore exist, with the given
     * class, in the layout the activity sets.
     */
    public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity target, View source) {
        this.target = target;
        
        target.txTitleNew = Utils.findRequiredViewAsType(source, R.id.txTitleNew, "field 'txTitleNew'", TextView.class);
        target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
        target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.txtPrivacy, "field 'txtPrivacy'", TextView.class);
        target.imgPrivacyFlag = Utils.findRequiredViewAsType(source, R.id.imgPrivacyFlag, "field 'imgPrivacyFlag'", ImageView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.rvSelectedUsers = Utils.findRequiredViewAsType(source, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
        target.txtRemarkCategory = Utils.findRequiredViewAsType(source, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
        target.txtGivenBy = Utils.findRequiredViewAsType(source, R.id.txtGivenBy, "field 'txtGivenBy'", TextView.class);
        target.txtRemarkTime = Utils.findRequiredViewAsType(source, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
        target.rvAttechament = Utils.findRequiredViewAsType(source, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);
        target.rvDynamicRemarksList = Utils.findRequiredViewAsType(source, R.id.rvDynamicRemarksList, "field 'rvDynamicRemarksList'", RecyclerView.class);
        target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
        target.llDummyLineAttachment = Utils.findRequiredViewAsType(source, R.id.llDummyLineAttachment, "field 'llDummyLineAttachment'", LinearLayout.class);
    }
    
    /**
     * Throws if called a second time, then nulls every field so the activity no longer holds
     * references to the views.
     */
    @Override
    public void unbind() {
        RemarkDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.txTitleNew = null;
        target.txtRemarkType = null;
        target.txtPrivacy = null;
        target.imgPrivacyFlag = null;
        target.txtDescription = null;
        target.rvSelectedUsers = null;
        target.txtRemarkCategory = null;
        target.txtGivenBy = null;
        target.txtRemarkTime = null;
        target.rvAttechament = null;
        target.rvDynamicRemarksList = null;
        target.cardBg = null;
        target.llDummyLineAttachment = null;
    }
}
