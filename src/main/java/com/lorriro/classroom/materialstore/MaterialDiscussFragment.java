/*
 * Shows one store material's details and its discussion thread: header fields are filled from the
 * two serialized arguments, comments are loaded from the server, and the user can rate, comment,
 * share, toggle a watchlist entry, and download or open the file. Each server action builds an
 * ApiRequest whose listener supplies POST fields in getParams and treats a response status of 0 as
 * success, then updates fields and views on this fragment. Downloads go through the system
 * DownloadManager. The enqueued id is held in downloadId, and the material id and path go to
 * shared preferences, so the broadcast receiver can report the download count when that download
 * completes. newInstance must be used to create the fragment so that onCreate can read the
 * arguments before onCreateView binds them.
 */
package com.lorriro.classroom.materialstore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorriro.classroom.discussion.DiscussionAdapter;
import com.lorriro.classroom.model.ProfileDetails;
import com.lorriro.classroom.model.Material;
import com.lorriro.classroom.model.Post;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ApiUrls;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CircleTransform;
import com.lorriro.common.utils.CustomProgressDialog;
import com.lorriro.common.utils.UiUtils;
import app.core.network.ApiListener;
import app.core.network.ApiRequest;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaterialDiscussFragment extends BaseMaterialFragment {

	/**
	 * Inflated once and kept across view recreations; later onCreateView calls detach it from its
	 * old parent instead of inflating again.
	 */
	private View rootView;

	private ImageView userImage, shareImage, watchlistImage;

	private TextView userNameView, indexView, storeNameView, createdOnView, noDiscussionView,
			descriptionView, noCommentView, materialNameView, statusView, typeView, downloadCountView, averageRatingView, downloadOpenView, watchlistView;

	private LinearLayout watchlistLayout, downloadOpenLayout, watchlistDownloadLayout;

	private ListView listView;

	private ViewGroup headerView;

	/**
	 * Created in onCreateView over discussList; loadComments replaces its items through
	 * setComments rather than setting a new adapter.
	 */
	private DiscussionAdapter commentAdapter;

	private ProgressBar progressBar;

	private RatingBar ratingBar;

	private Button postCommentButton;

	private SwipeRefreshLayout swipeRefresh;

	/**
	 * Scratch holder that loadComments reassigns to a fresh object for each parsed comment.
	 */
	private ProfileDetails currentItem = new ProfileDetails();
	/**
	 * Backing list for the comment adapter; each successful loadComments response replaces it with
	 * a new list, and the pull-to-refresh handler clears it first.
	 */
	private ArrayList<ProfileDetails> discussList = new ArrayList<>();

	/**
	 * Defaults used only when no arguments bundle is present; onCreate overwrites this and
	 * materialDetail from the arguments.
	 */
	private Material materialList = new Material();
	private Post materialDetail = new Post();

	/**
	 * Becomes true only when the rating dialog's bar reports a change; the submit button refuses
	 * to send while it is false, and each new dialog resets it.
	 */
	private boolean ratingSubmitted = false;

	/**
	 * Mirrors whether the material is on the watchlist. It picks the confirmation text and the add
	 * or remove endpoint, and it flips only after the server reports success.
	 */
	private boolean inWatchlist = false;

	/**
	 * Starts at 0 and is parsed from getNumLikes in onCreateView; the rating dialog opens at this
	 * value and updates it as the user moves its bar.
	 */
	private float currentRating = 0;

	/**
	 * A value of -1 means no download is pending; it is set from DownloadManager.enqueue and reset
	 * to -1 once the receiver handles that completion.
	 */
	private long downloadId = -1;

	/**
	 * Keeps the receiver from being registered twice and from being unregistered when not
	 * registered; onReceive, onDestroy and registerDownloadReceiver all check or update it.
	 */
	private boolean receiverRegistered = false;

	/**
	 * Receiver notified when a download completes; updates the download count on the server
	 */
	BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

		// ACTION_DOWNLOAD_COMPLETE is broadcast for every download on the device, so completions
		// whose id differs from downloadId are ignored.
		@Override
		public void onReceive(Context context, Intent intent) {

			// Falls back to -1 when the broadcast carries no download id.
			long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

			if (completedId != downloadId) {

				return;

			}

			// Reads back the material id and relative path that registerDownloadReceiver saved;
			// both default to an empty string.
			SharedPreferences prefs = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);

			String savedId = prefs.getString("savedId", "");
			String filePath = prefs.getString("filePath", "");

			// The keys are removed before reporting, so a later completion cannot reuse them;
			// commit writes synchronously.
			prefs.edit().remove("savedId").remove("filePath").commit();

			// The receiver unregisters itself after its one download, so every new download must
			// register it again through registerDownloadReceiver.
			activity.unregisterReceiver(downloadReceiver);
			receiverRegistered = false;
			downloadId = -1;

			// The count is reported only when a path was stored; showDownloadConfirmation stores
			// an empty path when the URL is empty.
			if (filePath != null && filePath.length() > 0) {

				// When offline, the completion goes unreported, because the saved keys were
				// already cleared above.
				if (NetworkUtils.isInternetAvailable(activity, true)) {

					updateDownloadCount(savedId);

				}

				File file = new File(filePath);

			}


		}

	};


	/**
	 * Creates a new instance of this fragment with the given material list and material detail
	 */
	public static MaterialDiscussFragment newInstance(Material nodes, Post detail) {

		// creates an instance of this class and saves the data-sent through this function as arguments so that it can be accessed inside onCreate()
		MaterialDiscussFragment fragment = new MaterialDiscussFragment();
		// The keys must match the ones read in onCreate; putSerializable requires both model types
		// to be Serializable.
		Bundle args = new Bundle();
		args.putSerializable("material_list", nodes);
		args.putSerializable("material_detail", detail);

		fragment.setArguments(args);
		return fragment;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// checks if any argument is sent with the intent & retrieves the data saved using those arguments into the parent class
		if (getArguments() != null) {

			// Casts back to the types stored by newInstance; if the bundle is missing, the field
			// defaults stay in place.
			materialList = (Material) getArguments().getSerializable("material_list");
			materialDetail = (Post) getArguments().getSerializable("material_detail");

		}

	}

	/**
	 * Views are bound only on the first call. Every call then reloads comments, refills the header
	 * from materialDetail and sets the listeners again, so a recreated view shows fields that
	 * earlier responses changed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// sets the separated xml file to serve the purpose of this particular class
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.fragment_discuss_list, container, false);

			listView = rootView.findViewById(R.id.fragment_discuss_lv_comments);

			progressBar = rootView.findViewById(R.id.fragment_discuss_progressbar);

			// The header is inflated against listView for its layout parameters but not attached.
			// addHeaderView with isSelectable false keeps it from acting as a clickable row.
			headerView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.header_discuss_list, listView, false);
			listView.addHeaderView(headerView, null, false);

			((FragmentHelperActivity) getActivity()).titleView.setText(getString(R.string.app_name));

			userImage = rootView.findViewById(R.id.fragment_discuss_list_iv_user_image);

			userNameView = rootView.findViewById(R.id.fragment_discuss_list_tv_user_name);
			indexView = rootView.findViewById(R.id.fragment_discuss_list_tv_index);
			storeNameView = rootView.findViewById(R.id.fragment_discuss_list_tv_store_name);
			createdOnView = rootView.findViewById(R.id.fragment_discuss_list_tv_store_created_on);
			noDiscussionView = rootView.findViewById(R.id.txtNoDiscussionFound);

			descriptionView = rootView.findViewById(R.id.fragment_discuss_list_tv_description);

			noCommentView = rootView.findViewById(R.id.fragment_discuss_tv_no_comment_found);
			noCommentView.setText(activity.getResources().getString(R.string.no_discuss_fount));

			materialNameView = rootView.findViewById(R.id.fragment_discuss_list_tv_material_name);
			statusView = rootView.findViewById(R.id.fragment_discuss_list_tv_status);
			downloadCountView = rootView.findViewById(R.id.fragment_discuss_list_tv_download_count);
			typeView = rootView.findViewById(R.id.fragment_discuss_list_tv_type);
			averageRatingView = rootView.findViewById(R.id.fragment_discuss_list_tv_average_rating);
			downloadOpenView = rootView.findViewById(R.id.fragment_discuss_list_tv_download_open);
			watchlistView = rootView.findViewById(R.id.fragment_discuss_list_tv_watchlist);

			watchlistLayout = rootView.findViewById(R.id.fragment_discuss_list_ll_watchlist);
			downloadOpenLayout = rootView.findViewById(R.id.fragment_discuss_list_ll_download_open);
			watchlistDownloadLayout = rootView.findViewById(R.id.fragment_discuss_list_ll_watchlist_download);

			watchlistImage = rootView.findViewById(R.id.fragment_discuss_list_iv_watchlist);
			shareImage = rootView.findViewById(R.id.fragment_discuss_list_iv_share);

			ratingBar = rootView.findViewById(R.id.fragment_discuss_list_ratingBar);

			postCommentButton = rootView.findViewById(R.id.fragment_discuss_list_btn_post_comment);

			// The refresh spinner cycles through these four colors.
			swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
			swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);

		} else if (rootView != null && rootView.getParent() != null) {

			((ViewGroup) rootView.getParent()).removeView(rootView);

		}

		// check for internet connection & fetch comments from database
		if (NetworkUtils.isNetworkConnected(context)) {

			// Skipped entirely when offline; the list and empty-state views then stay as the
			// layout defines them until a refresh.
			loadComments();

		}

		// fill in the details of the discussion from what was passed from the previous screen
		String url = materialDetail.getClassName();

		// A null or empty value loads the launcher icon instead. Both branches resize to the
		// "thirty" dimension, crop to center and apply a circle transform.
		if (url != null && url.length() > 0) {
			// exists

			RequestCreator requestCreator = Picasso.with(context).load(url);
			requestCreator.centerCrop();
			// getDimension returns pixels as a float, and the cast truncates any fraction.
			requestCreator.resize((int) context.getResources().getDimension(R.dimen.thirty), (int) context.getResources().getDimension(R.dimen.thirty));
			requestCreator.noFade();
			requestCreator.transform(new CircleTransform());
			requestCreator.placeholder(R.mipmap.ic_launcher);
			requestCreator.error(R.mipmap.ic_launcher);
			requestCreator.into(userImage);

		} else {
			// does not exists

			RequestCreator requestCreator = Picasso.with(context).load(R.mipmap.ic_launcher);
			requestCreator.noFade();
			requestCreator.transform(new CircleTransform());
			requestCreator.centerCrop();
			requestCreator.resize((int) context.getResources().getDimension(R.dimen.thirty), (int) context.getResources().getDimension(R.dimen.thirty));
			requestCreator.into(userImage);

		}

		indexView.setText(materialList.getTitle());
		storeNameView.setText(materialList.getDescription());
		createdOnView.setText(materialList.getThumbnail());

		userNameView.setText(materialDetail.getClassDesc());
		userNameView.setText(materialDetail.getClassDesc());
		typeView.setText(materialDetail.getNumMembers());
		materialNameView.setText(materialDetail.getAuthor());

		// When getAuthorPic is null or empty, " - " stands in as the description.
		if (materialDetail.getAuthorPic() != null && materialDetail.getAuthorPic().length() > 0) {
			descriptionView.setText(materialDetail.getAuthorPic());

		} else {

			descriptionView.setText(" - ");

		}

		// updateDownloadCount sets isLiked to true after a reported download. A liked material
		// therefore shows Open on a blue panel, and any other shows Download on gray.
		if (materialDetail.isLiked()) {

			downloadOpenView.setText(context.getResources().getString(R.string.OPEN));
			watchlistDownloadLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_blue_transparent));

		} else {

			downloadOpenView.setText(context.getResources().getString(R.string.DOWNLOAD));
			watchlistDownloadLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_light_gray));

		}

		// isJoined only seeds the initial state; later toggles change inWatchlist and the icon
		// locally after the server confirms.
		if (!materialDetail.isJoined()) {
			// does not exists inside list

			inWatchlist = false;
			watchlistImage.setImageResource(R.drawable.ic_watchlist_drawer);

		} else {
			// exists inside list

			inWatchlist = true;
			watchlistImage.setImageResource(R.drawable.ic_watchlist_added);

		}

		shareImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The subject joins the value from getAuthor, a string resource and the app name.
				// The body adds a second resource and a link built from this app's package name.
				String subject = materialDetail.getAuthor() + " " + getString(R.string.discussionShare1) + " " + context.getResources().getString(R.string.app_name) + "";
				String text = subject + "\n" + " " + getString(R.string.discussionShare2) + " https://play.google.com/store/apps/details?id=" + context.getPackageName();

				shareMaterial(subject, text);

			}

		});

		// Only the exact text "1" selects the premium label; every other value shows free.
		if (materialDetail.getAvgRating().equals("1")) {

			statusView.setText(context.getResources().getString(R.string.status_premium));

		} else {

			statusView.setText(context.getResources().getString(R.string.status_free));

		}

		// The download count is shown from getCommentId, which updateDownloadCount overwrites with
		// the server's count.
		downloadCountView.setText(materialDetail.getCommentId());

		// Only non-empty text is parsed; otherwise currentRating keeps its earlier value, 0 on
		// first display.
		if (materialDetail.getNumLikes() != null && materialDetail.getNumLikes().length() > 0) {

			currentRating = Float.parseFloat(materialDetail.getNumLikes());

		}

		// For example, getNumComments "4.5" and getNumShares "12" give the label followed by " 4.5
		// (12)".
		averageRatingView.setText(getString(R.string.discussionShareAverage) + " " + materialDetail.getNumComments() + " (" + materialDetail.getNumShares() + ")");

		String likesTxt = materialDetail.getNumComments();

		// sets value for rating bar
		ratingBar.setRating(currentRating);

		// Returning true keeps the rating bar from handling the touch. The dialog is requested
		// once per tap, when the finger lifts.
		ratingBar.setOnTouchListener(new View.OnTouchListener() {
			// ACTION_DOWN and ACTION_MOVE events are consumed with no effect, so the bar never
			// changes under the user's finger.
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP)
					showRatingDialog();

				return true;
			}
		});

		// initialize the list's adapter and set it to the list view (can be used after both list and adapter are ready)
		commentAdapter = new DiscussionAdapter(activity, discussList);

		// connects the adapter to the list view to display the data
		listView.setAdapter(commentAdapter);

		// The dialog validates the text before anything is sent through postComment.
		postCommentButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				showPostCommentDialog();

			}

		});

		// When offline, a tap does nothing and shows no message. Otherwise the confirmation text
		// depends on inWatchlist at the time of the tap.
		watchlistLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (NetworkUtils.isNetworkConnected(context)) {

					// Logged before confirmation, so cancelled attempts are counted too.
					CommonUtil.logAnalyticsEvent("Add to watchlist activity in store");

					String title;
					String message;
					String positiveText;
					String negativeText;

					if (!inWatchlist) {

						title = getString(R.string.discussionAddToWatchTitle);
						message = getString(R.string.discussionAddToWatchMessage);
						positiveText = getString(R.string.discussionAdd);
						negativeText = getString(R.string.CANCEL);

					} else {

						title = getString(R.string.discussionDiscardFromTitle);
						message = getString(R.string.discussionDiscardFromMessage);
						positiveText = getString(R.string.discard_upper);
						negativeText = getString(R.string.CANCEL);

					}

					// Only the positive button calls toggleWatchlist, which reads inWatchlist
					// again to pick the endpoint.
					new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

						@Override

						public void onClick(DialogInterface dialog, int which) {

							toggleWatchlist();

							dialog.dismiss();

						}

					}).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

						@Override

						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();

						}

					}).show();

				}

			}

		});

		// The material is opened from local storage when it is marked downloaded and the file
		// exists; otherwise the user is asked to download it when the URL looks like http or
		// https.
		downloadOpenLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Logged on every tap, including the taps refused as premium.
				CommonUtil.logAnalyticsEvent("download material from library");


				// Only the exact text "1" from getNumRatings allows download or open; null or any
				// other value shows the premium message.
				if (materialDetail.getNumRatings() != null && materialDetail.getNumRatings().equals("1")) {


					// The value from getClassId serves as the file URL for both the local name and
					// the download.
					String url = materialDetail.getClassId();


					if (materialDetail.isLiked()) {

						// Resolves under the public external storage root. For example, a URL
						// ending in notes.pdf maps to CC/MaterialStore/notes.pdf.
						File file = Environment.getExternalStoragePublicDirectory("CC/MaterialStore/" + URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url)));
						// This stays the type whenever no branch below picks a more specific one.
						String type = "*/*";

						if (materialDetail.getNumMembers().equals(context.getResources().getString(R.string.file_type_image))) {

							type = "image/*";

						} else {

							// Takes the text after the last slash; lastIndexOf returns -1 when
							// there is no slash, so the whole URL is used.
							String fileName = url.substring(url.lastIndexOf('/') + 1);

							if (fileName.contains(".")) {

								try {

									// Splits on a literal dot, and the last piece is the
									// extension. For "unit1.notes.pptx" the pieces are unit1,
									// notes and pptx, which gives application/vnd.ms-powerpoint.
									String[] fileNameSeparated = fileName.split("\\.");

									type = "application/*";

									if (fileNameSeparated.length > 0) {

										String extension = fileNameSeparated[fileNameSeparated.length - 1];

										if (extension.equals("doc") || extension.equals("docx")) {

											type = "application/msword";

										} else if (extension.equals("ppt") || extension.equals("pptx")) {

											type = "application/vnd.ms-powerpoint";

										} else if (extension.equals("pdf")) {

											type = "application/pdf";

										} else if (extension.equals("xls")) {

											type = "application/vnd.ms-excel";

										} else if (extension.equals("rtf")) {

											type = "application/rtf";

										} else {

											type = "application/*";

										}

									}

								} catch (Exception e) {

									e.printStackTrace();

									Toast.makeText(context, context.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();

									type = "*/*";

								}

							} else {

								Toast.makeText(context, context.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();

							}

						}

						// The local file is opened only when it is present. If it is gone, the URL
						// check below decides whether to offer a fresh download.
						if (file.exists()) {

							Intent intent = new Intent();
							intent.setAction(android.content.Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), type);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							try {

								// Any exception here, such as no app matching the type, shows the
								// no-application toast instead.
								context.startActivity(intent);

							} catch (Exception e) {

								e.printStackTrace();

								Toast.makeText(context, getString(R.string.discussionNoApplicationFoundMessage), Toast.LENGTH_SHORT).show();

							}

						} else if (url.contains("http://") || url.contains("https://") || url.contains("HTTP://") || url.contains("HTTPS://")) {

							// When offline, nothing happens and no message is shown.
							if (NetworkUtils.isNetworkConnected(context)) {

								// The value from getTimestamp is passed as the material id, the
								// same value every request in this class sends as mat_id.
								showDownloadConfirmation(url, materialDetail.getTimestamp());

							}

						} else {

							Toast.makeText(context, "Invalid File URL", Toast.LENGTH_SHORT).show();

						}

					} else {

						if (url.contains("http://") || url.contains("https://") || url.contains("HTTP://") || url.contains("HTTPS://")) {

							if (NetworkUtils.isNetworkConnected(context)) {

								showDownloadConfirmation(url, materialDetail.getTimestamp());

							}

						} else {

							Toast.makeText(context, getString(R.string.invalidFileUrl), Toast.LENGTH_SHORT).show();

						}

					}

				} else {

					// Shown for any material whose getNumRatings is not "1".
					Toast.makeText(context, context.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();

				}

			}

		});

		// show and handle the items being pulled down to refresh
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			// method is called when the items are being pulled down to get refreshed

			@Override
			public void onRefresh() {

				// Both the adapter and the list are cleared, so the old comments disappear before
				// the reload arrives.
				if (commentAdapter != null) {

					commentAdapter.clear();

				}

				// clear the comment list
				discussList.clear();

				// check for internet connection & fetch comments from database
				if (NetworkUtils.isNetworkConnected(context)) {

					loadComments();

				}

			}

		});

		// Later calls return this same cached view after detaching it from its old parent.
		return rootView;

	}

	@Override
	public void onResume() {

		super.onResume();


	}

	@Override
	public void onDestroy() {

		// Unregisters only when a download is still pending. In that case the saved preference
		// keys stay until the next registerDownloadReceiver call overwrites them.
		if (receiverRegistered) {

			activity.unregisterReceiver(downloadReceiver);
			receiverRegistered = false;

		}

		super.onDestroy();

	}

	/**
	 * Function to add/ remove materials from watchlist
	 */
	public void toggleWatchlist() {

		// The endpoint is picked from inWatchlist at call time, and the response handler reads the
		// same flag to choose the icon and the error text.
		ApiRequest request;

		if (inWatchlist) {

			request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.REMOVE_FROM_WATCHLIST);

		} else {

			request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.ADD_TO_WATCHLIST);

		}

		request.setListener(new ApiListener() {

			@Override
			public Map<String, String> getParams() {

				// parameter holder is initialized
				Map<String, String> params = new HashMap<>();

				// Sends the stored user id and the material's id, which is read from getTimestamp.
				params.put("user_id", sharedHelper.getUserId());
				params.put("mat_id", materialDetail.getTimestamp());

				return params;

			}

			@Override
			public void onResponse(JSONObject response) {

				// The flag and icon change only on status 0, so a failed or errored request leaves
				// both as they were.
				if (response.optInt("status") == 0) {
					// success

					String mesage = response.optString("info");

					// Shows the server's "info" text as the success message.
					Toast.makeText(activity, mesage, Toast.LENGTH_SHORT).show();

					if (inWatchlist) {

						// icon changer
						watchlistImage.setImageResource(R.drawable.ic_watchlist_drawer);

					} else {

						watchlistImage.setImageResource(R.drawable.ic_watchlist_added);

					}

					// Flipped after the icon, because the icon choice above reads the old value.
					inWatchlist = !inWatchlist;

				} else if (inWatchlist) {

					Toast.makeText(activity, activity.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();

				} else {

					Toast.makeText(activity, activity.getResources().getString(R.string.v_error_adding_watch_list), Toast.LENGTH_SHORT).show();

				}

			}

			@Override
			public void onError(String errorMessage) {

				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

			}

		});

		request.send(requestQueue);

	}

	/**
	 * Function to fetch the comments of this material from server
	 */
	public void loadComments() {

		// Posts the material id and rebuilds the comment list from the "info" array of the
		// response.
		ApiRequest request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.COMMENTS);

		request.setListener(new ApiListener() {

			@Override
			public Map<String, String> getParams() {

				// parameter holder is initialized
				Map<String, String> params = new HashMap<>();

				params.put("mat_id", materialDetail.getTimestamp());

				// The progress dialog is created and shown from getParams, when the request asks
				// for its parameters; onResponse and onError dismiss it through the same field.
				utils = new CustomProgressDialog(activity, getResources().getString(R.string.please_wait));
				utils.show();

				return params;

			}

			@Override
			public void onResponse(JSONObject response) {

				if (utils.isShowing()) {

					utils.dismiss();

				}

				// list is instantiated
				discussList = new ArrayList<>();

				// multiple objects of same type can be fetched, so array of objects is used
				JSONArray postsArray = response.optJSONArray("info");

				// to check if at least a single post exists
				if (postsArray != null && postsArray.length() > 0) {

					// Hidden only when at least one comment came back.
					noCommentView.setVisibility(View.GONE);

					// multiple posts can be returned, hence using a loop to get all individual posts
					for (int i = 0; i < postsArray.length(); i++) {
						// goes through every post one-by-one to store it into a list

						JSONObject singleItem = postsArray.optJSONObject(i);

						// this has to be initialized inside the loop, because it should be a new object each time
						// if this is outside, then there would be only one object containing the last post in it
						currentItem = new ProfileDetails();

						// Each JSON key fills the setter shown. optString returns an empty string
						// for a missing key, so an absent field becomes blank instead of failing.
						currentItem.setFirstName(singleItem.optString("user_id"));
						currentItem.setEmail(singleItem.optString("profile_pic"));
						currentItem.setAddress(singleItem.optString("PostedOn"));
						currentItem.setLastName(singleItem.optString("posted_by"));
						currentItem.setPhone(singleItem.optString("message"));
						currentItem.setCity(singleItem.optString("user_city"));

						// adds post to the general list
						discussList.add(currentItem);

					}

					// onCreateView normally creates the adapter right after starting this request;
					// this branch builds one when none exists yet.
					if (commentAdapter == null) {

						commentAdapter = new DiscussionAdapter(activity, discussList);

						listView.setAdapter(commentAdapter);

					} else {
						// there are already some items in the general list which should be updated by the ones arriving from server

						// replace the adapter's items with the new list
						commentAdapter.setComments(discussList);

					}

				} else {

					// Also shown when "info" is missing, since optJSONArray then returns null.
					noCommentView.setVisibility(View.VISIBLE);

				}

				// This check is separate from the one above, so for an empty result both the
				// no-comment and no-discussion views show and the list is hidden.
				if (discussList.isEmpty()) {

					noDiscussionView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);

				} else {

					noDiscussionView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);

				}

				// dismisses the 'refreshing' icon, considering the items have been loaded
				swipeRefresh.setRefreshing(false);

			}

			@Override
			public void onError(String errorMessage) {

				if (utils.isShowing()) {

					utils.dismiss();

				}

				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

				// Keeps any comments already in the list and chooses the empty-state view from its
				// current size.
				if (discussList.size() > 0) {

					noCommentView.setVisibility(View.GONE);

				} else {

					noCommentView.setVisibility(View.VISIBLE);

				}


				swipeRefresh.setRefreshing(false);

			}

		});

		request.send(requestQueue);

	}

	/**
	 * Function to send rating information to server
	 */
	public void submitRating(final float rating, final ProgressBar progressBar, final Dialog dialog) {

		// Posts the user's rating; on success it updates the main rating bar, the stored rating
		// and the average text, and closes the dialog.
		ApiRequest request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.RATE);

		request.setListener(new ApiListener() {

			@Override
			public Map<String, String> getParams() {

				// parameter holder is initialized
				Map<String, String> params = new HashMap<>();

				params.put("user_id", sharedHelper.getUserId());
				params.put("mat_id", materialDetail.getTimestamp());
				// The float becomes text by concatenation, for example 4.0f gives "4.0" and 3.5f
				// gives "3.5".
				params.put("rating", rating + "");

				// This is the dialog's own progress bar, passed in by showRatingDialog, not the
				// fragment's.
				progressBar.setVisibility(View.VISIBLE);

				return params;

			}

			@Override
			public void onResponse(JSONObject response) {

				progressBar.setVisibility(View.GONE);

				// On any other status the dialog stays open and only a toast is shown.
				if (response.optInt("status") == 0) {
					// rating given successfully

					// dismisses/ terminates the dialog since no results would be expected now
					dialog.dismiss();

					// The main bar shows the user's own rating, while the text below shows the new
					// average.
					ratingBar.setRating(rating);

					String message = response.optString("msg");

					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

					// Stored as getNumLikes, the field onCreateView parses into currentRating, so
					// a recreated view starts from this rating.
					materialDetail.setNumLikes(rating + "");

					String avgRating = response.optString("new_rate");

					// optString never returns null, so the length check decides; an empty value
					// keeps the previous rater count.
					if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0) {

						materialDetail.setNumShares(response.optString("rate_by_people"));

					}

					// For example, new_rate "4.2" and a rater count of "13" display as the label
					// followed by " 4.2 (13)".
					averageRatingView.setText(getString(R.string.discussionShareAverage) + " " + avgRating + " (" + materialDetail.getNumShares() + ")");

				} else {

					Toast.makeText(activity, activity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();

				}

			}

			@Override
			public void onError(String errorMessage) {

				progressBar.setVisibility(View.GONE);

				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

			}

		});

		request.send(requestQueue);

	}

	/**
	 * Function to update file download count
	 */
	public void updateDownloadCount(final String matId) {

		// Called from the download receiver with the saved material id; on success it marks the
		// material as downloaded and switches the button to Open.
		ApiRequest request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.DOWNLOAD_COUNT);

		request.setListener(new ApiListener() {

			@Override
			public Map<String, String> getParams() {

				// parameter holder is initialized
				Map<String, String> params = new HashMap<>();

				params.put("mat_id", matId);

				// Uses the fragment's own progress bar, because no dialog is open when a download
				// completes.
				progressBar.setVisibility(View.VISIBLE);

				return params;

			}

			@Override
			public void onResponse(JSONObject response) {

				// The download can finish after the fragment has left its activity, so the
				// response is ignored then.
				if (!isAdded()) {

					return;

				}

				progressBar.setVisibility(View.GONE);

				if (response.optInt("status") == 0) {
					// download could update successfully

					JSONObject singleItem = response.optJSONArray("info").optJSONObject(0);

					String downloadCount = singleItem.optString("download_count");

					// as it has been downloaded by the user, hence...
					materialDetail.setCommentId(downloadCount);

					// ...mark it as downloaded so that the text of button changes to 'open'
					materialDetail.setLiked(true);

					// update the user-interface
					downloadCountView.setText(materialDetail.getCommentId());

					downloadOpenView.setText(activity.getResources().getString(R.string.OPEN));

					watchlistDownloadLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_blue_transparent));

				}

			}

			@Override
			public void onError(String errorMessage) {

				progressBar.setVisibility(View.GONE);

				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

			}

		});

		request.send(requestQueue);

	}

	/**
	 * Function to post comment on a material
	 */
	public void postComment(final String comment, final ProgressBar progressBar, final Dialog dialog) {

		// Sends the comment text and, on success, closes the dialog and reloads the whole comment
		// list from the server.
		ApiRequest request = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.POST_COMMENT);

		request.setListener(new ApiListener() {

			@Override
			public Map<String, String> getParams() {

				// parameter holder is initialized
				Map<String, String> params = new HashMap<>();

				params.put("user_id", sharedHelper.getUserId());
				params.put("mat_id", materialDetail.getTimestamp());
				// The text arrives trimmed and non-empty, because showPostCommentDialog rejects
				// empty input.
				params.put("message", comment);

				progressBar.setVisibility(View.VISIBLE);

				return params;

			}

			@Override
			public void onResponse(JSONObject response) {

				progressBar.setVisibility(View.GONE);

				// On any other status the dialog stays open with the text still in it, and only
				// the progress bar is hidden.
				if (response.optInt("status") == 0) {
					// it could post successfully

					//Dismisses/ terminates the dialog since no results would be expected now
					dialog.dismiss();

					String msg = response.optString("msg");

					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

					if (commentAdapter != null) {

						// Cleared first so the list empties while loadComments fetches the list
						// that now includes the new comment.
						commentAdapter.clear();

					}

					// check for internet connection & fetch comments from database
					if (NetworkUtils.isInternetAvailable(activity, true)) {

						// When the check fails, the list stays empty until the user refreshes.
						loadComments();

					}

				}

			}

			@Override
			public void onError(String errorMessage) {

				progressBar.setVisibility(View.GONE);

				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

			}

		});

		request.send(requestQueue);

	}

	/**
	 * Function to register download receiver
	 */
	public void registerDownloadReceiver(String id, String filePath) {

		// Saves the download's material id and path, then registers the completion receiver if it
		// is not already registered.
		IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

		// The preference file name and keys must match those read in onReceive. A second download
		// started before the first completes overwrites them.
		SharedPreferences prefs = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("savedId", id);
		edit.putString("filePath", filePath);
		// commit writes synchronously, so the values exist before the completion broadcast can
		// arrive.
		edit.commit();

		if (!receiverRegistered) {

			activity.registerReceiver(downloadReceiver, intentFilter);
			receiverRegistered = true;

		}

	}

	/**
	 * Function to share material
	 */
	public void shareMaterial(String subject, String text) {

		// Always routes through a chooser titled with the app name, even when a default app for
		// plain text exists.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));

	}

	/**
	 * Function to show rating dialog
	 */
	public void showRatingDialog() {

		// Builds a dialog with its own rating bar; submitRating runs only after the user has moved
		// that bar at least once.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_give_rating);

		// Copies the current window attributes and overrides only the size, so the dialog wraps
		// its content.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// sets whether this dialog is cancelable with the BACK key
		dialog.setCancelable(true);

		dialog.getWindow().setAttributes(layoutParams);

		// Reset for each dialog, so a rating moved in an earlier, cancelled dialog does not count.
		ratingSubmitted = false;

		Button submitButton = dialog.findViewById(R.id.popup_give_rating_btn_submit);
		Button cancelButton = dialog.findViewById(R.id.popup_give_rating_btn_cancel);

		final RatingBar ratingBar = dialog.findViewById(R.id.popup_give_rating_ratingBar);

		final ProgressBar progressBar = dialog.findViewById(R.id.popup_progressbar);

		// Set before the listener is attached, so the initial value does not count as a user
		// rating.
		ratingBar.setRating(currentRating);

		// fromUser is not checked. Any change updates currentRating at once, even if the dialog is
		// later cancelled.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				ratingSubmitted = true;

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

				// Leaves the dialog open with a toast until the user moves the bar.
				if (!ratingSubmitted) {

					Toast.makeText(activity, getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();

				} else {
					// proceed after rating has been given

					// check for internet connection & submit the rating
					if (NetworkUtils.isInternetAvailable(activity, true)) {

						// Passes the dialog's progress bar and the dialog itself, so the response
						// can hide the bar and close the dialog.
						submitRating(currentRating, progressBar, dialog);

					}

				}

			}

		});

		dialog.show();

	}

	/**
	 * Function to show download alert
	 */
	public void showDownloadConfirmation(final String url, final String id) {

		// Builds the download confirmation. The download button enqueues the file with the system
		// DownloadManager and arms the completion receiver with the material id.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_confirmation);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// sets whether this dialog is cancelable with the BACK key
		dialog.setCancelable(false);

		dialog.getWindow().setAttributes(layoutParams);

		Button downloadButton = dialog.findViewById(R.id.popup_confirmation_btn_download);
		Button cancelButton = dialog.findViewById(R.id.popup_confirmation_btn_cancel);

		final ProgressBar progressBar = dialog.findViewById(R.id.popup_progressbar);

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				UiUtils.disableTemporarily(view);

				dialog.dismiss();

			}

		});

		downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				UiUtils.disableTemporarily(view);

				String finalUrl = "";

				if (url != null && url.length() > 0) {

					// Relative path saved for the receiver, for example a URL ending in
					// /files/notes.pdf gives CC/MaterialStore/notes.pdf; an empty URL leaves it
					// empty.
					finalUrl = "CC/MaterialStore/" + url.substring(url.lastIndexOf('/') + 1, url.length());

				}

				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.setTitle("LearnBox");
				request.setDescription("File is being Downloaded...");
				request.allowScanningByMediaScanner();
				// The notification shows during the download and stays after it completes.
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

				// The file is saved under a name from URLUtil.guessFileName. The open branch looks
				// for the file under the same name.
				request.setDestinationInExternalPublicDir("/CC/MaterialStore", URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url)));

				DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
				// enqueue returns the id that the receiver later compares against each completion
				// broadcast.
				downloadId = manager.enqueue(request);
				// This stores the material id and relative path before completion, so the receiver
				// can report the count later. The receiver only reacts to the completion of this
				// download's id.
				registerDownloadReceiver(id, finalUrl);

				// dismiss/ terminate the dialog because no results would be expected now
				dialog.dismiss();

			}

		});

		dialog.show();

	}

	/**
	 * Function to show post comment dialog
	 */
	public void showPostCommentDialog() {

		// Builds the comment dialog. Validation and the network check happen on the post button,
		// and the dialog closes only on cancel or a successful post.
		final Dialog dialog = new Dialog(MaterialDiscussFragment.this.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_popup_post_comment);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// sets whether this dialog is cancelable with the BACK key
		dialog.setCancelable(false);

		dialog.getWindow().setAttributes(layoutParams);

		LinearLayout linearLayout = dialog.findViewById(R.id.popup_ll_main);

		Button postButton = dialog.findViewById(R.id.popup_post_comment_btn_post_comment);
		Button cancelButton = dialog.findViewById(R.id.popup_post_comment_btn_cancel);

		final EditText commentText = dialog.findViewById(R.id.popup_post_comment_et_comment);

		final ProgressBar progressBar = dialog.findViewById(R.id.popup_progressbar);

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				UiUtils.disableTemporarily(view);

				dialog.dismiss();

			}

		});

		postButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				UiUtils.disableTemporarily(view);

				// Whitespace-only input trims to an empty string and is rejected below.
				String comment = commentText.getText().toString().trim();

				if (comment == null || comment.length() == 0) {

					Toast.makeText(context, context.getResources().getString(R.string.v_please_enter_comment), Toast.LENGTH_SHORT).show();

				} else {

					// When the check fails, the dialog stays open with the text kept.
					if (NetworkUtils.isInternetAvailable(context, true)) {

						postComment(comment, progressBar, dialog);

					}

				}

			}

		});

		dialog.show();

	}

}
