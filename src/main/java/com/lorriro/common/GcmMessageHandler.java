/*
 * Turns incoming push-message intents into status-bar notifications or in-app broadcasts, handling
 * each intent on the worker thread that IntentService provides. onHandleIntent first settles the
 * institute id, then splits on whether a title extra is present. Without a title it dispatches on
 * the type extra to one branch per message kind. With a title it posts a single plain notification
 * that opens ClassroomActivity. The topic and like branches keep a growing JSON array of past
 * lines in PrefsHelper, so a repeat message redraws one inbox notification with every earlier
 * line. ensureDefaultChannel supplies the channel id the builders use, and the finally block
 * releases the wakeful intent on every path.
 */
package com.lorriro.common;

import app.storage.prefs.PrefsHelper;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.ClassroomActivity;
import com.lorriro.classroom.NotificationActivity;
import com.lorriro.classroom.model.Material;
import com.lorriro.classroom.materialstore.FragmentHelperActivity;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.discussionModule.DiscussionDetails;
import com.lorriro.discussionModule.DiscussionText;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as an IntentService, so onHandleIntent receives queued intents one at a time off the main
 * thread, and the service stops itself once the queue is empty.
 */
public class GcmMessageHandler extends IntentService {


       /**
        * The string passed to super names the worker thread. A public no-argument constructor is
        * needed so the system can instantiate the service.
        */
       public GcmMessageHandler() {
	    super("GcmMessageHandler");
	}
	/**
	 * Returns the token saved by setPushKey, or null if none has been saved yet. Both methods use
	 * the same push_key entry in the app's default shared preferences.
	 */
	public static String getPushKey(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("push_key", null);
	}
	/**
	 * apply updates the in-memory preferences at once and writes to disk in the background, so a
	 * getPushKey call right after this already sees the new token.
	 */
	public static void setPushKey(Context context, String token){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("push_key", token);
		editor.apply();
	}
	@Override
	public void onCreate() {
	    super.onCreate();
	    new Handler();
	}

	/**
	 * Always returns the fixed id default_channel. On API 26 and above it registers that channel
	 * with default importance first. Registering an existing id again keeps the settings the user
	 * changed, so calling this before each notification is allowed.
	 */
	private String ensureDefaultChannel() {
		String channelId = "default_channel";
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		}
		return channelId;
	}

	/**
	 * Each branch reads string extras and calls methods on them. If a needed extra is missing, the
	 * exception goes to the outer catch, which shows its message as a toast.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
	    try {
	    	Bundle extras = intent.getExtras();
			String extrasDump = "onHandleIntent: " + extras.toString();
			if (extras != null) {
				for (String key: extras.keySet())
				{
					Object value = extras.get(key);
					String entry = String.format("%s %s (%s)", key,
							value.toString(), value.getClass().getName());
				}
			}
	    	
	    	
	      			// Institute id comes from the i_id extra and falls back to the string 0. It is
	      			// forwarded as I_id to most of the activities opened below.
	      			String instituteId;
	      			if(intent.hasExtra("i_id"))
	      				instituteId = intent.getStringExtra("i_id");
	      			else
	      				instituteId = "0";
	      			
	      			// A non-empty title marks the format handled by the final else. Only messages
	      			// without a title go through the type dispatch below.
	      			if (intent.getStringExtra("title") == null
							|| intent.getStringExtra("title").equalsIgnoreCase("")) {
						GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
						String messageType = gcm.getMessageType(intent);
						Bundle extra1 = intent.getExtras();
						// GCM message from the notification
						String subject = intent.getStringExtra("subject");
						String message = intent.getStringExtra("message");
						String data = intent.getStringExtra("data");
						String type = intent.getStringExtra("type");
						intent.getStringExtra("optional_data");
						NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

						// The session is read only in the fallback branch, to choose between the
						// notification screen and the login screen.
						UserSession session = new UserSession(GcmMessageHandler.this);
						// Type n is a plain notification that opens ClassroomActivity with the
						// institute id. A null type throws here and ends in the outer catch.
						if (type.equals("n")) {
							Intent intent2 = new Intent(this.getApplicationContext(), ClassroomActivity.class);
							// SINGLE_TOP with CLEAR_TOP reuses an existing ClassroomActivity
							// instead of stacking a copy. NEW_TASK is required because the
							// activity is started from a service context.
							intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent2.putExtra("I_id", instituteId);

							// Request code 0 with FLAG_UPDATE_CURRENT makes later type n messages
							// reuse this PendingIntent and replace its extras. Any such
							// notification still shown then opens with the newest institute id.
							PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
							Resources res = this.getApplicationContext().getResources();
							Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
							// setChannelId exists only from API 26, hence the version check. Older
							// versions have no channels.
							if (android.os.Build.VERSION.SDK_INT >= 26)
								builder.setChannelId(ensureDefaultChannel());

							builder.setContentIntent(contentIntent)
									.setSmallIcon(R.mipmap.ic_splash_logo)
									.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
									.setWhen(System.currentTimeMillis())
									.setAutoCancel(true)
									.setContentTitle(subject)
									.setContentText(message);

							Notification n;
							// getNotification is the pre-API 16 name of build, and the check picks
							// whichever one the running platform provides.
							if (android.os.Build.VERSION.SDK_INT > 15)
								n = builder.build();
							else
								n = builder.getNotification();

							// Adds the system sound, vibration and light pattern. FLAG_AUTO_CANCEL
							// repeats setAutoCancel on the built object.
							n.defaults |= Notification.DEFAULT_SOUND;
							n.defaults |= Notification.DEFAULT_VIBRATE;
							n.defaults |= Notification.DEFAULT_LIGHTS;
							n.flags |= Notification.FLAG_AUTO_CANCEL;

							// The notification id is the last five digits of the current time in
							// milliseconds, so it falls in 0 to 99999. For example, 1234567890123
							// gives 90123. Two messages in the same millisecond, or a multiple of
							// 100000 ms apart, share an id, and the later one replaces the
							// earlier.
							String dateValue = String.valueOf(new Date().getTime());
							dateValue = dateValue.substring(dateValue.length() - 5);

							// notify to manager
							manager.notify(Integer.valueOf(dateValue), n);
						} else if (type.equals("cd")) {
							// Type cd is a new discussion topic in a class. When class_id equals
							// AppConfig.currentInstituteId, only a cd_<class_id> broadcast is sent
							// so listeners for that action can react, and no notification is
							// posted.
							if (AppConfig.currentInstituteId.equalsIgnoreCase(intent.getStringExtra("class_id")))
							{
								Intent intent3 = new Intent("cd_" + intent.getStringExtra("class_id"));
								MyApplication.getInstance().sendBroadcast(intent3);
								return;
							}
							intent.getStringExtra("class_id");
							String channelDescription = intent.getStringExtra("message");

							NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
							String overviewMessage = "";

							// Topic<class_id> in PrefsHelper holds a JSON array of the topic lines
							// seen for that class. Each message appends its line and rebuilds the
							// inbox from the whole array.
							JSONArray array = null;
							if (PrefsHelper.contains("Topic" + intent.getStringExtra("class_id"))) {
								try {
									array = new JSONArray(PrefsHelper.getString("Topic" + intent.getStringExtra("class_id"), ""));
									// Stored lines are added first and the new one last, so the
									// inbox lists topics from oldest to newest.
									for (int i = 0; i < array.length(); i++) {
										inboxStyle.addLine(DiscussionText.parse(array.getString(i)));
									}
									array.put(channelDescription);

									// The count is taken after the append, so a new message
									// arriving with two stored lines gives 3 topics.
									if (array.length() == 1) {
										overviewMessage = "1 topic";
									} else {
										overviewMessage = array.length() + " topics";
									}

									inboxStyle.addLine(DiscussionText.parse(channelDescription));

									PrefsHelper.putString("Topic" + intent.getStringExtra("class_id"), array.toString());
									PrefsHelper.save();


								} catch (JSONException e) {
									// A stored value that cannot be parsed is reported with a
									// toast, and the stored array is not rewritten.
									e.printStackTrace();
									Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							} else {
								// First topic for this class: start a one-element array and store
								// it, giving the title 1 topic.
								array = new JSONArray();
								array.put(channelDescription);
								overviewMessage = "1 topic";
								inboxStyle.addLine(DiscussionText.parse(channelDescription));

								PrefsHelper.putString("Topic" + intent.getStringExtra("class_id"), array.toString());
								PrefsHelper.save();
							}
							inboxStyle.setBigContentTitle(overviewMessage);

							Intent intent2 = null;

							// A single topic opens that discussion directly in DiscussionDetails.
							// More than one opens ClassRoomDetaiilActivity for the class with
							// canDisplayDiscussion set.
							if (array.length() == 1) {
								intent2 = new Intent(getApplicationContext(), DiscussionDetails.class);
								intent2.putExtra("discussionId", intent.getStringExtra("ID"));
								intent2.putExtra("position", 0);
								intent2.putExtra("back", true);
								intent2.putExtra("I_id", instituteId);

								intent.setAction(Long.toString(System.currentTimeMillis()));
								intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

							} else {
								intent2 = new Intent(getApplicationContext(), ClassRoomDetaiilActivity.class);
								intent2.putExtra("class_id", intent.getStringExtra("class_id"));
								intent2.putExtra("class_name", intent.getStringExtra("class_name"));
								intent2.putExtra("class_desc", intent.getStringExtra("class_desc"));
								intent2.putExtra("class_type", intent.getStringExtra("class_type"));
								intent2.putExtra("canDisplayDiscussion", true);
								intent2.putExtra("I_id", instituteId);

								// Stores the class values under PrefsHelper keys as they stand.
								// is_admin becomes true only when the is_admin extra equals 1
								// ignoring case, while is_member and is_premium are fixed to true
								// and false.
								PrefsHelper.putString("class_id", intent.getStringExtra("ID"));
								PrefsHelper.putBoolean("is_member", true);
								PrefsHelper.putBoolean("is_admin", intent.getStringExtra("is_admin").equalsIgnoreCase("1"));
								PrefsHelper.putBoolean("is_premium", false);
								PrefsHelper.putString("discussion111", intent.getStringExtra("is_discussion"));
								PrefsHelper.putString("material111", intent.getStringExtra("is_store"));
								PrefsHelper.putString("test111", intent.getStringExtra("class_name"));
								PrefsHelper.putString("is_default", intent.getStringExtra("is_test"));
								PrefsHelper.save();
							}

							// A random request code in 0 to 543253 makes it unlikely that two
							// notifications share one PendingIntent. With FLAG_UPDATE_CURRENT, a
							// shared one would overwrite the earlier extras.
							int requestCode = new Random().nextInt(543254);
							PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

							// This bare Notification only collects the default bits chosen by the
							// sound1 and vibrate1 settings, both on when unset. The bits are then
							// handed to setDefaults.
							Notification notification = new Notification();

							if (PrefsHelper.getBoolean("sound1", true))
								notification.defaults |= Notification.DEFAULT_SOUND;
							if (PrefsHelper.getBoolean("vibrate1", true))
								notification.defaults |= Notification.DEFAULT_VIBRATE;

							// NotificationCompat takes the channel id on every version and uses it
							// only where channels exist.
							NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ensureDefaultChannel());

							notificationBuilder.setContentTitle(intent.getStringExtra("class_name"));
							notificationBuilder.setContentText(overviewMessage);
							notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
							notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
							notificationBuilder.setContentIntent(pendingIntent);
							notificationBuilder.setCategory("msg");
							notificationBuilder.setAutoCancel(true);
							notificationBuilder.setStyle(inboxStyle);
							notificationBuilder.setDefaults(notification.defaults);

							notification = notificationBuilder.build();

							NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(GcmMessageHandler.this);

							// The id is the numeric class_id, so each later topic for the same
							// class replaces this notification with the rebuilt inbox. A
							// non-numeric class_id throws NumberFormatException.
							int notificationId = Integer.valueOf(intent.getStringExtra("class_id"));
							notificationManagerCompat.notify(notificationId, notification);
						} else if (type.equals("toc") || type.equals("ld")) {
							// raise broadcast for updation of discussion
							if (intent.getStringExtra("user_id").equalsIgnoreCase(PrefsHelper.getString("user112", "")))
								return;

							// Events from the current user already returned above. If
							// AppConfig.isOffline is set and discussion_id equals
							// AppConfig.currentUserId, a broadcast whose action is the discussion
							// id carries type, cid and check, and nothing is posted. check is
							// false only when is_like is 0.
							if (AppConfig.isOffline && intent.getStringExtra("discussion_id").equalsIgnoreCase(AppConfig.currentUserId)) {
								Intent intent2 = new Intent(intent.getStringExtra("discussion_id"));
								intent2.putExtra("type", type);
								intent2.putExtra("cid", intent.getStringExtra("ID"));
								intent2.putExtra("check", intent.getStringExtra("is_like").equalsIgnoreCase("0") ? false : true);
								MyApplication.getInstance().sendBroadcast(intent2);
								return;
							} else if (AppConfig.currentInstituteId.equalsIgnoreCase(intent.getStringExtra("class_id"))) {
								// Otherwise, when class_id matches AppConfig.currentInstituteId, a
								// cd_<class_id> broadcast carrying the type is sent. Handling then
								// continues to the notification below.
								Intent intent3 = new Intent("cd_" + intent.getStringExtra("class_id"));
								intent3.putExtra("type", type);
								MyApplication.getInstance().sendBroadcast(intent3);
							}
							// Only is_like equal to 1 goes on to post a notification. Any other
							// value stops after the broadcasts.
							if (!intent.getStringExtra("is_like").equalsIgnoreCase("1"))
								return;

							// For ld the id joins the two ids as digits and narrows the result to
							// int: discussion_id 12 and class_id 345 give 12345. A joined number
							// past the int range keeps only its low 32 bits, and one past the long
							// range throws. For toc the id is the numeric ID extra.
							int notificationId = 0;
							if (type.equals("ld")) {
								notificationId = (int) Long.parseLong(intent.getStringExtra("discussion_id") + intent.getStringExtra("class_id"));
							} else {
								notificationId = Integer.valueOf(intent.getStringExtra("ID"));
							}

							NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
							String overviewMessage = "";
							JSONArray array = null;
							// Like<id> keeps the like lines for this notification id, built the
							// same way as the topic history. Repeated likes therefore grow one
							// inbox notification whose title counts them, for example 3 likes.
							if (PrefsHelper.contains("Like" + notificationId)) {
								try {
									array = new JSONArray(PrefsHelper.getString("Like" + notificationId, "[]"));
									for (int i = 0; i < array.length(); i++) {
										inboxStyle.addLine(DiscussionText.parse(array.getString(i)));
									}
									array.put(message);

									if (array.length() == 1) {
										overviewMessage = "1 like";
									} else {
										overviewMessage = array.length() + " likes";
									}

									inboxStyle.addLine(DiscussionText.parse(message));

									PrefsHelper.putString("Like" + notificationId, array.toString());
									PrefsHelper.save();


								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							} else {
								array = new JSONArray();
								array.put(message);
								overviewMessage = "1 like";
								inboxStyle.addLine(DiscussionText.parse(message));
								PrefsHelper.putString("Like" + notificationId, array.toString());
								PrefsHelper.save();
							}

							inboxStyle.setBigContentTitle(overviewMessage);

							// Tapping always opens the discussion with its class id, whatever the
							// number of likes.
							Intent intent2 = new Intent(getApplicationContext(), DiscussionDetails.class);
							intent2.putExtra("discussionId", intent.getStringExtra("discussion_id"));
							intent2.putExtra("class_id", intent.getStringExtra("class_id"));
							intent2.putExtra("position", 0);
							intent2.putExtra("back", true);
							intent2.putExtra("I_id", instituteId);

							intent.setAction(Long.toString(System.currentTimeMillis()));
							intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

							int requestCode = new Random().nextInt(543254);
							PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

							Notification notification = new Notification();

							if (PrefsHelper.getBoolean("sound1", true))
								notification.defaults |= Notification.DEFAULT_SOUND;
							if (PrefsHelper.getBoolean("vibrate1", true))
								notification.defaults |= Notification.DEFAULT_VIBRATE;

							// The title is the newest like message and the text is the count.
							NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ensureDefaultChannel());
							notificationBuilder.setContentTitle(message);
							notificationBuilder.setContentText(overviewMessage);
							notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
							notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
							notificationBuilder.setContentIntent(pendingIntent);
							notificationBuilder.setCategory("msg");
							notificationBuilder.setAutoCancel(true);

							notificationBuilder.setDefaults(notification.defaults);
							notificationBuilder.setStyle(inboxStyle);
							notification = notificationBuilder.build();

							NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(GcmMessageHandler.this);

							// Uses the same id as the Like key, so the rebuilt notification
							// replaces the previous one for this item.
							notificationManagerCompat.notify(notificationId, notification);

						} else if (type.equals("codc")) {
							// Type codc posts nothing. It broadcasts comment_data with ID as the
							// action only when all three hold: com_user_id differs from the stored
							// institute_user_id (the session token when unset),
							// AppConfig.isOffline is set, and ID equals AppConfig.currentUserId.
							if (!intent.getStringExtra("com_user_id").equalsIgnoreCase(PrefsHelper.getString("institute_user_id", new UserSession(GcmMessageHandler.this).getSessionToken()))
									&&
									AppConfig.isOffline && intent.getStringExtra("ID").equalsIgnoreCase(AppConfig.currentUserId)) {
								String id = intent.getStringExtra("ID");
								Intent intent2 = new Intent(id);
								intent2.putExtra("msg", intent.getStringExtra("comment_data"));
								intent2.putExtra("type", type);
								MyApplication.getInstance().sendBroadcast(intent2);

							}
						} else if (type.equals("rdl")) {
							// Type rdl posts a notification whose tap views the data extra as a
							// URI, wrapped by CommonUtil.getInstituteIntent with the institute id.
							// Notification id 0 is shared with nmp, so each such message replaces
							// the previous one.
							try {
								// prepare intent
								Intent explicitIntent = new Intent();
								explicitIntent.setAction(Intent.ACTION_VIEW);
								explicitIntent.setData(Uri.parse(data));
								explicitIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								PendingIntent contentIntent = PendingIntent.getActivity(
										this.getApplicationContext(), 0,
										CommonUtil.getInstituteIntent(explicitIntent, instituteId),
										PendingIntent.FLAG_UPDATE_CURRENT);
								Resources res = this.getApplicationContext().getResources();
								Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
								if (android.os.Build.VERSION.SDK_INT >= 26)
									builder.setChannelId(ensureDefaultChannel());

								builder.setContentIntent(contentIntent)
										.setSmallIcon(R.mipmap.ic_splash_logo)
										.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
										.setWhen(System.currentTimeMillis())
										.setAutoCancel(true)
										.setContentTitle(subject)
										.setContentText(message);

								Notification n;
								if (android.os.Build.VERSION.SDK_INT > 15)
									n = builder.build();
								else
									n = builder.getNotification();

								n.defaults |= Notification.DEFAULT_SOUND;
								n.defaults |= Notification.DEFAULT_VIBRATE;
								n.defaults |= Notification.DEFAULT_LIGHTS;
								n.flags |= Notification.FLAG_AUTO_CANCEL;
								// notify to manager
								manager.notify(0, n);
								androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
							} catch (ActivityNotFoundException e) {
								// If the first attempt throws ActivityNotFoundException, a toast
								// shows it. The same notification is then built again with the
								// bare view intent, without getInstituteIntent.
								e.printStackTrace();
								Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();

								try {

									Intent explicitIntent = new Intent();

									explicitIntent.setAction(Intent.ACTION_VIEW);

									explicitIntent.setData(Uri.parse(data));
									explicitIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									PendingIntent contentIntent = PendingIntent.getActivity(
											this.getApplicationContext(), 0,
											explicitIntent,
											PendingIntent.FLAG_UPDATE_CURRENT);
									Resources res = this.getApplicationContext().getResources();
									Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
									if (android.os.Build.VERSION.SDK_INT >= 26)
										builder.setChannelId(ensureDefaultChannel());

									builder.setContentIntent(contentIntent)
											.setSmallIcon(R.mipmap.ic_splash_logo)
											.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
											.setWhen(System.currentTimeMillis())
											.setAutoCancel(true)
											.setContentTitle(subject)
											.setContentText(message);

									Notification n;
									if (android.os.Build.VERSION.SDK_INT > 15)
										n = builder.build();
									else
										n = builder.getNotification();

									n.defaults |= Notification.DEFAULT_SOUND;
									n.defaults |= Notification.DEFAULT_VIBRATE;
									n.defaults |= Notification.DEFAULT_LIGHTS;
									n.flags |= Notification.FLAG_AUTO_CANCEL;
									// notify to manager
									manager.notify(0, n);
									androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
								} catch (ActivityNotFoundException e1) {
									e.printStackTrace();
									Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}

						} else if (type.equals("nmp")) {
							// prepare intent
							Intent intent2 = new Intent(this.getApplicationContext(), FragmentHelperActivity.class);
							// Type nmp opens FragmentHelperActivity with a Material built from the
							// data JSON. The fields map as follows: store_id to link, class_id to
							// category, user_id to footer, store_name to description, is_active to
							// note and upload_material to version.
							intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

							// If data is not a JSON object, or any key read with getString is
							// missing, a JSONException ends handling in the outer catch.
							// upload_material alone is optional and becomes 0 when absent.
							JSONObject jsonObject = new JSONObject(data);

							Material material = new Material();
							material.setTitle("");
							material.setLink(jsonObject.getString("store_id"));
							material.setCategory(jsonObject.getString("class_id"));
							material.setFooter(jsonObject.getString("user_id"));
							material.setDescription(jsonObject.getString("store_name"));
							material.setThumbnail("");
							material.setTag("");
							material.setNote(jsonObject.getString("is_active"));
							material.setDate("0");
							material.setSize("");
							material.setFormat("");
							material.setDownloads("");
							material.setViews("");
							material.setRank(0);
							material.setVersion(jsonObject.optInt("upload_material"));

							// attach the material store to the intent
							intent2.putExtra("MaterialStoreList", material);
							intent2.putExtra("from", 2);
							intent2.putExtra("I_id", instituteId);

							// Request code 0 with FLAG_UPDATE_CURRENT means a newer nmp message
							// replaces the Material extra in the older pending intent. Notify id 0
							// replaces the older notification as well.
							PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
							Resources res = this.getApplicationContext().getResources();
							Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
							if (android.os.Build.VERSION.SDK_INT >= 26)
								builder.setChannelId(ensureDefaultChannel());

							builder.setContentIntent(contentIntent)
									.setSmallIcon(R.mipmap.ic_splash_logo)
									.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
									.setWhen(System.currentTimeMillis())
									.setAutoCancel(true)
									.setContentTitle(subject)
									.setContentText(message);

							Notification n;
							if (android.os.Build.VERSION.SDK_INT > 15)
								n = builder.build();
							else
								n = builder.getNotification();


							n.defaults |= Notification.DEFAULT_SOUND;
							n.defaults |= Notification.DEFAULT_VIBRATE;
							n.defaults |= Notification.DEFAULT_LIGHTS;
							n.flags |= Notification.FLAG_AUTO_CANCEL;
							// notify to manager
							manager.notify(0, n);

							androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
						} else if (type.equals("m")) {
							// nothing is shown for this type
						} else {
							// For any other type, a non-empty session token makes the tap open
							// NotificationActivity with the raw data and type. Otherwise it opens
							// AuthenticationLoginActivity with the same extras but without the
							// institute id or launch flags.
							Intent intent2;
							if(!session.getSessionToken().equals("")) {
								intent2 = new Intent(this.getApplicationContext(), NotificationActivity.class);
								intent2.putExtra("data", data);
								intent2.putExtra("type", type);
								intent2.putExtra("true", false);
								intent2.putExtra("I_id", instituteId);
								intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

							}else {
								intent2 = new Intent(this.getApplicationContext(), AuthenticationLoginActivity.class);
								intent2.putExtra("data", data);
								intent2.putExtra("type", type);
								intent2.putExtra("true", false);

							}

							PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), new Random().nextInt(543254), intent2, PendingIntent.FLAG_UPDATE_CURRENT);
							Resources res = this.getApplicationContext().getResources();
							NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), ensureDefaultChannel());
							builder.setContentIntent(contentIntent);
							builder.setSmallIcon(R.mipmap.ic_splash_logo);
							builder.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher));
							builder.setWhen(System.currentTimeMillis());
							builder.setAutoCancel(true);
							builder.setContentTitle(subject);

							// BigTextStyle shows the full message when expanded. setGroup(type)
							// lets notifications of the same type be bundled together.
							NotificationCompat.BigTextStyle android7Style = new NotificationCompat.BigTextStyle();
							android7Style.bigText(message);
							builder.setStyle(android7Style);
							builder.setGroup(type);
							builder.setContentText(message);


							Notification n;
							if (android.os.Build.VERSION.SDK_INT > 15)
								n = builder.build();
							else
								n = builder.getNotification();

							n.defaults |= Notification.DEFAULT_SOUND;
							n.defaults |= Notification.DEFAULT_VIBRATE;
							n.defaults |= Notification.DEFAULT_LIGHTS;
							n.flags |= Notification.FLAG_AUTO_CANCEL;

							// Uses the same five-digit time id as type n, so these notifications
							// stack. The exception is two arriving in the same millisecond or a
							// multiple of 100000 ms apart.
							String dateValue = String.valueOf(new Date().getTime());
							dateValue = dateValue.substring(dateValue.length() - 5);

							// notify to manager
							manager.notify(Integer.valueOf(dateValue), n);
							androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
						}
					}else{
						// Titled messages open ClassroomActivity with all incoming extras bundled
						// under push. A missing body falls back to Hello world, and the fixed id
						// 123 makes each titled message replace the previous one.
						Intent intent2 = new Intent(this.getApplicationContext(), ClassroomActivity.class).setAction(Intent.ACTION_VIEW).putExtra("push", intent.getExtras());

						String title =  intent.getStringExtra("title");
						String msg  = intent.getStringExtra("body");
						NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), ensureDefaultChannel());
						builder.setSmallIcon(R.mipmap.ic_splash_logo);
						builder.setContentTitle(title == null ? "" : title);
						builder.setContentText(msg==null ? "Hello world" : msg);
						builder.setAutoCancel(true);
						builder.setContentIntent(PendingIntent.getActivity(this.getApplicationContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
						((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(123, builder.build());
						// The finally block still runs after this return, so the wakeful intent is
						// released on this path too.
						return;

					}

	    }catch (final Exception e) {
	    	// Any exception from the branches above, including JSONException and
	    	// NumberFormatException, ends handling here with its message in a short toast. Nothing
	    	// is retried.
	    	String error = "Exception: " + e.getMessage() + "\n" + e.getCause();
			  Toast.makeText(this.getBaseContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
		  } finally {
			  // Releases the wake lock taken when the starting receiver launched this service. It
			  // runs on every path, including early returns and branches that already called it.
			  androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
		  }
	}

}
