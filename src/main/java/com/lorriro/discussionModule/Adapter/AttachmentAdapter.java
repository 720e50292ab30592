/*
 * Builds one list row per attachment JSON object, showing a local preview, a remote thumbnail
 * loaded with Picasso, or an icon for the attachment's type. Each attachment's file is looked for
 * in a per-poster folder: the discussion directory followed by the stored "posted_by" preference.
 * Whether that file exists decides where the preview comes from and whether the download icon
 * shows. All visual setup is posted to run after layout, so the container's width is known when an
 * image is fitted.
 */
package com.lorriro.discussionModule.Adapter;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.classroom.utill.CommonUtil;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentAdapter
extends BaseAdapter
{
	Activity activity;
	/**
	 * Holds the caller's array by reference; getCount, getItem and getView all read this same
	 * array.
	 */
	JSONArray attachments;
	public LayoutInflater inflater = null;
	
	public AttachmentAdapter(Activity paramActivity, JSONArray paramJSONArray)
	{
		activity = paramActivity;
		attachments = paramJSONArray;
		// "layout_inflater" is the system service name that returns a LayoutInflater.
		inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
	}

	@Override
	public int getCount()
	{
		// The row count is the array length, so an empty array gives an empty list.
		return attachments.length();
	}

	@Override
	public Object getItem(int position)
	{
		// optJSONObject gives null for an index out of range or an entry that is not an object.
		return attachments.optJSONObject(position);
	}

	@Override
	public long getItemId(int paramInt)
	{
		// Ids are plain positions, so an id follows the position, not the attachment, if the array
		// changes.
		return paramInt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's default visibilities before the branches below change them.
		View localView = this.inflater.inflate(R.layout.element_discussion_attechment, null);
		final ImageView attachmentThumb = (ImageView)localView.findViewById(R.id.ivElementAttechmentThumbnail);
		final ImageView attachmentImage = (ImageView)localView.findViewById(R.id.ivElementAttachment);
		final TextView tvElementAttechmentName = (TextView)localView.findViewById(R.id.tvElementAttechmentName);
		final LinearLayout llElementAttachmentPicture = (LinearLayout)localView.findViewById(R.id.llElementAttachmentPicture);
		final LinearLayout llElementDiscussionAttachment = (LinearLayout)localView.findViewById(R.id.llElementDiscussionAttachment);
		final ImageView deleteIcon = (ImageView)localView.findViewById(R.id.ivElementAttechmentDelete);

		// Each entry must be a JSON object; optString is called on the result directly.
		final JSONObject attachment = this.attachments.optJSONObject(position);

		// The match ignores case and surrounding spaces. Audio rows show a fixed label, and every
		// other type shows file_name_display.
		if (attachment.optString("attachment_type").trim().equalsIgnoreCase("audio"))
			tvElementAttechmentName.setText("AUDIO FILE");
		else
			tvElementAttechmentName.setText(attachment.optString("file_name_display"));
        
		// For a posted_by of u7, the folder is the discussion directory followed by "u7/"; the
		// file name is then taken from attachment_file.
		String text = CommonUtil.getDiscussionDirectory() + PrefsHelper.getString("posted_by", "") + "/";
		File dir = new File(text);
		final File attachmentFile = new File(dir, attachment.optString("attachment_file"));
      
		// Posting runs this after the row has been laid out, so getWidth below returns the real
		// width instead of zero.
		llElementDiscussionAttachment.post(new Runnable()
		{
			@Override
			public void run()
			{
				// "image" and "images" are both treated as pictures; the name label is hidden so
				// the picture takes the row.
				if ((attachment.optString("attachment_type").trim().equalsIgnoreCase("image")) || (attachment.optString("attachment_type").trim().equalsIgnoreCase("images")))
				{
					attachmentImage.setVisibility(View.VISIBLE);
					tvElementAttechmentName.setVisibility(View.GONE);
					attachmentThumb.setImageResource(R.drawable.ic_image_photo_album);

					// A downloaded local copy takes priority over the network.
					if (attachmentFile.exists())
					{
						Bitmap localBitmap = CommonUtil.decodeBitmapFromFile(attachmentFile);
							
						// Sizes the image view to the container's width for this bitmap before it
						// is set.
						CommonUtil.fitImageToView(attachmentImage, llElementDiscussionAttachment.getWidth(), localBitmap);
						attachmentImage.setImageBitmap(localBitmap);
					}
					else if (!TextUtils.isEmpty(attachment.optString("attachment_url")) && !TextUtils.isEmpty(attachment.optString("attachment_file")))
            			{
                  			// Loads thumb_url, not attachment_url, and requires both
                  			// attachment_url and attachment_file to be non-empty. The album
                  			// drawable shows while loading and on failure, and centerCrop with fit
                  			// scales the image to the view's measured size.
                  			RequestCreator localRequestCreator = Picasso.with(activity).load(attachment.optString("thumb_url"));
                  			localRequestCreator.placeholder(R.drawable.ic_image_photo_album);
                  			localRequestCreator.error(R.drawable.ic_image_photo_album);
                  			localRequestCreator.centerCrop();
                  			localRequestCreator.fit();
                  			localRequestCreator.into(attachmentImage);
            			}

				}
				else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("video"))
				{
					// A local video gets a thumbnail made from its first usable frame; the
					// existing comment covers the null case.
					if (attachmentFile.exists())
					{
						attachmentImage.setVisibility(View.VISIBLE);
						llElementAttachmentPicture.setVisibility(View.GONE);
								
						// The result may be null for a file that cannot be read.
						Bitmap localBitmap = ThumbnailUtils.createVideoThumbnail(attachmentFile.toString(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
						attachmentImage.setImageBitmap(localBitmap);
					}
					else
					{
						// With no local video, a fixed placeholder image is shown instead of a
						// thumbnail.
						attachmentImage.setImageResource(R.drawable.video_place);
            			llElementAttachmentPicture.setVisibility(View.GONE);
            			attachmentImage.setVisibility(View.VISIBLE);
					}

					// Both video branches hid the picture strip, and this shows it again with the
					// video icon, so the strip ends visible either way.
					attachmentThumb.setVisibility(View.VISIBLE);
          			llElementAttachmentPicture.setVisibility(View.VISIBLE);
          			attachmentThumb.setImageResource(R.drawable.ic_video);
				}
				else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("file"))
				{
					// Files and audio show only a type icon, with no preview.
					attachmentThumb.setVisibility(View.VISIBLE);
					llElementAttachmentPicture.setVisibility(View.VISIBLE);
					attachmentThumb.setImageResource(R.drawable.ic_post_file);
				}
				else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("audio"))
				{
					attachmentThumb.setVisibility(View.VISIBLE);
					llElementAttachmentPicture.setVisibility(View.VISIBLE);
					attachmentThumb.setImageResource(R.drawable.ic_audio_new_small);
				}

        		// This check runs for every type, including ones matched by no branch above, so
        		// any attachment without a local copy shows the download icon.
        		if (!attachmentFile.exists())
        		{
        			deleteIcon.setVisibility(View.VISIBLE);
        			deleteIcon.setImageResource(R.drawable.ic_download1);
				} 
        		else
        		{
        			deleteIcon.setVisibility(View.GONE);
				}
			}
		});

		return localView;
	}
}
