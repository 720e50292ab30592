/*
 * Binds a list of announcement records to card views and drives the controls on each card: a like
 * toggle, likes and views counters, an overflow menu, a details link, an attachments grid and an
 * inline audio player. onBindViewHolder decides, from each record's flags, which parts of the card
 * show, and wires click handlers that call the listener interfaces declared at the bottom. Two
 * maps keyed by announcement id, holding audio players and instruction labels, are filled during
 * binding and read by each play handler to pause the other cards' audio. Like, likes-click and
 * views-click listeners come in through the constructor; the menu and opened listeners go through
 * setters, and the opened listener must be set before a details link is tapped because it is
 * called without a null check.
 */
package com.lorriro.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.announcement.AnnouncementViewDetailsActivity;
import com.lorriro.announcement.UtilsLikeAnimation.LikeButton;
import com.lorriro.announcement.UtilsLikeAnimation.OnLikeListener;
import com.lorriro.announcement.Utils.ReadMoreText;
import com.lorriro.announcement.audio.AudioPlayer;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One card layout serves every row. The callbacks passed in are invoked from view click handlers,
 * so they run on the main thread.
 */
public class AdapterAnnouncementList extends RecyclerView.Adapter<AdapterAnnouncementList.AnnouncementViewHolder> {

    /**
     * Keyed by announcement id, not adapter position, so a recycled view holder bound to the same
     * announcement reuses the same player entry.
     */
    Map<Integer, AudioPlayer> audioPlayers;
    Activity activity;
    List<AnnouncementListModel.DataBean.InstituteDetailsBean> items;
    /**
     * Also keyed by announcement id; each bind replaces the entry with the label of the holder now
     * showing that announcement, so play handlers reach the visible label.
     */
    Map<Integer, TextView> instructionViews;
    private OnLikeChangedListener likeListener;
    private OnLikesClickListener likesClickListener;
    private OnViewsClickListener viewsClickListener;
    private OnMenuActionListener menuListener;
    private OnOpenedListener openedListener;
    /**
     * Passed to both the focus request and the focus abandon so AudioManager can match the two
     * calls; it takes no action when focus changes.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };
    /**
     * Built once in the constructor and shared by all rows, so every description gets the same
     * expand and collapse labels, colour and size.
     */
    private ReadMoreText readMoreText;

    public AdapterAnnouncementList(Activity activity,
                                   List<AnnouncementListModel.DataBean.InstituteDetailsBean> detailsBeans,
                                   OnLikeChangedListener likeListener,
                                   OnLikesClickListener likesClickListener,
                                   OnViewsClickListener viewsClickListener) {
        this.activity = activity;
        this.items = detailsBeans;
        this.likeListener = likeListener;
        this.likesClickListener = likesClickListener;
        this.viewsClickListener = viewsClickListener;
        this.audioPlayers = new HashMap<>();
        this.instructionViews = new HashMap<>();

        // Both labels use the same colour and a size of 40 with no underline, so "read more" and
        // "read less" look alike apart from their text.
        ReadMoreText.Builder readMoreTextBuilder = new ReadMoreText.Builder(activity);
        readMoreTextBuilder.setReadMoreText(activity.getResources().getString(R.string.read_more));
        readMoreTextBuilder.setReadLessText(activity.getResources().getString(R.string.read_less));
        readMoreTextBuilder.setReadMoreColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreTextBuilder.setReadLessColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreTextBuilder.setLabelUnderline(false);
        readMoreTextBuilder.setReadMoreSize(40.0F);
        readMoreTextBuilder.setReadLessSize(40.0F);
        readMoreText = readMoreTextBuilder.build();
    }

    /**
     * Prepares a player for one card's local audio file and ties it to that card's play, pause,
     * seek bar and time views. Callers pass the player from audioPlayers; when null, a new one is
     * created, otherwise the existing one is reset before initPlayer loads the new URI. The
     * instruction label given here is the one its completion and pause handlers update.
     */
    final void setupAudioPlayer(AudioPlayer audioPlayer, final Activity activity, Uri audioUri, ImageView imgActionPlay, ImageView imgActionPause, SeekBar seekBarProgress, TextView txtRunTime,
                                TextView txtTotalTime, final TextView instructionView, final int position) {
        System.gc();
        if (audioPlayer == null)
            audioPlayer = new AudioPlayer();
        else
            audioPlayer.reset();
        audioPlayer.initPlayer(activity, audioUri);
        audioPlayer.setPlayView(imgActionPlay);
        audioPlayer.setPauseView(imgActionPause);
        audioPlayer.setSeekBar(seekBarProgress);
        audioPlayer.setRunTimeView(txtRunTime);
        audioPlayer.setTotalTimeView(txtTotalTime);
        // When playback ends, audio focus is given up and the label goes back to the play prompt,
        // so the next tap starts fresh.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                abandonAudioFocus(AdapterAnnouncementList.this.activity);
                instructionView.setText(activity.getResources().getString(R.string.play_audio));
            }
        });
        // Tapping play requests focus, then walks every item so that only one card plays at once.
        // Example with three items and a tap on position 1: the players for items 0 and 2 are
        // paused and their labels set to the play prompt, while item 1's label switches to the
        // pause prompt.
        audioPlayer.setPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAudioFocus(AdapterAnnouncementList.this.activity);
                // pause every other announcement's player and mark only this one as playing
                for (int i = 0; i < items.size(); i++) {
                    // Both lookups use the announcement id, so items whose card has never been
                    // bound have no entry and are skipped by the null checks.
                    if (i != position) {
                        AudioPlayer otherPlayer = audioPlayers.get(items.get(i).getAnnouncement_id());
                        if (otherPlayer != null) {
                            otherPlayer.pause();
                        }
                        TextView otherInstruction = instructionViews.get(items.get(i).getAnnouncement_id());
                        if (otherInstruction != null) {
                            otherInstruction.setText(activity.getResources().getString(R.string.play_audio));
                        }
                    } else {
                        // No null check here: the tapped card has already stored its label in
                        // instructionViews during binding.
                        instructionViews.get(items.get(i).getAnnouncement_id()).setText(activity.getResources().getString(R.string.pause_audio));
                    }
                }
            }
        });
        // Pausing gives up audio focus and restores the play prompt on this card's label only.
        audioPlayer.setPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abandonAudioFocus(AdapterAnnouncementList.this.activity);
                instructionView.setText(activity.getResources().getString(R.string.play_audio));
            }
        });
    }

    /**
     * Inflates the announcement menu anchored to the tapped view and sends every selection to
     * menuListener with the row's position, id and record; each selection is reported as handled.
     */
    private void showPopupMenu(final View anchor, final int position, final int announcementId, final AnnouncementListModel.DataBean.InstituteDetailsBean bean) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                menuListener.onMenuItemSelected(anchor, item, position, announcementId, bean);
                return true;
            }
        });

        popup.inflate(R.menu.menu_announcement_list);
        popup.show();
    }

    /**
     * Asks for long-term focus on the music stream and returns true only when AudioManager grants
     * it at once.
     */
    private boolean requestAudioFocus(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result = mAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Delivers a content URI for a file to the listener, downloading it first when it is not on
     * disk. Order of checks: an existing file at filePath is returned at once; otherwise the URL
     * must contain an http or https scheme in all lower or all upper case; anything else shows an
     * invalid-URL toast and calls neither listener method.
     */
    public void openOrDownloadFile(String fileUrl, String filePath, OnFileReadyListener listener) {
        Context context = MyApplication.getAppContext();
        final File file = new File(filePath);
        String openAndDownload = "openAndDownload: " + file;

        // On API 23 and above a FileProvider URI under the authority "<package>.provider" is
        // handed out, since other apps cannot open a raw file URI there; older versions use a file
        // URI.
        if (file.exists()) {
            Uri uri = Build.VERSION.SDK_INT >= 23
                    ? FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    file)
                    : Uri.fromFile(file);

            listener.onReady(uri);

        } else if (fileUrl.contains("http://") || fileUrl.contains("https://") || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {

            // When no network is available, nothing happens: no toast and no listener call.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The cast keeps only the low 32 bits of the millisecond clock, so the id changes
                // with each call but may be negative.
                int downloadID = (int) System.currentTimeMillis();
                // The download target is the same filePath checked above, so after a success the
                // next call finds the file and skips the network.
                FileDownloadHelper.downloadFile(downloadID, fileUrl, file.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                    @Override
                    public void onSuccess(File downloadedFile) {
                        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        // The URI is built from the requested path, in the same way as for a file
                        // already on disk.
                        Uri uri = Build.VERSION.SDK_INT >= 23
                                ? FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider",
                                file)
                                : Uri.fromFile(file);
                        listener.onReady(uri);

                    }

                    @Override
                    public void onFailure(Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        listener.onFailure();

                    }
                });
            }

        } else {
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills one card in a fixed order: audio section, listeners, text fields, like state and
     * attachments, then the visibility rules that may hide parts set up earlier. Handlers capture
     * the position, and read items at that index when clicked.
     */
    @Override
    public void onBindViewHolder(final AnnouncementViewHolder holder, final int position) {

        // An earlier AudioPlayer for this announcement id is kept and reset by setupAudioPlayer
        // below; a new one is created only when none exists, so the map holds at most one player
        // per id.
        if (audioPlayers.get(items.get(position).getAnnouncement_id()) == null)
            audioPlayers.put(items.get(position).getAnnouncement_id(), new AudioPlayer());

        // The audio name doubles as the download URL; the local file name is guessed from it, so
        // the same URL always maps to the same file under the announcement directory.
        final String url = items.get(position).getAudio_name();

        final String fileName = URLUtil.guessFileName(url, null, null);

        final File rootPath = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");

        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        // CommonUtil.getAnnouncementDirectory is concatenated directly with the file name, so it
        // must end with a separator.
        final String filePath = CommonUtil.getAnnouncementDirectory(activity) + fileName;

        final File file = new File(filePath);

        // A record with no audio name shows neither the player nor the download button (the
        // download row's visibility is set later by the flag rules).
        if (items.get(position).getAudio_name().equalsIgnoreCase("")) {
            holder.playerLayoutContainer.setVisibility(View.GONE);

        } else {
            // Only a file already on disk gets a player; otherwise the download row is shown and
            // the player is set up on a later bind, once the file exists.
            if (file.exists()) {
                holder.downloadAudioContainer.setVisibility(View.GONE);
                holder.playerLayoutContainer.setVisibility(View.VISIBLE);

                Uri audioUri = Build.VERSION.SDK_INT >= 23
                        ? FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".provider",
                        file)
                        : Uri.fromFile(file);

                // The player from the map is never null here because the step above created one
                // for this id.
                setupAudioPlayer(audioPlayers.get(items.get(position).getAnnouncement_id()), activity, audioUri, holder.imgActionPlay, holder.imgActionPause, holder.mediaSeekbar,
                        holder.txtRunTime, holder.txtTotalTime, holder.txtAudioInstruction, position);
            } else {
                holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                holder.playerLayoutContainer.setVisibility(View.GONE);
            }
        }
        // Set for every row, even without audio, since the row's visibility alone decides whether
        // it can be tapped.
        holder.downloadAudioContainer.setOnClickListener(new PlayClickListener(this, url, filePath, holder, position));

        // Stored after setupAudioPlayer so that the play handler, which runs later on a tap, finds
        // this holder's label for this id.
        instructionViews.put(items.get(position).getAnnouncement_id(), holder.txtAudioInstruction);

        readMoreText.addReadMoreTo(holder.txtMessageNew, items.get(position)
                .getDescription());

        holder.txtSenderName.setText(items.get(position).getUser_name());
        // Date and time are joined with two spaces; the same format is reused for the scheduled
        // tag below.
        holder.txtAnnoucementTime.setText(items.get(position).getPublish_date() + "  " + items.get(position)
                .getPublish_time());
        holder.txtCountLikes.setText(items.get(position).getLikes() + " " + activity.getResources().getString(R.string.likes));
        holder.txtWatchListViews.setText(items.get(position).getViews() + " " + activity.getResources().getString(R.string.views));

        holder.txtViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AnnouncementViewDetailsActivity.class);
                // The record is cast to Parcelable for the intent, so the bean type must implement
                // it; the liked flag is read from the button, which reflects taps made since
                // binding.
                intent.putExtra("VIEW_DETAILS", (Parcelable) items.get(position));
                intent.putExtra("ITEM_POSITION", position);
                intent.putExtra("LIKED_STATUS", holder.thumbButton.isLiked());
                activity.startActivity(intent);

                openedListener.onOpened();
            }
        });

        // An is_like value of 1 means liked; any other value shows the button unliked.
        if (items.get(position).getIs_like() == 1) {
            holder.thumbButton.setLiked(true);

        } else {
            holder.thumbButton.setLiked(false);

        }

        holder.thumbButton.setSoundEffectsEnabled(false);
        // Like sends status 1 and unlike sends 0 for this announcement id; the button state itself
        // is not written back to the record here.
        holder.thumbButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                // A new MediaPlayer is created for each like and released when the sound ends.
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.like_main);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
                // The sound plays before the callback, so it is heard even if the listener starts
                // slower work.
                likeListener.onLikeChanged(items.get(position).getAnnouncement_id(), 1, position);
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                likeListener.onLikeChanged(items.get(position).getAnnouncement_id(), 0, position);
            }
        });

        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is optional: with no listener set, the button does nothing.
                if (menuListener == null) {
                    return;
                }

                showPopupMenu(v, position, items.get(position).getAnnouncement_id(), items.get(position));
            }
        });

        holder.txtCountLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records with can_create equal to 1 open the likes list; for others the
                // counter is display only.
                if (items.get(position).getCan_create() == 1) {
                    likesClickListener.onLikesClick(items.get(position).getAnnouncement_id(), position);
                }
            }
        });

        holder.txtWatchListViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewsClickListener.onViewsClick(items.get(position).getAnnouncement_id(), position);
            }
        });

        // Direction 0 and justify 0 are FlexboxLayoutManager's row and flex-start values, so
        // attachments wrap left to right.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        holder.rvAttachment.setLayoutManager(flexboxLayoutManager);
        // A new attachment adapter is created on each bind, so recycled holders never keep the
        // previous record's media.
        final AttachmentAdapter attachmentAdapter = new AttachmentAdapter(activity, items.get(position)
                .getMedia());
        holder.rvAttachment.setAdapter(attachmentAdapter);

        // can_create 0 is the read-only case: no details link, menu, scheduled tag or views
        // counter, and the whole card is hidden when the record is deleted or scheduled.
        if (items.get(position).getCan_create() == 0) {
            holder.txtViewDetails.setVisibility(View.GONE);
            holder.moreOption.setVisibility(View.GONE);
            holder.txtPublishLaterTag.setVisibility(View.GONE);
            holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
            if (items.get(position).getDel_flag() == 1 || items.get(position).getPublish_later() == 1) {
                holder.cardContainerMain.setVisibility(View.GONE);
            } else {
                holder.cardContainerMain.setVisibility(View.VISIBLE);
            }
            holder.txtWatchListViews.setVisibility(View.GONE);
        } else {
            holder.txtViewDetails.setVisibility(View.VISIBLE);
            holder.moreOption.setVisibility(View.VISIBLE);
            holder.txtWatchListViews.setVisibility(View.VISIBLE);
            // A deleted record, for someone with can_create 1, stays visible as a grey placeholder
            // giving who deleted it and when, with audio, attachments, menu and like row hidden.
            if (items.get(position).getDel_flag() == 1) {
                holder.cardContainerMain.setVisibility(View.VISIBLE);
                holder.txtMessageNew.setText(activity.getResources().getString(R.string.announcement_delete));
                holder.txtMessageNew.setTextColor(activity.getResources().getColor(R.color.grey_40));
                // The person icon is removed and a small left padding added; the not-deleted
                // branch restores both, since holders are recycled between both kinds.
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.txtSenderName.setPadding(5, 0, 0, 0);

                holder.txtSenderName.setText(activity.getResources().getString(R.string.announcement_delete_by) + " " + items.get(position).getDeleted_by());
                holder.txtAnnoucementTime.setText(activity.getResources().getString(R.string.announcement_delete_at) + " " + items.get(position).getDeleted_at());
                holder.playerLayoutContainer.setVisibility(View.GONE);
                holder.rvAttachment.setVisibility(View.GONE);
                holder.moreOption.setVisibility(View.GONE);
                holder.likeViewContainer.setVisibility(View.GONE);
                holder.dummyLine.setVisibility(View.GONE);
                holder.downloadAudioContainer.setVisibility(View.GONE);
                // A deleted record that was also scheduled hides the details link; otherwise it
                // stays.
                if (items.get(position).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    holder.txtViewDetails.setVisibility(View.GONE);
                } else {
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                }
            } else {
                // Restores colour, icon and padding that a deleted record may have changed on this
                // recycled holder.
                holder.txtMessageNew.setTextColor(activity.getResources().getColor(R.color.black_new));
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_new, 0, 0, 0);
                holder.txtSenderName.setPadding(0, 0, 0, 0);
                // The attachments grid is shown only when the media list has entries; a null list
                // would throw here.
                if (items.get(position).getMedia().size() == 0) {
                    holder.rvAttachment.setVisibility(View.GONE);
                } else {
                    holder.rvAttachment.setVisibility(View.VISIBLE);
                }
                holder.moreOption.setVisibility(View.VISIBLE);
                holder.likeViewContainer.setVisibility(View.VISIBLE);
                holder.dummyLine.setVisibility(View.VISIBLE);
                // Repeats the audio decision from the top of the method because the deleted branch
                // of a recycled holder may have hidden both containers.
                if (items.get(position).getAudio_name().isEmpty()) {
                    holder.downloadAudioContainer.setVisibility(View.GONE);
                    holder.playerLayoutContainer.setVisibility(View.GONE);
                } else {
                    if (file.exists()) {
                        holder.downloadAudioContainer.setVisibility(View.GONE);
                        holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                    } else {
                        holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                        holder.playerLayoutContainer.setVisibility(View.GONE);
                    }
                }
                // Example: a record with can_create 1, del_flag 0 and publish_later 1 shows the
                // tag "<scheduled_at> <date>  <time>" in place of the time, and hides the details
                // link, the like row and the divider until it is published.
                if (items.get(position).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.VISIBLE);
                    holder.txtAnnoucementTime.setVisibility(View.GONE);
                    holder.txtPublishLaterTag.setText(activity.getResources().getString(R.string.scheduled_at) + " " + items.get(position)
                            .getPublish_date() + "  " + items.get(position)
                            .getPublish_time());
                    holder.txtViewDetails.setVisibility(View.GONE);
                    holder.likeViewContainer.setVisibility(View.GONE);
                    holder.dummyLine.setVisibility(View.GONE);
                } else {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    // The tag text is set here too, though the tag is hidden, so it matches the
                    // record if visibility changes later.
                    holder.txtPublishLaterTag.setText(activity.getResources().getString(R.string.scheduled_at) + " " + items.get(position)
                            .getPublish_date() + "  " + items.get(position)
                            .getPublish_time());
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                    holder.likeViewContainer.setVisibility(View.VISIBLE);
                    holder.dummyLine.setVisibility(View.VISIBLE);
                }
            }
        }

        // The background colour comes from the row position, so the colour follows the index, not
        // the announcement.
        holder.card_bg.setBackgroundColor(AppUtils.getThemeColor(activity, position, false));
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_list, parent, false);
        return new AnnouncementViewHolder(itemView);
    }

    /**
     * Uses the shared focus listener so that this releases the focus requested by
     * requestAudioFocus.
     */
    void abandonAudioFocus(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(audioFocusListener);
    }

    /**
     * May be left unset; the menu button then ignores taps.
     */
    public void setMenuListener(OnMenuActionListener listener) {
        this.menuListener = listener;
    }

    /**
     * Must be set before any details link is tapped, since the click handler calls it directly
     * after starting the details screen.
     */
    public void setOpenedListener(OnOpenedListener listener) {
        this.openedListener = listener;
    }

    /**
     * Receives the chosen menu item with the anchor view, the row position, the announcement id
     * and the record so the caller can act without looking anything up.
     */
    public interface OnMenuActionListener {
        void onMenuItemSelected(View anchor, MenuItem menuItem, int position, int announcementId, AnnouncementListModel.DataBean.InstituteDetailsBean bean);
    }

    /**
     * likeStatus is 1 for a like and 0 for an unlike.
     */
    public interface OnLikeChangedListener {
        void onLikeChanged(int announcementId, int likeStatus, int position);
    }

    public interface OnLikesClickListener {
        void onLikesClick(int announcementId, int position);
    }

    public interface OnViewsClickListener {
        void onViewsClick(int announcementId, int position);
    }

    /**
     * onReady receives a URI built through FileProvider on API 23 and above; onFailure is called
     * only when a download was attempted and failed.
     */
    public interface OnFileReadyListener {
        void onFailure();

        void onReady(Uri uri);
    }

    /**
     * Called just after the details screen is started from a card.
     */
    public interface OnOpenedListener {
        void onOpened();
    }

    /**
     * Holds the views for one card; ButterKnife fills every annotated field from the inflated
     * layout when the holder is built.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.txt_sender_name)
        TextView txtSenderName;
        @BindView(R.id.txt_announceMsg)
        TextView txtMessageNew;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_annoucement_time)
        TextView txtAnnoucementTime;
        @BindView(R.id.card_bg)
        LinearLayout card_bg;
        @BindView(R.id.card_container)
        CardView cardContainer;
        @BindView(R.id.card_container_main)
        ConstraintLayout cardContainerMain;
        @BindView(R.id.more_option)
        ImageButton moreOption;
        @BindView(R.id.rv_peoples)
        RecyclerView rvPeoples;
        @BindView(R.id.rv_attachment)
        RecyclerView rvAttachment;
        @BindView(R.id.thumb_button)
        LikeButton thumbButton;
        @BindView(R.id.txt_viewDetails)
        TextView txtViewDetails;
        @BindView(R.id.txt_publish_later_tag)
        TextView txtPublishLaterTag;
        @BindView(R.id.txt_count_likes)
        TextView txtCountLikes;
        @BindView(R.id.txt_watch_list_views)
        TextView txtWatchListViews;
        @BindView(R.id.txt_slash)
        TextView txtSlash;
        @BindView(R.id.msg_views_container)
        LinearLayout likeViewContainer;
        @BindView(R.id.dummy_line)
        LinearLayout dummyLine;
        @BindView(R.id.img_action_pause)
        ImageView imgActionPause;
        @BindView(R.id.img_action_play)
        ImageView imgActionPlay;
        @BindView(R.id.img_action_info)
        ImageView imgActionInfo;
        @BindView(R.id.txt_audio_instruction)
        TextView txtAudioInstruction;
        @BindView(R.id.media_seekbar)
        SeekBar mediaSeekbar;
        @BindView(R.id.txt_run_time)
        TextView txtRunTime;
        @BindView(R.id.txt_total_time)
        TextView txtTotalTime;
        @BindView(R.id.player_layout_container)
        LinearLayout playerLayoutContainer;
        @BindView(R.id.download_audio_container)
        LinearLayout downloadAudioContainer;
        @BindView(R.id.img_download_button)
        ImageView imgDownloadButton;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Must run in the constructor so the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
