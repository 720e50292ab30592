/*
 * Shows a scrolling list of classes, with one row per class giving its name, creator, member
 * count, creator picture and a join control that is hidden for classes the user has already
 * joined. The adapter holds the caller's list itself, so rows show changes to that list only after
 * the caller notifies the adapter. Each bind fills a recycled holder from the item at its
 * position, and a tap on the join control goes back to the ClassJoinListener passed to the
 * constructor.
 */
package app.classroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.OtherClassListing;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    private ArrayList<OtherClassListing.InfoBean.DataBean> classes;
    private LayoutInflater inflater;
    private ClassJoinListener listener;

    public ClassListAdapter(ArrayList<OtherClassListing.InfoBean.DataBean> classes, ClassJoinListener listener) {
        this.classes = classes;
        // Built once from the application context and reused by onCreateViewHolder for every row.
        inflater = LayoutInflater.from(MyApplication.getAppContext());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {
        String suffix;

        // Chooses the word from the count: 1 gives "1 member", while 0 or 3 give "0 members" and
        // "3 members".
        if (classes.get(position).getMembers() == 1) {
            suffix =" member";
        } else {
            suffix=" members";
        }

        holder.memberCount.setText(classes.get(position).getMembers() + suffix);

        holder.className.setText(classes.get(position).getClass_name());

        holder.userName.setText(classes.get(position).getCreate_By());

        // An empty picture string shows the default class image in place of any recycled avatar.
        if (!classes.get(position).getProfile_pic().equals("")){

            Picasso.with(MyApplication.getAppContext()).load(classes.get(position).getProfile_pic()).fit().placeholder(MyApplication.getAppContext().getResources().getDrawable(R.drawable.ic_user_class)).into(holder.userImage);
        } else {
            // Cancelling first stops a load still running for this recycled view from later
            // replacing the default image.
            Picasso.with(MyApplication.getAppContext()).cancelRequest(holder.userImage);
            holder.userImage.setImageResource(R.drawable.ic_user_class);
        }

        // Only an is-joined value of "1", in any letter case, hides the join control. Any other
        // value shows it again, which a recycled row needs because it may have been hidden.
        if(classes.get(position).getIs_joined().equalsIgnoreCase("1")){
            holder.joinNowParent.setVisibility(View.GONE);
        }else{
            holder.joinNowParent.setVisibility(View.VISIBLE);
        }


        // A new listener replaces the old one on every bind and reports the item at the position
        // given to this bind.
        holder.joinNowParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onJoinClick(classes.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.single_classroom_listing_row, parent, false);

        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        LinearLayout otherClassParent,classListParent;
        TextView userName, className, memberCount;
        ImageView userImage;

        LinearLayout joinNowParent;

        /**
         * Each view is looked up once per inflated row and then reused on every bind of that
         * holder.
         */
        public ClassViewHolder(View view) {
            super(view);
            otherClassParent=view.findViewById(R.id.linearOtherClassParent);
            classListParent=view.findViewById(R.id.linearClassListParent);
            userName = view.findViewById(R.id.txtUserName);
            className = view.findViewById(R.id.txtClassRoomName);
            memberCount = view.findViewById(R.id.txtClassRoomMember);
            userImage = view.findViewById(R.id.imgUserImage);
            joinNowParent=view.findViewById(R.id.linearJoinNowParent);
        }
    }

    /**
     * Receives the data item of the row whose join control was tapped.
     */
    public interface ClassJoinListener {
        void onJoinClick(OtherClassListing.InfoBean.DataBean data);
    }
}
