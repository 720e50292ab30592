/*
 * Lets a newly registered user pick a gallery image, crop it square and upload it as the profile
 * picture, or skip straight to the dashboard. Tapping the picture opens a chooser. Its result
 * starts CropImage, and the crop result fills selectedImageUri and selectedImageFile and shows a
 * preview. Upload runs only once an image is set, and it posts the picture as a multipart form
 * with the institute id and mobile number. When the reply status is 0, the returned message is
 * stored under the "pic111" preference, the chat socket reconnects and the dashboard opens. Skip,
 * and back with a stored picture, take that same route.
 */
package com.lorriro.authenticationModule;

import app.storage.prefs.PrefsHelper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.socket.ChatSocketManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterUploadPicActivity extends BaseActivity {
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.llProfileContainer)
    LinearLayout llProfileContainer;
    @BindView(R.id.btnUploadPic)
    Button btnUploadPic;
    @BindView(R.id.txtSkip)
    TextView txtSkip;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progressbarUploadPic)
    ProgressBar progressbarUploadPic;
    /**
     * These are set only by a successful crop in onActivityResult. The upload button checks the
     * Uri before uploadProfilePic reads the File.
     */
    private File selectedImageFile = null;
    private Uri selectedImageUri = null;
    /**
     * Defaults to empty, so the upload still sends a text part when the intent carried no mobile
     * extra.
     */
    private String mobileNumber = "";
    private String userName = "";

    //submit upload Profile pic
    private void uploadProfilePic() {
        AppUtils.hideKeyboard(mActivity);
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        btnUploadPic.setVisibility(View.GONE);
        progressbarUploadPic.setVisibility(View.VISIBLE);

        //create request body
        RequestBody bodyFile = RequestBody.create(MediaType.parse("image/*"), selectedImageFile);
        // The form field is named "image" and carries the cropped file's own name.
        MultipartBody.Part picPart = MultipartBody.Part.createFormData("image", selectedImageFile.getName(), bodyFile);

        // The institute id from session prefs and the mobile number are sent as text parts
        // alongside the picture.
        Call<GenericAPIResponse> call = ApiClient.getApiInterface()
                .getRegisterUploadProfilePicCall(picPart, ApiClient.createTextBody(AppUtils.SessionPrefs.getInstituteId()), ApiClient.createTextBody(mobileNumber));
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                btnUploadPic.setVisibility(View.VISIBLE);
                progressbarUploadPic.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                if (response == null) {
                    return;
                }
                GenericAPIResponse apiResponse = response.body();
                // A missing body restores the button at once and shows no message.
                if (apiResponse == null) {
                    btnUploadPic.setVisibility(View.VISIBLE);
                    progressbarUploadPic.setVisibility(View.GONE);
                    return;
                }
                if (apiResponse.getStatus() == 0) {
                    // The success message is stored under "pic111". initialization later loads
                    // that value with Picasso as the image location, and onBackPressed checks
                    // whether it is non-empty.
                    PrefsHelper.putString("pic111",apiResponse.getMsg());
                    PrefsHelper.save();
                    // The chat socket is reconnected before the dashboard opens. Every route to
                    // the dashboard passes IsOfflineDataCalled as 1.
                    ChatSocketManager.getInstance(mActivity).retryConnection();
                    startActivity(new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled",1));
                    finish();
                } else {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }

                // The button comes back after a one-second delay on every path that had a body.
                // After a failure status, this lets the user try again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnUploadPic.setVisibility(View.VISIBLE);
                        progressbarUploadPic.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
    }

    //initialization
    private void initialization() {
        ButterKnife.bind(this);

        //get user name
        if (getIntent().hasExtra("name") && getIntent().hasExtra("mobile")) {
            mobileNumber =getIntent().getStringExtra("mobile");
            userName = getIntent().getStringExtra("name");
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(userName);
        } else {
            txtUserName.setVisibility(View.GONE);
        }

        //load saved profile picture
        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            // A picture stored from an earlier upload is shown, resized to 512 by 512 pixels.
            RequestCreator creator = Picasso
                    .with(mActivity)
                    .load(PrefsHelper.getString("pic111", ""));
            creator.resize(512, 512);
            creator.into(imgProfile);
        }

        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            RequestCreator creator = Picasso
                    .with(mActivity)
                    .load(PrefsHelper.getString("pic111", ""));
            creator.resize(512, 512);
            creator.into(imgProfile);
        }

        //show user name if provided
        if (getIntent().hasExtra("username")) {
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(getIntent().getStringExtra("username"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //crop the picked image
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            CropImage.ActivityBuilder cropImage = CropImage.activity(data.getData());
            cropImage.setAspectRatio(1, 1);
            cropImage.start(mActivity);
        }

        //handle crop result
        if (requestCode == 203) {
            CropImageView.CropResult cropResult = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                //show cropped picture
                selectedImageUri = cropResult.getUri();
                // The File is built from the Uri's path, so the cropped output must be a local
                // file Uri.
                selectedImageFile = new File(selectedImageUri.getPath());
                RequestCreator creator = Picasso
                        .with(mActivity)
                        .load(selectedImageFile);
                creator.resize(512, 512);
                creator.into(imgProfile);
            } else if (resultCode == 204) {
                Toast.makeText(mContext, cropResult.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until a picture has been stored. Once one exists, back goes to the
        // dashboard the same way skip does.
        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            ChatSocketManager.getInstance(mActivity).retryConnection();
            startActivity(new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled",1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_upload_pic);
        StatusBarHelper.makeStatusBarTransparent(this);
        initialization();
    }

    @OnClick({R.id.imgProfile, R.id.btnUploadPic, R.id.txtSkip})
    public void onViewClicked(View view) {
        // The clicked view's id chooses the action: pick an image, upload it, or skip.
        switch (view.getId()) {
            case R.id.imgProfile:
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 1001);
                break;
            case R.id.btnUploadPic:
                // Upload needs a cropped image. Without one, a toast asks the user to add a
                // picture.
                if (selectedImageUri != null) {
                    uploadProfilePic();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.plz_upload_your_profile_pic), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtSkip:
                // Skipping reconnects the chat socket and opens the dashboard without uploading
                // anything.
                ChatSocketManager.getInstance(mActivity).retryConnection();
                startActivity(new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled",1));
                finish();
                break;
        }
    }
}
