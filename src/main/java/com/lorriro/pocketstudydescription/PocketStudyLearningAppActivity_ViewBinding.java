/*
 * Connects PocketStudyLearningAppActivity's annotated fields to the views of an inflated layout in
 * the form ButterKnife uses. The constructor looks up eight views by id in the source view and
 * assigns each one, cast to its declared type, to the matching field on the target. unbind later
 * sets those same fields back to null and releases the target. unbind can be called only once per
 * binding.
 */
package com.lorriro.pocketstudydescription;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class PocketStudyLearningAppActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind runs; a null value means the bindings are already cleared.
	 */
	private PocketStudyLearningAppActivity target;

	public PocketStudyLearningAppActivity_ViewBinding(PocketStudyLearningAppActivity target,
	                                                  View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the field if the id is not in the
		// layout or the view has a different type, so the layout must contain all eight views.
		target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
		target.txtwelcome = Utils.findRequiredViewAsType(source, R.id.txtwelcome, "field 'txtwelcome'", TextView.class);
		target.txtdigitalAcademy = Utils.findRequiredViewAsType(source, R.id.txtdigitalAcademy, "field 'txtdigitalAcademy'", TextView.class);
		target.txtPocketStudylaunchingtext = Utils.findRequiredViewAsType(source, R.id.txtPocketStudylaunchingtext, "field 'txtPocketStudylaunchingtext'", TextView.class);
		target.imgPocketStudy = Utils.findRequiredViewAsType(source, R.id.imgPocketStudy, "field 'imgPocketStudy'", ImageView.class);
		target.btnClickToDownloadApp = Utils.findRequiredViewAsType(source, R.id.btnClickToDownloadApp, "field 'btnClickToDownloadApp'", Button.class);
		target.llProfileContainer = Utils.findRequiredViewAsType(source, R.id.llProfileContainer, "field 'llProfileContainer'", LinearLayout.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
	}

	@Override
	public void unbind() {
		PocketStudyLearningAppActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a second unbind call hits the null check
		// above and throws instead of running again.
		this.target = null;

		// Nulling each bound field drops the activity's references to the layout's views.
		target.txtInstituteName = null;
		target.txtwelcome = null;
		target.txtdigitalAcademy = null;
		target.txtPocketStudylaunchingtext = null;
		target.imgPocketStudy = null;
		target.btnClickToDownloadApp = null;
		target.llProfileContainer = null;
		target.coordinatorLayout = null;
	}
}
