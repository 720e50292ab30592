/*
 * Shows material stores in a RecyclerView and opens a store's file list when a row is tapped. Rows
 * come from a static list that the constructor empties and that updateData refills along with the
 * edit and delete flags. onBindViewHolder fills the text views and shows a more-options button
 * when either flag is 1. That button opens a popup whose Edit and Delete entries call back into
 * MaterialActionListener, with Delete going through a confirmation dialog first. Tapping a row
 * stores the store and class ids in static fields before starting MaterialFilesListActivity.
 */
package com.lorriro.materialStoreModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.model.AllMaterialStoreListModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialStoreListAdapter extends RecyclerView.Adapter<MaterialStoreListAdapter.ViewHolder> {

    /**
     * This field is static, so every adapter instance reads and updates the same list. Each
     * constructor call swaps in a new empty one.
     */
    private static ArrayList<AllMaterialStoreListModel.DataBean> materialList;
    PopupWindow popupWindow;
    Context context;
    MaterialActionListener listener;
    /**
     * Permission flags set by updateData. Only the value 1 enables the matching popup entry, and
     * when neither flag is 1 the more-options button is hidden.
     */
    int canEdit, canDelete;
    /**
     * Shared across all instances. The row click in onBindViewHolder sets both from the tapped row
     * just before MaterialFilesListActivity starts, and the static getters read them.
     */
    public static int storeId, classId;

    /**
     * The displayed list starts empty whatever is passed as materialList. Rows appear only after
     * updateData, so getItemCount is 0 until then.
     */
    public MaterialStoreListAdapter(Context context, ArrayList<AllMaterialStoreListModel.DataBean> materialList, ArrayList<AllMaterialStoreListModel> allMaterialStoreListModels, MaterialActionListener listener) {
        ArrayList<AllMaterialStoreListModel> allMaterialList = new ArrayList<>();
        this.context = context;
        this.materialList = new ArrayList<>();
        this.listener = listener;

    }

    public static int getClassId() {
        return classId;
    }

    /**
     * This instance setter writes the shared static classId, so the value is seen by every
     * instance and by getClassId.
     */
    public void setClassId(int classId) {
        MaterialStoreListAdapter.classId = classId;
    }

    public static int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
    public void setStoreName(String storeName) {

    }

    /**
     * onEdit receives the row's store id as a third argument. onDelete is reached only after the
     * user confirms the dialog.
     */
    public interface MaterialActionListener {
        void onEdit(AllMaterialStoreListModel.DataBean storeList, int position, int storeId);

        void onDelete(AllMaterialStoreListModel.DataBean storeList, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtStoreName)
        TextView txtStoreName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtCreatedByName)
        TextView txtCreatedByName;
        @BindView(R.id.txtMaterialTime)
        TextView txtMaterialTime;
        @BindView(R.id.imgMoreOption)
        ImageButton imgMoreOption;
        @BindView(R.id.materialListCardContainer)
        CardView materialListCardContainer;
        @BindView(R.id.txtFileCount)
        TextView txtFileCount;

        @BindView(R.id.llFileDetails)
        LinearLayout llFileDetails;

        @BindView(R.id.llMainMaterialStoreContainer)
        LinearLayout llMainMaterialStoreContainer;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views under itemView. rootView keeps the row root.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Builds the Edit/Delete popup for one row, anchored under imgMoreOptionBtn. id is the row's
     * store id and is forwarded to onEdit.
     */
    public void showOptionsPopup(final AllMaterialStoreListModel.DataBean storeList, ImageView imgMoreOptionBtn, int position, int id) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);
        // A tap while the previous popup is still showing only dismisses it. The button therefore
        // toggles the popup rather than opening a second one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(
                    itemView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    false);

            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(imgMoreOptionBtn);
        }

        TextView txtExpenseDetailsList = itemView.findViewById(R.id.txtExpenseEditList);
        TextView txtExpenseDeleteList = itemView.findViewById(R.id.txtExpenseDeleteList);
        TextView txtAddExpensePayment = itemView.findViewById(R.id.txtAddExpensePayment);
        LinearLayout linearLayout = itemView.findViewById(R.id.layoutExtras);
        // The payment entry of the popup layout is never offered here.
        txtAddExpensePayment.setVisibility(View.GONE);

        // With neither permission, both the entry block and the anchor button are hidden.
        if (canEdit == 0 && canDelete == 0) {
            linearLayout.setVisibility(View.GONE);
            imgMoreOptionBtn.setVisibility(View.GONE);
        }

        // Example with canEdit 1 and canDelete 0: Edit is shown with a listener that closes the
        // popup and calls onEdit. The else branch below then hides Delete and keeps the button
        // visible, because canEdit is 1.
        if (canEdit == 1) {
            imgMoreOptionBtn.setVisibility(View.VISIBLE);
            txtExpenseDetailsList.setVisibility(View.VISIBLE);
            txtExpenseDetailsList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onEdit(storeList, position, id);
                }
            });
        } else {
            // The branches below show the more-option button only when either flag allows it, so
            // the hide done by the block above is kept.
            imgMoreOptionBtn.setVisibility(canDelete == 1 ? View.VISIBLE : View.GONE);
            txtExpenseDetailsList.setVisibility(View.GONE);
        }
        // Example with canEdit 0 and canDelete 1: Edit stays hidden, and Delete is wired to
        // DeleteClickListener, which asks for confirmation before onDelete.
        if (canDelete == 1) {
            imgMoreOptionBtn.setVisibility(View.VISIBLE);
            txtExpenseDeleteList.setVisibility(View.VISIBLE);
            txtExpenseDeleteList.setOnClickListener(new MaterialStoreListAdapter$DeleteClickListener(this, storeList, position));
        } else {
            imgMoreOptionBtn.setVisibility(canEdit == 1 ? View.VISIBLE : View.GONE);
            txtExpenseDeleteList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so the result reflects the last updateData of any
        // instance.
        return materialList.size();
    }

    public ArrayList<AllMaterialStoreListModel.DataBean> getMaterialList() {
        return materialList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each displayed value is read from the shared list at the bound position.
        holder.txtClassName.setText(materialList.get(position).getClassroom_name());
        holder.txtStoreName.setText(materialList.get(position).getStore_name());
        holder.txtMaterialTime.setText(materialList.get(position).getOn_create());
        holder.txtCreatedByName.setText(materialList.get(position).getCreate_by());
        holder.txtFileCount.setText(materialList.get(position).getFile_count());
        // Holders are reused, so both branches set visibility and the click listener. Without the
        // else, a recycled holder would keep a listener from an earlier bind.
        if (canEdit == 1 || canDelete == 1) {
            holder.imgMoreOption.setVisibility(View.VISIBLE);
                holder.imgMoreOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passes the bean, the anchor button, the position and the store id, all
                        // read at click time using the position captured at bind time.
                        showOptionsPopup(materialList.get(position),
                                holder.imgMoreOption,
                                position,
                                materialList.get(position).getStore_id()
                        );
                    }
                });

        } else {
            holder.imgMoreOption.setVisibility(View.GONE);
            holder.imgMoreOption.setOnClickListener(null);
        }
        // A row tap passes store_id, store_name and can_upload_material as extras. It first
        // records the store id and class id in the shared static fields, so they are available
        // through the static getters while that screen runs.
        holder.llMainMaterialStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MaterialFilesListActivity.class);
                intent.putExtra("store_id", materialList.get(position).getStore_id());
                intent.putExtra("store_name", materialList.get(position).getStore_name());
                intent.putExtra("can_upload_material", materialList.get(position).getUpload_access());
                setStoreId(materialList.get(position).getStore_id());
                setStoreName(materialList.get(position).getStore_name());
                setClassId(materialList.get(position).getClass_id());
                context.startActivity(intent);


            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_material_store_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the shared list's contents with the given items and stores the flags, with
     * canCreate becoming canEdit. notifyDataSetChanged then rebinds every row, so the new flags
     * reach each more-options button.
     */
    public void updateData(List<AllMaterialStoreListModel.DataBean> allMaterialStoreListResponse, int canCreate, int canDelete) {
        materialList.clear();
        materialList.addAll(allMaterialStoreListResponse);
        this.canDelete = canDelete;
        this.canEdit = canCreate;
        notifyDataSetChanged();
    }

}
