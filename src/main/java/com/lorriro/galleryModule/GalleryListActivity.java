package com.lorriro.galleryModule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.files.FileManager;

/**
 * The pictures and videos of one album ("albumId" extra): a grid that opens the viewer at the
 * tapped item, and an action that adds pictures. It reloads when the upload service broadcasts
 * that an upload ended while this screen is in front.
 */
public class GalleryListActivity extends BaseActivity {

    private static boolean inForeground;

    private String albumId;
    private final ArrayList<DownloadFileModel> attachments = new ArrayList<>();
    private GalleryGridAdapter adapter;
    private TextView txtNoPictures;

    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadImages();
        }
    };

    /** True while an album screen is in front. */
    public static boolean isInForeground() {
        return inForeground;
    }

    /** Opens a downloaded file with an app that shows its type. */
    public static void openFile(Activity activity, File file) {
        FileManager.getInstance().openFile(activity, file.getAbsolutePath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);
        albumId = getIntent().getStringExtra("albumId");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.p8_gallery);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtNoPictures = findViewById(R.id.txtNoPictures);
        GridView gvAlbumPictures = findViewById(R.id.gvAlbumPictures);
        adapter = new GalleryGridAdapter();
        gvAlbumPictures.setAdapter(adapter);
        gvAlbumPictures.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mActivity, GalleryOpenAndDownloadViewActivity.class);
            intent.putParcelableArrayListExtra("attachmentdata", attachments);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        IntentFilter filter = new IntentFilter("firebaseNotificationResponce");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(uploadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(uploadReceiver, filter);
        }
        loadImages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_add_pictures, Menu.NONE, R.string.p8_add_pictures)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_pictures) {
            startActivity(new Intent(mActivity, GallerySelectPictures.class).putExtra("albumId", albumId));
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadImages() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserIdFor());
        params.put("albumId", albumId == null ? "" : albumId);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, ApiUrls.serverUrl("https://school.example/api/list_images"), params,
                response -> showImages(response), error -> error.printStackTrace());
        MyApplication.getInstance().addToRequestQueue(request, "Get album images");
    }

    /** The album's items are the "images" of the first record's "imageDetails": name (URL) and type. */
    private void showImages(JSONObject response) {
        attachments.clear();
        JSONArray records = response.optInt("status") == 0 ? response.optJSONArray("images") : null;
        if (records != null && records.length() > 0 && records.optJSONObject(0).optJSONObject("imageDetails") != null) {
            JSONArray images = records.optJSONObject(0).optJSONObject("imageDetails").optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                String url = images.optJSONObject(i).optString("name");
                String fileName = url.substring(url.lastIndexOf('/') + 1);
                attachments.add(new DownloadFileModel(fileName, images.optJSONObject(i).optString("id"),
                        AppUtils.getFileExtension(url), url));
            }
        }
        txtNoPictures.setVisibility(attachments.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class GalleryGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return attachments.size();
        }

        @Override
        public Object getItem(int position) {
            return attachments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(parent.getContext()).load(attachments.get(position).getFilePath())
                    .placeholder(R.drawable.image_parent_default).into(imageView);
            return imageView;
        }
    }
}
