/*
 * Holds an announcement list as a tree of nested objects. The top level carries a status code, a
 * message and a DataBean. The DataBean carries a can_create value and the announcement records.
 * Each announcement record, and its institute, department, role and media entries, implements
 * Parcelable, so a whole record can be written into an Android Parcel and rebuilt from it.
 * Parceling is recursive: an announcement writes its scalar fields and then its two lists, and
 * each list element writes itself through its own writeToParcel and is rebuilt through its own
 * CREATOR. The top-level holder and DataBean are not parcelable.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Until a setter runs, status is 0 and data and msg are null; nothing here checks or defaults them
 * further.
 */
public class AnnouncementListModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The can_create here is a separate int from the can_create on each announcement record, and
     * no code links the two values.
     */
    public static class DataBean {
        private int can_create;
        private List<InstituteDetailsBean> institute_details;

        public int getCan_create() {
            return can_create;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this
         * object.
         */
        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public void setCan_create(int can_create) {
            this.can_create = can_create;
        }

        public void setInstitute_details(List<InstituteDetailsBean> institute_details) {
            this.institute_details = institute_details;
        }

        /**
         * One announcement record: 10 int fields, 9 String fields and two lists, all plain data
         * with getters and setters. The Parcel constructor and writeToParcel must list the fields
         * in the same order.
         */
        public static class InstituteDetailsBean implements Parcelable {
            private int announcement_id;
            private String user_name;
            private String publish_date;
            private String publish_time;
            private String description;
            private int del_flag;
            private int publish_later;
            private String deleted_by;
            private String deleted_at;
            private String edited_by;
            private String edited_at;
            private String audio_name;
            private int user_count;
            private int views;
            private int likes;
            private int is_like;
            private int send_sms;
            private int sms_count;
            private int can_create;
            private List<InstituteListBean> institute_list;
            private List<MediaBean> media;

            /**
             * Leaves every int at 0 and every String and list null; callers building a record by
             * hand fill it through the setters.
             */
            public InstituteDetailsBean() {
            }

            /**
             * Parcel data carries no field names, so values are read purely by position, in the
             * exact order writeToParcel writes them. Reordering one side alone makes each later
             * read take the wrong slot. Where two neighbouring fields share a type, such as
             * publish_date and publish_time, the swap would not fail but would quietly exchange
             * their values.
             */
            protected InstituteDetailsBean(Parcel in) {
                announcement_id = in.readInt();
                user_name = in.readString();
                publish_date = in.readString();
                publish_time = in.readString();
                description = in.readString();
                del_flag = in.readInt();
                publish_later = in.readInt();
                deleted_by = in.readString();
                deleted_at = in.readString();
                edited_by = in.readString();
                edited_at = in.readString();
                audio_name = in.readString();
                user_count = in.readInt();
                views = in.readInt();
                likes = in.readInt();
                is_like = in.readInt();
                send_sms = in.readInt();
                sms_count = in.readInt();
                can_create = in.readInt();
                // readList appends into the list it is given rather than returning one, so a fresh
                // list is allocated first. After this constructor institute_list and media are
                // never null.
                institute_list = new ArrayList<>();
                // Each element was written with its class name, so the reader needs a class loader
                // that can load InstituteListBean to find that class's CREATOR.
                in.readList(institute_list, InstituteListBean.class.getClassLoader());

                media = new ArrayList<>();
                in.readList(media, MediaBean.class.getClassLoader());
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild the object.
             * createFromParcel hands the parcel to the protected constructor, and newArray only
             * allocates an array of the requested size with null slots.
             */
            public static final Creator<InstituteDetailsBean> CREATOR = new Creator<InstituteDetailsBean>() {
                @Override
                public InstituteDetailsBean createFromParcel(Parcel in) {
                    return new InstituteDetailsBean(in);
                }

                @Override
                public InstituteDetailsBean[] newArray(int size) {
                    return new InstituteDetailsBean[size];
                }
            };

            public int getAnnouncement_id() {
                return announcement_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getDescription() {
                return description;
            }

            public int getDel_flag() {
                return del_flag;
            }

            public int getPublish_later() {
                return publish_later;
            }

            public String getDeleted_by() {
                return deleted_by;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public String getEdited_by() {
                return edited_by;
            }

            public String getEdited_at() {
                return edited_at;
            }

            public String getAudio_name() {
                return audio_name;
            }

            public int getUser_count() {
                return user_count;
            }

            public int getViews() {
                return views;
            }

            public int getLikes() {
                return likes;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getSend_sms() {
                return send_sms;
            }

            public int getSms_count() {
                return sms_count;
            }

            public int getCan_create() {
                return can_create;
            }

            /**
             * Both list getters return the stored reference. Edits through it change this record
             * and what a later writeToParcel writes.
             */
            public List<InstituteListBean> getInstitute_list() {
                return institute_list;
            }

            public List<MediaBean> getMedia() {
                return media;
            }

            public void setAnnouncement_id(int announcement_id) {
                this.announcement_id = announcement_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public void setPublish_time(String publish_time) {
                this.publish_time = publish_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDel_flag(int del_flag) {
                this.del_flag = del_flag;
            }

            public void setPublish_later(int publish_later) {
                this.publish_later = publish_later;
            }

            public void setDeleted_by(String deleted_by) {
                this.deleted_by = deleted_by;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setEdited_by(String edited_by) {
                this.edited_by = edited_by;
            }

            public void setEdited_at(String edited_at) {
                this.edited_at = edited_at;
            }

            public void setAudio_name(String audio_name) {
                this.audio_name = audio_name;
            }

            public void setUser_count(int user_count) {
                this.user_count = user_count;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setSend_sms(int send_sms) {
                this.send_sms = send_sms;
            }

            public void setSms_count(int sms_count) {
                this.sms_count = sms_count;
            }

            public void setCan_create(int can_create) {
                this.can_create = can_create;
            }

            public void setInstitute_list(List<InstituteListBean> institute_list) {
                this.institute_list = institute_list;
            }

            public void setMedia(List<MediaBean> media) {
                this.media = media;
            }

            /**
             * Returning 0 declares that no special contents such as file descriptors are included;
             * every nested type here returns 0 as well.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 19 scalar fields and then the two lists, in the order the Parcel
             * constructor reads them. The flags argument is not consulted, so the output does not
             * depend on it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(announcement_id);
                dest.writeString(user_name);
                dest.writeString(publish_date);
                dest.writeString(publish_time);
                dest.writeString(description);
                dest.writeInt(del_flag);
                dest.writeInt(publish_later);
                dest.writeString(deleted_by);
                dest.writeString(deleted_at);
                dest.writeString(edited_by);
                dest.writeString(edited_at);
                dest.writeString(audio_name);
                dest.writeInt(user_count);
                dest.writeInt(views);
                dest.writeInt(likes);
                dest.writeInt(is_like);
                dest.writeInt(send_sms);
                dest.writeInt(sms_count);
                dest.writeInt(can_create);
                // writeList writes the list size and then each element as a typed value; for these
                // Parcelable elements that includes the class name, which is why the reading side
                // passes a class loader.
                dest.writeList(institute_list);
                dest.writeList(media);
            }

            /**
             * An institute attached to an announcement, with its id, name, departments and roles.
             * It is parceled as int, String, department list, role list.
             */
            public static class InstituteListBean implements Parcelable {
                private int institute_id;
                private String name;

                private List<DepartmentListBean> department_list;
                private List<RolesBean> roles;

                public InstituteListBean() {
                }

                protected InstituteListBean(Parcel in) {
                    institute_id = in.readInt();
                    name = in.readString();
                    // Uses the same allocate-then-fill pattern as the outer record.
                    // department_list must be read before roles because writeToParcel writes it
                    // first.
                    department_list = new ArrayList<>();
                    in.readList(department_list, DepartmentListBean.class.getClassLoader());
                    roles = new ArrayList<>();
                    in.readList(roles, RolesBean.class.getClassLoader());
                }

                public static final Creator<InstituteListBean> CREATOR = new Creator<InstituteListBean>() {
                    @Override
                    public InstituteListBean createFromParcel(Parcel in) {
                        return new InstituteListBean(in);
                    }

                    @Override
                    public InstituteListBean[] newArray(int size) {
                        return new InstituteListBean[size];
                    }
                };

                public List<DepartmentListBean> getDepartment_list() {
                    return department_list;
                }

                public void setDepartment_list(List<DepartmentListBean> department_list) {
                    this.department_list = department_list;
                }

                public List<RolesBean> getRoles() {
                    return roles;
                }

                public void setRoles(List<RolesBean> roles) {
                    this.roles = roles;
                }

                public int getInstitute_id() {
                    return institute_id;
                }

                public String getName() {
                    return name;
                }

                public void setInstitute_id(int institute_id) {
                    this.institute_id = institute_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The order here (id, name, departments, roles) must stay in step with the Parcel
                 * constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(institute_id);
                    dest.writeString(name);
                    dest.writeList(department_list);
                    dest.writeList(roles);
                }

                /**
                 * A role entry, parceled as role_id and subrole_id as two ints followed by the
                 * name string.
                 */
                public static class RolesBean implements Parcelable{
                    private int role_id;
                    private int subrole_id;
                    private String name;

                    public RolesBean() {
                    }

                    /**
                     * role_id and subrole_id are both ints, so swapping their order on only one
                     * side raises no error but silently exchanges the two values.
                     */
                    protected RolesBean(Parcel in) {
                        role_id = in.readInt();
                        subrole_id = in.readInt();
                        name = in.readString();
                    }

                    public static final Creator<RolesBean> CREATOR = new Creator<RolesBean>() {
                        @Override
                        public RolesBean createFromParcel(Parcel in) {
                            return new RolesBean(in);
                        }

                        @Override
                        public RolesBean[] newArray(int size) {
                            return new RolesBean[size];
                        }
                    };

                    public int getRole_id() {
                        return role_id;
                    }

                    public int getSubrole_id() {
                        return subrole_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setRole_id(int role_id) {
                        this.role_id = role_id;
                    }

                    public void setSubrole_id(int subrole_id) {
                        this.subrole_id = subrole_id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(role_id);
                        dest.writeInt(subrole_id);
                        dest.writeString(name);
                    }
                }

                /**
                 * A department entry, parceled as its int id followed by its name.
                 */
                public static class DepartmentListBean implements Parcelable {
                    private int id;
                    private String name;

                    public DepartmentListBean() {
                    }

                    protected DepartmentListBean(Parcel in) {
                        id = in.readInt();
                        name = in.readString();
                    }

                    public static final Creator<DepartmentListBean> CREATOR = new Creator<DepartmentListBean>() {
                        @Override
                        public DepartmentListBean createFromParcel(Parcel in) {
                            return new DepartmentListBean(in);
                        }

                        @Override
                        public DepartmentListBean[] newArray(int size) {
                            return new DepartmentListBean[size];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(name);
                    }
                }
            }

            /**
             * A media attachment with an int id and two strings, path and type, parceled in that
             * order.
             */
            public static class MediaBean implements Parcelable {
                private int attachment_id;
                private String path;
                private String type;

                public MediaBean() {
                }

                /**
                 * path and type are both strings, so a mismatch in their order between reader and
                 * writer would swap them with no error.
                 */
                protected MediaBean(Parcel in) {
                    attachment_id = in.readInt();
                    path = in.readString();
                    type = in.readString();
                }

                public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
                    @Override
                    public MediaBean createFromParcel(Parcel in) {
                        return new MediaBean(in);
                    }

                    @Override
                    public MediaBean[] newArray(int size) {
                        return new MediaBean[size];
                    }
                };

                public int getAttachment_id() {
                    return attachment_id;
                }

                public String getPath() {
                    return path;
                }

                public String getType() {
                    return type;
                }

                public void setAttachment_id(int attachment_id) {
                    this.attachment_id = attachment_id;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setType(String type) {
                    this.type = type;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes attachment_id, path and type in the same order the Parcel constructor
                 * reads them back.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(attachment_id);
                    dest.writeString(path);
                    dest.writeString(type);
                }
            }
        }
    }
}
