/*
 * Screen for creating a material store for one or more classes, or for updating an existing
 * store's name and upload flag when started with an "Edit" extra. On start it binds views, sets up
 * the upload yes/no radios, the collapsible class list and its checkbox adapter, and then fetches
 * classes for the institute's departments into classList, which the adapter shows directly. Ticked
 * classes collect in selectedClasses. The create button turns them into a comma-joined id string
 * and sends a create or update request, closing the screen when the server answers with status 0.
 * In edit mode the class list is hidden and only the name and upload flag are sent.
 */
package com.lorriro.materialStoreModule.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.AllMaterialStoreListModel;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import app.model.YearMapping;
import app.model.OfflineDepartmentResponse;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMaterialStoreActivity extends BaseActivity {
    @BindView(R.id.txtStoreName)
    TextView txtStoreName;
    @BindView(R.id.edtStoreName)
    AppCompatEditText edtStoreName;
    @BindView(R.id.cardStoreName)
    CardView cardStoreName;
    @BindView(R.id.txtClassName)
    TextView txtClassName;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.rvSelectClassMaterialList)
    RecyclerView rvSelectClassMaterialList;
    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;
    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;
    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;
    @BindView(R.id.txtOtherCanUploadMaterial)
    TextView txtOtherCanUploadMaterial;
    @BindView(R.id.radioBtnNoUpload)
    AppCompatRadioButton radioBtnNoUpload;
    @BindView(R.id.radioBtnYesUpload)
    AppCompatRadioButton radioBtnYesUpload;
    @BindView(R.id.llStoreUpload)
    LinearLayout llStoreUpload;
    @BindView(R.id.radioGroupStoreUpload)
    RadioGroup radioGroupStoreUpload;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    /**
     * Read from the edit text on every create tap and sent by both the create and update requests.
     */
    String storeName = "";
    /**
     * Fixed at "0" and used only by the class list request, together with keyword.
     */
    String filterId = "0";
    /**
     * 1 when the Yes radio is checked and 0 when No is checked. It keeps the int default of 0
     * until a radio listener runs or the edit extra sets it.
     */
    int otherCanUpload;
    /**
     * Built over classList itself, so loading only has to append to that list and notify.
     */
    private SelectableAdapter classAdapter;
    /**
     * Recomputed on each create tap. An empty value blocks creation.
     */
    private String selectedClassIds = "";
    /**
     * The same list object is handed to the adapter, so it is only appended to and never replaced.
     */
    private List<AllMaterialStoreListModel.ClassDataBean> classList = new ArrayList<>();
    /**
     * Updated by the row checkboxes and by select-all. contains and remove use ClassDataBean
     * equality.
     */
    private List<AllMaterialStoreListModel.ClassDataBean> selectedClasses = new ArrayList<>();
    /**
     * String form of the "Store_id" int extra, which becomes "0" when that extra is missing.
     */
    String storeId = "";
    String keyword="";

    // load class list
    private void loadClassList() {
        // The institute id from prefs is parsed to an int because the year mapping lookup takes an
        // int.
        int deptIdss = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        DatabaseHelper databaseHelper=new DatabaseHelper();
        RealmResults<YearMapping> year = databaseHelper.getInstituteExams(deptIdss);

        ArrayList<OfflineDepartmentResponse> departmentModels = new ArrayList<OfflineDepartmentResponse>();

        // Flattens every mapping's items into one list of departments.
        for (int i = 0; i < year.size(); i++) {

            departmentModels.addAll(year.get(i).getItems());
        }

        List<Integer> integers = new ArrayList<>();
        for (OfflineDepartmentResponse departmentModel : departmentModels) {
            integers.add(departmentModel.getId());
        }
        // Example: ids 4 and 9 give "[4, 9]". trim runs before the bracket replacement, so the
        // result is " 4, 9 " and the added spaces are left for AppUtils.removeWhitespace.
        String criteriaIds = integers.toString().trim().replace("[", " ").replace("]", " ");
        String deptIds = AppUtils.removeWhitespace(criteriaIds);

        // When offline, the method returns before the dialog is shown and the class list stays
        // empty.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        // onResponse hides this dialog before it checks the body.
        showProgressDialog();
        ApiClient.getApiInterface().getAllMaterialList(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSubrole(),
                filterId,
                AppUtils.SessionPrefs.getSelectedYearId(),
                deptIds,
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getRole(),
                keyword,
                0,
                0

        ).enqueue(new Callback<AllMaterialStoreListModel>() {
            @Override
            public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
                hideProgressDialog();
                // An empty body leaves classList unchanged.
                if (response.body() == null) return;
                final AllMaterialStoreListModel restResponse = response.body();
                // Status 0 means success here, the same rule the create and update callbacks use.
                if (restResponse.getStatus() == 0) {


                    // Appends to the list the adapter holds. classAdapter must already exist,
                    // which initialization ensures by calling setupClassRecycler first.
                    classList.addAll(restResponse.getClassData());
                    classAdapter.notifyDataSetChanged();

                } else {
                    AppUtils.showToast(restResponse.getMsg());
                }
            }
        });
    }

    // Update store
    private void updateStore() {
        // No progress dialog is shown for the update. The result is reported only by toast.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        // Sends only the name, store id and upload flag. The class selection plays no part in an
        // update.
        ApiClient.getApiInterface().getUpdateMaterialStoreName(
                AppUtils.SessionPrefs.getUserId(),
                storeName,
                storeId,
                otherCanUpload
        ).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                if (response.body() == null) return;
                final GenericAPIResponseForCreateMsg restResponse = response.body();
                if (restResponse.getStatus() == 0) {
                    Toast.makeText(mContext, restResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // The screen closes only on success. On failure it stays open with the message
                    // so the user can retry.
                    finish();
                } else {
                    Toast.makeText(mContext, restResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Create store
    private void createStore() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        // selectedClassIds is the comma-joined list from getSelectedClassIds. The department comes
        // from the session, not from the departments used to load the classes.
        ApiClient.getApiInterface().getCreateMultipleStore(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                selectedClassIds,
                AppUtils.SessionPrefs.getSelectedDeptId(),
                AppUtils.SessionPrefs.getUserId(),
                storeName,
                otherCanUpload
        ).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                if (response.body() == null) return;
                final GenericAPIResponseForCreateMsg restResponse = response.body();
                if (restResponse.getStatus() == 0) {
                    Toast.makeText(mContext, restResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, restResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // radio binding (whether others can upload materials to this store)
    private void setupBindingRadios() {
        // When the Yes radio becomes checked, it sets the flag and re-asserts both radios; when it
        // becomes unchecked, it checks No. Calling setChecked on the other radio fires that
        // radio's listener in turn. The chain stops because setChecked reports a change only when
        // the state actually changes.
        final CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // b is always true inside this branch, so the flag becomes 1.
                    otherCanUpload = b ? 1 : 0;
                    radioBtnNoUpload.setChecked(false);
                    radioBtnYesUpload.setChecked(true);
                } else {
                    radioBtnNoUpload.setChecked(true);
                    radioBtnYesUpload.setChecked(false);
                }
            }
        };
        radioBtnYesUpload.setOnCheckedChangeListener(checkChangeListener);

        // Mirrors the Yes listener: checking No sets the flag to 0 and unchecks Yes.
        radioBtnNoUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // b is true here, so !b is false and the flag becomes 0.
                    otherCanUpload = !b ? 1 : 0;
                    radioBtnNoUpload.setChecked(true);
                    radioBtnYesUpload.setChecked(false);
                } else {
                    radioBtnNoUpload.setChecked(false);
                    radioBtnYesUpload.setChecked(true);
                }
            }
        });
    }

    // class list visibility toggle
    private void setupClassListToggle() {
        // The class list is made visible at setup. Later taps alternate between collapse and
        // expand according to the arrow's angle.
        lytExpandClassList.setVisibility(View.VISIBLE);

        final View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassList(btToggleClassList);
            }
        };

        // The arrow and the label share one listener. Either tap rotates btToggleClassList, not
        // the view that was tapped.
        btToggleClassList.setOnClickListener(clicks);
        txtClassList.setOnClickListener(clicks);
    }

    /**
     * create_new_store is passed here. onCreate passes update_new_store instead in edit mode.
     */
    private void setupActionBar() {
        getSupportActionBar().setTitle(R.string.create_new_store);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // set up class list
    private void setupClassRecycler() {
        // Gives each row its class name as the label, restores its checked state from
        // selectedClasses, and attaches a listener that keeps selectedClasses in step.
        final SelectableAdapter.ItemClickListener<AllMaterialStoreListModel.ClassDataBean> classListItemClickListener = new SelectableAdapter.ItemClickListener<AllMaterialStoreListModel.ClassDataBean>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<AllMaterialStoreListModel.ClassDataBean> holder, final AllMaterialStoreListModel.ClassDataBean item, int position) {
                holder.checkBox.setText(item.getName());
                // The listener is cleared before the checked state is restored. Otherwise a
                // listener left on a reused holder would fire and add or remove a different item.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (selectedClasses.contains(item)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            if (!selectedClasses.contains(item))
                                selectedClasses.add(item);
                        } else {
                            if (selectedClasses.contains(item))
                                selectedClasses.remove(item);
                        }

                        // Example: 3 of 3 selected ticks select-all, and 2 of 3 unticks it.
                        // setChecked does not fire select-all's OnClickListener, so this does not
                        // reset the selection.
                        cbSelectAllClass.setChecked(selectedClasses.size() == classList.size());

                        // Shows the joined names, or the select_class prompt when nothing is
                        // selected.
                        txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());
                    }
                });
            }
        };
        classAdapter = new SelectableAdapter<>(mContext, classList, classListItemClickListener);
        rvSelectClassMaterialList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassMaterialList.setAdapter(
                classAdapter
        );
        rvSelectClassMaterialList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The list is still empty at this point; loadClassList fills it later.
        classAdapter.notifyDataSetChanged();
        rvSelectClassMaterialList.setNestedScrollingEnabled(false);

        // onClick runs after the click has already toggled the box, so isChecked is the new state.
        // The selection becomes all classes or none, and notifyDataSetChanged makes every row
        // rebind to match.
        cbSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedClasses.clear();
                if (cbSelectAllClass.isChecked()) {
                    selectedClasses.addAll(classList);
                }
                classAdapter.notifyDataSetChanged();
                txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());
            }
        });
    }

    // scroll to the bottom of the given view
    public static void scrollToView(final NestedScrollView scrollView, final View view) {

        // Posted so the scroll runs after pending layout, when getBottom reflects the expanded
        // height.
        scrollView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(500, view.getBottom());

                    }
                }
        );

    }

    // get selected class ids
    private String getSelectedClassIds() {
        // The HashSet drops duplicate ids and does not keep selection order. Example: ids 3 and 7
        // give "3, 7" or "7, 3" once the brackets are removed, before AppUtils.removeWhitespace.
        // No selection gives "[]", which becomes empty.
        Set<String> classIds = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean classes : selectedClasses) {
            classIds.add(String.valueOf(classes.getId()));
        }
        return AppUtils.removeWhitespace(classIds.toString().replace("[", "").replace("]", ""));
    }

    // get selected class name list
    private String getSelectedClassNames() {
        // Uses the same joining as the ids, so two classes with the same name show once.
        Set<String> classIds = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean classes : selectedClasses) {
            classIds.add(String.valueOf(classes.getName()));
        }
        return AppUtils.removeWhitespace(classIds.toString().replace("[", "").replace("]", ""));
    }

    // toggle class list visibility
    private void toggleClassList(View v) {
        // rotateArrow decides the direction from the arrow's angle before the animation starts.
        final boolean isUp = rotateArrow(v);
        if (isUp) {
            // Scrolling waits until expansion finishes, so the layout's bottom edge is final.
            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvClassList, lytExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandClassList);
        }
    }

    /**
     * setupClassRecycler must run before loadClassList, because the response callback notifies
     * classAdapter.
     */
    private void initialization() {
        ButterKnife.bind(this);
        setupActionBar();
        setupBindingRadios();
        setupClassListToggle();
        setupClassRecycler();
        loadClassList();
    }

    // rotate the arrow; true if it was turned up
    public boolean rotateArrow(View v) {
        // Uses an exact test for 0. A tap during the 200 ms animation sees an in-between angle,
        // which counts as not 0, so the arrow turns back to 0 and the list collapses.
        if (v.getRotation() == 0f) {
            // Only the target angle is animated; the return value is decided at once.
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    // on back press alert
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. A confirmation is built from quit_title and
        // quit_msg. The listener paired with R.string.yes finishes with RESULT_CANCELED, and the
        // one paired with R.string.cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(AddMaterialStoreActivity.this);
        (builder).setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        (builder).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();

                dialog.cancel();
                dialog.dismiss();
            }
        });
        (builder).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        (builder).create();
        builder.show();
    }

    // with "Edit" extra: update store, else: create store
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                (R.layout.activity_add_material_store)
        );
        ButterKnife.bind(this);
        initialization();

        // Edit mode depends only on the extra being present; its value is never read.
        if (getIntent().hasExtra("Edit")) {
            edtStoreName.setText(getIntent().getStringExtra("Store_Name"));
            // The class names are shown as plain text only. selectedClasses stays empty in edit
            // mode.
            txtClassList.setText(getIntent().getStringExtra("Class_Name"));
            storeId = String.valueOf(getIntent().getIntExtra("Store_id", 0));
            // Any value other than 1, including the default used when the extra is missing, checks
            // No. These setChecked calls also run the radio listeners, which set otherCanUpload to
            // match.
            otherCanUpload = getIntent().getIntExtra("other_can_upload_or_not", 2345);
            if (otherCanUpload == 1) {
                radioBtnYesUpload.setChecked(true);
                radioBtnNoUpload.setChecked(false);
            } else {
                radioBtnYesUpload.setChecked(false);
                radioBtnNoUpload.setChecked(true);
            }

            // The class picker is disabled and hidden because the update request sends no classes.
            btToggleClassList.setClickable(false);
            txtClassList.setClickable(false);
            btnCreate.setText(R.string.update);
            getSupportActionBar().setTitle(R.string.update_new_store);
            txtClassName.setVisibility(View.GONE);
            nsvClassList.setVisibility(View.GONE);


        }

    }

    // action bar home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes without the confirmation that back shows.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // butterKnife view clicks
    @OnClick(R.id.btnCreate)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnCreate:
                // Trimming makes a whitespace-only name fail the empty check below.
                storeName = edtStoreName.getText().toString().trim();
                selectedClassIds = getSelectedClassIds();

                if (storeName == null || storeName.length() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                } else if (getIntent().hasExtra("Edit")) {
                    // storeId is read again from the extra before every update.
                    storeId = String.valueOf(getIntent().getIntExtra("Store_id", 0));
                    updateStore();
                } else if (selectedClassIds.isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.select_class), Toast.LENGTH_SHORT).show();
                } else if (radioBtnNoUpload.isChecked() || radioBtnYesUpload.isChecked()) {
                    createStore();

                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_upload_material), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }
}
