/*
 * ButterKnife binder for ProfilePicOrVideoActivity: the constructor looks up imgProPic in the
 * source view and assigns it to the activity, and unbind clears both the field and the stored
 * target.
 */
package com.lorriro.userDirectoryModule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

public class ProfilePicOrVideoActivity_ViewBinding implements Unbinder {
    private ProfilePicOrVideoActivity target;

    public ProfilePicOrVideoActivity_ViewBinding(ProfilePicOrVideoActivity target, View source) {
        this.target = target;

        // Throws if the view id is missing or the view is not a ZoomImageView.
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", ZoomImageView.class);
    }

    @Override
    public void unbind() {
        ProfilePicOrVideoActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProPic = null;
    }
}
