/*
 * Shows a list of course materials as cards in a RecyclerView and handles each card's actions:
 * rating, deleting, sharing, opening or downloading the file, and showing a description. The
 * adapter keeps two lists. "materials" is the caller's list and is what gets displayed, while
 * "allMaterials" is a snapshot taken at construction that filter rebuilds the display from. Row
 * listeners read their row index from view tags set during binding, store that row in the shared
 * field selectedMaterial, and then open a dialog or popup. Dialog buttons send Volley POST
 * requests through ApiRequest, and successful responses change the lists and refresh the view.
 * Downloads are queued with the system DownloadManager, and the owning fragment is told about them
 * according to its type.
 */
package com.lorriro.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorriro.classroom.model.Post;
import com.lorriro.classroom.model.Material;
import com.lorriro.classroom.discussion.MaterialListFragment;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CircleTransform;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.ApiUrls;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.core.network.ApiListener;
import app.core.network.ApiRequest;
import com.lorriro.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
	/**
	 * The displayed rows. The constructor stores the caller's own list object here, so filter and
	 * deleteMaterial change the caller's list as well. getItemCount and every position lookup in
	 * the listeners index into this list.
	 */
	ArrayList<Post> materials = new ArrayList<>();
	Fragment fragment;
	/**
	 * Shared across all rows. Every bind and every click overwrites it, so it holds whichever row
	 * was bound or clicked last. The edit handler in showItemMenu reads it directly.
	 */
	Post selectedMaterial = new Post();
	private Activity activity;
	/**
	 * Unfiltered snapshot that filter copies from. Only the constructor fills it; clear empties it
	 * and deleteMaterial removes single rows from it.
	 */
	private ArrayList<Post> allMaterials;
	public RequestQueue requestQueue;
	/**
	 * Reset each time showRatingDialog runs. It becomes true only when the dialog's rating bar
	 * reports a change, and submit is refused while it stays false.
	 */
	private boolean ratingChanged = false;
	/**
	 * Holds at most one item menu. showItemMenu uses it to close an open menu instead of opening a
	 * second one.
	 */
	PopupWindow popupWindow;
	/**
	 * Supplies the store id (getLink) and class id (getCategory) that the edit action puts into
	 * its arguments.
	 */
	Material classInfo = new Material();
	/**
	 * Static, so every adapter instance shares it and each new constructor call replaces it. It
	 * provides the user id for request parameters and for the owner check in onBindViewHolder.
	 */
	public static UserSession userSession;
	/**
	 * True while the rating dialog is showing. The holder's row click checks it and ignores taps
	 * until the dialog's dismiss listener clears it.
	 */
	private boolean dialogOpen = false;
	/**
	 * The last value the rating dialog's bar reported. submitRating sends this value.
	 */
	float currentRating = 0;
	/**
	 * Takes the hosting activity and fragment, the list to display, and the material info used for
	 * editing. The request queue comes from the application singleton, so requests from this
	 * adapter share the app-wide Volley queue.
	 */
	public MaterialAdapter(Activity activity, Fragment fragment, ArrayList<Post> materials, Material classInfo) {
		this.activity=activity;
		this.fragment = fragment;
		this.materials=materials;
		allMaterials = new ArrayList<Post>();
		// The snapshot holds the same Post objects as the caller's list, in a separate ArrayList.
		// Later changes to "materials", such as filtering or replacement, never reach it.
		// A row deleted through deleteMaterial is removed from the snapshot as well.
		allMaterials.addAll(this.materials);
		this.classInfo = classInfo;
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		requestQueue = MyApplication.getInstance().getRequestQueue();
		userSession = new UserSession(activity);
	}

	/**
	 * Empties only the snapshot and leaves "materials" as it is. The visible rows therefore stay
	 * on screen, but any later filter call rebuilds from an empty snapshot and shows nothing.
	 */
	public void clear() {
		allMaterials.clear();
		notifyDataSetChanged();
	}

	/**
	 * Posts user_id and mat_id to the delete endpoint. On status 0 it dismisses the dialog, shows
	 * the server's message or a default one, removes the row at "position" from both lists, and
	 * refreshes the view. The index must still point at the same row in "materials" when the
	 * response arrives. On any other status only the progress bar is hidden and the dialog stays
	 * open.
	 */
	public void deleteMaterial(final int position, final boolean refreshCount, final String materialId, final ProgressBar progressBar, final Dialog dialog) {
		ApiRequest apiRequest = new ApiRequest(Request.Method.POST, ApiUrls.deleteMaterialUrl);
		apiRequest.setListener(new ApiListener() {
			@Override
			public void onResponse(JSONObject response) {
				progressBar.setVisibility(View.GONE);
				// optInt returns 0 when "status" is missing, so a response without that key is
				// handled as a success.
				if (response.optInt("status") == 0) {
					dialog.dismiss();
					String msg = response.optString("msg");
					if (msg != null && msg.length() > 0) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, activity.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
					}
					// remove(int) returns the Post at that index. The same object is then removed
					// from the snapshot with remove(Object), which drops the first element that
					// equals it.
					Post removed = materials.remove(position);
					allMaterials.remove(removed);
					notifyDataSetChanged();
					// The first argument is passed as false. refreshCount comes from the
					// action-icon click and is true for free materials.
					if (fragment instanceof MaterialListFragment) {
						((MaterialListFragment) fragment).updateMaterialCount(false, refreshCount);
					} else if (fragment instanceof MaterialStoreFragment) {
						// nothing to refresh here
					}
				}
			}
			@Override
			public void onError(String error) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
			@Override
			public Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("user_id", userSession.getUserId());
				params.put("mat_id", materialId);
				// The progress bar is made visible from inside getParams, so it appears when
				// ApiRequest builds the request body rather than when this method starts.
				progressBar.setVisibility(View.VISIBLE);
				return params;
			}
		});
		apiRequest.send(requestQueue);
	}
	/**
	 * Posts the user's rating for the row at "position". On status 0 the server's "new_rate"
	 * becomes the row's getNumComments value, which onBindViewHolder parses into the row's rating
	 * bar. The user's own value is stored as text in numLikes, so 3.5 is stored as "3.5".
	 * "rate_by_people" replaces numShares only when it is non-empty. The dialog is dismissed only
	 * on success.
	 */
	public void submitRating(final int position, final float rating, final ProgressBar progressBar, final Dialog dialog) {
		final String materialId = materials.get(position).getTimestamp();
		ApiRequest apiRequest = new ApiRequest(Request.Method.POST, ApiUrls.addRatingUrl);
		apiRequest.setListener(new ApiListener() {
			@Override
			public void onResponse(JSONObject response) {
				progressBar.setVisibility(View.GONE);
				if (response.optInt("status") == 0) {
					dialog.dismiss();
					String newRate = response.optString("new_rate");
					if (newRate != null && newRate.length() > 0) {
						float newRateFloat = Float.parseFloat(newRate);
					}
					selectedMaterial = materials.get(position);
					selectedMaterial.setNumLikes("" + rating);
					// optString returns "" when "new_rate" is absent. Binding treats an empty
					// value as a rating of 0, so the row's bar would then show no stars.
					selectedMaterial.setNumComments(newRate);
					if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0) {
						selectedMaterial.setNumShares(response.optString("rate_by_people"));
					}
					materials.set(position, selectedMaterial);
					notifyDataSetChanged();
					String msg = response.optString("msg");
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
				} else {
					// Any non-zero status lands here. The dialog stays open, so the user can
					// submit again.
					Toast.makeText(activity, activity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onError(String error) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
			@Override
			public Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("user_id", userSession.getUserId());
				// The material id is taken from "position" when submitRating is called.
				params.put("mat_id", materialId);
				params.put("rating", rating + "");
				progressBar.setVisibility(View.VISIBLE);
				return params;
			}
		});
		apiRequest.send(requestQueue);
	}
	/**
	 * Inflates a fresh edit/delete popup on every call. If a menu is already showing, the call
	 * only dismisses it, and the newly inflated view is never displayed, so the listeners attached
	 * below do nothing in that case.
	 */
	public void showItemMenu(final int position, final boolean refreshCount, final View v, final String materialId, final String materialName) {
		LayoutInflater layoutInflaterAndroid = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popUpView = layoutInflaterAndroid.inflate(R.layout.custom_popup_edit_delete, null, false);
		TextView editText = (TextView) popUpView.findViewById(R.id.popup_edit_delete_tv_share);
		TextView deleteText = (TextView) popUpView.findViewById(R.id.popup_edit_delete_tv_flag);
		final RelativeLayout mainLayout = (RelativeLayout) popUpView.findViewById(R.id.popup_edit_delete_rl_main);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
			popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), ""));
			// With a background drawable set, making the popup focusable and outside-touchable
			// lets a tap outside it or the back key dismiss it.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(v);
		}
		// A tap on the popup's root area, outside the two options, just closes it.
		mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// the edit fragment gets its arguments but is not shown
				AddMaterialFragment addMaterialFragment = new AddMaterialFragment();
				Bundle args = new Bundle();
				args.putString("store_id", classInfo.getLink());
				args.putString("class_id", classInfo.getCategory());
				args.putBoolean("is_edit", true);
				// These values come from selectedMaterial, not from "position". Post getters carry
				// material fields here: getAuthor is the name, getAuthorPic the description,
				// getAvgRating the premium flag, getNumMembers the file type, and getClassId the
				// file path or URL.
				args.putString("material_id", selectedMaterial.getTimestamp());
				args.putString("material_name", selectedMaterial.getAuthor());
				args.putSerializable("keywords", selectedMaterial.getTags());
				args.putString("description", selectedMaterial.getAuthorPic());
				args.putString("is_premium", selectedMaterial.getAvgRating());
				args.putString("file_type", selectedMaterial.getNumMembers());
				args.putString("file_path", selectedMaterial.getClassId());
				addMaterialFragment.setArguments(args);
			}
		});
		deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// A toast confirms the tap, and then the confirmation dialog opens. Nothing is
				// deleted until its OK button succeeds.
				Toast.makeText(activity, activity.getString(R.string.clickOnToast) + " " + activity.getResources().getString(R.string.delete), Toast.LENGTH_SHORT).show();
				showDeleteDialog(position, refreshCount, materialId, materialName);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Counts the displayed list, so after filtering it returns only the matching rows.
		return materials.size();
	}

	/**
	 * Sends plain text through the system chooser, which is titled with the app name. The caller
	 * builds both the subject and the body.
	 */
	public void shareMaterial(String subject, String body) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.app_name)));
	}
	/**
	 * Lower-cases the query with the default locale and rebuilds "materials" from the snapshot. An
	 * empty query restores every row. Otherwise only rows whose name (getAuthor) contains the
	 * query, ignoring case, are kept. For example, "Bio" becomes "bio" and matches "Intro to
	 * Biology".
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// Clearing first means a query that matches nothing leaves the list empty. Because this is
		// the caller's list, the caller sees the filtered content too.
		materials.clear();
		if (charText.length() == 0) {
			if (allMaterials != null) {
				materials.addAll(allMaterials);
			}
		} else {
			if (allMaterials != null && allMaterials.size() > 0) {
				for (Post wp : allMaterials) {
					if (wp.getAuthor().toLowerCase(Locale.getDefault()).contains(charText)) {
						materials.add(wp);
					}
				}
			}
		}
		notifyDataSetChanged();
	}
	@Override
	public void onBindViewHolder(MaterialViewHolder holder, int position) {
		selectedMaterial = materials.get(position);
		holder.shareIcon.setTag(position);
		holder.cardView.setVisibility(View.VISIBLE);
		// getClassName holds the uploader's picture URL. It is drawn as a 30dp circle, with the
		// launcher icon as placeholder and error image. An empty or null URL draws the launcher
		// icon directly.
		String imgFileUrl = selectedMaterial.getClassName();
		if (imgFileUrl != null && imgFileUrl.length() > 0) {
			RequestCreator requestCreator = Picasso.with(activity).load(imgFileUrl);
			requestCreator.centerCrop();
			requestCreator.resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty));
			requestCreator.noFade();
			requestCreator.transform(new CircleTransform());
			requestCreator.placeholder(R.mipmap.ic_launcher);
			requestCreator.error(R.mipmap.ic_launcher);
			requestCreator.into(holder.userImage);
		} else {
			RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
			requestCreator.noFade();
			requestCreator.transform(new CircleTransform());
			requestCreator.centerCrop();
			requestCreator.resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty));
			requestCreator.into(holder.userImage);
		}
		holder.createdByText.setText(selectedMaterial.getClassDesc());
		holder.nameText.setText(selectedMaterial.getAuthor());
		// An avgRating of "1" marks premium content (pink label); any other value is shown as
		// free. The action-icon click uses the same flag to compute refreshCount.
		if (selectedMaterial.getAvgRating().equals("1")) {
			holder.statusText.setText(activity.getResources().getString(R.string.status_premium));
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.pink_premium));
		} else {
			holder.statusText.setText(activity.getResources().getString(R.string.status_free));
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.green_free));
		}
		// The download count comes from getCommentId and the discussion count from getNumViews.
		holder.downloadCountText.setText(selectedMaterial.getCommentId());
		holder.discussCountText.setText(selectedMaterial.getNumViews());
		String filePath = selectedMaterial.getClassId();
		// Image materials load the file path itself as their thumbnail. Every other type gets an
		// icon chosen from the file extension below.
		if (selectedMaterial.getNumMembers().equals(activity.getResources().getString(R.string.file_type_image))) {
			String fullPath = selectedMaterial.getClassId();
			if (fullPath != null && fullPath.length() > 0) {
				RequestCreator requestCreator = Picasso.with(activity).load(fullPath);
				requestCreator.placeholder(R.drawable.image_place);
				requestCreator.error(R.mipmap.ic_launcher);
				requestCreator.noFade();
				requestCreator.into(holder.typeIcon);
			} else {
				RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
				requestCreator.error(R.mipmap.ic_launcher);
				requestCreator.noFade();
				requestCreator.into(holder.typeIcon);
			}
		} else {
			String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
			if (fileName.contains(".")) {
				try {
					String[] fileArr = fileName.split("\\.");
					// A name made only of dots, such as "..", splits into an empty array and takes
					// the launcher-icon branch below.
					if (fileArr.length > 0) {
						// The text after the last dot is the extension. "x.tar.pdf" yields "pdf",
						// and a name like "notes." yields "", which falls back to the launcher icon.
						String fileType = fileName.substring(fileName.lastIndexOf('.') + 1);
						holder.typeIcon.setVisibility(View.VISIBLE);
						holder.typeText.setVisibility(View.GONE);
						// The comparisons are case-sensitive, so "PDF" falls through to the
						// launcher icon. "doc" and "docx" share one icon, while "ppt" and "pptx"
						// have separate ones.
						if (fileType.equals("doc")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_doc);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("docx")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_doc);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("ppt")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_ppt);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("pptx")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_pptx);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("pdf")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_pdf);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("xls")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_xls);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else if (fileType.equals("rtf")) {
							RequestCreator requestCreator = Picasso.with(activity).load(R.drawable.ic_rtf);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						} else {
							RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
							requestCreator.noFade();
							requestCreator.into(holder.typeIcon);
						}
					} else {
						RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
						requestCreator.noFade();
						requestCreator.into(holder.typeIcon);
					}
				} catch (Exception e) {
					// If anything fails while choosing the icon, a toast is shown and the type
					// icon is left as it was.
					e.printStackTrace();
					Toast.makeText(activity, activity.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
				}
			} else {
				RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
				requestCreator.noFade();
				requestCreator.into(holder.typeIcon);
			}
		}
		// isLiked marks a row whose file is expected in local storage. The button then reads OPEN
		// on a blue background; otherwise it reads DOWNLOAD on gray.
		if (selectedMaterial.isLiked()) {
			holder.downloadOpenText.setText(activity.getResources().getString(R.string.OPEN));
			holder.discussDownloadLayout.setBackgroundColor(activity.getResources().getColor(R.color.bg_blue_transparent));
		} else {
			holder.downloadOpenText.setText(activity.getResources().getString(R.string.DOWNLOAD));
			holder.discussDownloadLayout.setBackgroundColor(activity.getResources().getColor(R.color.bg_light_gray));
		}
		// The edit/delete icon is shown only when the row's getCity value equals the logged-in
		// user's id.
		if(selectedMaterial.getCity().equals(userSession.getUserId())){
			holder.actionIcon.setVisibility(View.VISIBLE);
		}else{
			holder.actionIcon.setVisibility(View.GONE);
		}
		// A null or empty rate shows as 0 stars.
		String selectedRate = selectedMaterial.getNumComments();
		float selectedRateFloat = 0;
		if (selectedRate != null && selectedRate.length() > 0) {
			selectedRateFloat = Float.parseFloat(selectedRate);
		}
		holder.ratingBar.setTag(position);
		holder.ratingBar.setRating(selectedRateFloat);

		holder.discussLayout.setTag(position);
		holder.downloadOpenLayout.setTag(position);
		holder.downloadOpenText.setTag(position);
		holder.actionIcon.setTag(position);

		// Lifting a finger from the row's rating bar opens the rating dialog. Returning true keeps
		// the bar from handling the touch.
		holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The rate is parsed again from the row at touch time, so the dialog starts from
				// the row's current value even if it changed after binding.
				int position1 = (Integer) v.getTag();
				selectedMaterial = materials.get(position1);
				String selectedRate = selectedMaterial.getNumComments();
				float selectedRateFloat = 0;
				if (selectedRate != null && selectedRate.length() > 0) {
					selectedRateFloat = Float.parseFloat(selectedRate);
				}
				if (event.getAction() == MotionEvent.ACTION_UP)
					showRatingDialog(position1, selectedRateFloat);
				return true;
			}
		});
		// The discuss area only shows a toast with the material's name.
		holder.discussLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = (Integer) view.getTag();
				selectedMaterial = materials.get(position);
				Toast.makeText(activity, activity.getString(R.string.discuss_) + " " + selectedMaterial.getAuthor(), Toast.LENGTH_SHORT).show();
			}
		});
		holder.shareIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = (Integer) view.getTag();
				selectedMaterial = materials.get(position);
				// The subject is "<name> <available_on> <app_name>". The body appends the download
				// prompt and a store link built from this app's package name.
				String subject = selectedMaterial.getAuthor() + " " + activity.getString(R.string.available_on) + " " + activity.getResources().getString(R.string.app_name);
				String body = subject + activity.getString(R.string.download_app_now) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();
				shareMaterial(subject, body);
			}
		});
		holder.downloadOpenText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = (Integer) view.getTag();
				selectedMaterial = materials.get(position);
				// Only rows with accessStatus "1" can be opened or downloaded; any other value,
				// including null, shows the premium message.
				if (selectedMaterial.getAccessStatus()!=null && selectedMaterial.getAccessStatus().equals("1")) {
					String fileUrl = selectedMaterial.getClassId();
					if (selectedMaterial.isLiked()) {
						// The local path is the app directory plus the URL's last segment.
						// showDownloadDialog builds the same path, so a file downloaded there is
						// found here.
						String filePath = CommonUtil.getAllDirectory(activity) + fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
						File file = new File(filePath);
						String fileType = "";
						if (selectedMaterial.getNumMembers().equals(activity.getResources().getString(R.string.file_type_image))) {
							fileType = "image/*";
						} else {
							String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
							if (fileName.contains(".")) {
								try {
									String[] fileArr = fileName.split("\\.");
									fileType = "application/*";
									if (fileArr.length > 0) {
										String extenstion = fileName.substring(fileName.lastIndexOf('.') + 1);
										switch (extenstion) {
											case "doc":
											case "docx":
												fileType = "application/msword";
												break;
											case "ppt":
											case "pptx":
												fileType = "application/vnd.ms-powerpoint";
												break;
											case "pdf":
												fileType = "application/pdf";
												break;
											case "xls":
												fileType = "application/vnd.ms-excel";
												break;
											case "rtf":
												fileType = "application/rtf";
												break;
											default:
												fileType = "application/*";
												break;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(activity, activity.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
									fileType = "*/*";
								}
							} else {
								fileType = "*/*";
								Toast.makeText(activity, activity.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
							}
						}
						// The file is shared through a FileProvider whose authority is the package
						// name plus ".provider", and the viewer is granted read access. If no app
						// can handle the intent, a toast says so.
						if (file.exists()) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), fileType);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
							try {
								activity.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(activity, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
							}
						} else if (fileUrl.contains("http://") || fileUrl.contains("https://") || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {
							// When the device is offline, no dialog opens.
							if (NetworkUtils.isOnline(activity)) {
								showDownloadDialog(fileUrl, selectedMaterial.getTimestamp(), position);
							}
						} else {
							Toast.makeText(activity, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
						}
					} else {
						if (fileUrl.contains("http://") || fileUrl.contains("https://") || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {
							if (NetworkUtils.isOnline(activity)) {
								showDownloadDialog(fileUrl, selectedMaterial.getTimestamp(), position);
							}
						} else {
							Toast.makeText(activity, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(activity, activity.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
				}
			}
		});
		holder.actionIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = (Integer) view.getTag();
				selectedMaterial = materials.get(position);
				// refreshCount is true for free materials. It travels through the menu and the
				// delete dialog to deleteMaterial.
				boolean refreshCount = !selectedMaterial.getAvgRating().equals("1");
				showItemMenu(position, refreshCount, view, selectedMaterial.getTimestamp(), selectedMaterial.getAuthor());
			}
		});
	}

	@Override
	public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row layout is inflated with the parent for layout params but not attached;
		// RecyclerView attaches it.
		View v = LayoutInflater.from(activity).inflate(R.layout.raw_material_list, parent, false);
		MaterialViewHolder viewHolder = new MaterialViewHolder(v);
		return viewHolder;
	}

	/**
	 * Caches the card's views so binding does not look them up again. A tap anywhere on the card
	 * shows the material's description.
	 */
	public class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		CardView cardView;
		LinearLayout discussDownloadLayout, discussLayout, downloadOpenLayout;
		TextView downloadCountText, typeText, statusText, nameText, createdByText, discussCountText, downloadOpenText;
		RatingBar ratingBar;
		ImageView userImage, shareIcon, actionIcon, typeIcon;

		public MaterialViewHolder(View view) {
			super(view);
			cardView = (CardView) view.findViewById(R.id.raw_material_list_card_view);
			shareIcon = (ImageView) view.findViewById(R.id.raw_material_list_iv_share);
			actionIcon = (ImageView) view.findViewById(R.id.raw_material_list_iv_action);
			userImage = (ImageView) view.findViewById(R.id.raw_material_list_iv_user_image);
			typeIcon = (ImageView) view.findViewById(R.id.raw_material_list_iv_type);
			createdByText = (TextView) view.findViewById(R.id.raw_material_list_tv_created_by);
			typeText = (TextView) view.findViewById(R.id.raw_material_list_tv_type);
			nameText = (TextView) view.findViewById(R.id.raw_material_list_tv_material_name);
			statusText = (TextView) view.findViewById(R.id.raw_material_list_tv_status);
			downloadCountText = (TextView) view.findViewById(R.id.raw_material_list_tv_download_count);
			downloadOpenText = (TextView) view.findViewById(R.id.raw_material_list_tv_download_open);
			discussCountText = (TextView) view.findViewById(R.id.raw_material_list_tv_discuss_count);
			ratingBar = (RatingBar) view.findViewById(R.id.raw_material_list_ratingBar);
			discussLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_discuss);
			downloadOpenLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_download_open);
			discussDownloadLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_discuss_download);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Taps are ignored while the rating dialog is open.
			if (!dialogOpen) {
				int position = getLayoutPosition();
				selectedMaterial = materials.get(position);
				// The description is stored in getAuthorPic. When it is empty, a toast names the
				// material instead.
				if (selectedMaterial.getAuthorPic() != null && selectedMaterial.getAuthorPic().length() > 0) {
					showDescription(selectedMaterial.getAuthor(), selectedMaterial.getAuthorPic());
				} else {
					Toast.makeText(activity, activity.getResources().getString(R.string.no_description_available) + " " + selectedMaterial.getAuthor(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	/**
	 * Sets dialogOpen right away; the dismiss listener clears it. setRating runs before the change
	 * listener is attached, so pre-filling the old value does not count as a change. The user must
	 * move the bar before submit is accepted.
	 */
	public void showRatingDialog(final int position, final float previousRating) {
		dialogOpen = true;
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_give_rating);
		// The window attributes are copied, set to wrap content, and written back after
		// setContentView, so the dialog takes the size of its layout.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(true);
		dialog.getWindow().setAttributes(lp);
		ratingChanged = false;
		currentRating = 0;
		Button submitButton = (Button) dialog.findViewById(R.id.popup_give_rating_btn_submit);
		Button cancelButton = (Button) dialog.findViewById(R.id.popup_give_rating_btn_cancel);
		RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.popup_give_rating_ratingBar);
		final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
		ratingBar.setRating(previousRating);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				ratingChanged = true;
				currentRating = rating;
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				dialog.dismiss();
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				// Submitting without touching the bar only shows a prompt. Submitting while
				// offline does nothing and the dialog stays open.
				if (!ratingChanged) {
					Toast.makeText(activity, activity.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
				} else if (NetworkUtils.isOnline(activity)) {
					submitRating(position, currentRating, progressBar, dialog);
				}
			}
		});
		// Runs on every kind of close, whether cancel, back, outside tap, or the dismiss after a
		// successful submit, so row taps are re-enabled in each case.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				dialogOpen = false;
			}
		});
		dialog.show();
	}
	/**
	 * Reuses the create-store layout: the title and message are replaced, the name field is
	 * hidden, and the create button is relabelled OK. The message ends with the name in quotes, as
	 * in "... 'Chapter 1'?". The dialog is not cancelable, so only Cancel or a successful delete
	 * closes it.
	 */
	public void showDeleteDialog(final int position, final boolean refreshCount, final String materialId, final String materialName) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_add_store);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(false);
		dialog.getWindow().setAttributes(lp);
		TextView titleText = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
		titleText.setText(activity.getResources().getString(R.string.DELETE_MATERIAL));
		TextView messageText = (TextView) dialog.findViewById(R.id.popup_create_store_tv_message);
		messageText.setText(activity.getResources().getString(R.string.are_you_sure_delete_material) + " " + "'" + materialName + "'?");
		messageText.setVisibility(View.VISIBLE);
		Button okButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
		okButton.setText(activity.getResources().getString(R.string.OK));
		Button cancelButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
		EditText storeNameEditText = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
		final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
		storeNameEditText.setVisibility(View.GONE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				dialog.dismiss();
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				// When the device is offline, OK does nothing and the dialog stays open.
				if (NetworkUtils.isOnline(activity)) {
					deleteMaterial(position, refreshCount, materialId, progressBar, dialog);
				}
			}
		});
		dialog.show();
	}
	/**
	 * Asks for confirmation, then hands the file to the system DownloadManager. The dialog is not
	 * cancelable, so one of its two buttons must be used.
	 */
	public void showDownloadDialog(final String fileUrl, final String materialId, final int position) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_confirmation);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(false);
		dialog.getWindow().setAttributes(lp);
		Button yesButton = (Button) dialog.findViewById(R.id.popup_confirmation_btn_download);
		Button noButton = (Button) dialog.findViewById(R.id.popup_confirmation_btn_cancel);
		final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				dialog.dismiss();
			}
		});
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.disableTemporarily(view);
				String filePath = "";
				// When fileUrl is empty, filePath stays "". The destination is then built from
				// that empty path.
				if (fileUrl != null && fileUrl.length() > 0) {
					filePath = CommonUtil.getAllDirectory(activity) + fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
				}
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
				request.setTitle(activity.getString(R.string.career_khoj));
				request.setDescription(activity.getString(R.string.file_is_being_downloaded));
				request.allowScanningByMediaScanner();
				// The system notification is shown while the download runs and stays after it
				// completes.
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				String fileName = URLUtil.guessFileName(fileUrl, null, MimeTypeMap.getFileExtensionFromUrl(fileUrl));
				String directory = CommonUtil.getAllDirectory(activity);
				// The file is saved at filePath, the same path the open branch looks for.
				request.setDestinationUri(Uri.fromFile(new File(filePath)));
				DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
				downloadManager.enqueue(request);
				// The fragment is told as soon as the request is queued, not when the download
				// finishes. It receives the material id, row index and local path.
				if (fragment instanceof MaterialListFragment) {
					((MaterialListFragment) fragment).saveDownloadState(materialId, position, filePath);
				} else if (fragment instanceof MaterialStoreFragment) {
					((MaterialStoreFragment) fragment).prepareDownloadFilter(materialId, position, filePath);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * The title is upper-cased with the default locale. The dialog can be closed with back or an
	 * outside tap.
	 */
	public void showDescription(String title, String description) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_display_description);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(true);
		dialog.getWindow().setAttributes(lp);
		TextView titleText = (TextView) dialog.findViewById(R.id.popup_display_description_tv_title);
		TextView descriptionText = (TextView) dialog.findViewById(R.id.popup_display_description_tv_description);
		titleText.setText(title.toUpperCase());
		descriptionText.setText(description);
		dialog.show();
	}
}
