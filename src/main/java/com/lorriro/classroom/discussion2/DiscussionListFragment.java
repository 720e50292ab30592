/*
 * Shows the signed-in institute user's watchlist of class discussions in a swipe-to-refresh list.
 * A load runs when the view is created, on each swipe, and when a detail screen opened with
 * request code 1 returns RESULT_OK. When online, loadDiscussions posts the user id, caches the raw
 * body in PrefsHelper under "watchlist1" plus that id, and passes it to showDiscussions; when
 * offline, the cached text goes straight to showDiscussions. showDiscussions builds a
 * DiscussionAdapter over the response's data array, and each row binds its text, first attachment
 * and like state. A like tap updates the row locally and then calls toggleLike, which reverts the
 * row if the request fails.
 */
package com.lorriro.classroom.discussion2;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorriro.calenderModule.AudienceVisit;
import com.lorriro.classroom.ClassDiscussionDetailActivity;
import com.lorriro.classroom.model.Label;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.discussionModule.DiscussionDetails;
import com.lorriro.discussionModule.DiscussionText;
import com.lorriro.webserviceConstant.MyApplication;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionListFragment extends Fragment {
	private static final String TAG = DiscussionListFragment.class.getSimpleName();
	private ListView listView;
	/**
	 * Cleared before each reload, but rows are drawn from the adapter's JSONArray, not from this
	 * list.
	 */
	public List<Label> discussions = new ArrayList<>();
	private Context context;
	/**
	 * Read from the "class_id" argument in onCreateView and forwarded to
	 * ClassDiscussionDetailActivity on row clicks; stays null when the fragment has no arguments.
	 */
	public String classId;
	private TextView messageView;
	private SwipeRefreshLayout swipeRefresh;
	/**
	 * Resolved once in onCreateView. It is both the posted institute_user_id and the suffix of the
	 * cache key, so each user id gets its own cached response.
	 */
	private String instituteUserId;
	/**
	 * refreshing is true while a swipe refresh runs, which keeps loadDiscussions from also showing
	 * the centre progress bar; both the success and error paths reset it.
	 */
	private boolean isLoading, refreshing = false;
	private ProgressBar progressBar, loadMoreProgress;
	private FloatingActionButton fab;
	
	public DiscussionListFragment() {}
	
	static String getLogTag() {
		return TAG;
	}
	
	/**
	 * Posts institute_user_id as a form field to url. Success caches the raw body and renders it;
	 * failure hides the spinners and asks the user to swipe again. The isAdded and isRemoving
	 * checks guard view access when the fragment has been detached before a callback runs.
	 */
	private void loadDiscussions(final String url, final String pageNo, final String itemNo) {
		if (!refreshing) {
			if (isAdded() && !isRemoving()) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
		Request<String> stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse (String response) {
						// The body is cached before it is parsed, so whatever the server sent,
						// including a code-1 empty reply, becomes the copy shown the next time
						// there is no network.
						PrefsHelper.putString("watchlist1" + instituteUserId, response);
						PrefsHelper.save();
						DiscussionListFragment.this.showDiscussions(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (loadMoreProgress.getVisibility() == View.VISIBLE) {
					loadMoreProgress.setVisibility(View.GONE);
				}
				isLoading = false;
				if ((isAdded()) && (!isRemoving())) {
					swipeRefresh.setRefreshing(false);
					if (refreshing) {
						refreshing = false;
					}
					progressBar.setVisibility(View.GONE);
					messageView.setText("Something is not right, please swipe down to load discussions again.");
					messageView.setVisibility(View.VISIBLE);
				}
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String,String> param = new HashMap<String,String>();
				// The body comes from getParams as form fields, which matches this content type.
				param.put("Content-Type","application/x-www-form-urlencoded");
				return param;
			}
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String,String> param = new HashMap<String,String>();
				param.put("institute_user_id", instituteUserId);
				return param;
			}
		};
		// 20000 ms timeout, 0 retries, backoff multiplier 1.0: a slow server produces one error
		// callback after about 20 seconds instead of repeated posts.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
		MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
	}
	
	/**
	 * Fills one row's attachment area by attachment_type, which is trimmed and compared
	 * case-insensitively. A copy already on disk is preferred over the network. Images and videos
	 * are shown in imageView with attachmentParentLayout hidden; file and audio show
	 * attachmentParentLayout with a type icon. An empty or unrecognised type changes nothing
	 * except the name text.
	 */
	public void bindAttachment(TextView fileNameText, JSONObject attachmentObj, ImageView imageView, ImageView fileTypeImg, int picSize, LinearLayout attachmentParentLayout, String userName) {
		fileNameText.setText(attachmentObj.optString("attachment_file"));
		// Local lookup path is the discussion directory, then userName, then the attachment_file
		// name; for userName "u1" and file "a.png" that is <discussion directory>u1/a.png.
		String path = CommonUtil.getDiscussionDirectory() + userName + "/";
		File folder = new File(path);
		File myFile = new File(folder, fileNameText.getText().toString());
		if (!TextUtils.isEmpty(attachmentObj.optString("attachment_type").trim()) && attachmentObj.optString("attachment_type").trim().equalsIgnoreCase("images")) {
			attachmentParentLayout.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			fileTypeImg.setImageResource(R.drawable.ic_image_photo_album);
			// A local image is decoded and fitted to picSize, the measured attachment width passed
			// from getView; otherwise Picasso loads thumb_url into the same view.
			if (myFile.exists()) {
				Bitmap bitmap = CommonUtil.decodeBitmapFromFile(myFile);
				CommonUtil.fitImageToView(imageView, picSize, bitmap);
				imageView.setImageBitmap(bitmap);
			} else {
				Picasso.with(getActivity()).load(attachmentObj.optString("thumb_url")).into(imageView);
			}
		} else if (!TextUtils.isEmpty(attachmentObj.optString("attachment_type").trim()) && attachmentObj.optString("attachment_type").trim().equalsIgnoreCase("video")) {
			fileTypeImg.setImageResource(R.drawable.ic_video);
			// A local video gets a frame thumbnail at FULL_SCREEN_KIND size. Without a local copy,
			// a static placeholder is shown, because no remote thumbnail is loaded for videos.
			if (myFile.exists()) {
				imageView.setVisibility(View.VISIBLE);
				attachmentParentLayout.setVisibility(View.GONE);
				imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(myFile.toString(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
			} else {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.drawable.video_place);
				attachmentParentLayout.setVisibility(View.GONE);
			}
		} else if (!TextUtils.isEmpty(attachmentObj.optString("attachment_type").trim()) && attachmentObj.optString("attachment_type").trim().equalsIgnoreCase("file")) {
			attachmentParentLayout.setVisibility(View.VISIBLE);
			fileTypeImg.setImageResource(R.drawable.ic_post_file);
		} else if (!TextUtils.isEmpty(attachmentObj.optString("attachment_type").trim()) && attachmentObj.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
			fileTypeImg.setImageResource(R.drawable.ic_audio_new_small);
			attachmentParentLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Renders a body from either the network or the cache. It first hides the load-more spinner
	 * and the message, then, only while attached, ends the centre spinner and the refresh state
	 * before parsing. Blank text leaves the current list untouched.
	 */
	public void showDiscussions(String json) {
		if (loadMoreProgress.getVisibility() == View.VISIBLE) {
			loadMoreProgress.setVisibility(View.GONE);
		}
		messageView.setVisibility(View.GONE);
		if (isAdded() && !isRemoving()) {
			progressBar.setVisibility(View.GONE);
			swipeRefresh.setRefreshing(false);
			if (refreshing) {
				refreshing = false;
			}
			if (NetworkUtils.isNotEmpty(json)) {
				try {
					JSONObject obj = new JSONObject(json);
					// optInt yields 0 when "code" is missing or not numeric, so such a body lands
					// in case 0 and, lacking a data array, sets no adapter; codes other than 0 and
					// 1 change nothing.
					switch (obj.optInt("code")) {
						case 1:
							messageView.setVisibility(View.VISIBLE);
							messageView.setText("There is no discussion in this class room yet, click the \"+\" button and be the first to start!");
							break;
						case 0:
							try {
								JSONArray discussionsJson = obj.optJSONArray("data");
								if (discussionsJson != null) {
									// Each response gets a new adapter that replaces all rows;
									// like changes made locally exist only in the previous
									// adapter's JSONArray.
									listView.setAdapter(new DiscussionAdapter(getActivity(), discussionsJson));
								}
							} catch (Exception exc) {
								exc.printStackTrace();
							}
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Sends the like/unlike post for one discussion. The displayed count has already been changed
	 * locally by updateLikeState, and a failed request restores the previous like state.
	 */
	public void toggleLike(final String discussionId) {
		Map<String, String> paramsMap = new HashMap<>();
		// Uses the id stored in PrefsHelper, falling back to the UserSession id when none is
		// stored.
		paramsMap.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
		paramsMap.put("did", discussionId);
		paramsMap.put("api_key", "YOUR_API_KEY");
		final Request<JSONObject> jsObjRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/discussion_like_unlike"), paramsMap, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Success needs no UI work, because the row was already updated before the request
				// was sent.
				String url1 = response.toString();
				DiscussionListFragment.getLogTag();
				String message = "onResponse: response >> " + url1;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Looks up the row by did, not by position, then inverts its current user_like.
				// For example, likes 4 and user_like 0 become 5 and 1 on tap; on failure,
				// user_like 1 gives addLike false, restoring 4 and 0.
				if (listView != null && listView.getAdapter() instanceof DiscussionAdapter) {
					DiscussionAdapter adapter = (DiscussionAdapter) listView.getAdapter();
					for (int i = 0; i < adapter.getCount(); i++) {
						JSONObject dJson = adapter.discussions.optJSONObject(i);
						if (dJson != null && discussionId.equals(dJson.optString("did"))) {
							adapter.updateLikeState(i, dJson.optInt("user_like") != 1);
							// Only the first row with a matching did is reverted.
							break;
						}
					}
				}
			}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
		// Adding request to request queue
		MyApplication.getInstance().addToRequestQueue(jsObjRequest, "Like and Unlike");
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Request code 1 is the code getView uses when a card opens DiscussionDetails, so a detail
		// screen returning RESULT_OK triggers the same online-or-cached reload as a swipe.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				discussions.clear();
				if (NetworkUtils.isNetworkConnected(context)) {
					String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_watchlist_discussion");
					loadDiscussions(url, "5", "0");
				} else if (PrefsHelper.contains("watchlist1" + instituteUserId)) {
					// Offline: show the cached watchlist response
					try {
						// When offline with no cached key, neither branch runs and the current
						// list stays as it is.
						showDiscussions(PrefsHelper.getString("watchlist1" + instituteUserId, ""));
					} catch (Exception exc) {
						exc.printStackTrace();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The views are looked up before any load starts, because loadDiscussions and
		// showDiscussions touch progressBar, messageView, listView and swipeRefresh.
		View version2 = inflater.inflate(R.layout.discussion_fragment, container, false);
		// Set before the network check below; click listeners and Picasso in the adapter also read
		// it later.
		context = getActivity();
		RelativeLayout rlJoinBtn = (RelativeLayout) version2.findViewById(R.id.rlJoinBtn);
		rlJoinBtn.setVisibility(View.GONE);
		messageView = (TextView) version2.findViewById(R.id.tvMessage1);
		instituteUserId = PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId());
		progressBar = (ProgressBar) version2.findViewById(R.id.pbLoading);
		loadMoreProgress = (ProgressBar) version2.findViewById(R.id.pbLoadingMoreData);
		listView = (ListView) version2.findViewById(R.id.lvDiscussion);
		// getItemAtPosition returns the adapter's JSONObject for the row, so its did becomes the
		// "ID" extra, alongside the class id and the row position.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, ClassDiscussionDetailActivity.class);
				intent.putExtra("ID", ((JSONObject) parent.getItemAtPosition(position)).optString("did"));
				intent.putExtra("class_id", classId);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		Bundle bundle = getArguments();
		if (bundle != null) {
			classId = bundle.getString("class_id");
		}
		swipeRefresh = (SwipeRefreshLayout) version2.findViewById(R.id.activity_main_swipe_refresh_layout);
		// The refresh spinner cycles between the two app colours.
		swipeRefresh.setColorSchemeColors(getActivity().getResources().getColor(R.color.color_1), getActivity().getResources().getColor(R.color.color_2));
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Flags a swipe refresh so loadDiscussions skips the centre progress bar;
				// showDiscussions or the error listener clears the flag.
				refreshing = true;
				discussions.clear();
				if (NetworkUtils.isNetworkConnected(context)) {
					String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_watchlist_discussion");
					loadDiscussions(url, "5", "0");
				} else if (PrefsHelper.contains("watchlist1" + instituteUserId)) {
					try {
						showDiscussions(PrefsHelper.getString("watchlist1" + instituteUserId, ""));
					} catch (Exception exc) {
						exc.printStackTrace();
					}
				}
			}
		});
		fab = (FloatingActionButton) version2.findViewById(R.id.btnStartNewDiscussion);
		fab.setVisibility(View.GONE);
		// Initial load: fetch when connected, otherwise render the cached body if one exists for
		// this user.
		if (NetworkUtils.isNetworkConnected(context)) {
			String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_watchlist_discussion");
			loadDiscussions(url, "5", "0");
		} else if (PrefsHelper.contains("watchlist1" + instituteUserId)) {
			try {
				showDiscussions(PrefsHelper.getString("watchlist1" + instituteUserId, ""));
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		return version2;
	}
	
	/**
	 * Adapts the server's JSONArray of discussion objects directly, with each row reading keys
	 * such as did, c_title, likes and user_like. updateLikeState edits that array in place, which
	 * is how like changes survive row recycling.
	 */
	private class DiscussionAdapter extends BaseAdapter {
		JSONArray discussions;
		Activity activity;
		private LayoutInflater inflater;
		
		public DiscussionAdapter(Activity hostActivity, JSONArray items) {
			activity = hostActivity;
			discussions = items;
			inflater = LayoutInflater.from(hostActivity);
		}
		
		@Override
		public int getCount() {
			return discussions.length();
		}
		
		@Override
		public Object getItem(int i) {
			return discussions.optJSONObject(i);
		}
		
		@Override
		public long getItemId(int i) {
			// The position doubles as the id, since the JSON rows carry no numeric id.
			return i;
		}
		
		/**
		 * Holds a row's child views once, looked up at inflation and kept as the view's tag, so
		 * recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView title, description, topicBy, date, commentCounts, likeCount, attachmentName, moreCount, likeLabel, commentLabel, viewCountLabel;
			ImageView userImage, likeIcon, attachmentPicture, attachmentThumbnail;
			LinearLayout likeLayout, pictureNameLayout, cardLayout, attachmentLayout;
		}
		
		/**
		 * Writes user_like as 1 or 0 and moves likes by one in the row's JSONObject, then redraws.
		 * likes is read with optInt, so a missing count starts from 0 and adding a like stores 1.
		 */
		public void updateLikeState(int position, boolean addLike) {
			JSONObject dJson = discussions.optJSONObject(position);
			int likeCount = dJson.optInt("likes");
			dJson.remove("likes");
			dJson.remove("user_like");
			try {
				dJson.put("user_like", addLike ? 1 : 0);
				if (addLike) {
					likeCount++;
				} else {
					likeCount--;
				}
				dJson.put("likes", likeCount);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			// Redraws visible rows, so getView re-reads the edited JSON and restyles the like icon
			// and count.
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {
			final DiscussionAdapter.ViewHolder holder;
			// A null view means no row is available for recycling; otherwise the holder is taken
			// from the recycled view's tag.
			if (view == null) {
				view = inflater.inflate(R.layout.element_discussion_list_item, viewGroup, false);
				holder = new DiscussionAdapter.ViewHolder();
				holder.title = (TextView) view.findViewById(R.id.tvTitle);
				holder.description = (TextView) view.findViewById(R.id.tvDesc);
				holder.topicBy = (TextView) view.findViewById(R.id.tvTopicBy);
				holder.date = (TextView) view.findViewById(R.id.tvDate);
				holder.commentCounts = (TextView) view.findViewById(R.id.tvCommentCounts);
				holder.userImage = (ImageView) view.findViewById(R.id.ivUserImage);
				holder.likeIcon = (ImageView) view.findViewById(R.id.ivElementDiscussionListItemLike);
				holder.likeCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLikeCount);
				holder.attachmentPicture = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemPicture);
				holder.attachmentThumbnail = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemThumbnail);
				holder.attachmentName = (TextView) view.findViewById(R.id.tvElementAttachmentListItemName);
				holder.moreCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemMoreCount);
				holder.likeLabel = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike);
				holder.commentLabel = (TextView) view.findViewById(R.id.tvElementDiscussionListItemCommentcount);
				holder.viewCountLabel = (TextView) view.findViewById(R.id.tvElementDiscussionListItemViewcount);
				holder.likeLayout = (LinearLayout) view.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
				holder.pictureNameLayout = (LinearLayout) view.findViewById(R.id.llElementDiscussionListItemPictureName);
				holder.cardLayout = (LinearLayout) view.findViewById(R.id.lvCardView);
				holder.attachmentLayout = (LinearLayout) view.findViewById(R.id.llElementAttachmentListItemAttachment);
				view.setTag(holder);
			} else {
				holder = (DiscussionAdapter.ViewHolder) view.getTag();
			}
			if (discussions.length() > 0) {
				final JSONObject item = discussions.optJSONObject(position);
				// Opens DiscussionDetails with request code 1; a RESULT_OK return reloads the list
				// in onActivityResult.
				holder.cardLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						DiscussionListFragment.this.startActivityForResult(new Intent(context, DiscussionDetails.class).putExtra("discussionId", item.optString("did")), 1);
					}
				});
				// An empty or missing user_name is shown as "No Name".
				if (NetworkUtils.isEmpty(item.optString("user_name"))) {
					holder.topicBy.setText("No Name");
				} else {
					holder.topicBy.setText(item.optString("user_name"));
				}
				holder.title.setText(item.optString("c_title"));
				holder.description.setText(DiscussionText.formatText(item.optString("c_desc")));
				holder.commentCounts.setText(item.optString("comment_count"));
				try {
					// created_at must match yyyy-MM-dd HH:mm:ss and is shown as abbreviated month
					// and two-digit day; on a parse failure the date text is not set for this
					// bind.
					holder.date.setText(new SimpleDateFormat("MMM dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.optString("created_at"))));
				} catch (ParseException exc) {
					exc.printStackTrace();
				}
				final JSONArray attachments = item.optJSONArray("attachements");
				// A missing array hides the attachment area; an empty array falls to the final
				// else, which hides it and the more-count.
				if (attachments == null || TextUtils.isEmpty(attachments.toString())) {
					holder.attachmentLayout.setVisibility(View.GONE);
				} else if (attachments.length() > 0) {
					holder.attachmentLayout.setVisibility(View.VISIBLE);
					if (attachments.length() >= 2) {
						holder.moreCount.setVisibility(View.VISIBLE);
						// The count excludes the attachment that is displayed: 3 attachments give
						// "+2  More".
						holder.moreCount.setText("+" + (attachments.length() - 1) + "  More");
					} else {
						holder.moreCount.setVisibility(View.GONE);
					}
					// Only the first attachment is bound into the row.
					final JSONObject firstAttachment = attachments.optJSONObject(0);
					final ViewHolder capturedHolder = holder;
					// Posted so the attachment layout has its measured width
					holder.cardLayout.post(new Runnable() {
						@Override
						public void run() {
							// picSize is the attachment layout's width, read once layout has run.
							DiscussionListFragment.this.bindAttachment(capturedHolder.attachmentName, firstAttachment, capturedHolder.attachmentPicture, capturedHolder.attachmentThumbnail, capturedHolder.attachmentLayout.getWidth(), capturedHolder.pictureNameLayout, item.optString("user_name"));
						}
					});
				} else {
					holder.attachmentLayout.setVisibility(View.GONE);
					holder.moreCount.setVisibility(View.GONE);
				}
				holder.viewCountLabel.setText(item.optString("views"));
				// Shown in brackets, e.g. 5 likes gives "(5)".
				holder.likeCount.setText("(" + item.optInt("likes") + ")");
				holder.commentLabel.setText(item.optString("comment_count"));
				// user_like 1 gets the blue icon with bold, coloured text; any other value gets
				// the grey, normal style.
				if (item.optInt("user_like") == 1) {
					holder.likeIcon.setImageResource(R.drawable.ic_like_blue);
					holder.likeLabel.setTypeface(null, Typeface.BOLD);
					holder.likeCount.setTypeface(null, Typeface.BOLD);
					holder.likeLabel.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
					holder.likeCount.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
				} else {
					holder.likeIcon.setImageResource(R.drawable.ic_like_gray);
					holder.likeLabel.setTypeface(null, Typeface.NORMAL);
					holder.likeCount.setTypeface(null, Typeface.NORMAL);
					holder.likeCount.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
					holder.likeLabel.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
				}
				// The like handler is attached only if a network connection exists when the row is
				// bound.
				if (CommonUtils.checkNetworkConnected(getActivity())) {
					final ViewHolder capturedHolder = holder;
					holder.likeLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The current state is read from the drawn icon: a blue icon means the
							// user already likes the post, so this tap unlikes it.
							if (capturedHolder.likeIcon.getDrawable().getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.ic_like_blue).getConstantState())) {
								updateLikeState(position, false);
							} else {
								updateLikeState(position, true);
							}
							// The same endpoint both likes and unlikes, so only did is sent; the
							// local update comes first so the row changes immediately.
							toggleLike(item.optString("did"));
						}
					});
				}
				holder.likeLabel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The like label and the like count both open AudienceVisit for this
						// discussion with check and comment set to true.
						startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId",item.optString("did")).putExtra("check",true).putExtra("comment",true));
					}
				});
				holder.likeCount.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId",item.optString("did")).putExtra("check",true).putExtra("comment",true));
					}
				});
				final RequestCreator requestCreator;
				// When user_pic is empty the default user picture is shown instead.
				if (!item.optString("user_pic").equalsIgnoreCase("")) {
					requestCreator = Picasso.with(context).load(item.optString("user_pic"));
					requestCreator.fit();
					requestCreator.placeholder(R.drawable.user);
					requestCreator.into(holder.userImage);
				} else {
					// Cancelling matters for recycled rows, since a pending load started for an
					// earlier item could otherwise land on this view after the default picture is
					// set.
					Picasso.with(context).cancelRequest(holder.userImage);
					holder.userImage.setImageResource(R.drawable.user);
				}
			}
			return view;
		}
		
	}
}
