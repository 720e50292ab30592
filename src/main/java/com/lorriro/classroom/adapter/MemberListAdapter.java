/*
 * Backs a ListView of class members. Each row shows the member's name, status text, city, profile
 * picture and a role badge, and an admin viewer also gets a row menu and a long-press popup. The
 * is_admin flag is read once from preferences when the adapter is built, so a later change takes
 * effect only in a new adapter. Menu and popup actions go to makeAdmin or removeMember on the
 * hosting context, which must be a MemberDetailActivity. Clicks look the member up by the bound
 * position in the shared members list, so that list must not change between a bind and a click.
 */
package com.lorriro.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.MemberDetailActivity;
import com.lorriro.classroom.model.ClassMember;
import com.lorriro.common.NetworkUtils;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<ClassMember> members;

    /**
     * Read once in the constructor. It decides whether rows get the menu icon and the long-press
     * popup.
     */
    private Boolean isAdmin;


    /**
     * name and city only hold the values for the row being bound, and they keep them from one
     * getView call to the next.
     */
    private String name;
    private String city;


    public MemberListAdapter(Context context, ArrayList<ClassMember> members) {
        this.context = context;
        this.members = members;



        // Defaults to false when the preference is absent, so rows then get no admin actions.
        isAdmin = PrefsHelper.getBoolean("is_admin", false);
    }

    public int getCount() {
        return this.members.size();
    }

    public Object getItem(int position) {
        return this.members.get(position);
    }

    /**
     * The position doubles as the id, so an id follows the slot, not the member, if the list is
     * reordered.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View view, ViewGroup parent) {



        // A recycled row is reused as is, so each view whose state varies by member is set again
        // below on every bind.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_classroom_list, null);
        }

        final LinearLayout rl_row_joined_list = (LinearLayout) view.findViewById(R.id.rl_row_joined_list);
        final TextView tv_student = (TextView) view.findViewById(R.id.student);
        TextView tv_member_city=(TextView)view.findViewById(R.id.member_city);


        // The student view shows the member's user status; the user name goes into textView below.
        name = this.members.get(position).getUserStatus();
        city = this.members.get(position).getCity();

        tv_student.setText(name);
        tv_member_city.setText(city);



        ((TextView) view.findViewById(R.id.textView)).setText(this.members.get(position).getUserName());

        final ImageView profileImage = (ImageView) view.findViewById(R.id.row_insight_img_circle);
        String profilePic = this.members.get(position).getProfilePic();
        // With a picture URL, Picasso loads it fitted to the view with the default avatar as
        // placeholder, and puts the avatar back if the load fails.
        if (NetworkUtils.hasText(profilePic)) {
            RequestCreator requestCreator = Picasso.with(this.context).load(profilePic);
            requestCreator.fit();
            requestCreator.placeholder(this.context.getResources().getDrawable(R.drawable.ic_user_class));
            requestCreator.into(profileImage, new Callback() {
                public void onSuccess() {
                }

                public void onError() {
                    profileImage.setImageResource(R.drawable.ic_user_class);
                }
            });
        } else {
            // With no URL, any pending Picasso load on this recycled view is cancelled first, so a
            // late image for the row's earlier member cannot replace the default avatar.
            Picasso.with(this.context).cancelRequest(profileImage);
            profileImage.setImageResource(R.drawable.ic_user_class);
        }
        // The tap reads the picture URL from the list at click time and casts the context to
        // Activity.
        profileImage.setOnClickListener(v -> AppUtils.showImage((Activity)MemberListAdapter.this.context, MemberListAdapter.this.members.get(position).getProfilePic()));


        Button btnAdminorUser = (Button) view.findViewById(R.id.fragment_btn_user_type);
        // An admin flag containing "1" shows a visible Admin badge. Otherwise a premium flag
        // containing "1" sets Premium styling and anything else sets Free styling, and both hide
        // the button. contains() matches any value with a 1 in it, such as "1" or "10", and both
        // flags must be non-null.
        if (this.members.get(position).getAdmin().contains("1")) {
            btnAdminorUser.setText(this.context.getString(R.string.memberListAdmin));
            btnAdminorUser.setVisibility(View.VISIBLE);
            btnAdminorUser.setTextColor(this.context.getResources().getColor(R.color.primary));
            btnAdminorUser.setBackgroundResource(R.drawable.btn_user_type_admin);
        } else if (this.members.get(position).getPremiumUser().contains("1")) {
            btnAdminorUser.setText(this.context.getString(R.string.memberListPremium));
            btnAdminorUser.setVisibility(View.GONE);
            btnAdminorUser.setTextColor(this.context.getResources().getColor(R.color.btn_bg_color_pressed));
            btnAdminorUser.setBackgroundResource(R.drawable.btn_user_type_private);
        } else {
            btnAdminorUser.setText(this.context.getString(R.string.memberListFree));
            btnAdminorUser.setVisibility(View.GONE);
            btnAdminorUser.setTextColor(this.context.getResources().getColor(R.color.green));
            btnAdminorUser.setBackgroundResource(R.drawable.btn_user_type_public);
        }

        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        // Reset to hidden on every bind and shown again only for an admin viewer.
        ivImage.setVisibility(View.GONE);

        if (this.isAdmin){
            ivImage.setVisibility(View.VISIBLE);
            // Order matters: the check below clears this listener on the signed-in user's own row,
            // but the icon stays visible there.
            ivImage.setOnClickListener(new MemberMenuClickListener(this, position));

            // the signed-in user gets no member menu on their own row
            if (PrefsHelper.getString("user_id", "").equals(members.get(position).getId()))
                ivImage.setOnClickListener(null);

            // Each long press builds a fresh popup that offers to make the member an admin. Its
            // label is two string resources placed around the member name.
            rl_row_joined_list.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    String id = MemberListAdapter.this.members.get(position).getId();
                    String name = MemberListAdapter.this.members.get(position).getUserName();
                    final PopupWindow popupWindow = new PopupWindow(((LayoutInflater) MemberListAdapter.this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_textview_make_admin, null), -2, -2);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    // A non-null background lets the outside-touchable setting dismiss the popup
                    // on older platform versions.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    // The id is captured when the popup opens, so the click acts on that member
                    // even if the row is rebound while the popup is shown.
                    final String mId = id;
                    TextView tv_makeAdmin = (TextView) popupWindow.getContentView().findViewById(R.id.tv_make_admin);
                    tv_makeAdmin.setText(MemberListAdapter.this.context.getString(R.string.memberListMake) + " " + name + " " + MemberListAdapter.this.context.getString(R.string.memberListMakeAdmin));
                    tv_makeAdmin.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ((MemberDetailActivity) MemberListAdapter.this.context).makeAdmin(mId);
                            popupWindow.dismiss();
                        }
                    });
                    // Anchored below the row, moved 90 px right and 80 px up.
                    popupWindow.showAsDropDown(rl_row_joined_list, 90, -80);
                    return true;
                }
            });
        }

        return view;
    }

    /**
     * Opens the member popup menu for one row. It keeps the adapter and the position so that the
     * later item click can look up the member.
     */
    class MemberMenuClickListener implements View.OnClickListener {
        final MemberListAdapter adapter;
        final int position;

        MemberMenuClickListener(MemberListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public void onClick(View parentView) {

            PopupMenu popupMenu = new PopupMenu(this.adapter.context, parentView);
            popupMenu.setOnMenuItemClickListener(new MemberMenuItemClickListener(this));
            popupMenu.inflate(R.menu.menu_member);

            MenuItem menuItem = popupMenu.getMenu().findItem(R.id.item_makeadmin);
            // The make-admin item gets a title with the member name only when the admin flag is
            // exactly "0"; any other value hides it. This is an exact match, unlike the contains
            // test used for the badge.
            if (this.adapter.members.get(this.position).getAdmin().equals("0")) {
                menuItem.setTitle("Make " + this.adapter.members.get(this.position).getUserName() + " as an Admin");
            } else {
                menuItem.setVisible(false);
            }

            popupMenu.show();
        }

        /**
         * Sends the chosen item to the host activity with the member id read at click time. The
         * context must be a MemberDetailActivity.
         */
        class MemberMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
            final MemberListAdapter.MemberMenuClickListener clickListener;

            MemberMenuItemClickListener(MemberListAdapter.MemberMenuClickListener clickListener) {
                this.clickListener = clickListener;
            }

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_makeadmin:
                        ((MemberDetailActivity) clickListener.adapter.context).makeAdmin(clickListener.adapter.members.get(clickListener.position).getId());
                        return true;
                    case R.id.item_remove:
                        ((MemberDetailActivity) clickListener.adapter.context).removeMember(clickListener.adapter.members.get(clickListener.position).getId());
                        return true;
                    default:
                        // Every item, known or not, reports the click as handled.
                        return true;
                }
            }
        }
    }
}
