/*
 * Binds the topic-category row holder's text view and container from the row view, and clears both
 * references again on unbind. The constructor resolves each id with a required lookup, so the
 * inflated row must contain both ids.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding implements Unbinder {

	private AdapterTopicCategoryListing.InboxTopicUserViewHolder target;

	public AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding(AdapterTopicCategoryListing.InboxTopicUserViewHolder target, View source) {
		this.target = target;

		target.txtTopicCategory = Utils.findRequiredViewAsType(source, R.id.txtTopicCategory, "field 'txtTopicCategory'", TextView.class);
		target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		AdapterTopicCategoryListing.InboxTopicUserViewHolder target = this.target;
		// A second unbind finds target already null and throws, so each binding can be released
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTopicCategory = null;
		target.llMainContainer = null;
	}
}
