/*
 * Connects the activity's view fields to views found by id under the given root view, and sends
 * clicks on the create button through a debouncing listener to onViewClicked. The constructor
 * fills every field. unbind nulls them and removes the button listener. It throws on a second
 * call, because the first call clears target. The fields set here must match the activity's
 * @BindView fields and the layout ids.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddMaterialStoreActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the same activity. It is null after unbind.
     */
    private AddMaterialStoreActivity target;
    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View btnCreateView;

    /**
     * Each field is assigned from a Utils.findRequiredViewAsType call that gets the root view, the view id, a message
     * naming the field and the expected class.
     */
    public AddMaterialStoreActivity_ViewBinding(AddMaterialStoreActivity target, View view) {
        this.target = target;
        target.txtStoreName = Utils.findRequiredViewAsType(view, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
        target.edtStoreName = Utils.findRequiredViewAsType(view, R.id.edtStoreName, "field 'edtStoreName'", AppCompatEditText.class);
        target.cardStoreName = Utils.findRequiredViewAsType(view, R.id.cardStoreName, "field 'cardStoreName'", CardView.class);
        target.txtClassName = Utils.findRequiredViewAsType(view, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtClassList = Utils.findRequiredViewAsType(view, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        target.btToggleClassList = Utils.findRequiredViewAsType(view, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(view, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClassMaterialList = Utils.findRequiredViewAsType(view, R.id.rvSelectClassMaterialList, "field 'rvSelectClassMaterialList'", RecyclerView.class);
        target.lytExpandClassList = Utils.findRequiredViewAsType(view, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
        target.cardViewClassList = Utils.findRequiredViewAsType(view, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
        target.nsvClassList = Utils.findRequiredViewAsType(view, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
        target.txtOtherCanUploadMaterial = Utils.findRequiredViewAsType(view, R.id.txtOtherCanUploadMaterial, "field 'txtOtherCanUploadMaterial'", TextView.class);
        target.radioBtnNoUpload = Utils.findRequiredViewAsType(view, R.id.radioBtnNoUpload, "field 'radioBtnNoUpload'", AppCompatRadioButton.class);
        target.radioBtnYesUpload = Utils.findRequiredViewAsType(view, R.id.radioBtnYesUpload, "field 'radioBtnYesUpload'", AppCompatRadioButton.class);
        target.llStoreUpload = Utils.findRequiredViewAsType(view, R.id.llStoreUpload, "field 'llStoreUpload'", LinearLayout.class);
        target.radioGroupStoreUpload = Utils.findRequiredViewAsType(view, R.id.radioGroupStoreUpload, "field 'radioGroupStoreUpload'", RadioGroup.class);
        // The button is looked up once as a plain View and used for both the field and the
        // listener. Its message therefore names both the field and onViewClicked.
        View view2 = Utils.findRequiredView(view, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view2, R.id.btnCreate, "field 'btnCreate'", Button.class);
        btnCreateView = view2;
        // Sends the clicked view to onViewClicked, whose switch on the view id selects the
        // btnCreate case.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the old activity's fields be cleared after this.target is set to null.
        AddMaterialStoreActivity target = this.target;
        // On a second call target is already null, so unbinding twice is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtStoreName = null;
        target.edtStoreName = null;
        target.cardStoreName = null;
        target.txtClassName = null;
        target.txtClassList = null;
        target.btToggleClassList = null;
        target.cbSelectAllClass = null;
        target.rvSelectClassMaterialList = null;
        target.lytExpandClassList = null;
        target.cardViewClassList = null;
        target.nsvClassList = null;
        target.txtOtherCanUploadMaterial = null;
        target.radioBtnNoUpload = null;
        target.radioBtnYesUpload = null;
        target.llStoreUpload = null;
        target.radioGroupStoreUpload = null;
        target.btnCreate = null;

        // Removing the listener stops the button from keeping a reference to this binding and,
        // through it, to the activity.
        this.btnCreateView.setOnClickListener(null);
        btnCreateView = null;
    }
}
