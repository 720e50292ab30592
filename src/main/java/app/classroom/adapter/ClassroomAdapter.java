/*
 * Binds a list of created classrooms to recycler rows and reports a tapped row to a listener. Each
 * row gets a background colour that cycles through four colours by position, white text, and a
 * member count with a singular or plural label. It also shows the class name, the creator's name,
 * and a picture loaded by Picasso or a default icon. Tapping a row hands the classroom at the
 * bound position to ClassSelectListener. Views are inflated and resources read through the
 * application context from MyApplication, not the parent's.
 */
package app.classroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.MyClassroomListing;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ClassroomAdapter extends RecyclerView.Adapter<ClassroomAdapter.ClassViewHolder> {

    private ArrayList<MyClassroomListing.CreatedClassBean> classes;
    private LayoutInflater inflater;
    private ClassSelectListener listener;

    public ClassroomAdapter(ArrayList<MyClassroomListing.CreatedClassBean> classes, ClassSelectListener listener) {
        this.classes = classes;
        this.inflater = LayoutInflater.from(MyApplication.getAppContext());
        this.listener = listener;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_classroom_listing_row, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {

        // colorFor picks the colour resource from the position modulo 4, so row colours repeat
        // every four rows.
        holder.classListParent.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), colorFor(position)));

        holder.memberCountView.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        holder.classNameView.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        holder.userNameView.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        // Only a count of exactly 1 gets the singular label; 0 or 2 print as "0 members" or "2
        // members".
        String memberLabel = " members";
        if (classes.get(position).getMembers() == 1) {
            memberLabel = " member";
        }
        holder.memberCountView.setText(classes.get(position).getMembers() + memberLabel);
        holder.classNameView.setText(classes.get(position).getClass_name());
        holder.userNameView.setText(classes.get(position).getCreate_By());
        // An empty picture URL skips the load; a null URL would throw here. An empty URL
        // shows the default user picture instead.
        if (!classes.get(position).getProfile_pic().equals("")) {
            RequestCreator requestCreator = Picasso.with(MyApplication.getAppContext()).load(classes.get(position).getProfile_pic());
            requestCreator.fit();
            requestCreator.placeholder(MyApplication.getAppContext().getResources().getDrawable(R.drawable.ic_user_class));
            requestCreator.into(holder.userImageView);
        } else {
            // Cancelling any pending load on this recycled ImageView stops an earlier row's
            // picture from arriving after the default icon is set.
            Picasso.with(MyApplication.getAppContext()).cancelRequest(holder.userImageView);
            holder.userImageView.setImageResource(R.drawable.ic_user_class);
        }
        holder.classListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound; the listener receives the
                // list element at that index at click time.
                listener.onClassSelected(classes.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Maps position % 4 to a colour: 0 gives event, 1 homework, 2 note, and anything else result.
     * For example, position 6 gives 2 and so note.
     */
    private int colorFor(int position) {
        switch (position % 4) {
            case 0:
                return R.color.event;
            case 1:
                return R.color.homework;
            case 2:
                return R.color.note;
        }
        return R.color.result;
    }

    /**
     * Holds the row's views, looked up once when the holder is created; the other-class section is
     * hidden for every row of this adapter.
     */
    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView classNameView;
        TextView memberCountView;
        TextView userNameView;
        LinearLayout otherClassParent;
        LinearLayout classListParent;
        ImageView userImageView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            otherClassParent = itemView.findViewById(R.id.linearOtherClassParent);
            otherClassParent.setVisibility(View.GONE);
            classListParent = itemView.findViewById(R.id.linearClassListParent);
            userNameView = itemView.findViewById(R.id.txtUserName);
            classNameView = itemView.findViewById(R.id.txtClassRoomName);
            memberCountView = itemView.findViewById(R.id.txtClassRoomMember);
            userImageView = itemView.findViewById(R.id.imgUserImage);
        }
    }

    /**
     * Callback for a tapped classroom row.
     */
    public interface ClassSelectListener {
        void onClassSelected(MyClassroomListing.CreatedClassBean classroom);
    }
}
