/*
 * Backs a RecyclerView of class members with name search. Rows show the name, city, status,
 * picture and admin badge, and mode flags add phone numbers and an admin action menu. Two list
 * references are kept: allMembers is what the filter searches and members is what is displayed.
 * Both start as the same list; setMembers replaces only the displayed one, and each filter pass
 * replaces members with a new list of matches. Row actions go to a MemberListActivity host, to
 * AppUtils.openMember, to a profile dialog or to the dialer, and each one reads the member from
 * members by the bound position.
 */
package com.lorriro.classroom.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activityViews.ProfileActivity;
import com.lorriro.classroom.model.ClassMember;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.discussionModule.MemberListActivity;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MemberRecyclerAdapter extends RecyclerView.Adapter<MemberRecyclerAdapter.MemberViewHolder> implements Filterable {
    /**
     * The filter's source. It is set only in the constructor, so setMembers does not change what
     * later searches run over.
     */
    public ArrayList<ClassMember> allMembers;
    /**
     * A value of 1 shows the row admin menu; any other value hides it.
     */
    private int adminMode;
    private MemberFilter filter;
    /**
     * A value of 1 fills in the member and parent phone numbers. Other values leave those views as
     * the layout or an earlier bind left them.
     */
    private int roleType;
    private String tag = MemberRecyclerAdapter.class.getSimpleName();
    private View rowView;
    private Context context;
    /**
     * The displayed list. Every bind, click and item count reads from it.
     */
    private ArrayList<ClassMember> members;

    public MemberRecyclerAdapter(Context cnx, ArrayList<ClassMember> members, int roleType, int adminMode) {
        this.context = cnx;
        this.adminMode = adminMode;
        this.roleType = roleType;
        this.members = members;
        LayoutInflater.from(this.context);
        this.filter = new MemberFilter();
        // Same reference as members, so changes to the list passed in show in both until a filter
        // pass or setMembers swaps members.
        this.allMembers = members;
    }

    public Filter getFilter() {
        return this.filter;
    }

    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {
        holder.nameText.setText(this.members.get(position).getUserName());
        holder.cityText.setText(this.members.get(position).getCity());
        holder.studentText.setText(this.members.get(position).getUserStatus());


        // Picasso loads the picture with the user drawable as placeholder. With no URL, the
        // pending load on this recycled view is cancelled first, so an earlier member's image
        // cannot arrive here later.
        if (!TextUtils.isEmpty(this.members.get(position).getProfilePic())) {
            RequestCreator requestCreator = Picasso.with(this.context).load(this.members.get(position).getProfilePic());
            requestCreator.placeholder(R.drawable.user);
            requestCreator.into(holder.profileImage);
        } else {
            Picasso.with(this.context).cancelRequest(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.user);
        }
        // Any admin value containing "1" shows the badge. INVISIBLE, rather than GONE, keeps the
        // badge's space in the row.
        if (this.members.get(position).getAdmin().contains("1")) {
            holder.adminBadge.setText("ADMIN");
            holder.adminBadge.setVisibility(View.VISIBLE);
            holder.adminBadge.setTextColor(ContextCompat.getColor(this.context, R.color.green_dark));
            holder.adminBadge.setBackgroundResource(R.drawable.btn_user_type_admin);
        } else {
            holder.adminBadge.setVisibility(View.INVISIBLE);
        }
        // Opens the member through AppUtils with the user code and name, read from the list at tap
        // time.
        holder.containerLayout.setOnClickListener(v -> {
            AppUtils.openMember(MemberRecyclerAdapter.this.members.get(position).getUserCode(),MemberRecyclerAdapter.this.members.get(position).getUserName());
        });
        // Each number shows as a prefix plus "+" and the number, and the view's tag keeps "+" plus
        // the number for dialing. An empty or null number hides its view.
        if (this.roleType == 1) {
            if (TextUtils.isEmpty(this.members.get(position).getMobile()) || this.members.get(position).getMobile() == null) {
                holder.memberNoText.setVisibility(View.GONE);
            } else {
                holder.memberNoText.setVisibility(View.VISIBLE);
                // Example: a mobile of "12345" shows "S: +12345" and stores the tag "+12345".
                holder.memberNoText.setText("S: +" + this.members.get(position).getMobile());
                holder.memberNoText.setTag("+" + this.members.get(position).getMobile());
            }
            if (TextUtils.isEmpty(this.members.get(position).getParentMobile()) || this.members.get(position).getParentMobile() == null) {
                holder.parentNoText.setVisibility(View.GONE);
            } else {
                holder.parentNoText.setVisibility(View.VISIBLE);
                holder.parentNoText.setText("P: +" + this.members.get(position).getParentMobile());
                holder.parentNoText.setTag("+" + this.members.get(position).getParentMobile());
            }
        }
        // The menu is built on every tap, so its titles follow the member's admin flag at that
        // moment.
        if (this.adminMode == 1) {
            holder.menuImage.setVisibility(View.VISIBLE);
            holder.menuImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(MemberRecyclerAdapter.this.context, v);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                // Make-admin calls sendUserAction and remove calls sendClassAction
                                // on the host, with the member id read at tap time. The context
                                // must be a MemberListActivity.
                                case R.id.item_makeadmin:
                                    ((MemberListActivity) MemberRecyclerAdapter.this.context).sendUserAction(MemberRecyclerAdapter.this.members.get(position).getId(), context);
                                    return true;
                                case R.id.item_remove:
                                    ((MemberListActivity) MemberRecyclerAdapter.this.context).sendClassAction(MemberRecyclerAdapter.this.members.get(position).getId(), context);
                                    return true;
                                default:
                                    return true;
                            }
                        }
                    });
                    popupMenu.inflate(R.menu.menu_member);
                    MenuItem menuMakeAdmin = popupMenu.getMenu().findItem(R.id.item_makeadmin);
                    // An admin flag of exactly "0" gives the item a make-admin title; any other
                    // value gives it a remove-admin title. Both are built from string resources
                    // around the name, and both go to the same sendUserAction call.
                    if (MemberRecyclerAdapter.this.members.get(position).getAdmin().equals("0")) {
                        menuMakeAdmin.setTitle(MemberRecyclerAdapter.this.context.getString(R.string.memberListMake) + " " + MemberRecyclerAdapter.this.members.get(position).getUserName() + " " + MemberRecyclerAdapter.this.context.getString(R.string.memberListAdmin));
                    } else {
                        menuMakeAdmin.setTitle(MemberRecyclerAdapter.this.context.getString(R.string.memberListRemove) + " " + MemberRecyclerAdapter.this.members.get(position).getUserName() + " " + MemberRecyclerAdapter.this.context.getString(R.string.memberListAdmin));

                    }
                    popupMenu.show();
                }
            });
        } else {
            // INVISIBLE keeps the icon's space, so rows line up whether or not the menu is shown.
            holder.menuImage.setVisibility(View.INVISIBLE);
        }
        // Tapping a row opens a profile dialog.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap builds a new dialog with the member's name, status and picture.
                final Dialog dialog = new Dialog(MemberRecyclerAdapter.this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_profile_full_image);
                CommonUtil.log("profile pic view");


                ImageView profile = dialog.findViewById(R.id.iv_full_profile_img_dialog);
                TextView tvProfileName = dialog.findViewById(R.id.tvdialogProfileUsername);
                TextView tvStudentStatus = dialog.findViewById(R.id.tvStudentStatus_dialog);
                ImageView  ivViewProfile = dialog.findViewById(R.id.iv_dialog_view_profile_img);


                final String  mid = MemberRecyclerAdapter.this.members.get(position).getId();
                final String  username = MemberRecyclerAdapter.this.members.get(position).getUserName();
                String profilePic = MemberRecyclerAdapter.this.members.get(position).getProfilePic();
                tvProfileName.setText(username);





                // With no picture URL, the dialog image keeps what the layout gives it. If a load
                // fails, the default avatar is set.
                if (NetworkUtils.hasText(profilePic)) {
                    RequestCreator requestCreator = Picasso.with(MemberRecyclerAdapter.this.context).load(profilePic);
                    requestCreator.fit();
                    requestCreator.placeholder(MemberRecyclerAdapter.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                    requestCreator.into(profile, new Callback() {
                        public void onSuccess() {
                        }
                        public void onError() {
                            profile.setImageResource(R.drawable.ic_user_class);
                        }
                    });
                }


                tvStudentStatus.setText(MemberRecyclerAdapter.this.members.get(position).getUserStatus());

                profile.setOnClickListener(view -> {
                });

                // Opens ProfileActivity with the member id as a string, the name, the status as
                // role and from set to 1, then closes the dialog.
                ivViewProfile.setOnClickListener(view -> {
                    String memberId = MemberRecyclerAdapter.this.members.get(position).getId();
                    String memberName = MemberRecyclerAdapter.this.members.get(position).getUserName();
                    String role = MemberRecyclerAdapter.this.members.get(position).getUserStatus();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    // Concatenating with "" turns a null id into the text "null" instead of
                    // leaving the extra out.
                    intent.putExtra("create_user_id","" + memberId);
                    intent.putExtra("create_user_name",memberName );
                    intent.putExtra("role", role);
                    intent.putExtra("from", 1);
                    MemberRecyclerAdapter.this.context.startActivity(intent);
                    dialog.dismiss();
                });

                dialog.show();

            }
        });
        // the phone numbers only dial on devices that can place calls
        if (MemberRecyclerAdapter.this.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            // The number to dial comes from the tag set during bind, so it matches what the row
            // shows.
            holder.memberNoText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Fades the tapped number in from half opacity over 2.5 seconds as tap
                        // feedback.
                        Animation con = new AlphaAnimation(0.5f, 1.2f);
                        con.setDuration(2500);
                        v.startAnimation(con);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call. Any failure, such as no app handling the intent,
                        // is caught and printed.
                        Intent createUser = new Intent("android.intent.action.DIAL");
                        createUser.setData(Uri.parse("tel:" + holder.memberNoText.getTag().toString()));
                        MemberRecyclerAdapter.this.context.startActivity(createUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Works like the member number but uses the parent number's tag.
            holder.parentNoText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Animation con = new AlphaAnimation(0.5f, 1.2f);
                        con.setDuration(2500);
                        v.startAnimation(con);
                        Intent createUser = new Intent("android.intent.action.DIAL");
                        createUser.setData(Uri.parse("tel:" + holder.parentNoText.getTag().toString()));
                        MemberRecyclerAdapter.this.context.startActivity(createUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last inflated row is also kept in rowView; binding works only through the returned
        // holder.
        this.rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_classroom_list, parent, false);
        return new MemberViewHolder(this.rowView);
    }

    public void setMembers(ArrayList<ClassMember> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    /**
     * The position is the id; RecyclerView uses it only when stable ids are turned on.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    class MemberFilter extends Filter {
        MemberFilter() {
        }

        /**
         * Runs off the UI thread. It keeps members whose trimmed, lower-cased user name contains
         * the trimmed, lower-cased query, in their original order. Example: the query " An "
         * becomes "an" and matches "Anna" and "Joan". An empty query matches everyone, and every
         * user name must be non-null.
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            String constraint = charSequence.toString().toLowerCase();
            ArrayList<ClassMember> filterList = new ArrayList();
            for (ClassMember member : MemberRecyclerAdapter.this.allMembers) {
                if (member.getUserName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                    filterList.add(member);
                }
            }
            filterResults.count = filterList.size();
            filterResults.values = filterList;
            return filterResults;
        }

        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Runs on the UI thread. members becomes the new list of matches while allMembers
            // stays unchanged, so each search starts again from the full list.
            MemberRecyclerAdapter.this.members = (ArrayList) filterResults.values;
            MemberRecyclerAdapter.this.members = (ArrayList) filterResults.values;
            MemberRecyclerAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once per inflated row. The badge is the layout's button, held as a
     * TextView.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout,containerLayout;
        CircleImageView profileImage;
        TextView nameText, cityText, studentText;
        TextView memberNoText, parentNoText;
        ImageView menuImage;
        TextView adminBadge;

        public MemberViewHolder(View itemView) {
            super(itemView);
            this.rowLayout = (LinearLayout) itemView.findViewById(R.id.rl_row_joined_list);
            this.profileImage = (CircleImageView) itemView.findViewById(R.id.row_insight_img_circle);
            this.nameText = (TextView) itemView.findViewById(R.id.textView);
            this.memberNoText = (TextView) itemView.findViewById(R.id.member_no);
            this.parentNoText = (TextView) itemView.findViewById(R.id.parent_no);
            this.cityText=itemView.findViewById(R.id.member_city);
            this.studentText=itemView.findViewById(R.id.student);
            this.menuImage = (ImageView) itemView.findViewById(R.id.ivImage);
            this.adminBadge = (TextView) itemView.findViewById(R.id.fragment_btn_user_type);
            this.containerLayout = (LinearLayout) itemView.findViewById(R.id.linearMemberDataContainer);

        }
    }
}
