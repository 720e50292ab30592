/*
 * Feeds a RecyclerView with remark cards for the faculty/admin list; each row shows title,
 * description, giver, date, category and type, plus a nested wrapping list of the users the remark
 * concerns. Tapping a card opens RemarkDetailsActivity with the remark id. The more-options button
 * opens an Edit/Delete popup, and the chosen item goes to the OnRemarkActionListener set through
 * setActionListener, with the remark id, row position and custom-field flag. Whether that button
 * shows is decided once in the constructor from the current institute's remark edit permission.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.OnItemSelectedListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.RemarkListFacultyAdminModel;
import com.lorriro.userRemarksModule.RemarkDetailsActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterRemarkListFacultyAdmin extends RecyclerView.Adapter<AdapterRemarkListFacultyAdmin.RemarksViewHolder> {

    private Context context;
    /**
     * Caller's list, held by reference; every bind and every click reads it by position.
     */
    private List<RemarkListFacultyAdminModel.RemarksBean> remarks;
    /**
     * Last menu built by showPopupMenu. The item callback dismisses the menu through this field,
     * so each new menu replaces the reference.
     */
    private PowerMenu powerMenu;
    /**
     * Receives Edit/Delete choices. While it is null, the options button does nothing.
     */
    private OnRemarkActionListener actionListener;
    /**
     * 1 shows the options button on every row and 0 hides it. Any non-zero permission value gives
     * 1. It is fixed at construction, so a later permission change needs a new adapter.
     */
    private int editMode = 0;

    /**
     * Implemented by the owning screen to act on a chosen menu entry. Only the PowerMenuItem is
     * passed, not its index, so the receiver tells Edit from Delete by the item.
     */
    public interface OnRemarkActionListener {
        void onMenuItemSelected(View view, PowerMenuItem item, int remarkId, int position, int isFillupByCustomField);
    }

    public AdapterRemarkListFacultyAdmin(Context context, List<RemarkListFacultyAdminModel.RemarksBean> remarks) {
        this.context = context;
        this.remarks = remarks;
        // The options menu is only offered when remark editing is enabled
        if (new DatabaseHelper().getCurrentInstitute().getRemarkEditPermission() == 0) {
            editMode = 0;
        } else {
            editMode = 1;
        }
    }

    /**
     * Builds a fresh two-item menu on every call and anchors it to the tapped button. The remark
     * id, position and flag are captured by the item listener and forwarded unchanged.
     */
    private void showPopupMenu(View view, int remarkId, int position, int isFillupByCustomField) {
        PowerMenu.Builder builder = new PowerMenu.Builder(context);

        // Item order fixes the index given to onItemSelected: 0 is Edit and 1 is Delete.
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new)); // add an item.
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button)); // add an item.

        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);

        builder.setOnMenuItemClickListener(new OnItemSelectedListener<PowerMenuItem>() {
            @Override
            public void onItemSelected(int index, PowerMenuItem item) {
                actionListener.onMenuItemSelected(view, item, remarkId, position, isFillupByCustomField);
                powerMenu.dismiss();
            }
        });

        powerMenu = builder.build();
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(view, -370, 0);
        }
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @Override
    public void onBindViewHolder(RemarksViewHolder holder, int position) {
        holder.txtMessageNew.setText(remarks.get(position).getTitle());
        holder.txtDescription.setText(remarks.get(position).getDescription());
        holder.txtSenderName.setText(context.getResources().getString(R.string.GivenBy) + " " + remarks.get(position).getCreator());
        holder.txtRemarkTime.setText(remarks.get(position).getDate());
        holder.txtRemarkCategory.setText(remarks.get(position).getCategory());

        // A new flexbox manager and nested adapter are created on every bind. In the flexbox
        // library, 0 is the ROW direction and FLEX_START justification, so user chips run from the
        // start edge and wrap onto new lines.
        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(context);
        flexBoxLayoutManager.setFlexDirection(0);
        flexBoxLayoutManager.setJustifyContent(0);
        holder.rvSelectedUsers.setLayoutManager(flexBoxLayoutManager);

        AdapterRemarkListSelectedUserFacultyAdminList selectedUserList = new AdapterRemarkListSelectedUserFacultyAdminList(context, remarks.get(position).getUsers());
        holder.rvSelectedUsers.setAdapter(selectedUserList);

        holder.txtRemarkType.setText(remarks.get(position).getType());

        // Matching ignores case, so "POSITIVE" also gets teal. Any other value than the three
        // listed, including an empty string, falls to blue, and the strip and badge always share
        // the colour.
        if (remarks.get(position).getType().equalsIgnoreCase("Positive")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.teal_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
        } else if (remarks.get(position).getType().equalsIgnoreCase("Negative")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.red_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
        } else if (remarks.get(position).getType().equalsIgnoreCase("Nuteral")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.orange_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
        } else {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.blue_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
        }

        // The handler captures this bind's position and reads the remark at that index only when
        // tapped.
        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener == null) {
                    return;
                }
                showPopupMenu(view, remarks.get(position).getId(), position, remarks.get(position).getIs_fillup_by_custom_field());
            }
        });

        // GONE makes an empty description take no space. VISIBLE is set again in the other branch
        // for recycled rows.
        if (remarks.get(position).getDescription().isEmpty()) {
            holder.txtDescription.setVisibility(View.GONE);
        } else {
            holder.txtDescription.setVisibility(View.VISIBLE);
        }

        holder.cardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RemarkDetailsActivity.class);
                intent.putExtra("userRemarkID", remarks.get(position).getId());
                context.startActivity(intent);
            }
        });

        if(editMode == 1){
            holder.moreOption.setVisibility(View.VISIBLE);
        } else {
            holder.moreOption.setVisibility(View.GONE);
        }

    }

    @Override
    public RemarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_remark_list_admin_faculty, parent, false);
        return new RemarksViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so
     * every id here must exist in adapter_user_remark_list_admin_faculty.
     */
    public class RemarksViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtMessageNew)
        TextView txtMessageNew;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.rvSelectedUsers)
        RecyclerView rvSelectedUsers;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
        @BindView(R.id.txtRemarkTime)
        TextView txtRemarkTime;
        @BindView(R.id.txtRemarkType)
        TextView txtRemarkType;
        @BindView(R.id.txtRemarkCategory)
        TextView txtRemarkCategory;
        @BindView(R.id.card_bg)
        LinearLayout cardBg;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.cardContainer)
        CardView cardContainer;
        View rootView;

        public RemarksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    /**
     * Rows bound before this call still see the new listener, because their click handlers read
     * the field at tap time.
     */
    public void setActionListener(OnRemarkActionListener listener) {
        this.actionListener = listener;
    }
}
