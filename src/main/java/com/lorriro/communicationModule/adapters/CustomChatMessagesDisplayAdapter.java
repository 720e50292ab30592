/*
 * Renders a chat conversation, choosing a text, image, file or information layout for each message
 * from its type and from whether its sender is the current socket user. Binding fills the shared
 * holder and picks status icons. For images and files it checks the sent and received folders to
 * decide between showing the content and offering a download. Download taps record the file name
 * in downloadProgress and start DownloadNotifier, and later binds read that map to show a spinner.
 * Outside selection mode, row taps open images in a preview activity and files through
 * FileManager.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.lorriro.Utils.AppUtils;
import com.lorriro.communicationModule.activity.AttachmentPreviewInChatModuleActivity;
import com.lorriro.socket.fileUtils.DownloadNotifier;
import com.myclasscampus.lorriro.R;

import app.chat.model.ChatMessage;
import app.files.FileManager;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomChatMessagesDisplayAdapter extends RecyclerView.Adapter<CustomChatMessagesDisplayAdapter.CustomViewHolder> {

	final String tag = CustomChatMessagesDisplayAdapter.class.getSimpleName();
	/**
	 * The constructor replaces this with the caller's list, and the item count and every lookup
	 * read that list.
	 */
	private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * While true, row taps do nothing; changed from outside through setSelectionMode.
	 */
	private boolean selectionMode = false;


	/**
	 * Keys are file names (the text after the last '/') of downloads started from this adapter,
	 * each put with 0; bind and tap handling only check whether a key is present.
	 */
	HashMap<String, Integer> downloadProgress = new HashMap<>();

	public CustomChatMessagesDisplayAdapter(Context context, ArrayList<ChatMessage> messageList) {
		this.messages = messageList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Fills [[name]] placeholders in a system message, the first with fromUserName and the second
	 * with toUserName. Each placeholder may contain letters, digits, '.', '-', '_' and '|'.
	 */
	private SpannableStringBuilder formatMessageWithUserNames(String message, String fromUserName, String toUserName) {

		String methodName = "displayFromToUserName(), called...";

		String logText = methodName + "" + message;

		SpannableStringBuilder builder = new SpannableStringBuilder();
		// split around the [[username]] placeholders in the message
		String[] items = (message + " ").split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");
		// The trailing space keeps a last piece after the final placeholder, since split drops
		// trailing empty strings; for "[[a]] added [[b]]" the pieces are "", " added " and " ",
		// giving fromUserName + " added " + toUserName + " ".
		if (items.length > 0) {
			if (2 < items.length) {
				builder.append(items[0]);
				builder.append(fromUserName);
				builder.append(items[1]);
				builder.append(toUserName);
				builder.append(items[2]);
			} else if (1 < items.length) {
				builder.append(items[0]);
				builder.append(fromUserName);
				builder.append(items[1]);
			} else {
				// With a single piece, meaning no placeholder matched, fromUserName is still
				// appended after the text.
				builder.append(items[0]);
				builder.append(fromUserName);
			}
		}
		return builder;
	}

	/**
	 * if true multi selection mode is activated
	 */
	public boolean isSelectionMode() {
		return selectionMode;
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	/**
	 * Messages from the current socket user get codes 1, 2 and 3 for message types 0, 1 and 2;
	 * other senders get 4, 5 and 6; any other type gets 7. For example, an image (type 1) from
	 * another user yields 5, the image receiver layout.
	 */
	@Override
	public int getItemViewType(int position) {
		if (messages.get(position).getSenderId()
				.equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {


			switch (messages.get(position).getMessageType()) {
				case 0:
					return 1;
				case 1:
					return 2;

				case 2:
					return 3;
				default:
					return 7;
			}
		} else {

			switch (messages.get(position).getMessageType()) {
				case 0:
					return 4;
				case 1:
					return 5;

				case 2:
					return 6;
				default:
					return 7;
			}


		}
	}

	@Override
	public void onBindViewHolder(CustomViewHolder holder, final int position) {

		final ChatMessage message = messages.get(position);

		String methodName = "onBindViewHolder(), called...";

		String logText = methodName + "" + message.toString();


		// Both branches set the colour because holders are recycled; deleted messages get the dark
		// colour and all others are reset to transparent.
		if (message.isDeleted()) {
			holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_light_new));
		} else {
			holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
		}

		// Plain text is set for every type first; system messages (type 3) and files (type 2)
		// overwrite it below.
		holder.txtChatMessage.setText(message.getMessage());

		holder.txtChatDate.setText(AppUtils.formatTime(message.getMessageDateFromServer()));

		holder.txtSenderName.setText(message.getSenderName());

		// Status 0 and any unknown value both show the waiting icon; 1 shows sent and 2 delivered.
		if (message.getMessageStatus() == 0) {
			holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
		} else if (message.getMessageStatus() == 1) {
			holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
		} else if (message.getMessageStatus() == 2) {
			holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
		} else {
			holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
		}

		if (message.getMessageType() == 3) {
			holder.txtChatMessage.setText(formatMessageWithUserNames(message.getMessage(), message.getFromUn(), message.getToUn()));
		} else if (message.getMessageType() == 1) {
			String statusLog = "<<<Chat Adapter>>> MessageStatus : "
					+ message.getMessageStatus();
			String messageLog = "<<<Chat Adapter>>> Message : "
					+ message.getMessage();
			// For images, the message text is a path or URL, and the part after the last '/' is
			// the key for both downloadProgress and the disk lookup; "img/a.jpg" gives "a.jpg".
			String fileName = message.getMessage().substring(
					message.getMessage().lastIndexOf('/') + 1);

			String progressLog = "<<<Chat Adapter>>> fileName " + fileName + " donloadProgress : " + downloadProgress.toString();


			// A download already started for this file takes precedence: only the spinner is shown
			// and no image load is issued.
			if (downloadProgress.containsKey(fileName)) {
				holder.ivDownloadIcon.setVisibility(View.GONE);
				holder.viewBlur.setVisibility(View.GONE);
				holder.ivFileDownloadIcon.setVisibility(View.GONE);
				holder.ivFileDownloadIconRing.setVisibility(View.GONE);
				holder.progressBarSmall.setVisibility(View.VISIBLE);
			} else {
				holder.progressBarSmall.setVisibility(View.GONE);
				// While the status is 0, the image loads straight from the message text instead of
				// from the sent or received folders.
				if (message.getMessageStatus() == 0) {
					holder.ivDownloadIcon.setVisibility(View.GONE);
					holder.viewBlur.setVisibility(View.GONE);

					RequestManager request = Glide.with(context);
					RequestOptions options = new RequestOptions()
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
							.override(1024)
							.placeholder(R.drawable.image_placeholder)
							.error(R.drawable.image_placeholder)
							.centerCrop();
					// applyDefaultRequestOptions sets the defaults of this request manager, so the
					// 1024 size cap, placeholder and centre crop apply to the load that follows.
					request.applyDefaultRequestOptions(options);
					request.load(message.getMessage())
							.into(holder.imgChatMessageContent);


				} else {
					// handle if already exist.

					boolean isMissing = false;
					String imageUrl = "";

					// check if missing, may be deleted.

					if (message.getSenderId()
							.equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {

						// An image the current user sent is looked for in the sent-images folder
						// first and, if absent there, in the received-images folder; imageUrl then
						// points at the received copy even if that copy is missing too.
						isMissing = FileManager.getInstance().isFileMissing(
								FileManager.getInstance()
										.getImagesSentDir(context), fileName);

						if (isMissing) {
							isMissing = FileManager.getInstance()
									.isFileMissing(FileManager.getInstance().getReceivedImagesPath(context), fileName);
							imageUrl = FileManager.getInstance().getReceivedImagesPath(context)
									+ fileName;
						} else {
							imageUrl = FileManager.getInstance()
									.getImagesSentDir(context) + fileName;
						}

					} else {
						isMissing = FileManager.getInstance()
								.isFileMissing(FileManager.getInstance().getReceivedImagesPath(context), fileName);
						imageUrl = FileManager.getInstance().getReceivedImagesPath(context)
								+ fileName;
					}


					// A missing image shows the download icon, ring and blur over a placeholder;
					// tapping ivDownloadIcon then fetches it into the received-images folder.
					if (isMissing) {
						holder.ivDownloadIcon.setVisibility(View.VISIBLE);
						holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
						holder.viewBlur.setVisibility(View.VISIBLE);
						RequestManager request = Glide.with(context);
						RequestOptions options = new RequestOptions()
								.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
								.override(1024)
								.placeholder(R.drawable.image_placeholder)
								.error(R.drawable.image_placeholder)
								.centerCrop();
						request.applyDefaultRequestOptions(options);
						request.load(R.drawable.image_placeholder)
								.into(holder.imgChatMessageContent);
					} else {
						RequestManager request = Glide.with(context);
						RequestOptions options = new RequestOptions()
								.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
								.override(1024)
								.placeholder(R.drawable.image_placeholder)
								.error(R.drawable.image_placeholder)
								.centerCrop();
						request.applyDefaultRequestOptions(options);
						request.load(imageUrl)
								.into(holder.imgChatMessageContent);

						// Icons and blur are hidden explicitly, because a recycled holder may
						// still show them from a missing image bound earlier.
						holder.ivDownloadIcon.setVisibility(View.GONE);
						holder.ivFileDownloadIconRing.setVisibility(View.GONE);
						holder.viewBlur.setVisibility(View.GONE);
					}


				}
			}

		} else if (message.getMessageType() == 2) {
			String path = message.getMessage();
			String fileName = path.substring(path.lastIndexOf('/') + 1);
			// The extension is everything after the last '.', upper-cased for the badge:
			// "docs/report.pdf" gives file name "report.pdf" and badge "PDF". A path with no '.'
			// yields the whole path.
			String fileExtension = path.substring(path.lastIndexOf(".") + 1);

			holder.txtChatMessage.setText(fileName);

			holder.cvFileTypeBg
					.setCardBackgroundColor(FileManager
							.getInstance()
							.getExtensionColor(context, path));
			holder.tvFileTypeName.setText(fileExtension.toUpperCase());


			boolean isMissing = false;
			// check if missing, may be deleted.

			if (message.getSenderId()
					.equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
				// A file the current user sent counts as missing only if it is absent from both
				// the sent-files and received-files folders; files from others are checked in
				// received-files alone.
				isMissing = FileManager.getInstance().isFileMissing(
						FileManager.getInstance().getSentFilesPath(context), fileName);

				if (isMissing)
					isMissing = FileManager.getInstance().isFileMissing(
							FileManager.getInstance().getReceivedFilesPath(context), fileName);

			} else {
				isMissing = FileManager.getInstance().isFileMissing(
						FileManager.getInstance().getReceivedFilesPath(context), fileName);
			}
			// Checks run in order: a running download shows the spinner; otherwise a status-0
			// message shows no icon; otherwise the download icon appears only when the file is
			// missing.
			if (downloadProgress.containsKey(fileName)) {
				holder.ivFileDownloadIcon.setVisibility(View.GONE);
				holder.ivFileDownloadIconRing.setVisibility(View.GONE);
				holder.progressBarSmall.setVisibility(View.VISIBLE);
			} else {
				if (message.getMessageStatus() == 0) {
					holder.ivFileDownloadIcon.setVisibility(View.GONE);
					holder.ivFileDownloadIconRing.setVisibility(View.GONE);
					holder.progressBarSmall.setVisibility(View.GONE);
				} else {
					if (isMissing) {
						holder.ivFileDownloadIcon.setVisibility(View.VISIBLE);
						holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
						holder.progressBarSmall.setVisibility(View.GONE);
					} else {
						holder.ivFileDownloadIcon.setVisibility(View.GONE);
						holder.ivFileDownloadIconRing.setVisibility(View.GONE);
						holder.progressBarSmall.setVisibility(View.GONE);
					}
				}
			}


		} else {
			holder.progressBarSmall.setVisibility(View.GONE);
		}

		// Listeners are set again on every bind, replacing those from the previous message on this
		// holder. Inside these lambdas, this still refers to the adapter, which is passed to the
		// progress callback along with the bind-time position.
		holder.ivFileDownloadIcon.setOnClickListener(v -> {
			holder.ivFileDownloadIcon.setVisibility(View.GONE);
			holder.ivFileDownloadIconRing.setVisibility(View.GONE);
			holder.progressBarSmall.setVisibility(View.VISIBLE);

			String fileName = message.getMessage().substring(
					message.getMessage().lastIndexOf('/') + 1);

			// Recording the file name before the download starts makes later binds and taps treat
			// this file as downloading.
			downloadProgress.put(fileName, 0);
			DownloadNotifier.downloadFile(4588,
					message.getMessage(),
					FileManager.getInstance().getReceivedFilesPath(context),
					fileName,
					new ChatFileProgressListener(this, position));
		});

		holder.ivDownloadIcon.setOnClickListener(v -> {
			String fileName = message.getMessage().substring(
					message.getMessage().lastIndexOf('/') + 1);

			holder.ivDownloadIcon.setVisibility(View.GONE);
			holder.ivFileDownloadIconRing.setVisibility(View.GONE);
			holder.progressBarSmall.setVisibility(View.VISIBLE);

			downloadProgress.put(fileName, 0);

			DownloadNotifier.downloadFile(5858,
					message.getMessage(),
					FileManager.getInstance().getReceivedImagesPath(context),
					fileName,
					new ChatFileCallback(this, position));

		});

		// Taps open content only outside selection mode; a visible download icon, or for files a
		// running download, blocks opening and shows a toast instead.
		holder.itemView.setOnClickListener(v -> {
			if (!selectionMode) {
				if (message.getMessageType() == 1) {

					if (holder.ivDownloadIcon.getVisibility() == View.VISIBLE) {
						Toast.makeText(context, "First Download This File", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(context, "Open file", Toast.LENGTH_SHORT).show();

						final ArrayList<String> attachmentList = new ArrayList<>();
						attachmentList.add(messages.get(position).getMessage());

						Intent intent = new Intent(context, AttachmentPreviewInChatModuleActivity.class);
						intent.putExtra("data", attachmentList);
						context.startActivity(intent);
					}

				} else if (message.getMessageType() == 2) {

					// Whether a file can be opened is read from the visible download icon and the
					// running downloads.
					if (holder.ivFileDownloadIcon.getVisibility() == View.VISIBLE
							|| downloadProgress.containsKey(message.getMessage().substring(
							message.getMessage().lastIndexOf('/') + 1))) {
						Toast.makeText(context, "First Download This File", Toast.LENGTH_LONG).show();
					} else {

						String fileName = message.getMessage().substring(
								message.getMessage().lastIndexOf('/') + 1);

						boolean isMissing = false;
						String filePath = "";

						// The path follows the bind-time lookup: the current user's own file opens
						// from sent-files when present there, otherwise from received-files; a
						// file from others opens from received-files.
						if (message.getSenderId()
								.equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
							isMissing = FileManager.getInstance().isFileMissing(
									FileManager
											.getInstance().getSentFilesPath(context), fileName);

							if (isMissing) {
								filePath = FileManager.getInstance().getReceivedFilesPath(
										context)
										+ fileName;
							} else {
								filePath = FileManager.getInstance().getSentFilesPath(
										context)
										+ fileName;
							}

						} else {
							filePath = FileManager.getInstance().getReceivedFilesPath(
									context)
									+ fileName;


						}


						FileManager.getInstance().openFile(context, filePath);
					}

				}

			}

		});
	}

	/**
	 * Maps the code from getItemViewType to a layout: 1 and 4 are text, 2 and 5 image, 3 and 6
	 * file (own and others' messages respectively); anything else, including 7, gets the
	 * information layout.
	 */
	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
			case 1:
				view = inflater.inflate(R.layout.single_chat_text_sender_layout, parent, false);
				break;
			case 4:
				view = inflater.inflate(R.layout.single_chat_text_receiver_layout, parent, false);
				break;
			case 2:
				view = inflater.inflate(R.layout.single_chat_image_sender_layout, parent, false);
				break;
			case 5:
				view = inflater.inflate(R.layout.single_chat_image_receiver_layout, parent, false);
				break;

			case 3:
				view = inflater.inflate(R.layout.single_chat_file_sender_layout, parent, false);
				break;
			case 6:
				view = inflater.inflate(R.layout.single_chat_file_receiver_layout, parent, false);
				break;

			default:
				view = inflater.inflate(R.layout.single_chat_information_layout, parent, false);
				break;
		}

		return new CustomViewHolder(view);
	}

	/**
	 * Every layout above is bound to this one holder, so each must contain every id listed, even
	 * views its message type never uses.
	 */
	static class CustomViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txtChatMessage)
		EmojiTextView txtChatMessage;
		@BindView(R.id.txtChatDate)
		TextView txtChatDate;
		@BindView(R.id.txtSenderName)
		TextView txtSenderName;
		@BindView(R.id.imgMessageStatus)
		ImageView imgMessageStatus;
		@BindView(R.id.linearMessageContainer)
		LinearLayout linearMessageContainer;
		@BindView(R.id.imgChatMessageContent)
		ImageView imgChatMessageContent;
		@BindView(R.id.ivDownloadIcon)
		ImageView ivDownloadIcon;
		@BindView(R.id.ivFileDownloadIcon)
		ImageView ivFileDownloadIcon;
		@BindView(R.id.ivFileDownloadIconRing)
		ImageView ivFileDownloadIconRing;
		@BindView(R.id.progressBarSmall)
		ProgressBar progressBarSmall;

		@BindView(R.id.cvFileTypeBg)
		CardView cvFileTypeBg;
		@BindView(R.id.tvFileTypeName)
		TextView tvFileTypeName;

		@BindView(R.id.viewBlur)
		View viewBlur;

		@BindView(R.id.txtTypingUserName)
		TextView txtTypingUserName;
		@BindView(R.id.imgTypingStatus)
		ImageView imgTypingStatus;


		CustomViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	/**
	 * Only sets the flag; rows already on screen follow it on their next tap, because the click
	 * handler reads the field at tap time.
	 */
	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
	}

}
