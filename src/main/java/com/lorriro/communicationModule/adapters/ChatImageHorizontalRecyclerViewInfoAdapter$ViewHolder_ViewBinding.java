/*
 * Binds the image-thumbnail holder's preview container and image view from the item view, and
 * nulls both on unbind. Lookups are required, so a layout lacking either id fails at holder
 * creation.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding implements Unbinder {

	private ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target;

	public ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding(ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target, View source) {
		this.target = target;

		target.linearChatImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.linearChatImagePreviewContainer, "field 'linearChatImagePreviewContainer'", LinearLayout.class);
		target.imgContentChat = Utils.findRequiredViewAsType(source, R.id.imgContentChat, "field 'imgContentChat'", ImageView.class);
	}

	@Override
	public void unbind() {
		ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target = this.target;
		// Target is nulled before the fields, so a repeated unbind hits the null check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.linearChatImagePreviewContainer = null;
		target.imgContentChat = null;
	}
}
