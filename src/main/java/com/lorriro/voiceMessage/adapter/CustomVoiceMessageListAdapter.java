/*
 * RecyclerView adapter that lists voice messages, each row either playing a local audio file or
 * downloading it first, with a name search through a Filter. items holds the full list from the
 * constructor or setItems; filteredItems is the shown subset that VoiceFilter rebuilds and that
 * every position indexes. One shared VoicePlayer, given through setPlayer, plays one row at a
 * time. The adapter records that row's seek bar, time text and play button in three fields, which
 * the player's callbacks update and onCompletion releases. setPlayer must run before rows are
 * bound or tapped, because bind and the play button call player directly.
 */
package com.lorriro.voiceMessage.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.files.FileManager;

import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.socket.fileUtils.DownloadNotifier;
import com.lorriro.voiceMessage.adapter.callback.PositionCallback;
import com.lorriro.voiceMessage.player.VoicePlayer;
import com.lorriro.voiceMessage.player.listener.PlayerListener;
import com.lorriro.voiceMessage.uiview.FillSeekBar;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;

public class CustomVoiceMessageListAdapter extends RecyclerView.Adapter<CustomVoiceMessageListAdapter.CustomViewHolder> implements PlayerListener, Filterable {
    private Context context;
    /**
     * Full list; the lists keep their own copies of the references, so later changes to the
     * caller's list do not show here.
     */
    private ArrayList<VoiceMessageListModel.DataBean> items = new ArrayList<VoiceMessageListModel.DataBean>();
    /**
     * Rows actually shown; bind positions and the positions passed to the listener index this
     * list.
     */
    private ArrayList<VoiceMessageListModel.DataBean> filteredItems = new ArrayList<VoiceMessageListModel.DataBean>();
    private LayoutInflater inflater;
    PositionCallback listener;
    VoicePlayer player;
    private VoiceFilter filter;
    /**
     * Views of the row now playing; they are set by a play tap, written by the player callbacks,
     * and nulled by onCompletion.
     */
    FillSeekBar progressBar = null;
    TextView durationText = null;
    ImageView playButton = null;


    /**
     * Both lists start with every item, so all rows show until a filter runs.
     */
    public CustomVoiceMessageListAdapter(Context context, ArrayList<VoiceMessageListModel.DataBean> items) {
        this.context = context;
        this.items.clear();
        this.filteredItems.clear();
        this.items.addAll(items);
        this.filteredItems.addAll(items);
        inflater = LayoutInflater.from(context);
        filter = new VoiceFilter();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with attachToRoot false because RecyclerView attaches rows
        // itself.
        View listItem = inflater.inflate(R.layout.voice_player_dialog, parent, false);
        return new CustomViewHolder(listItem);
    }

    /**
     * Replaces both lists and redraws every row; a previous filter text is not reapplied, so the
     * full list shows.
     */
    public void setItems(ArrayList<VoiceMessageListModel.DataBean> items) {
        this.items.clear();
        this.filteredItems.clear();
        this.items.addAll(items);
        this.filteredItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Returns the live list, not a copy, so it changes whenever a filter publishes.
     */
    public ArrayList<VoiceMessageListModel.DataBean> getFilteredItems() {
        return filteredItems;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * The player calls this when playback starts; it expects the play tap to have recorded this
     * row's views before play() ran.
     */
    @Override
    public void onNowPlaying(String title, int max) {
        durationText.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_voice_pause);
    }

    /**
     * Progress is formatted as milliseconds, e.g. 75000 shows "01:15". The null checks cover
     * reports that arrive after onCompletion has released the views.
     */
    @Override
    public void onProgress(int progress, int max) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (durationText != null) {
            durationText.setText(formatDuration(progress));
        }
    }


    /**
     * Puts the recorded row back to its idle look and forgets it. bind and the failure paths of
     * the play tap also call it.
     */
    @Override
    public void onCompletion() {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar = null;
        }
        if (durationText != null) {
            durationText.setText("00:00");
            durationText.setVisibility(View.GONE);
            durationText = null;
        }
        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_voice_play);
            playButton = null;
        }
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVoiceTitle)
        TextView tvVoiceTitle;

        @BindView(R.id.tvTotalDuration)
        TextView tvTotalDuration;

        @BindView(R.id.tvSeprater)
        TextView tvSeprater;

        @BindView(R.id.tvCurrentDuration)
        TextView tvCurrentDuration;

        @BindView(R.id.ivVoicePlay)
        ImageView ivVoicePlay;

        @BindView(R.id.seekbarVoice)
        FillSeekBar seekbarVoice;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from filteredItems at position and chooses the downloaded or missing state
         * from the disk. It installs click handlers that capture this position and this row's
         * views.
         */
        public void bind(final int position) {
            // A recycled holder may still hold the views of the row now playing; release them.
            if (playButton == ivVoicePlay) {
                // Stopping first means the player no longer drives views that are about to show a
                // different item.
                player.stop();
                onCompletion();
            }
            VoiceMessageListModel.DataBean dataBean = filteredItems.get(position);
            tvVoiceTitle.setText(dataBean.getAnnouncement_name());
            // The local file name is the last segment of the remote path, e.g. "a/b/msg.mp3" gives
            // "msg.mp3". A path with no '/' gives the whole string, since lastIndexOf returns -1.
            String fileName = dataBean.getAnnouncement_path().substring(dataBean.getAnnouncement_path().lastIndexOf('/') + 1);
            boolean isFileMissing = FileManager.getInstance().isFileMissing(FileManager.getInstance().getVoiceDir(context), fileName);
            // The file name is kept on the view so the download started from the play button can
            // reuse it.
            tvTotalDuration.setTag(fileName);
            if (isFileMissing) {
                ivVoicePlay.setTag("0");
                ivVoicePlay.setImageResource(R.drawable.ic_download);
                tvTotalDuration.setVisibility(View.GONE);
                tvSeprater.setVisibility(View.GONE);
                tvCurrentDuration.setVisibility(View.GONE);
            } else {
                ivVoicePlay.setTag("1");
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                // The full local path is the voice directory followed by the file name, stored on
                // the bean for the player.
                dataBean.setFolderPath(FileManager.getInstance().getVoiceDir(context) + fileName);
                // The duration is read from the file itself, so the shared player is left alone.
                tvTotalDuration.setVisibility(View.VISIBLE);
                tvSeprater.setVisibility(View.VISIBLE);
                tvCurrentDuration.setVisibility(View.VISIBLE);
                // readDuration returns 0 when the file can't be read, so such a row shows "00:00"
                // and a seek bar maximum of 0.
                int duration = readDuration(dataBean.getFolderPath());
                tvTotalDuration.setText("" + formatDuration(duration));
                seekbarVoice.setMaxVal(duration);
            }

            // The captured position is the one at bind time; the row is rebound when its position
            // changes through notify calls.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSeekRequested(position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onPositionChanged(position);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });


            // Tag "1": file is on disk and can be played; otherwise it must be downloaded first
            ivVoicePlay.setOnClickListener(view -> {
                if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                    // There are three cases: nothing recorded starts this row, this row playing
                    // stops it, and another row playing resets that row and starts this one.
                    if (playButton == null) {
                        try {
                            // After a stop on the same row, playButton is null but the seek bar
                            // and time text are still recorded, so they are reset here before
                            // being replaced.
                            if (progressBar != null) {
                                progressBar.setProgress(0);

                            }
                            if (durationText != null) {
                                durationText.setText("00:00");
                            }
                            // The views are recorded before play() so that onNowPlaying and
                            // onProgress update this row.
                            progressBar = seekbarVoice;
                            durationText = tvCurrentDuration;
                            playButton = ivVoicePlay;
                            player.stop();
                            player.initPlayer(dataBean.getFolderPath(), position);
                            player.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure the recorded views return to idle and are released,
                            // so the next tap starts from the first case.
                            onCompletion();
                        }
                    } else if (playButton == ivVoicePlay) {
                        playButton.setImageResource(R.drawable.ic_voice_play);
                        if (progressBar != null) {
                            progressBar.setProgress(0);
                        }
                        if (durationText != null) {
                            durationText.setText("00:00");
                        }
                        if (playButton != null) {
                            playButton.setImageResource(R.drawable.ic_voice_play);
                            playButton = null;
                        }
                        player.stop();
                    } else {
                        if (progressBar != null) {
                            progressBar.setProgress(0);
                        }
                        if (durationText != null) {
                            durationText.setText("00:00");
                        }
                        if (playButton != null) {
                            playButton.setImageResource(R.drawable.ic_voice_play);
                            playButton = null;
                        }
                        try {
                            if (progressBar != null) {
                                progressBar.setProgress(0);
                                progressBar = null;
                            }
                            if (durationText != null) {
                                durationText.setText("00:00");
                            }
                            progressBar = seekbarVoice;
                            durationText = tvCurrentDuration;
                            playButton = ivVoicePlay;
                            player.stop();
                            player.initPlayer(dataBean.getFolderPath(), position);
                            player.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCompletion();
                        }
                    }
                } else {
                    // Downloads into the voice directory under the name stored at bind time. When
                    // it ends, the item is looked up again in the current filteredItems, because
                    // filtering may have moved it or removed it (index -1). Redrawing the row
                    // rebinds it and checks the disk again.
                    DownloadNotifier.downloadFile(4588, dataBean.getAnnouncement_path(), FileManager.getInstance().getVoiceDir(context), tvTotalDuration.getTag().toString(), new DownloadNotifier.DownloadListener() {
                        @Override
                        public void onError(Exception e, String fileName) {
                            e.printStackTrace();
                            int index = filteredItems.indexOf(dataBean);
                            if (index >= 0) notifyItemChanged(index);
                        }

                        @Override
                        public void onSuccess(File file, String fileName) {
                            int index = filteredItems.indexOf(dataBean);
                            if (index >= 0) notifyItemChanged(index);
                        }

                        // Download progress is not shown; the row keeps the download icon until it
                        // is redrawn.
                        @Override
                        public void onProgress(String fileName, int progress) {
                        }
                    });
                }
            });
        }

    }


    /**
     * Rebuilds filteredItems from items by name: matches are computed in performFiltering, and
     * publishResults installs them.
     */
    public class VoiceFilter extends Filter {

        private VoiceFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The matches are collected in a new list on the filter's worker thread; the shared
            // filteredItems list is only changed in publishResults, on the UI thread.
            final ArrayList<VoiceMessageListModel.DataBean> results = new ArrayList<VoiceMessageListModel.DataBean>();
            final FilterResults filterResults = new FilterResults();
            // Empty text restores every item.
            if (charSequence.toString().equalsIgnoreCase("")) {
                results.addAll(items);
            } else {
                // Case-insensitive substring match with a trimmed pattern, e.g. " Exam " matches
                // "Final exam notes".
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                for (VoiceMessageListModel.DataBean model : items) {
                    if (model.getAnnouncement_name().toLowerCase().contains(filterPattern)) {
                        results.add(model);
                    }
                }
            }
            System.out.println("Count Number " + results.size());
            filterResults.values = results;
            filterResults.count = results.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Contents are replaced in place, so callers holding the getFilteredItems list see the
            // new rows.
            filteredItems.clear();
            filteredItems.addAll((ArrayList<VoiceMessageListModel.DataBean>) filterResults.values);
            notifyDataSetChanged();


        }
    }

    /**
     * Reads the file's duration in milliseconds from its metadata. It returns 0 when the key is
     * absent, the file can't be opened, or the value doesn't parse (NumberFormatException is a
     * RuntimeException). The retriever is released in every case, and errors from the release are
     * ignored.
     */
    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void setItemActionListener(PositionCallback listener) {
        this.listener = listener;
    }

    /**
     * Registers this adapter as the player's only listener, so its callbacks reach the recorded
     * row views.
     */
    public void setPlayer(VoicePlayer player) {
        this.player = player;
        player.setListener(this);
    }

    /**
     * Splits whole seconds into h:m:s, dropping leftover milliseconds and whole days. For example,
     * 3725000 gives 3725 s, then sec 5, minutes 62 → minute 2, hour 1, which shows "01:02:05".
     * 75000 shows "01:15", and 25 hours shows as 01 hours.
     */
    public static String formatDuration(long milliseconds) {
        long secs = milliseconds / 1000;
        final long sec = secs % 60;
        final long minutes = secs / 60;
        final long minute = minutes % 60;
        final long hours = minutes / 60;
        final long hour = hours % 24;
        String duration;
        if (hour > 0) {
            duration = String.format("%02d:%02d:%02d", hour, minute, sec);
        } else {
            duration = String.format("%02d:%02d", minute, sec);
        }
        return duration;
    }

}
