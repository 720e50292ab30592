/*
 * Shows a hostel resident's profile. A student record passed in as JSON drives a profile-picture
 * load and then a user-details request, whose reply fills the name, contact, parent and room
 * fields. Only when that reply has status 1 does the screen draw the QR and bar code for the
 * user's unique code, save both as image files in the cache directory, and request the institute
 * details shown in a list. The fetched userDetail and the saved code files are shared state that
 * the click handler reads later to open related screens, the code gallery or a phone call. An
 * app-bar offset listener shrinks and restores the profile image, and a one-time tap-target prompt
 * points at the institute card.
 */
package com.lorriro.hostel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.UserOtherDetailsAdapter;
import com.lorriro.hostel.model.HostelStudentData;
import com.lorriro.hostel.model.InstituteDetailDataFile;
import com.lorriro.hostel.model.UserDetailDataFile;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import app.databinding.ProfileBaseBinding;
import app.core.hostel.keys.BundleKey;
import app.storage.prefs.PrefsHelper;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelUserProfileActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG=HostelUserProfileActivity.class.getSimpleName();
    private ProfileBaseBinding binding;
    private MaterialTapTargetPrompt tapTargetPrompt;
    /**
     * True while the profile image is at full scale; the offset listener flips it so each shrink
     * or grow animation starts only once per crossing of the threshold.
     */
    private boolean isImageScaled = true;
    /**
     * Filled from the "data" JSON extra; while it stays null, loadProfilePicture returns early, so
     * no network request is made.
     */
    private HostelStudentData hostelStudent = null;
    private String instituteUserId="";
    /**
     * The number the next dial attempt uses; onClick sets it before ensureCallPermission so that
     * dialPhone can read it after the permission check.
     */
    private String phoneNumber="";
    /**
     * A RequestCode of -1 opens the screen with startActivity and any other value with
     * startActivityForResult; both paths wrap the caller's bundle under "data_bundle", which
     * readIntentData reads back.
     */
    public static void start(Activity activity, Bundle bundle, int RequestCode) {
        Intent intent;
        if (RequestCode != -1) {
            intent = new Intent(activity, HostelUserProfileActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivityForResult(intent, RequestCode);
        } else {
            intent = new Intent(activity, HostelUserProfileActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivity(intent);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(
                        mActivity,
                        R.layout.activity_hostel_user_profile);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Hostel User Profile");
        getSupportActionBar().setElevation(0f);
        initialize();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves hostelStudent null when the intent, the "data_bundle" extra or its "data" entry is
     * absent; otherwise Gson parses the JSON string into a HostelStudentData.
     */
    private void readIntentData() {
        if (getIntent() == null || !getIntent().hasExtra("data_bundle")) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("data_bundle");
        if (bundle != null) {
            if (bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
                String hostelIdData = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
            }
            if (bundle != null && bundle.containsKey("data")) {
                String data = bundle.getString("data");
                hostelStudent = new Gson().fromJson(data, HostelStudentData.class);
                String handelLog="handelIntent: hostelData >> " + hostelStudent.toString();

            }
        }
    }
    /**
     * The order matters: the intent must be read first, because loadProfilePicture needs
     * hostelStudent and starts the network chain from it.
     */
    private void initialize() {
        readIntentData();
        setClickListeners();
        loadProfilePicture();
    }
    /**
     * Besides the picture, this stores the institute user id that loadUserDetails sends, so it
     * must run before that request, which it starts at its end.
     */
    private void loadProfilePicture() {
        if(hostelStudent==null)
            return;
        instituteUserId=""+hostelStudent.getInstitute_user_id();
        RequestManager requestManager = Glide.with(mActivity);
        // The placeholder and error drawables become this request manager's defaults, so the user
        // icon shows while loading and if the URL fails; circleCropTransform then makes the
        // picture round.
        requestManager.applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_user_class).error(R.drawable.ic_user_class));
        requestManager.load(hostelStudent.getProfile_pic())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileImage);
        loadUserDetails();
    }
    /**
     * Holds the last successful user-details reply; loadInstituteDetails, generateCodes and the
     * click handler all read it, and it stays null until the first reply arrives.
     */
    private UserDetailDataFile userDetail = null;
    private void loadUserDetails() {
        // Without a connection the method returns before the progress dialog is shown, so the
        // profile fields simply stay unfilled.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();

        map.put("institute_user_id", "" + instituteUserId);
        String paramETLog="@@@Parameter : " + map;
        ApiClient.getApiInterface().getUserDetailData(map).enqueue(new Callback<UserDetailDataFile>() {
            @Override
            public void onResponse(Call<UserDetailDataFile> call, Response<UserDetailDataFile> response) {
                // An empty body (for example, a reply that could not be parsed) closes the dialog
                // and leaves userDetail unchanged.
                if (response.body() == null) {
                    hideProgressDialog();
                    return;
                }
                userDetail = response.body();
                hideProgressDialog();
                String tagLog=TAG + "onResponse: " + userDetail;
                if (userDetail != null) {
                    // Status 1 is treated as success; any other status shows the server's message
                    // as a toast and skips the codes and the institute request.
                    if (userDetail.getStatus() == 1) {


                        binding.txtName.setText("" + userDetail.getData().getUserName());
                        binding.txtEmail.setText("" + userDetail.getData().getEmail());
                        // The tag keeps the bare number for dialing, while the text adds a
                        // "Contact No: " prefix; onClick reads the tag so the prefix never reaches
                        // the tel: URI.
                        binding.txtStudentPhoneNumber.setTag("" + userDetail.getData().getPhone_number());
                        binding.txtStudentPhoneNumber.setText("Contact No: " + userDetail.getData().getPhone_number());
                        binding.txtParent1Name.setText("" + userDetail.getData().getParent1_name());
                        binding.txtParent2Name.setText("" + userDetail.getData().getParent2_name());
                        binding.txtParent1Contact.setText("" + userDetail.getData().getParent1_number());
                        binding.txtParent2Contact.setText("" + userDetail.getData().getParent2_number());

                        binding.txtWingName.setText(""+userDetail.getData().getWing_name());
                        binding.txtFloorName.setText(""+userDetail.getData().getFloor_name());
                        binding.txtRoomName.setText(""+userDetail.getData().getRoom_name());
                        binding.txtBedName.setText(""+userDetail.getData().getBed_name());
                        binding.txtStudentUniqueNumber.setText("DOB : "+userDetail.getData().getDob());

                        binding.txtStudentJoiningDate.setText("Joining Date : "+userDetail.getData().getJoining_date());
                        if (!userDetail.getData().getEmail().equalsIgnoreCase("")) {
                            binding.txtEmail.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtEmail.setVisibility(View.GONE);
                        }
                        // Becomes true if either parent number is non-empty; only when both are
                        // empty are the parent section and its heading hidden.
                        boolean parentDetail=false;
                        if (!userDetail.getData().getParent1_number().equalsIgnoreCase("")) {
                            binding.parent1ContectCard.setVisibility(View.VISIBLE);
                            parentDetail=true;
                        } else {
                            binding.parent1ContectCard.setVisibility(View.GONE);
                        }
                        if (!userDetail.getData().getParent2_number().equalsIgnoreCase("")) {
                            binding.parent2ContectCard.setVisibility(View.VISIBLE);
                            parentDetail=true;
                        } else {
                            binding.parent2ContectCard.setVisibility(View.GONE);
                        }
                        // This branch only hides the views; nothing here makes them visible again.
                        if(!parentDetail){
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.txtParentDetails.setVisibility(View.GONE);
                        }
                        if (!userDetail.getData().getPhone_number().equalsIgnoreCase("")) {
                            binding.txtStudentPhoneNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentPhoneNumber.setVisibility(View.GONE);
                        }
                        if (!userDetail.getData().getDob().equalsIgnoreCase("")) {
                            binding.txtStudentUniqueNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentUniqueNumber.setVisibility(View.GONE);
                        }
                        if (!userDetail.getData().getJoining_date().equalsIgnoreCase("")) {
                            binding.txtStudentJoiningDate.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentJoiningDate.setVisibility(View.GONE);
                        }
                        // Both calls depend on userDetail, which is set just above, so they run
                        // only after a successful details reply.
                        generateCodes();
                        loadInstituteDetails();
                    } else {
                        AppUtils.showToast(userDetail.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }
    private void loadInstituteDetails() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();

        // The three ids come from the user-details reply, so this request must follow
        // loadUserDetails' success; called earlier, userDetail would still be null.
        map.put("institute_user_id", "" + userDetail.getData().getInstitute_user_id());
        map.put("year_id", "" + userDetail.getData().getActive_year_id());
        map.put("institute_id", "" + userDetail.getData().getUser_institute_id());
        String paramETLog="@@@Parameter : " + map;
        ApiClient.getApiInterface().getInstituteDetailData(map).enqueue(new Callback<InstituteDetailDataFile>() {
            @Override
            public void onResponse(Call<InstituteDetailDataFile> call, Response<InstituteDetailDataFile> response) {
                if (response.body() == null) {
                    hideProgressDialog();
                    return;
                }
                InstituteDetailDataFile detail = response.body();
                hideProgressDialog();
                String tagLog=TAG + "onResponse: " + detail;
                if (detail != null) {
                    // On status 1 the hidden institute card is shown with the institute name, and
                    // the custom data fills a one-column grid list.
                    if (detail.getStatus() == 1) {
                        binding.constraintCard6.setVisibility(View.VISIBLE);
                        binding.txtClassDetails.setText(userDetail.getData().getUser_institute_name());
                        // A GridLayoutManager with span count 1 lays the items out as a single
                        // vertical column.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setAdapter(new UserOtherDetailsAdapter(mActivity, detail.getCustomdata()));
                    } else {
                        AppUtils.showToast(detail.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<InstituteDetailDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);

            }
        });
    }

    /**
     * Rebuilt on each code tap as the QR files followed by the bar-code files, so gallery index 0
     * opens the QR image and index 1 the bar code when both exist.
     */
    private ArrayList<DownloadFileModel> combinedFiles = new ArrayList<>();
    private ArrayList<DownloadFileModel> qrCodeFiles = new ArrayList<>();
    private ArrayList<DownloadFileModel> barCodeFiles = new ArrayList<>();

    /**
     * The height argument is used as the encoded width and the width argument as the bitmap
     * height; for the call with 1200 and 320, the result is at least 1200 pixels wide and 320
     * pixels tall.
     */
    private Bitmap createBarCodeBitmap(String data, int height, int width) throws WriterException {

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        // The data is first URI-encoded, so characters outside the unreserved set are carried as
        // percent escapes; the requested height of 1 gives a matrix with one row of bars.
        BitMatrix bitMatrix = multiFormatWriter.encode(Uri.encode(data), BarcodeFormat.CODE_128, height, 1);
        int mWidth = bitMatrix.getWidth();
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, width, Bitmap.Config.ARGB_8888);
        // Each column of the one-row matrix is stretched over the full bitmap height
        for (int i = 0; i < mWidth; i++) {
            // One array per column, filled with a single color, sets a whole vertical stripe in
            // one setPixels call.
            int[] column = new int[width];
            Arrays.fill(column, bitMatrix.get(i, 0) ? Color.BLACK : Color.WHITE);
            // Stride 1 and width 1 write the array as a column one pixel wide at x = i, covering
            // rows 0 to width - 1.
            mBitmap.setPixels(column, 0, 1, i, 0, 1, width);
        }
        return mBitmap;
    }

    /**
     * Returns null when ZXing rejects the content or size with IllegalArgumentException; a
     * WriterException still goes to the caller, which is the background task.
     */
    private Bitmap createQrCodeBitmap(String data, BarcodeFormat type, int width, int height) throws WriterException {
        BitMatrix result;
        try {
            // The height is passed as the encode width and the width as the encode height; with
            // the 300 by 300 call these are equal, so the result is square.
            result = new MultiFormatWriter().encode(data, type, height, width, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        // The matrix is flattened row by row into pixels[y * w + x], so for a 300-wide matrix the
        // pixel at (5, 2) lands at index 605.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, height, 0, 0, w, h);
        return bitmap;
    }
    /**
     * Encodes the QR image off the main thread, then on the main thread shows it in the given view
     * and saves it to the cache as the single entry of qrCodeFiles.
     */
    private class BitmapGeneratorTask extends AsyncTask<Void, Void, Bitmap> {
        BarcodeFormat format;
        String content;
        int width, height;
        ImageView imageView;

        public BitmapGeneratorTask(String content, ImageView imageView, BarcodeFormat format, int width, int height) {
            this.imageView = imageView;
            this.format = format;
            this.width = width;
            this.height = height;
            this.content = content;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap bitmap = null;
            try {
                // The task's height and width are passed in swapped positions, which matters only
                // when the two differ.
                bitmap=createQrCodeBitmap(this.content, this.format, this.height, this.width);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        @SuppressLint("WrongThread")
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap from a rejected encode leaves the view empty; the compress call below
            // then throws, and the catch handles it, so qrCodeFiles is not refilled.
            imageView.setImageBitmap(bitmap);
            File Root = new File(mContext.getCacheDir(),
                    "ImageUserQR.jpg");
            try {
                // createNewFile returns false if the file already exists; the FileOutputStream
                // below overwrites it either way, so a later profile replaces the earlier image.
                Root.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 0 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapData = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(Root);
                fos.write(bitmapData);
                fos.flush();
                fos.close();
                // Clearing before the add keeps at most one QR entry, even when the codes are
                // generated again for a new reply.
                qrCodeFiles.clear();
                if (Root.exists()) {
                    String tagLog=TAG + "initializeQRAndBarCode: ======= pathQR == " + Root.getAbsolutePath();
                    String absLog=TAG + "initializeQRAndBarCode: ======= pathQR == " + Root.getCanonicalPath();
                    // The name is the text after the last "/", which here is always
                    // "ImageUserQR.jpg"; its extension is passed to DownloadFileModel with the
                    // full path.
                    String fileName = Root.getAbsolutePath().substring(Root.getAbsolutePath().lastIndexOf("/") + 1);
                    String extension = AppUtils.getRawExtension(fileName);
                    qrCodeFiles.add(new DownloadFileModel(fileName, "", extension, Root.getAbsolutePath()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * With an empty unique code the code card is hidden and nothing is written. Otherwise the QR
     * code is built asynchronously while the bar code is built and saved right here on the main
     * thread, so barCodeFiles may be ready before qrCodeFiles.
     */
    private void generateCodes() {
        try {
           if (userDetail == null) {
                binding.cardViewQRCode.setVisibility(View.GONE);
                return;
            }
            if (userDetail.getData().getUnique_code().isEmpty()) {
                binding.cardViewQRCode.setVisibility(View.GONE);
            } else {
                binding.cardViewQRCode.setVisibility(View.VISIBLE);
                String strQRCodeData = userDetail.getData().getUnique_code();
                new BitmapGeneratorTask(strQRCodeData, binding.imgQRCode, BarcodeFormat.QR_CODE, 300, 300).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The bar code encodes the same unique code as the QR image, so a scan of either
                // yields the same value, apart from the percent escapes added by Uri.encode.
                Bitmap barCodeBmp = createBarCodeBitmap(userDetail.getData().getUnique_code(), 1200, 320);
                binding.imgBarCode.setImageBitmap(barCodeBmp);
                File Root = new File(mContext.getCacheDir(),
                        "ImageUserBarCode.jpg");
                try {
                    Root.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    barCodeBmp.compress(Bitmap.CompressFormat.PNG, 0, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(Root);
                    fos.write(bitmapData);
                    fos.flush();
                    fos.close();
                    // Same one-entry rule as the QR list: cleared, then filled only if the file
                    // exists after writing.
                    barCodeFiles.clear();
                    if (Root.exists()) {
                        String tagLog=TAG + "initializeQRAndBarCode: ======= pathQR == " + Root.getAbsolutePath();
                        String absLog=TAG + "initializeQRAndBarCode: ======= pathQR == " + Root.getCanonicalPath();
                        String fileName = Root.getAbsolutePath().substring(Root.getAbsolutePath().lastIndexOf("/") + 1);
                        String extension = AppUtils.getRawExtension(fileName);
                        barCodeFiles.add(new DownloadFileModel(fileName, "", extension, Root.getAbsolutePath()));
                    }

                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * When CALL_PHONE is already granted, this dials at once; otherwise both branches request the
     * permission with code 1001 and do not dial.
     */
    public void ensureCallPermission() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1001);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1001);
            }
        } else {
            dialPhone();
        }
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why the
     * permission is checked again on Android M and later, where it is granted at run time.
     */
    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * Every tappable card and code image shares this activity's onClick, which tells them apart by
     * view id.
     */
    private void setClickListeners() {
        binding.cardViewWalletTransaction.setOnClickListener(this);
        binding.txtStudentPhoneNumber.setOnClickListener(this);
        binding.parent1ContectCard.setOnClickListener(this);
        binding.parent2ContectCard.setOnClickListener(this);
        binding.cardViewUserDetails.setOnClickListener(this);
        binding.cardViewInstituteProfile.setOnClickListener(this);
        binding.imgQRCode.setOnClickListener(this);
        binding.imgBarCode.setOnClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
    }
    /**
     * Kept in a field so the state listener can clear it when the prompt finishes or is dismissed.
     */
    private MaterialTapTargetPrompt.Builder promptBuilder = null;

    /**
     * Always builds a new builder, since it is cleared on the line before the check. The created
     * prompt is kept in tapTargetPrompt only if none is stored, so the listener can dismiss and
     * null it on finish or dismissal.
     */
    private void showInstituteTapTarget(int id) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(id);
            promptBuilder.setPrimaryText("Institute Profile");
            promptBuilder.setSecondaryText("You can view the User's Institute Profile");
            promptBuilder.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt tapTargetPrompt, int i) {
                    // Only the finished and dismissed states clear the stored prompt and builder;
                    // other state changes leave them as they are.
                    if (i == MaterialTapTargetPrompt.STATE_FINISHED || i == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (HostelUserProfileActivity.this.tapTargetPrompt != null) {
                            HostelUserProfileActivity.this.tapTargetPrompt.dismiss();
                            HostelUserProfileActivity.this.tapTargetPrompt.finish();
                            HostelUserProfileActivity.this.tapTargetPrompt = null;
                            String tagLog=TAG;
                        }

                        if (promptBuilder != null) {
                            promptBuilder = null;
                            String tagLog=TAG;
                        }
                    }
                }
            });

            if (tapTargetPrompt == null)
                tapTargetPrompt = promptBuilder.create();
            promptBuilder.show();
        }
    }

    /**
     * The total scroll range is cached on the first offset event and then used as the divisor for
     * every later scale value.
     */
    private int scrollRange;
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (scrollRange == 0) {
                scrollRange = appBarLayout.getTotalScrollRange();
            }
            String logLog="onOffsetChanged: ----------------->" + scrollRange;
            float alphaPercentage = 1.0f - ((float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
            // The scale is the offset in thousandths of the range. With a range of 400, an offset
            // of -12 gives 30, so the image shrinks; an offset of -4 gives 10, so it grows back.
            int scale = (Math.abs(verticalOffset) * 1000) / scrollRange;
            // The isImageScaled guards make each animation start only when the state changes, not
            // on every scroll event.
            if (scale >= 20 && isImageScaled) {
                isImageScaled = false;
                String logAdLo="==== Scale goes to 0 >>  onOffsetChanged: " + alphaPercentage;
                binding.profileImage.animate().scaleY(0f).scaleX(0f).setDuration(300).start();
            }

            if (scale <= 20 && !isImageScaled) {
                isImageScaled = true;
                binding.profileImage.animate().scaleY(1f).scaleX(1f).start();
                String logDe="====  Scale goes to 1 >> onOffsetChanged: " + alphaPercentage;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true, so the prompt appears on the first resume only; it is then
        // written false on every resume and persisted.
        if (PrefsHelper.getBoolean("hostel_user_profile", true)) {
            // The 300 ms delay gives the layout time to place the institute card before the prompt
            // targets its id.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInstituteTapTarget(R.id.cardViewInstituteProfile);
                }
            }, 300);
        }
        PrefsHelper.putBoolean("hostel_user_profile", false);
        PrefsHelper.save();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardViewInstituteProfile:
                try {
                    // The profile opens only when the user's institute id equals the session's
                    // institute id parsed as an int; a non-numeric session id throws, and the
                    // catch below absorbs it.
                    if (userDetail != null && userDetail.getData().getUser_institute_id() == Integer.parseInt(AppUtils.SessionPrefs.getInstituteId())) {
                        Intent intent = new Intent(mActivity, UserProfileActivity.class);
                        intent.putExtra("STUDENT_NAME", "" + userDetail.getData().getUserName());
                        intent.putExtra("STUDENT_ID", "" + userDetail.getData().getUser_id());
                        // The ids are sent as strings, and "1" marks the profile as opened in
                        // parent mode.
                        intent.putExtra("OPEN_AS_A_PARENT", "1");
                        startActivity(intent);
                    } else {
                        AppUtils.showToast("This student not your institute so, you can't able to watch this profile");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cardViewUserDetails:
                if (userDetail == null)
                    break;
                Bundle bundle = new Bundle();
                // The user's custom data goes as a JSON string under "strCustomData", and -1
                // launches the screen without expecting a result.
                bundle.putString("strCustomData", new Gson().toJson(userDetail.getCustomdata()));
                HostelUserOtherDetailsActivity.launch(mActivity, bundle, -1);
                break;
            case R.id.cardViewWalletTransaction:
                // Returns instead of breaking; with nothing after the switch, the effect is the
                // same.
                if (hostelStudent == null)
                    return;
                Bundle bundle_w = new Bundle();
                bundle_w.putString(BundleKey.KEY_INSTITUTE_USER_ID.name(), "" + hostelStudent.getInstitute_user_id());
                bundle_w.putString(BundleKey.KEY_STUDENT_NAME.name(), "" + hostelStudent.getUserName());
                HostelWalletTransactionActivity.launch(mActivity, bundle_w, -1);
                break;
            case R.id.imgQRCode:
                // The gallery opens with whichever code files exist; the start index of 0 here and
                // 1 for the bar code relies on the QR file being listed first.
                if (qrCodeFiles.size() > 0 || barCodeFiles.size() > 0) {
                    combinedFiles.clear();
                    combinedFiles.addAll(qrCodeFiles);
                    combinedFiles.addAll(barCodeFiles);
                    AppUtils.openGallery(mContext, combinedFiles, 0);
                }
                break;
            case R.id.imgBarCode:
                if (qrCodeFiles.size() > 0 || barCodeFiles.size() > 0) {
                    combinedFiles.clear();
                    combinedFiles.addAll(qrCodeFiles);
                    combinedFiles.addAll(barCodeFiles);
                    AppUtils.openGallery(mContext, combinedFiles, 1);
                }
                break;

            case R.id.txtStudentPhoneNumber:
                if (binding.txtStudentPhoneNumber.getTag() != null) {
                    // The tag holds the bare number set when the details loaded; it stays null
                    // before then, so taps before loading do nothing.
                    phoneNumber = binding.txtStudentPhoneNumber.getTag().toString();
                    ensureCallPermission();
                }
                break;
            case R.id.parent1ContectCard:
                // Parent numbers are read from the view text, which holds only the number with no
                // prefix.
                phoneNumber = binding.txtParent1Contact.getText().toString();
                ensureCallPermission();
                break;
            case R.id.parent2ContectCard:
                phoneNumber = binding.txtParent2Contact.getText().toString();
                ensureCallPermission();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown; the Up button still works
        // through onOptionsItemSelected.
        return false;
    }
}
