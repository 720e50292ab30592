/*
 * Carries a login result, a user's identity, institute and location strings plus status, message
 * and token, through an Android Parcel, so it can move between components as one object. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. The nested
 * InstitutesBean and ChildrenBean lists travel through their own CREATOR and writeToParcel
 * methods. Any field added, removed or reordered must change both sides in step, or every later
 * read picks up the wrong value.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor shown takes a Parcel, so instances are created through CREATOR or by code
 * in the same package or a subclass.
 */
public class AuthenticationLoginDataModel implements Parcelable {

    /**
     * Nearly every identifier here is a String, unlike the int ids in the nested beans. For
     * example, getInstitute_id returns a String, while InstitutesBean.getInstitute_id returns an
     * int.
     */
    private String ID;
    private String institute_user_id;
    private String role_id;
    private String subrole_id;
    private String role_name;
    private String name;
    private String user_pic;
    private String profile_pic;
    private String institute_id;
    private String institute_name;
    private String countrie_id;
    private String country_name;
    private String cityName;
    private String institute_logo;
    private String children_id;
    /**
     * status is the only primitive at this level, so it is the only field that cannot be null. It
     * reads 0 when not set.
     */
    private int status;
    private String msg;
    private String token;
    /**
     * Both lists are written as typed lists. A null list survives a parcel round trip as null, and
     * an empty list stays empty.
     */
    private List<InstitutesBean> institutes;
    private List<ChildrenBean> children;

    /**
     * Read order is fixed: fifteen Strings, then status as an int, then msg and token, then the
     * two lists. For example, writing one extra String before status would make readInt consume
     * part of that String and shift everything after it.
     */
    protected AuthenticationLoginDataModel(Parcel in) {
        ID = in.readString();
        institute_user_id = in.readString();
        role_id = in.readString();
        subrole_id = in.readString();
        role_name = in.readString();
        name = in.readString();
        user_pic = in.readString();
        profile_pic = in.readString();
        institute_id = in.readString();
        institute_name = in.readString();
        countrie_id = in.readString();
        country_name = in.readString();
        cityName = in.readString();
        institute_logo = in.readString();
        children_id = in.readString();
        // status is the sixteenth value read. It must stay in the same position as
        // dest.writeInt(status) in writeToParcel.
        status = in.readInt();
        msg = in.readString();
        token = in.readString();
        // createTypedArrayList relies on each nested CREATOR. The institutes list must be read
        // before children because it is written first.
        institutes = in.createTypedArrayList(InstitutesBean.CREATOR);
        children = in.createTypedArrayList(ChildrenBean.CREATOR);
    }


    /**
     * Android looks up this static CREATOR to rebuild the object. newArray only allocates an array
     * with null slots.
     */
    public static final Creator<AuthenticationLoginDataModel> CREATOR = new Creator<AuthenticationLoginDataModel>() {
        @Override
        public AuthenticationLoginDataModel createFromParcel(Parcel in) {
            return new AuthenticationLoginDataModel(in);
        }

        @Override
        public AuthenticationLoginDataModel[] newArray(int size) {
            return new AuthenticationLoginDataModel[size];
        }
    };

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getChildren_id() {
        return children_id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountrie_id() {
        return countrie_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getID() {
        return ID;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getStatus() {
        return status;
    }

    public String getSubrole_id() {
        return subrole_id;
    }

    public String getToken() {
        return token;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setChildren_id(String children_id) {
        this.children_id = children_id;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountrie_id(String countrie_id) {
        this.countrie_id = countrie_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public void setInstitute_logo(String institute_logo) {
        this.institute_logo = institute_logo;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public void setInstitute_user_id(String institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public void setInstitutes(List<InstitutesBean> institutes) {
        this.institutes = institutes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubrole_id(String subrole_id) {
        this.subrole_id = subrole_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each write here mirrors one read in the Parcel constructor, in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(institute_user_id);
        dest.writeString(role_id);
        dest.writeString(subrole_id);
        dest.writeString(role_name);
        dest.writeString(name);
        dest.writeString(user_pic);
        dest.writeString(profile_pic);
        dest.writeString(institute_id);
        dest.writeString(institute_name);
        dest.writeString(countrie_id);
        dest.writeString(country_name);
        dest.writeString(cityName);
        dest.writeString(institute_logo);
        dest.writeString(children_id);
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(token);
        // Writes each element through its own writeToParcel. Elements must not be null, since each
        // is written by calling that method on it.
        dest.writeTypedList(institutes);
        dest.writeTypedList(children);
    }

    /**
     * Institute entry with an int id, a name and is_expired as an int rather than a boolean. Like
     * its parent class, it has only a Parcel constructor.
     */
    public static class InstitutesBean implements Parcelable {
        private int institute_id;
        private String institute_name;
        /**
         * Stored and parcelled as an int, so any value, not only 0 or 1, round-trips unchanged.
         */
        private int is_expired;

        /**
         * Reads int, String, int, matching writeToParcel below.
         */
        protected InstitutesBean(Parcel in) {
            institute_id = in.readInt();
            institute_name = in.readString();
            is_expired = in.readInt();
        }

        public static final Creator<InstitutesBean> CREATOR = new Creator<InstitutesBean>() {
            @Override
            public InstitutesBean createFromParcel(Parcel in) {
                return new InstitutesBean(in);
            }

            @Override
            public InstitutesBean[] newArray(int size) {
                return new InstitutesBean[size];
            }
        };

        public int getInstitute_id() {
            return institute_id;
        }

        public String getInstitute_name() {
            return institute_name;
        }

        public int getIs_expired() {
            return is_expired;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public void setInstitute_name(String institute_name) {
            this.institute_name = institute_name;
        }

        public void setIs_expired(int is_expired) {
            this.is_expired = is_expired;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(institute_id);
            dest.writeString(institute_name);
            dest.writeInt(is_expired);
        }
    }

    /**
     * Child entry. Unlike the other beans, it has a public no-arg constructor, so it can be built
     * directly and filled through setters as well as rebuilt from a Parcel.
     */
    public static class ChildrenBean implements Parcelable {
        private int user_id;
        private int institute_user_id;
        private String name;
        private String institute;
        private String profile_image;
        /**
         * isSelected is part of the parcelled state, so the selection survives a round trip rather
         * than resetting.
         */
        private boolean isSelected;
        private int institute_id;
        private int parent_institute_user_id;

        public String getInstitute() {
            return institute;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public int getParent_institute_user_id() {
            return parent_institute_user_id;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public int getUser_id() {
            return user_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setInstitute(String institute) {
            this.institute = institute;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_institute_user_id(int parent_institute_user_id) {
            this.parent_institute_user_id = parent_institute_user_id;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        /**
         * The setter takes `selected` and writes the field isSelected. The getter is isSelected,
         * not getIsSelected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }


        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.user_id);
            dest.writeInt(this.institute_user_id);
            dest.writeString(this.name);
            dest.writeString(this.institute);
            dest.writeString(this.profile_image);
            // Parcel has no boolean writer used here, so the flag goes out as a byte: 1 for true,
            // 0 for false.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeInt(this.institute_id);
            dest.writeInt(this.parent_institute_user_id);
        }

        /**
         * Leaves every int at 0 and every String null, with isSelected false.
         */
        public ChildrenBean() {
        }

        /**
         * Reads in the same order as writeToParcel: two ints, three Strings, a byte, then two
         * ints.
         */
        protected ChildrenBean(Parcel in) {
            this.user_id = in.readInt();
            this.institute_user_id = in.readInt();
            this.name = in.readString();
            this.institute = in.readString();
            this.profile_image = in.readString();
            // Any nonzero byte becomes true, so only 0 decodes to false.
            this.isSelected = in.readByte() != 0;
            this.institute_id = in.readInt();
            this.parent_institute_user_id = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the parent constructor to rebuild each child.
         */
        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }
}
