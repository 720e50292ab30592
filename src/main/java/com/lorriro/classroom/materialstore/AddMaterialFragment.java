/*
 * Lets a user add a new class-store material or edit an existing one. It collects a title, a
 * description, keyword tokens, a free or premium choice and, for new material only, a picked
 * image, video or document, then sends them in one multipart request. Fragment arguments choose
 * add or edit mode in onCreateView, which also wires every listener. Pickers started from
 * showAddPopup report back through onActivityResult, which sets filePath and the isImage, isVideo
 * and isFromGallery flags that uploadMaterial reads later. Typing in the keyword box calls
 * fetchKeywords, which merges server suggestions into the contacts list behind the suggestion
 * adapter.
 */
package com.lorriro.classroom.materialstore;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.calenderModule.utill.RealPathUtil;
import com.lorriro.classroom.discussion.MaterialListFragment;
import com.lorriro.classroom.model.Tag;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ApiConstants;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.token.FilterArrayAdapter;
import com.lorriro.common.token.TokenCompletionView;
import com.lorriro.common.utils.CustomProgressDialog;
import com.lorriro.common.utils.ImageHelper;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.common.utils.MultipartRequest;
import com.lorriro.common.widget.ContactsCompletionView;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMaterialFragment extends BaseMaterialFragment {
	 /**
	  * Holds the path source for results under request code 100. onSaveInstanceState saves it and
	  * onActivityCreated restores it, so it survives the fragment being recreated while another
	  * activity is in front.
	  */
	 Uri fileUri;
	private View rootView;
	
	boolean typeChanged;
	
	ImageHelper mediaPicker;
	
	TextView headerText, fileNameText;
	EditText titleInput, descriptionInput;
	Button postButton;
	RelativeLayout freeLayout, premiumLayout;
	ImageView freeIcon, premiumIcon, typeIcon, uploadIcon;
	
	/**
	 * Backs suggestionAdapter. fetchKeywords appends to it, skipping case-insensitive duplicates,
	 * and nothing here removes entries, so it grows across searches.
	 */
	ArrayList<Tag> contacts = new ArrayList<Tag>();
	ArrayAdapter<Tag> suggestionAdapter;
	ContactsCompletionView contactsView;
	LinearLayout selectedTagsLayout;
	AutoCompleteTextView tagsInput;
	
	/**
	 * All start as empty strings. classId, storeId and the edit fields are then replaced from
	 * fragment arguments, and title, description and tagsText are read again from the inputs on
	 * each post.
	 */
	String materialTitle, tagsText, materialDescription, filePath, classId, storeId, fileType, materialId;
	/**
	 * isPremium is the current choice. wasPremium keeps the value loaded for editing, so the
	 * response listener can tell whether the type changed.
	 */
	boolean isPremium,isEditing,isFromGallery,isImage,isVideo, wasPremium;
	ArrayList<String> keywordList = new ArrayList<String>();
	
	/**
	 * tagCount counts the tag views in selectedTagsLayout. showTags resets it and a confirmed
	 * delete lowers it.
	 */
	int tagPadding, tagCount, tagMargin;
	MaterialListFragment materialListener;
	/**
	 * Request code for the video picker. onActivityResult matches it to take the video branch and
	 * to skip the image preview.
	 */
	private int pickRequestCode = 101;
	
	/**
	 * Strings start empty rather than null, so equals and length checks elsewhere work before
	 * arguments or picks fill them. isFromGallery starts true.
	 */
	public AddMaterialFragment(){
		materialTitle = "";
		tagsText = "";
		materialDescription = "";
		filePath = "";
		classId = "";
		storeId = "";
		fileType = "";
		materialId = "";
		
		isPremium = false;
		isEditing = false;
		isFromGallery = true;
		isVideo = false;
		isImage = false;
		wasPremium = false;
		tagCount = 0;
	}
	
	/**
	 * Only closes the progress dialog on failure. No message is shown and the screen stays open,
	 * so the user can post again.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				if(utils.isShowing()){
					utils.dismiss();
				}
			}
		};
	}

	/**
	 * Closes the progress dialog, toasts the server's "msg" text, adjusts counts on the list
	 * fragment and finishes the host activity. If the body is not valid JSON, the exception is
	 * printed and the screen stays open.
	 */
	private Response.Listener<String> createResponseListener() {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if(utils.isShowing()){
					utils.dismiss();
				}
				
				JSONObject obj;
				try {
					obj = new JSONObject(response);
					String msg = obj.optString("msg");
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					
					if(materialListener instanceof MaterialListFragment){//update count here
						if(materialListener != null){
							// While editing, counts change only when the type differs from the
							// loaded one: becoming premium passes false and becoming free passes
							// true.
							if(isEditing){
								if(wasPremium != isPremium){//type changed
									if(isPremium){//free to premium
										materialListener.updateFreeAndPremiumCount(false);
									}else{
										materialListener.updateFreeAndPremiumCount(true);
									}
								}
							}else{
								// A new upload always passes true first; the second argument is
								// true for free and false for premium.
								if(isPremium){
									materialListener.updateMaterialCount(true, false);
								}else{
									materialListener.updateMaterialCount(true, true);
								}
							}
						}
					}
					
					// Reached only when the reply parsed, because a parse failure jumps to the
					// catch and skips this line.
					getActivity().finish();//back
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}
	
	/**
	 * Sends a GET to the keyword-search URI for one term. A reply with status 0 carries an "info"
	 * array of objects, and each object's "keyword" value is merged into contacts.
	 */
	private void fetchKeywords(String keyword) {
		String url = ApiUris.getKeywordSearchUri(keyword).toString();
		
		StringRequest jsonReq = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						if (NetworkUtils.isValidResponse(response)) {
							JSONObject obj;
							try {
								obj = new JSONObject(response);
								int status = obj.optInt("status");
								if (status == 0) {
									JSONArray array = obj.optJSONArray("info");
									
									if(array != null && array.length() > 0){
										for (int i = 0; i < array.length(); i++) {
											String user = array.optJSONObject(i).optString("keyword");
											boolean found = false;
											
											// Linear, case-insensitive scan: if contacts already
											// holds "Math", a returned "math" is skipped.
											for(int j = 0; j < contacts.size(); j++){
												if(contacts.get(j).getValue().equalsIgnoreCase(user)){//already in the list
													found = true;
													break;
												}
											}
											
											if(!found){
												contacts.add(new Tag(user));
											}
										}
									}
									
									// Re-attaching the adapter after the notification makes
									// contactsView use the grown list. The adapter is null only
									// before onCreateView builds it.
									if(suggestionAdapter != null){
										suggestionAdapter.notifyDataSetChanged();
										contactsView.setAdapter(suggestionAdapter);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, new Response.ErrorListener() {

					// Failures are ignored and the suggestion list stays as it was.
					@Override
					public void onErrorResponse(VolleyError error) {}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				
				return params;
			}
		};

		// Adding request to request queue
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The request times out after 20000 ms with no retry and goes on the application-wide
		// queue under the "json_news_req" tag.
		MyApplication.getInstance().addToRequestQueue(jsonReq, "json_news_req");
	}
	
	
	private void logTokens() {
		StringBuilder sb = new StringBuilder();
		sb.append("Current tokens:\n");
		for (Object token : contactsView.getObjects()) {
			sb.append(token.toString());
			sb.append("\n");
		}
	}
	
	/**
	 * Shows a please-wait dialog that the listeners close, then sends the form. Both modes send
	 * the user id, class, store, title, comma-joined keywords and is_premium as "1" or "0".
	 * Editing adds mat_id and mat_desc and sends no file. A new upload adds filetype, description,
	 * the file under "materalfile" and a file_name. A new upload needs filePath set, which the
	 * post button checks first.
	 */
	@SuppressWarnings("unused")
	public void uploadMaterial(){
		utils = new CustomProgressDialog(activity,getResources().getString(R.string.please_wait));
		utils.show();
		
		Map<String, String> smap = new HashMap<String, String>();
        
		smap.put("user_id", sharedHelper.getUserId());
		smap.put("class_id", classId);
		smap.put("store_id", storeId);
		smap.put("title", materialTitle);
		smap.put("keyword", tagsText);
		
		if(isPremium){
			smap.put("is_premium", "1");
		}else{
			smap.put("is_premium", "0");
		}
		
		Map<String, File> imagemaps = new HashMap<String, File>();
		MultipartRequest msmkr = null;
		
		// Edit mode posts to the edit URL with an empty file map, because the file cannot be
		// replaced while editing.
		if(isEditing){
			smap.put("mat_id", materialId);
			smap.put("mat_desc", materialDescription);
			
			msmkr= new MultipartRequest(ApiConstants.editMaterialURL, createErrorListener(), createResponseListener(), imagemaps, smap, isImage);
		}else{
			//file type of the picked material
			if(isImage){
				// isImage is tested before isVideo. Anything else, documents included, is sent as
				// the generic file type.
				smap.put("filetype", activity.getResources().getString(R.string.file_type_image));
			}else if(isVideo){
				smap.put("filetype", activity.getResources().getString(R.string.file_type_video));
			}else{
				smap.put("filetype", activity.getResources().getString(R.string.file_type_file));
			}
			
			smap.put("description", materialDescription);
			imagemaps.put("materalfile", new File(filePath));
			//spaces in the file name are replaced with underscores
			String getFile = URLUtil.guessFileName(filePath, null, MimeTypeMap.getFileExtensionFromUrl(filePath));
			// Example: a filePath ending in "/Week 2 notes.pdf" gives the name "Week 2 notes.pdf",
			// which is sent as "Week_2_notes.pdf".
			getFile = getFile.replaceAll(" ", "_");
			smap.put("file_name", getFile);
			
			msmkr= new MultipartRequest(ApiConstants.addmaterialURL, createErrorListener(), createResponseListener(), imagemaps, smap, isImage);
		}
		
		// The request runs asynchronously, so this method returns at once with the dialog still
		// showing.
		requestQueue.add(msmkr);
	}

	
	public void openFilePicker(){
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult( Intent.createChooser(intent, getString(R.string.postMaterialSelectFile)), 15);
        } catch (ActivityNotFoundException e) {
            // Shown when no app can handle the pick intent. Any other exception is swallowed
            // silently.
            Toast.makeText(activity,getString(R.string.postMaterialError), Toast.LENGTH_SHORT)
                 .show();
        }catch (Exception exx){

		}
	}
	
	/**
	 * Rebuilds tagsLayout from tags, making one styled single-line TextView for each entry that is
	 * non-null and non-empty. Each view's tag holds its index among the views shown, and a long
	 * press offers to delete it. Example: ["math", "", "algebra"] gives two views tagged 0 and 1
	 * and leaves tagCount at 2.
	 */
	public void showTags(ArrayList<String> tags, LinearLayout tagsLayout){
		tagsLayout.removeAllViews();
		tagCount = 0;
		
		for(int i = 0; i < tags.size(); i++){
			if(tags.get(i) != null && tags.get(i).length() > 0){
				TextView text = new TextView(activity);
				text.setPadding(tagPadding, 0, tagPadding, 0);
				text.setBackgroundResource(R.drawable.tags_darkbrown);
				text.setTextSize(getResources().getDimension(R.dimen.font_11));
				text.setText(tags.get(i));
				text.setTextColor(getResources().getColor(R.color.white));
				text.setSingleLine(true);
				text.setGravity(Gravity.CENTER_VERTICAL);
				
				ViewGroup.LayoutParams paramText = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.thirty));
				text.setLayoutParams(paramText);
				tagsLayout.addView(text);
				
				// These LinearLayout params with side margins replace the plain params set above;
				// setting them on the already-added view updates it in place.
				LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.thirty)));   
				param1.setMargins(tagMargin, 0, tagMargin, 0);
				text.setLayoutParams(param1);
				
				text.setTag(tagCount);
				text.setOnLongClickListener(tagLongClickListener);
				
				tagCount++;
			}
		}
	}
	
	/**
	 * Sorts each pick result by request code into filePath and the flags, loads a preview for
	 * results other than video and document, and toasts on cancel or failure. Codes 100, 10 and 20
	 * set filePath and isFromGallery. Code 15 is the document picker from openFilePicker, and
	 * pickRequestCode is the video picker. super is called exactly once on every path.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 if (resultCode == Activity.RESULT_OK) {
			 
			 if (requestCode == 100) {
                // Code 100 takes its path from fileUri, not from the returned intent.
                if (fileUri != null && !fileUri.equals("")) {
					this.isFromGallery = false;
					this.filePath = fileUri.getPath();
                }else{
                	Toast.makeText(activity, getResources().getString(R.string.error_fail_to_capture_image), Toast.LENGTH_SHORT).show();
                }
				 
            } else if (requestCode == 10) {
                Uri selectedImage = data.getData();
                String picturePath = mediaPicker.getPathFromContentUri(selectedImage,activity);
                this.isFromGallery = true;
                this.filePath = picturePath;
            } else if (requestCode == 20) {
                Uri treeUri = data.getData();

				// Keeps only the read and write grant bits from the returned flags before taking a
				// persistable permission on the returned Uri.
				int takeFlags = data.getFlags();
				takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
						Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				activity.getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                String picturePath = mediaPicker.getFilePathFromUri(activity,treeUri);
                this.isFromGallery = true;
                this.filePath = picturePath;
            } else if (requestCode == 15) {
                // A picked document is neither an image nor a video, whatever was picked before.
                this.isVideo = false;
                Uri myuri = data.getData();
                this.filePath = CommonUtil.getFilePathFromUri(activity, myuri);
                
                // Example: the display name "Unit 3.docx" becomes "Unit3.docx", splits into
                // "Unit3" and "docx", and is accepted. The extension check below is
                // case-sensitive, so "PDF" does not match "pdf". A name with no dot clears
                // filePath without any message.
                String fileName = getFileName(data.getData()).replaceAll(" ", "");
                String[] getExt = fileName.split("\\.");
                String fileExt = "";
                
                if(getExt.length > 1){
                    fileExt = getExt[getExt.length - 1];//last part is the extension
                	
                	//only document extensions are allowed
                    if(fileExt.equals("doc") || fileExt.equals("docx") || fileExt.equals("ppt") || fileExt.equals("pptx")
                    		|| fileExt.equals("pdf") || fileExt.equals("xls")
                    		|| fileExt.equals("rtf")){
    					fileNameText.setText(fileName);
    				}else{
    					this.filePath = "";
    					Toast.makeText(activity, activity.getResources().getString(R.string.v_you_can_select_only_this_extension), Toast.LENGTH_LONG).show();
    					fileNameText.setText(getString(R.string.postMaterialFileName));
    				}
                }else{
                	this.filePath = "";
                }
            }else if (requestCode == pickRequestCode){
				// A picked video replaces an image picked before it.
				this.isImage = false;
				Uri data1 = data.getData();
				// Spaces are removed only from the name shown; filePath comes from the helpers
				// below.
				String fileName  = getFileName(data1).replaceAll(" ", "");
				fileNameText.setText(fileName);
				// The path lookup depends on the platform level: below 11, 11 to 18, and 19 or
				// later each use a different helper.
				if (Build.VERSION.SDK_INT < 11){
					filePath = RealPathUtil.getRealPathFromURI_BelowAPI11(getActivity(), data1,false);
				}else if (Build.VERSION.SDK_INT < 19){
					filePath =  RealPathUtil.getRealPathFromURI_API11to18(getActivity(), data1,false);

				}else {
					filePath = CommonUtil.getFilePathFromUri(getActivity(), data.getData());
				}
			}
			 
			 // Video and document picks skip the preview. Every other successful result loads
			 // filePath into typeIcon when it is non-empty.
			 if(requestCode != pickRequestCode){
				 if(requestCode != 15){
					 if(filePath != null && filePath.length() > 0){
					     mediaPicker.loadImage(typeIcon, this.activity, this.filePath,
								 this.isFromGallery,0);
					 }
				 }
			 }
		 }else if (resultCode == Activity.RESULT_CANCELED) {
			 // Cancelling the document picker gets its own message. Any other cancelled request,
			 // the video picker included, gets the image-capture message.
			 if (requestCode == 15) {
            	Toast.makeText(activity, activity.getResources().getString(R.string.v_user_cancel_file_selection), Toast.LENGTH_SHORT).show();
             } else {
                Toast.makeText(activity, getResources().getString(R.string.error_user_cancel_image_capture), Toast.LENGTH_SHORT).show();
             }
         } else {
        	 // For a result that is neither OK nor cancelled, codes 100, 10 and 20 show the
        	 // load-failure toast. Other codes go straight to super and return, so super is not
        	 // called a second time below.
        	 if (requestCode == 100 || requestCode == 10
                 || requestCode == 20){
            	 if (requestCode == 15) {
                	 Toast.makeText(activity, activity.getResources().getString(R.string.v_fail_to_select_file), Toast.LENGTH_SHORT).show();
                 } else {
                     Toast.makeText(activity, getResources().getString(R.string.error_fail_to_load_image), Toast.LENGTH_SHORT).show();
                 }
             }else{
            	 super.onActivityResult(requestCode, resultCode, data);
            	 return;
        	 }
		}

		 super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * For a content Uri, reads DISPLAY_NAME from the first row of a resolver query, swallowing any
	 * query error. If no name was found, or the scheme is not content, it falls back to the text
	 * after the last '/' in the Uri path: a path "/docs/report.pdf" gives "report.pdf".
	 */
	public String getFileName(Uri uri) {
	    String result = null;
	    if (uri.getScheme().equals("content")) {
	        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
	        try {
	            if (cursor != null && cursor.moveToFirst()) {
	                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
	                cursor.close();
	            }
	        } catch (Exception e){
			}

	    }
	    if (result == null) {
	        result = uri.getPath();
	        int cut = result.lastIndexOf('/');
	        if (cut != -1) {
	            result = result.substring(cut + 1);
	        }
	    }
	    return result;
	}
	
	/**
	 * A long press builds a confirmation message from the tag's text between two string resources.
	 * Returning false leaves the long click unconsumed.
	 */
	View.OnLongClickListener tagLongClickListener = new View.OnLongClickListener(){
		public boolean onLongClick(View v) {
			final String msg = (String) ((TextView)v).getText();

			confirmDeleteTag(getString(R.string.postMaterialDeleteMessage) + " " + msg + " " + getString(R.string.postMaterialDeleteTag),v);
			
			return false;
		}
	};
	
	/**
	 * The dialog cannot be dismissed by back or an outside touch, so the user must choose. Yes
	 * removes the pressed view from selectedTagsLayout and lowers tagCount; no just closes the
	 * dialog.
	 */
	public void confirmDeleteTag(String message,final View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,int whichButton){
				selectedTagsLayout.removeView(v);
				tagCount--;
			}
		});
        
		builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,int whichButton){
				dialog.cancel();
			}
		});

        AlertDialog dialog = builder.create();
        dialog.show();
	}
	
	//choose camera/gallery/video/file
	public void showAddPopup() {
		// Builds a cancelable dialog with no title, sized to its content. Each option briefly
		// disables its button, sets the pick flags, starts its picker and closes the dialog.
		final Dialog popup = new Dialog(activity);

		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.setContentView(R.layout.custom_popup_add_material);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(popup.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		popup.setCancelable(true);

		popup.getWindow().setAttributes(layoutParams);
		
		Button cameraBtn = (Button) popup.findViewById(R.id.popup_post_material_btn_click_and_upload);
		Button videoBtn = (Button) popup.findViewById(R.id.popup_post_material_btn_upload_video);
		Button galleryBtn = (Button) popup.findViewById(R.id.popup_post_material_btn_gallery_image);
		Button documentBtn = (Button) popup.findViewById(R.id.popup_post_material_btn_upload_document);
		Button cancelBtn = (Button) popup.findViewById(R.id.popup_post_material_btn_cancel);
		
		ProgressBar bar = (ProgressBar) popup.findViewById(R.id.popup_progressbar);
		
		cancelBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				UiUtils.disableTemporarily(v);
				
				popup.dismiss();
			}
		});
		
		videoBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){

				UiUtils.disableTemporarily(v);

				// Set before the picker starts, so isVideo stays true even if the pick is
				// cancelled. isImage is cleared only when a video comes back.
				isVideo = true;
				// Up to API 18 this uses GET_CONTENT and later levels use OPEN_DOCUMENT; both
				// return under pickRequestCode.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//before kitkat
					Intent takeVideoIntent = new Intent(Intent.ACTION_GET_CONTENT);
					takeVideoIntent.setType("video/*");
					takeVideoIntent.addCategory(Intent.CATEGORY_OPENABLE);
					startActivityForResult(takeVideoIntent, pickRequestCode);
				} else {
					Intent takeVideoIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					takeVideoIntent.addCategory(Intent.CATEGORY_OPENABLE);
					takeVideoIntent.setType("video/*");
					startActivityForResult(takeVideoIntent, pickRequestCode);
				}

				popup.dismiss();
			}
		});
		
		cameraBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				
				UiUtils.disableTemporarily(v);
				
				// Camera and gallery both set isImage. The boolean passed to startImageSelection
				// matches the isFromGallery value set just before.
				isFromGallery = false;
				isImage = true;
				mediaPicker.startImageSelection(AddMaterialFragment.this,activity, false);
				
				popup.dismiss();
			}
		});
		
		galleryBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				
				UiUtils.disableTemporarily(v);
				
				isFromGallery = true;
				isImage = true;
				mediaPicker.startImageSelection(AddMaterialFragment.this,activity, true);
				
				popup.dismiss();
			}
		});
		
		documentBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				
				UiUtils.disableTemporarily(v);

				
				// A document pick clears isImage here and isVideo once a document comes back.
				isImage = false;
				openFilePicker();
				
				popup.dismiss();
			}
		});

		popup.show();
	}

	/**
	 * Creates the image helper used for picking, previews and the saved Uri, and reads tag padding
	 * and margin in pixels from dimension resources. These must be ready before onCreateView
	 * builds tag views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mediaPicker = new ImageHelper(activity);
		
		tagPadding = (int) getResources().getDimension(R.dimen.fifteen);
		tagMargin = (int) getResources().getDimension(R.dimen.five);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Expected arguments are "class_id", "store_id" and "is_edit". Edit mode also reads
		// "material_id", "material_name", "description", "file_type", "is_premium" ("1" means
		// premium) and "keywords". "file_type" must be present when editing, because equals is
		// called on it.
		Bundle args = getArguments();
		if (args != null) {
			classId = getArguments().getString("class_id");
			storeId = getArguments().getString("store_id");
			isEditing = getArguments().getBoolean("is_edit");
			
			if(isEditing){
				materialId = getArguments().getString("material_id");
				materialTitle = getArguments().getString("material_name");
				materialDescription = getArguments().getString("description");
				fileType = getArguments().getString("file_type");
				getArguments().getString("file_path");
				String check = getArguments().getString("is_premium");
				
				// Both flags start from the same value, so the response listener sees a change
				// only if the user switches type.
				if(check != null && check.equals("1")){
					isPremium = true;
					wasPremium = true;
				}else{
					isPremium = false;
					wasPremium = false;
				}
				
				if(fileType.equals(activity.getResources().getString(R.string.file_type_image))){
					isImage = true;
				}else{
					isImage = false;
				}
				
				if(fileType.equals(activity.getResources().getString(R.string.file_type_video))){
					isVideo = true;
				}else{
					isVideo = false;
				}
				
				keywordList = getArguments().getStringArrayList("keywords");
			}
		}
		/**
		 * Inflate the layout for this fragment
		 **/
		if (rootView == null) {
			// Inflate the layout for this fragment
			rootView = inflater.inflate(R.layout.fragment_add_material,
					container, false);
			
			// Views are looked up only when the layout is first inflated. On later calls the kept
			// rootView is detached from its old parent and reused with the same views.
			tagsInput = (AutoCompleteTextView) rootView.findViewById(R.id.actv_new_discussion_tags);
			selectedTagsLayout = (LinearLayout) rootView.findViewById(R.id.ll_new_discussion_selected_tags);
			headerText = (TextView) rootView.findViewById(R.id.fragment_add_edit_material_tv_header);
			fileNameText = (TextView) rootView.findViewById(R.id.fragment_add_edit_material_tv_file_name);
			
			titleInput = (EditText) rootView.findViewById(R.id.fragment_add_edit_material_et_title);
			descriptionInput = (EditText) rootView.findViewById(R.id.fragment_add_edit_material_et_description);
			
			postButton = (Button) rootView.findViewById(R.id.fragment_add_edit_material_btn_post);
			
			freeLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_add_edit_material_rl_free);
			premiumLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_add_edit_material_rl_premium);
			
			freeIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_free);
			premiumIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_premium);
			
			typeIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_selected_type);
			uploadIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_upload);
			
			((FragmentHelperActivity) getActivity()).titleView.setText(getString(R.string.app_name));
		} else {
			// Do not inflate the layout again. The same layout will be used
			if (rootView != null && rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		
		PrefsHelper.getBoolean("is_member", false);
		boolean isAdmin = PrefsHelper.getBoolean("is_admin", false);
		PrefsHelper.getBoolean("is_premium", false);
		
		//premium option only for admins outside class "12345"
		if(!classId.equals("12345")){ 
			if(!isAdmin){
				premiumLayout.setVisibility(View.GONE);
			}else{
				premiumLayout.setVisibility(View.VISIBLE);
			}
		}else{
			premiumLayout.setVisibility(View.GONE);
		}
		
		// A suggestion is kept when its value starts with the typed text, ignoring case: "Ph"
		// keeps "physics" but not "biophysics". getView reuses a recycled row when one is given.
		suggestionAdapter = new FilterArrayAdapter<Tag>(context, R.layout.person_layout, contacts) {

			@Override
			protected boolean keepObject(Tag person, String constraint) {
				String valToCompare = constraint.toLowerCase();
				String eml = person.getValue().toLowerCase();
				
				return eml.startsWith(valToCompare);
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				View v = view;

				if (view == null) {
					LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = inflater.inflate(R.layout.person_layout, parent, false);
				}

				Tag p = getItem(position);
				((TextView) v.findViewById(R.id.email)).setText(p.getValue());

				return v;
			}

		};
		
		// Token changes only call logTokens. The tokens themselves are read back from contactsView
		// when posting.
		contactsView = (ContactsCompletionView) rootView.findViewById(R.id.searchView);
		contactsView.setAdapter(suggestionAdapter);
		contactsView.setTokenListener(new TokenCompletionView.TokenListener() {

			@Override
			public void onTokenAdded(Object token) {
				logTokens();
			}
			

			@Override
			public void onTokenRemoved(Object token) {
				logTokens();
			}
		});
		contactsView.setTokenClickStyle(TokenCompletionView.TokenClickStyle.Select);
		contactsView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Example: the box text "math, phy sics" leaves " phy sics" after the last comma,
				// which becomes the search term "physics".
				String toBeSearched = contactsView.getText().toString().trim();
				
				if(toBeSearched.contains(",")){//search only the text after the last comma
					toBeSearched = toBeSearched.substring(toBeSearched.lastIndexOf(",") + 1);
				}
				
				String keyword = toBeSearched.trim();
				keyword = keyword.replaceAll(" ", "");
				
	        	// A search is sent on every qualifying text change, but only when the network is
	        	// available. Each reply merges into contacts on its own.
	        	if(toBeSearched.length() > 0){
	        		if(NetworkUtils.isNetworkAvailable(context)){
	        			fetchKeywords(keyword);
	        		}
	            }
	        }

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		// Edit mode fills the form from the arguments. Keywords become both tokens and tag views,
		// and the icons show the loaded type.
		if(isEditing){
			titleInput.setText(materialTitle);
			
			if(keywordList.size() > 0){
				for (int i = 0; i < keywordList.size(); i++) {
					contactsView.addObject(new Tag(keywordList.get(i)));
				}
			}
			
			descriptionInput.setText(materialDescription);
			
			if(isPremium){
				premiumIcon.setImageResource(R.drawable.ic_selected_premium);
				freeIcon.setImageResource(R.drawable.ic_free);
			}else{
				premiumIcon.setImageResource(R.drawable.ic_premium);
				freeIcon.setImageResource(R.drawable.ic_selected_free);
			}
			
			headerText.setText(activity.getResources().getString(R.string.EDIT_MATERIAL));
			postButton.setText(activity.getResources().getString(R.string.EDIT));
			
			showTags(keywordList, selectedTagsLayout);
		}
		
		premiumLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Choosing a type changes only local state and icons; it is sent as is_premium
				// when posting.
				typeChanged = true;
				isPremium = true;
				premiumIcon.setImageResource(R.drawable.ic_selected_premium);
				freeIcon.setImageResource(R.drawable.ic_free);
			}
		});
		
		freeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				typeChanged = true;
				isPremium = false;
				premiumIcon.setImageResource(R.drawable.ic_premium);
				freeIcon.setImageResource(R.drawable.ic_selected_free);
			}
		});
		
		uploadIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//the file can not be changed while editing
				
				if(isEditing){
					Toast.makeText(activity, activity.getResources().getString(R.string.v_you_can_not_edit_file), Toast.LENGTH_SHORT).show();
				}else{
					showAddPopup();
				}
			}
		});
		
		postButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tokens are joined with commas: "math" and "algebra" give "math,algebra". With no
				// tokens, tagsText stays empty.
				tagsText = "";
				
				for (Object token : contactsView.getObjects()) {
					if(tagsText.equalsIgnoreCase("")){
						tagsText = token.toString();
					}else{
						tagsText = tagsText + "," + token.toString();
					}
				}
				
				materialTitle = titleInput.getText().toString().trim();
				materialDescription = descriptionInput.getText().toString().trim();
				
				// The title is checked after trimming, so a title of only whitespace counts as
				// empty. A file is required only for a new upload.
				if(materialTitle == null || materialTitle.length() == 0){
					Toast.makeText(activity, activity.getResources().getString(R.string.v_please_enter_title), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(!isEditing){
					if(filePath == null || filePath.length() == 0){
						Toast.makeText(activity, activity.getResources().getString(R.string.v_please_upload_material), Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				// Without a network nothing is sent and no message is shown.
				if (NetworkUtils.isNetworkAvailable(context)) {
					uploadMaterial();
				}
			}
		});
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Restore the uri of the captured photo
		if (savedInstanceState != null) {
			// Restores the Uri saved in onSaveInstanceState, so a code 100 result delivered after
			// recreation can still read its path.
			fileUri = (Uri) savedInstanceState.getParcelable("file_uri");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Takes the Uri from the image helper at save time and overwrites the field, so the saved
		// value is the helper's current one.
		fileUri = mediaPicker.getImageUri();
		outState.putParcelable("file_uri", fileUri);
	}

}
