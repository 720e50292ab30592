/*
 * Shows one classroom discussion with its title, description, author, date, average rating, the
 * user's own rating and its comments, and lets the user rate the discussion or a comment, add a
 * comment and toggle a watchlist flag. onCreate reads the discussion id from the launching intent.
 * When online it posts to the details endpoint through fetchDiscussionDetails; when offline it
 * reads a string from PrefsHelper under the key "discussion_detail" plus the id. Either way,
 * bindDiscussionDetails rebuilds every view from a details response. The same fetch-or-stored step
 * runs again after a comment is added and after a rating is accepted. The watchlisted flag and the
 * userRating field are shared by binding, the watchlist toggle and the rating bar listener.
 */
package com.lorriro.classroom;

import app.storage.prefs.PrefsHelper;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.model.Comment;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webserviceConstant.WakeLockHelper;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassDiscussionDetailActivity extends BaseActivity {
	/**
	 * Sent with every request and joined to "discussion_detail" to form the PrefsHelper key. onCreate
	 * replaces it with the intent's "ID" extra, so it stays "0" only when there is no intent.
	 */
	private String discussionId = "0";
	public TextView titleView;
	public TextView descView;
	public TextView topicByView;
	public TextView dateView;
	public TextView avgRatingView;
	public LinearLayout commentsLayout;
	private Context context;
	private String userId;
	private ImageView watchlistIcon;
	/**
	 * Set from the server's watchlist_status on every bind and flipped only after a status-0
	 * toggle response. It decides which confirm dialog opens and which icon is shown.
	 */
	private boolean watchlisted;
	public RatingBar userRatingBar;
	/**
	 * Cleared and refilled on every bind. Entry j of this list is drawn as child j+1 of
	 * commentsLayout, because child 0 is the header row.
	 */
	private List<Comment> commentList = new ArrayList<Comment>();
	/**
	 * The last rating the server reported for this user. It is put back onto the bar whenever the
	 * user touches the bar.
	 */
	private float userRating = 0.0f;
	private ProgressBar progressBar;
	public View contentView;
	ScrollView scrollView;
	com.facebook.ads.AdView adView;

	/**
	 * Finds the views and sets the listeners before any data is loaded, because
	 * bindDiscussionDetails writes to progressBar, contentView, watchlistIcon and userRatingBar
	 * without null checks.
	 */
	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);
		setContentView(R.layout.activity_class_discussion_details);
		context=ClassDiscussionDetailActivity.this;
		Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		setSupportActionBar(myToolbar);
		scrollView=(ScrollView)findViewById(R.id.svClassDiscussion);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(R.string.discussion_details);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDefaultDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		titleView = (TextView) findViewById(R.id.tvTitle);
		descView = (TextView) findViewById(R.id.tvDesc);
		topicByView = (TextView) findViewById(R.id.tvTopicBy);
		dateView = (TextView) findViewById(R.id.tvDate);
		avgRatingView = (TextView) findViewById(R.id.tvAvgRating);
		userRatingBar = (RatingBar) findViewById(R.id.rbUserRating);
		// Calls made from code, such as the animation in bindDiscussionDetails, arrive with
		// fromUser false and are left alone. Only a user's touch is reverted and turned into the
		// rating dialog.
		userRatingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				if(fromUser){
					// Keep the stored rating; a new one is only applied through the dialog
					userRatingBar.setRating(userRating);
					showRatingDialog(getString(R.string.discussion),discussionId);
				}
			}
		});
		((Button) findViewById(R.id.btnAddComment))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ClassAddCommentActivity.class);
						intent.putExtra("ID", discussionId);
						// Request code 1 pairs this launch with onActivityResult, which reloads
						// the details only when the add-comment screen returns RESULT_OK.
						startActivityForResult(intent, 1);
					}
				});
		progressBar = (ProgressBar) findViewById(R.id.pbLoading);
		commentsLayout = (LinearLayout) findViewById(R.id.llComments);
		contentView = findViewById(R.id.llContent);

		Intent intent = getIntent();
		if (intent != null) {
			discussionId = intent.getStringExtra("ID");
			// The receiver's action is the discussion id itself. onDestroy unregisters it inside a
			// try so that a failed unregister does not stop teardown.
			registerReceiver(refreshReceiver, new IntentFilter(discussionId));
			intent.getIntExtra("position", 0);
		}
		userId= (new UserSession(context).getUserId());
		watchlistIcon = (ImageView) findViewById(R.id.ivAddToWatchlist);
		watchlistIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final String url = ApiUris.getWatchlistUri().toString();
				// The flag is read at click time, so the dialog matches the last confirmed server
				// state. Both confirm buttons pass that same flag, and toggleWatchlist uses it to
				// choose the toast, the icon and the new flag value.
				if (!watchlisted) {
					new AlertDialog.Builder(context)
							.setTitle(R.string.add_to_watchlist_title)
							.setMessage(R.string.watchlist_msg)
							.setPositiveButton(R.string.add_to_watchlist, new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// The connection is checked again when the user
											// confirms. If offline, only a failure toast is shown
											// and neither the flag nor the icon changes.
											if (NetworkUtils.isConnected(context)) {
												toggleWatchlist(url,
														discussionId,
														watchlisted, watchlistIcon);
											} else {
												Toast.makeText(
														context,
														getString(R.string.msg_add_to_watchlist_failed),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									})
							.setNegativeButton(getString(R.string.cancel_upper),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).show();
				} else {
					new AlertDialog.Builder(context)
							.setTitle(
									getString(R.string.msg_remove_from_watchlist_dialog_title))
							.setMessage(
									getString(R.string.msg_remove_from_watchlist_dialog_message))
							.setPositiveButton( getString(R.string.btn_remove_from_watchlist_dialog_yes),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											if (NetworkUtils.isConnected(context)) {
												toggleWatchlist(url,
														discussionId,
														watchlisted, watchlistIcon);
											} else {
												Toast.makeText(
														context,
														getString(R.string.msg_add_to_watchlist_failed),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									})
							.setNegativeButton(getString(R.string.btn_remove_from_watchlist_dialog_cancel),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).show();
				}
			}
		});
		// If offline and PrefsHelper.contains reports nothing for this key, nothing is bound and the screen
		// keeps the state its layout declares.
		String uri = ApiUris.getDiscussionDetailsUri().toString();
		if (NetworkUtils.isConnected(context)) {
			fetchDiscussionDetails(uri);
		} else {
			if(PrefsHelper.contains("discussion_detail"+discussionId))
			bindDiscussionDetails(PrefsHelper.getString("discussion_detail"+discussionId,""));
		}
	}

	/**
	 * Expects a JSON object with a "data" object. Any exception while parsing or binding is caught
	 * and printed, so views that were filled before the failure keep their new values and later
	 * ones keep their old values.
	 */
	public void bindDiscussionDetails(String jsonString) {
		// The progress bar is hidden and the content is shown before parsing. A response that then
		// fails to parse still leaves the content area visible.
		progressBar.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		try {
			JSONObject mainObject = new JSONObject(jsonString);
			JSONObject outputData = mainObject.getJSONObject("data");
			String title = outputData.optString("title");
			String description = outputData.optString("n_desc");
			String postedBy = outputData.optString("posted_by");
			String topicDateStr = outputData.optString("created_at");
			String userRating = outputData.optString("user_rating");
			String avgRating = outputData.optString("avg_rating");
			watchlisted = outputData.optBoolean("watchlist_status");
			// The icon shows the available action. A discussion that is not watchlisted gets
			// ic_content_added and a watchlisted one gets ic_content_remove, the same pairing
			// toggleWatchlist applies after success.
			if (!watchlisted) {
				watchlistIcon.setImageResource(R.drawable.ic_content_added);
			} else {
				watchlistIcon.setImageResource(R.drawable.ic_content_remove);
			}
			// For example, "3.5" stores 3.5 and animates the bar from its current value to 3.5
			// over 600 ms. An empty value leaves both the field and the bar as they were.
			if (NetworkUtils.isValidString(userRating)) {
				float rating = Float.parseFloat(userRating);
				this.userRating = rating;
				ObjectAnimator animation = ObjectAnimator.ofFloat(userRatingBar,
						"rating", rating);
				animation.setDuration(600);
				animation.start();
			}
			Date d = NetworkUtils.parseDate(topicDateStr);
			// Formatted by DateUtils relative to the current day, without a preposition, and shown
			// with a leading space.
			CharSequence topicDate = DateUtils.getRelativeTimeSpanString(context,d.getTime(),false);
			dateView.setText(" "+ topicDate.toString());
			// An empty or missing average is shown as "0.0" rather than left blank.
			if(NetworkUtils.isValidString(avgRating))
				avgRatingView.setText(avgRating);
			else
				avgRatingView.setText("0.0");
			String topicBy;
			if (NetworkUtils.isEmptyString(postedBy)) {
				topicBy = getString(R.string.no_name);
			} else {
				topicBy = postedBy;
			}
			topicByView.setText(topicBy);
			titleView.setText(title);
			descView.setText(description);
			// Emptying both the list and the layout before refilling keeps a second bind, such as
			// one after rating, from duplicating comments.
			commentList.clear();
			commentsLayout.removeAllViews();
			JSONArray commentsArray = outputData.optJSONArray("comments");
			// If the comments array is missing or empty, the layout is left empty and its
			// visibility is not changed.
			if (commentsArray != null && commentsArray.length() > 0) {
				for (int i = 0; i < commentsArray.length(); i++) {
					JSONObject comment = commentsArray.getJSONObject(i);
					commentList.add(new Comment(comment));
				}
				if (commentList.size() > 0) {
					commentsLayout.setVisibility(View.VISIBLE);
					// One extra view for the header row at index 0
					for (int i = 0; i < commentList.size() + 1; i++) {
						// With three comments the loop runs for indices 0 to 3, which adds the
						// header and then comments 0, 1 and 2.
						commentsLayout.addView(buildCommentView(i));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only request 1 with RESULT_OK reloads the details; a cancelled add leaves the screen as it
	 * was. super is called in every case.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				String uri = ApiUris.getDiscussionDetailsUri().toString();
				if (NetworkUtils.isConnected(context)) {
					fetchDiscussionDetails(uri);
				} else {
					if(PrefsHelper.contains("discussion_detail"+discussionId))
					bindDiscussionDetails(PrefsHelper.getString("discussion_detail"+discussionId,""));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Posts the discussion id and user id. The request does not say whether to add or remove, so
	 * the meaning of success comes from the watchlisted argument captured at confirm time. A
	 * status of 0 updates the icon, the field and the toast. Any other status, a body that cannot
	 * be parsed, or a network error only hides the progress bar.
	 */
	private void toggleWatchlist(String url, final String topicId,
								 final boolean watchlisted, final ImageView icon) {
		progressBar.setVisibility(View.VISIBLE);
		StringRequest jsonReq = new StringRequest(
				Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String responseStr) {
				progressBar.setVisibility(View.GONE);
				if (NetworkUtils.isValidString(responseStr)) {
					try {
						JSONObject mainObject = new JSONObject(responseStr);
						int status = mainObject.optInt("status");
						if (status == 0) {
							if (!watchlisted) {
								Toast.makeText(context,
										R.string.discuss_added_watchlist,
										Toast.LENGTH_SHORT).show();
								icon.setImageResource(R.drawable.ic_content_remove);
								// The outer-class reference is needed because the parameter of the
								// same name hides the field.
								ClassDiscussionDetailActivity.this.watchlisted = true;
							} else {
								Toast.makeText(context,
										R.string.discussion_removed_watchlist,
										Toast.LENGTH_SHORT).show();
								icon.setImageResource(R.drawable.ic_content_added);
								ClassDiscussionDetailActivity.this.watchlisted = false;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				progressBar.setVisibility(View.GONE);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("discussion_id", topicId);
				params.put("user_id", userId);
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				// Matches the form body that Volley builds from getParams.
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};
		// Adding request to request queue
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// With the 20-second timeout and zero retries set above, a POST that times out is never
		// sent again. All three requests in this class use the same queue tag.
		MyApplication.getInstance().addToRequestQueue(jsonReq, "json_news_req");
	}

	/**
	 * Index 0 returns the header row with nothing bound to it. Index n binds commentList entry
	 * n-1.
	 */
	private View buildCommentView(int index) {
		View itemView;
		if (index == 0) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = vi.inflate(R.layout.custom_comment_row, null);
		} else {
			final int j = index - 1;
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Animation animation;
			// The current user's own comments use the mirrored layout
			if (!commentList.get(j).getId().equals(userId)) {
				itemView = vi.inflate(R.layout.custom_discussion_comment_layout,
						null);
				animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_in_left);
			} else {
				itemView = vi.inflate(
						R.layout.custom_discussion_comment_layout_reverse, null);
				animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_in_right);
			}
			// Staggers the entries: comment j starts j×100 ms late, so the fifth comment (j=4)
			// waits 400 ms.
			animation.setStartOffset(j * 100);
			itemView.startAnimation(animation);

			TextView commentView = (TextView) itemView
					.findViewById(R.id.tvCommentDesc);
			commentView.setText(commentList.get(j).getText());
			TextView commentByView = (TextView) itemView
					.findViewById(R.id.tvCommentBy);
			commentByView.setText(Html.fromHtml("<b>"
					+ commentList.get(j).getPostedBy() + "</b>"));
			TextView dateView = (TextView) itemView
					.findViewById(R.id.tvCommentDate);
			Date d = NetworkUtils.parseDate(commentList.get(j).getCreatedAt());
			CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(context,d.getTime(),false);
			dateView.setText(Html.fromHtml(timeAgo.toString()));
			RatingBar ratingBar = (RatingBar) itemView
					.findViewById(R.id.rbCommentRatings);
			// The average is parsed as a float. A value that is not numeric throws out to the
			// catch in bindDiscussionDetails, and no further comment views are added.
			ratingBar.setRating(Float.parseFloat(commentList.get(j)
					.getAvgRating()));
			// Lifting a finger from the bar opens the rating dialog for this comment's id. Returning
			// true keeps the bar from handling the touch, so it keeps showing the average.
			ratingBar.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if (motionEvent.getAction() == MotionEvent.ACTION_UP)
						showRatingDialog(getString(R.string.comment),commentList.get(j).getCommentId());
					return true;
				}
			});
			TextView address = (TextView) itemView
					.findViewById(R.id.tvLocation);
			address.setText(Html.fromHtml("<b>"
					+ commentList.get(j).getCity() + "</b>"));
			TextView ratingCount = (TextView) itemView
					.findViewById(R.id.tvRatingBy);
			// A count of one or more is shown as "(n)" and zero or less as "(0)". For example, "5"
			// gives "(5)" and "-1" gives "(0)". A count that is not an integer throws, like the
			// rating above.
			if (Integer.parseInt(commentList.get(j).getNumOfRating()) == 1) {
				ratingCount.setText("("+ commentList.get(j).getNumOfRating() + ")");
			} else {
				if (Integer.parseInt(commentList.get(j).getNumOfRating()) > 0)
					ratingCount.setText("("+ commentList.get(j).getNumOfRating() + ")");
				else
					ratingCount.setText("(0)");
			}
			final ImageView avatar = (ImageView) itemView.findViewById(R.id.ivUserImage);
			String url = commentList.get(j).getPostedByPic();
			// The avatar is loaded only for a valid URL; otherwise the layout's own image stays.
			// If loading fails, the user drawable is set.
			if (NetworkUtils.isValidString(url)) {
				RequestCreator rc = Picasso.with(context).load(url);
				rc.fit();
				rc.placeholder(R.drawable.user);
				rc.into(avatar,new Callback() {
					@Override
					public void onSuccess() {
					}
					@Override
					public void onError() {
						avatar.setImageResource(R.drawable.user);
					}
				});
			}
		}
		return itemView;
	}

	/**
	 * Posts the discussion id and user id. A status-0 body is passed with the key to PrefsHelper.putString and
	 * PrefsHelper.save is called, the same key the offline paths read back through PrefsHelper.getString, and then
	 * the body is bound. A non-zero status shows the content area but keeps the old values.
	 */
	private void fetchDiscussionDetails(String url) {
		progressBar.setVisibility(View.VISIBLE);
		StringRequest jsonReq = new StringRequest( Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String responseStr) {
				progressBar.setVisibility(View.GONE);
				if (NetworkUtils.isValidString(responseStr)) {
					contentView.setVisibility(View.VISIBLE);
					try {
						JSONObject mainObject = new JSONObject(responseStr);
						int status = mainObject.optInt("status");
						if (status == 0) {
							// These calls come before binding, so a bind that fails part way does
							// not stop them.
							PrefsHelper.putString("discussion_detail"+discussionId, responseStr);
							PrefsHelper.save();
							bindDiscussionDetails(responseStr);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				progressBar.setVisibility(View.GONE);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("discussion_id", discussionId);
				params.put("user_id", userId);
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};
		// Adding request to request queue
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.getInstance().addToRequestQueue(jsonReq, "json_news_req");
	}

	/**
	 * Each broadcast calls acquireWakeLock and then releaseWakeLock at once. It neither refetches
	 * nor touches the views.
	 */
	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			WakeLockHelper.acquireWakeLock(context);
			WakeLockHelper.releaseWakeLock();
		}
	};

	/**
	 * Opens a dialog without a title. Submit requires a non-zero rating: it sends the rating only
	 * when connected and closes the dialog either way. A zero rating keeps the dialog open and
	 * shows a toast.
	 */
	private void showRatingDialog(final String type,final String typeId) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rating_dialog);
		dialog.show();
		TextView title = (TextView) dialog.findViewById(R.id.tvRtngTitle);
		title.setText(getString(R.string.hi) + " " + getString(R.string.thanks_rating));
		final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rbRating);
		Button submitRating = (Button) dialog.findViewById(R.id.btnSubmitRating);
		submitRating.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ratingBar.getRating()!=0f) {
					String url;
					if (NetworkUtils.isConnected(context)) {
						url = ApiUris.getRatingUri().toString();
						// The rating is sent as float text, so four stars becomes "4.0".
						submitRating(url, type, typeId, ratingBar.getRating() + "");
					} else {
						Toast.makeText(context,getString(R.string.msg_no_internet),Toast.LENGTH_LONG).show();
					}
					dialog.dismiss();
				}
				else
					Toast.makeText(context,getString(R.string.msg_no_rating),Toast.LENGTH_SHORT).show();
			}
		});
		Button cancelRating = (Button) dialog.findViewById(R.id.btnCancelRating);
		cancelRating.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Shows a wait dialog unless the activity is finishing. On status 0 it reloads the details,
	 * fetching them or reading the stored copy, so the average and the user's rating show the new
	 * vote. Errors only close the wait dialog.
	 */
	private void submitRating(String url, final String type, final String typeId,  final String rating) {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(getString(R.string.please_wait));
		dialog.setCanceledOnTouchOutside(true);
		if(!isFinishing())
			dialog.show();
		StringRequest jsonReq = new StringRequest(
				Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String responseStr) {
				if (dialog.isShowing())
					dialog.dismiss();
				if (NetworkUtils.isValidString(responseStr)) {
					contentView.setVisibility(View.VISIBLE);
					try {
						JSONObject mainObject = new JSONObject(responseStr);
						int status = mainObject.optInt("status");
						if (status == 0) {
							final String url = ApiUris.getDiscussionDetailsUri().toString();
							if (NetworkUtils.isConnected(context)) {
								fetchDiscussionDetails(url);
							} else {
								if(PrefsHelper.contains("discussion_detail"+discussionId))
								bindDiscussionDetails(PrefsHelper.getString("discussion_detail"+discussionId,""));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (dialog.isShowing())dialog.dismiss();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// type holds the text of R.string.discussion or R.string.comment. The discussion
				// branch is taken only when that text equals "discussion", ignoring case; any
				// other text sends comment_id with typeId.
				if(type.equalsIgnoreCase("discussion"))
					params.put("discussion_id", discussionId);
				else
					params.put("comment_id", typeId);
				params.put("user_id", userId);
				params.put("rating",rating);
				return params;
			}
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};
		// Adding request to request queue
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.getInstance().addToRequestQueue(jsonReq, "json_news_req");
	}

	/**
	 * The toolbar's up arrow acts like the Back button.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * unregisterReceiver throws if the receiver was never registered, for example when there was
	 * no intent, so the call is wrapped to let the rest of teardown and super.onDestroy run.
	 */
	@Override
	public void onDestroy() {
		try {
			unregisterReceiver(refreshReceiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
