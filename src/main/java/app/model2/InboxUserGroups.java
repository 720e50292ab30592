/*
 * Holds one titled list of inbox users and turns it into a Parcel and back. writeToParcel writes
 * the title and then the user list, and the Parcel constructor reads them in that same order, so
 * the two must change together. Each InboxUser does the same with its four strings. The CREATOR
 * fields are what Android calls to rebuild the objects on the receiving side.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the faculty/admin inbox search: a group title (a staff role, students, parents) and
 * its users. Parcelable, so a whole group is handed to its tab's fragment in a Bundle.
 */
public class InboxUserGroups implements Parcelable {

    private final String title;
    /**
     * The list is stored as passed, not copied, so later changes made by the caller show through
     * getUsers.
     */
    private final List<InboxUser> users;

    public InboxUserGroups(String title, List<InboxUser> users) {
        this.title = title;
        this.users = users;
    }

    protected InboxUserGroups(Parcel in) {
        title = in.readString();
        // A fresh list is needed here because readTypedList fills an existing list rather than
        // returning a new one.
        users = new ArrayList<>();
        // Each element is rebuilt through InboxUser.CREATOR, which calls the InboxUser Parcel
        // constructor.
        in.readTypedList(users, InboxUser.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public List<InboxUser> getUsers() {
        return users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeTypedList writes the element count and then each user through its own
        // writeToParcel.
        dest.writeTypedList(users);
    }

    public static final Creator<InboxUserGroups> CREATOR = new Creator<InboxUserGroups>() {
        @Override
        public InboxUserGroups createFromParcel(Parcel in) {
            return new InboxUserGroups(in);
        }

        @Override
        public InboxUserGroups[] newArray(int size) {
            return new InboxUserGroups[size];
        }
    };

    /**
     * One member of a tab, made of four strings. Any of them may be null, since writeString and
     * readString carry null across the Parcel.
     */
    public static class InboxUser implements Parcelable {
        private final String profilePic;
        private final String userName;
        private final String className;
        private final String childName;

        public InboxUser(String profilePic, String userName, String className, String childName) {
            this.profilePic = profilePic;
            this.userName = userName;
            this.className = className;
            this.childName = childName;
        }

        protected InboxUser(Parcel in) {
            // Read order must match writeToParcel exactly: profilePic, userName, className,
            // childName. Swapping two lines would silently exchange field values.
            profilePic = in.readString();
            userName = in.readString();
            className = in.readString();
            childName = in.readString();
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getUserName() {
            return userName;
        }

        public String getClassName() {
            return className;
        }

        public String getChildName() {
            return childName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor; adding a field means adding it at the same
            // place in both.
            dest.writeString(profilePic);
            dest.writeString(userName);
            dest.writeString(className);
            dest.writeString(childName);
        }

        /**
         * Lets a Bundle or a typed list rebuild InboxUser objects; readTypedList in the outer
         * class relies on it.
         */
        public static final Creator<InboxUser> CREATOR = new Creator<InboxUser>() {
            @Override
            public InboxUser createFromParcel(Parcel in) {
                return new InboxUser(in);
            }

            @Override
            public InboxUser[] newArray(int size) {
                return new InboxUser[size];
            }
        };
    }
}
