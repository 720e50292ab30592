package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.RealmRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm persists every non-transient field here as a column of one table. Adding, removing,
 * renaming or retyping a field changes the stored schema, so existing Realm files need a matching
 * migration. Unmanaged instances start with every int at 0, every String at null and every
 * RealmList at null until a setter assigns one.
 */
public class RealmRecord extends RealmObject implements RealmRecordRealmProxyInterface {
    @RealmField("quiz_back_ads")
    private String sourceUrl;
    @RealmField("progress_report")
    private int priorityValue;
    private int band;
    @RealmField("institute_user_id")
    private String kind;
    private String authorName;
    @RealmField("exam_scheduler")
    private int flags;
    private String header;
    private String notesText;
    @RealmField("timetable")
    private int attempts;
    private String url;
    private String subtitle;
    @RealmField("homework")
    private int group;
    @RealmField("discussion_banner")
    private String location;
    private String ownerName;
    @RealmField("student_fee")
    private int level;
    @RealmField("institute_id")
    private String guid;
    @RealmField("user_profile_access")
    private int userProfileAccess;
    @RealmField("wallet_permission")
    private int walletPermission;
    private String district;
    @RealmField("subject_wise_attendance")
    private int retries;
    @RealmField("role")
    private String tokenKey;
    private String pinCode;
    private int phase;
    private String slug;
    private String timezone;
    private String createdDate;
    private String imageUrl;
    private String currency;
    private String updatedDate;
    private String iconUrl;
    private String locale;
    private String mimeType;
    private String website;
    /**
     * This list stays null on an unmanaged instance until t5 assigns it. Callers of getAttachments
     * must handle null in that state.
     */
    @RealmField("class_list")
    private RealmList<ClassRecord> attachments;
    private String thumbnailUrl;
    @RealmField("discussion_list_ads")
    private String coverUrl;
    /**
     * This list stays null on an unmanaged instance until l5 assigns it.
     */
    @RealmField("year_list")
    private RealmList<OfflineClassGroup> comments;
    private String token;
    private String city;
    private int section;
    @RealmField("current_year_id")
    private String authorAvatar;
    @RealmField("user_pic")
    private String tag;
    private int rows;
    @RealmField("calendar")
    private int run;
    private String name;
    @RealmField("voice_call")
    private int unit;
    private String bodyText;
    private String state;
    @RealmField("canteen")
    private int turn;
    private String keyword;
    @RealmField("library")
    private int grade;
    @RealmField("create_target")
    private int rating;
    /**
     * This list stays null on an unmanaged instance until T8 assigns it.
     */
    @RealmField("children")
    private RealmList<DepartmentRecord> labels;
    private String source;
    @RealmField("transport")
    private int viewCount;
    @RealmField("institute_user_name")
    private String language;
    @RealmField("take_fees")
    private int lane;
    @RealmField("practice_test")
    private String tagline;
    @RealmField("user_profile_detail")
    private int region;
    private String country;
    @RealmField("inquiry")
    private int mode;
    private String title;
    @RealmField("student_leave")
    private int timeout;
    private int sequence;
    @RealmField("my_leave")
    private int quota;
    @RealmField("gallery")
    private int tier;
    @RealmField("academic_planner")
    private int step;
    @RealmField("noticeboard")
    private int stage;
    @RealmField("faculty_my_leave")
    private int weight;
    @RealmField("send_sms")
    private int totalCount;
    @RealmField("staff_leave")
    private int score;
    @RealmField("remaining_balance")
    private int notes;
    @RealmField("attendance")
    private int index;
    private int limit;
    @RealmField("institute_name")
    private String contentType;
    @RealmField("attendance_analysis")
    private int size;
    private int lap;
    private String description;
    @RealmField("result_analysis")
    private int widthValue;
    @RealmField("result_report")
    private int sector;
    @RealmField("album_id")
    private String ownerId;
    @RealmField("exam_marks")
    private int offset;
    private int pages;
    private String code;
    private int bitDepth;
    private int threshold;
    @RealmField("classroom_list_ads")
    private String rank;
    private String shortName;
    @RealmField("user_remarks")
    private int position;
    private String summary;
    @RealmField("machine_attendance")
    private int channel;
    @RealmField("achievements")
    private int duration;
    private String headline;
    @RealmField("add_users")
    private int width;
    private int pixelHeight;
    private String category;
    @RealmField("other_member_access")
    private int ordinal;
    @RealmField("remarks_timeline")
    private int version;
    @RealmField("role_name")
    private String label;
    @RealmField("remark_edit_permission")
    private int minimum;
    @RealmField("communication")
    private int span;
    @RealmField("classroom_ads")
    private String signature;
    @RealmField("drivers_details")
    private int maximum;
    @RealmField("announcement")
    private int segment;
    private String comment;
    private int interval;
    @RealmField("expense")
    private int status;
    @RealmField("discussion_ads")
    private String alias;
    private int sizeValue;
    @RealmField("user_attendance")
    private int total;
    private String path;
    private int slotCount;
    @RealmField("material_store")
    private int batch;
    @RealmField("result_ads")
    private String key;
    private int cycle;
    @RealmField("complaint")
    private int stride;
    private String link;
    @RealmField("add_users_menu")
    private int height;
    private int columns;
    @RealmField("material_ads")
    private String regionCode;
    private int depth;
    @RealmField("lesson_planner")
    private int order;
    @RealmField("material_list_ads")
    private String uri;
    @RealmField("share_app")
    private int age;
    @RealmField("transport_sms")
    private int bits;
    @RealmField("is_guest")
    private String statusText;
    private int round;
    private int widthCount;
    private String hash;
    @RealmField("create_event")
    private int block;
    @RealmField("route_details")
    private int color;
    @RealmField("notification_ads")
    private String mediaType;
    private int period;
    @RealmField("route_playback")
    private int marker;
    @RealmField("quiz_ads")
    private String checksum;
    @RealmField("redeem")
    private int enabled;
    private int credits;
    private String extra;
    private int frame;
    @RealmField("slider_edit")
    private int capacity;
    private String ref;
    private int tokenCount;
    @RealmField("hostel")
    private int revision;
    private String caption;
    @RealmField("fees_report")
    private int shade;
    @RealmField("pocket_study")
    private int length;
    private String footer;
    private int pageSize;
    @RealmField("online_test")
    private int count;

    /**
     * Realm builds a proxy subclass for managed objects, and that subclass must bind to its Realm
     * context before any accessor runs. On a plain unmanaged instance the check is false, so the
     * accessors below work on this object's own fields.
     */
    public RealmRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // The public getters read through the proxy accessors so managed objects see stored values.
    public String getSubtitle() {
        return G5();
    }

    public int getCredits() {
        return q3();
    }

    public String getOwnerName() {
        return Yb();
    }

    public int getAttempts() {
        return F2();
    }

    public String getOwnerId() {
        return Ma();
    }

    public int getViewCount() {
        return V2();
    }

    public String getTitle() {
        return U();
    }

    public int getRegion() {
        return O2();
    }

    public int getWidth() {
        return bc();
    }

    public int getThreshold() {
        return L8();
    }

    public int getDepth() {
        return a6();
    }

    public int getPixelHeight() {
        return b9();
    }

    public int getSlotCount() {
        return I2();
    }

    public int getDuration() {
        return H5();
    }

    public int getSizeValue() {
        return sb();
    }

    public int getPosition() {
        return Ub();
    }

    public int getHeight() {
        return z2();
    }

    public int getVersion() {
        return m4();
    }

    public int getAge() {
        return X1();
    }

    public int getColumns() {
        return D3();
    }

    public int getShade() {
        return t7();
    }

    public String getName() {
        return Fb();
    }

    public int getSequence() {
        return R1();
    }

    public String getGuid() {
        return r4();
    }

    public int getUserProfileAccess() {
        return userProfileAccess;
    }

    public int getWalletPermission() {
        return walletPermission;
    }

    public int getRun() {
        return L4();
    }

    public String getContentType() {
        return i();
    }

    public int getTurn() {
        return h8();
    }

    public String getKind() {
        return Q();
    }

    public int getLap() {
        return d5();
    }

    public String getLocation() {
        return j();
    }

    public int getSpan() {
        return J2();
    }

    public String getRank() {
        return ua();
    }

    public int getStride() {
        return za();
    }

    public String getSource() {
        return ta();
    }

    public int getBand() {
        return S3();
    }

    public String getTagline() {
        return t3();
    }

    public int getBlock() {
        return x6();
    }

    public String getCoverUrl() {
        return f5();
    }

    public int getRating() {
        return Q6();
    }

    public String getLanguage() {
        return Ka();
    }

    public int getPageSize() {
        return o2();
    }

    public int getEnabled() {
        return m3();
    }

    public int getRows() {
        return h7();
    }

    public String getMimeType() {
        return q6();
    }

    public int getWidthCount() {
        return D9();
    }

    public String getThumbnailUrl() {
        return Z8();
    }

    public int getSector() {
        return K9();
    }

    public String getTag() {
        return h();
    }

    public int getLimit() {
        return P3();
    }

    public int getNotes() {
        return S();
    }

    public int getFlags() {
        return o7();
    }

    public String getSlug() {
        return Ra();
    }

    public int getStatus() {
        return X7();
    }

    public String getTokenKey() {
        return k();
    }

    public int getWeight() {
        return s8();
    }

    public int getTokenCount() {
        return Va();
    }

    public int getScore() {
        return y7();
    }

    /**
     * On an unmanaged instance this returns the field itself, not a copy. Changes made through the
     * returned list are therefore seen by this object.
     */
    public RealmList<OfflineClassGroup> getComments() {
        return S9();
    }

    public int getLevel() {
        return La();
    }

    public int getOffset() {
        return m9();
    }

    public String getAuthorAvatar() {
        return F4();
    }

    public int getIndex() {
        return G6();
    }

    public String getSignature() {
        return gb();
    }

    public int getTier() {
        return C6();
    }

    public String getAlias() {
        return J6();
    }

    public int getStep() {
        return d2();
    }

    public String getRef() {
        return Qa();
    }

    public int getGroup() {
        return wb();
    }

    public String getHash() {
        return B7();
    }

    public int getMode() {
        return r1();
    }

    public String getPath() {
        return i8();
    }

    public int getRevision() {
        return B5();
    }

    public String getLink() {
        return Qb();
    }

    public int getOrder() {
        return O1();
    }

    public String getRegionCode() {
        return m2();
    }

    public int getBatch() {
        return R6();
    }

    public String getMediaType() {
        return Nb();
    }

    public int getSize() {
        return Y7();
    }

    public String getUri() {
        return Kb();
    }

    public int getWidthValue() {
        return k3();
    }

    public String getChecksum() {
        return g3();
    }

    public int getLength() {
        return Cb();
    }

    public String getExtra() {
        return v7();
    }

    public int getPriorityValue() {
        return Ya();
    }

    public String getSourceUrl() {
        return G3();
    }

    public int getColor() {
        return Sa();
    }

    public String getKey() {
        return Z2();
    }

    public int getMarker() {
        return ea();
    }

    public String getCode() {
        return J9();
    }

    public int getTotalCount() {
        return L1();
    }

    /**
     * On an unmanaged instance this returns the same list that t5 stored, not a copy.
     */
    public RealmList<ClassRecord> getAttachments() {
        return N5();
    }

    public int getBits() {
        return y8();
    }

    public int getTotal() {
        return N3();
    }

    public int getPages() {
        return T3();
    }

    public int getCount() {
        return J();
    }

    public int getCapacity() {
        return Ca();
    }

    /**
     * On an unmanaged instance this returns the same list that T8 stored, not a copy.
     */
    public RealmList<DepartmentRecord> getLabels() {
        return h3();
    }

    public int getQuota() {
        return m7();
    }

    public String getAuthorName() {
        return G2();
    }

    public int getTimeout() {
        return b2();
    }

    public String getNotesText() {
        return v1();
    }

    public int getRetries() {
        return n6();
    }

    // Readable names the dashboard, drawer and shortcuts use; each reads the same column as the
    // getter or accessor it returns.
    public String getRole() {
        return k();
    }

    public String getInstituteUserId() {
        return Q();
    }

    public String getInstituteUserName() {
        return Ka();
    }

    public int getRemainingBalance() {
        return S();
    }

    public String getCurrentYearId() {
        return F4();
    }

    public RealmList<DepartmentRecord> getChildrenList() {
        return h3();
    }

    public RealmList<ClassRecord> getClassList() {
        return N5();
    }

    public String getIsGuest() {
        return ub();
    }

    public String getRoleName() {
        return T9();
    }

    public int getAttendanceFlag() {
        return B4();
    }

    public int getVoiceCall() {
        return i7();
    }

    public int getLibrary() {
        return G4();
    }

    public int getTakeFees() {
        return Za();
    }

    public int getPriority() {
        return e6();
    }

    public int getTone() {
        return tb();
    }

    public int getOtherMemberAccess() {
        return ac();
    }

    public int getRemarkEditPermission() {
        return Q4();
    }

    public int getDriversDetailsFlag() {
        return k6();
    }

    /**
     * Reloads nothing: a stored record reads its columns from the store on every call.
     */
    public void refresh() {
    }

    /**
     * Every override below reads or writes exactly one field, and the names do not follow the
     * fields. When adding or changing a column, pair the setter with the getter by the field it
     * touches, not by its name. For example, W1 writes width and bc reads it, while j5 writes
     * height and z2 reads it.
     */
    @Override
    public void A4(String value) {
        headline = value;
    }

    @Override
    public void A7(int value) {
        columns = value;
    }

    @Override
    public void B2(int value) {
        phase = value;
    }

    /**
     * This reads stage. No public getter exposes it, so it is reached only through this accessor.
     */
    @Override
    public int B4() {
        return stage;
    }

    @Override
    public int B5() {
        return revision;
    }

    @Override
    public String B7() {
        return hash;
    }

    @Override
    public void B9(int value) {
        sector = value;
    }

    @Override
    public void C(String value) {
        kind = value;
    }

    @Override
    public void C2(int value) {
        weight = value;
    }

    @Override
    public int C6() {
        return tier;
    }

    @Override
    public void C8(int value) {
        pages = value;
    }

    /**
     * This writes sizeValue, which sb reads. The size column is separate: D1 writes it and Y7
     * reads it.
     */
    @Override
    public void C9(int value) {
        sizeValue = value;
    }

    @Override
    public int Ca() {
        return capacity;
    }

    @Override
    public int Cb() {
        return length;
    }

    @Override
    public String D() {
        return shortName;
    }

    @Override
    public void D1(int value) {
        size = value;
    }

    @Override
    public void D2(int value) {
        widthValue = value;
    }

    @Override
    public int D3() {
        return columns;
    }

    @Override
    public void D5(String value) {
        createdDate = value;
    }

    @Override
    public void D7(int value) {
        pixelHeight = value;
    }

    @Override
    public void D8(String value) {
        authorName = value;
    }

    @Override
    public int D9() {
        return widthCount;
    }

    @Override
    public void Da(int value) {
        limit = value;
    }

    @Override
    public void Db(int value) {
        sequence = value;
    }

    @Override
    public String E1() {
        return imageUrl;
    }

    @Override
    public int E2() {
        return bitDepth;
    }

    @Override
    public void E3(int value) {
        slotCount = value;
    }

    @Override
    public String E4() {
        return token;
    }

    @Override
    public int E9() {
        return period;
    }

    @Override
    public int F2() {
        return attempts;
    }

    @Override
    public String F4() {
        return authorAvatar;
    }

    @Override
    public String Fa() {
        return district;
    }

    @Override
    public String Fb() {
        return name;
    }

    @Override
    public String G2() {
        return authorName;
    }

    @Override
    public String G3() {
        return sourceUrl;
    }

    @Override
    public int G4() {
        return grade;
    }

    @Override
    public String G5() {
        return subtitle;
    }

    @Override
    public int G6() {
        return index;
    }

    @Override
    public void H2(int value) {
        interval = value;
    }

    @Override
    public int H5() {
        return duration;
    }

    @Override
    public void I0(String value) {
        url = value;
    }

    @Override
    public void I1(String value) {
        title = value;
    }

    @Override
    public int I2() {
        return slotCount;
    }

    @Override
    public void I4(String value) {
        timezone = value;
    }

    @Override
    public int I5() {
        return round;
    }

    @Override
    public void I6(String value) {
        thumbnailUrl = value;
    }

    @Override
    public void I8(String value) {
        statusText = value;
    }

    @Override
    public String Ia() {
        return bodyText;
    }

    @Override
    public void Ib(String value) {
        pinCode = value;
    }

    @Override
    public int J() {
        return count;
    }

    @Override
    public int J2() {
        return span;
    }

    @Override
    public void J3(int value) {
        tokenCount = value;
    }

    @Override
    public String J6() {
        return alias;
    }

    @Override
    public void J7(int value) {
        version = value;
    }

    @Override
    public String J9() {
        return code;
    }

    @Override
    public String K4() {
        return iconUrl;
    }

    @Override
    public void K5(int value) {
        widthCount = value;
    }

    @Override
    public void K7(String value) {
        imageUrl = value;
    }

    @Override
    public void K8(int value) {
        turn = value;
    }

    @Override
    public int K9() {
        return sector;
    }

    @Override
    public String Ka() {
        return language;
    }

    @Override
    public String Kb() {
        return uri;
    }

    /**
     * This reads totalCount, which q1 sets. The total column is separate: l2 writes it and N3
     * reads it.
     */
    @Override
    public int L1() {
        return totalCount;
    }

    @Override
    public int L4() {
        return run;
    }

    @Override
    public String L5() {
        return state;
    }

    @Override
    public void L6(int value) {
        lane = value;
    }

    @Override
    public int L8() {
        return threshold;
    }

    @Override
    public void L9(String value) {
        city = value;
    }

    @Override
    public int La() {
        return level;
    }

    @Override
    public void M1(int value) {
        quota = value;
    }

    @Override
    public void M2(int value) {
        order = value;
    }

    @Override
    public void M6(String value) {
        extra = value;
    }

    @Override
    public void M8(int value) {
        section = value;
    }

    @Override
    public void M9(String value) {
        keyword = value;
    }

    @Override
    public String Ma() {
        return ownerId;
    }

    @Override
    public void Mb(int value) {
        count = value;
    }

    @Override
    public void N1(int value) {
        batch = value;
    }

    @Override
    public void N2(String value) {
        code = value;
    }

    /**
     * This reads total, which is set only by l2. It is independent of totalCount.
     */
    @Override
    public int N3() {
        return total;
    }

    @Override
    public RealmList N5() {
        return attachments;
    }

    @Override
    public void N6(String value) {
        state = value;
    }

    @Override
    public void N8(int value) {
        maximum = value;
    }

    @Override
    public String Nb() {
        return mediaType;
    }

    @Override
    public void O(String value) {
        shortName = value;
    }

    @Override
    public int O1() {
        return order;
    }

    @Override
    public int O2() {
        return region;
    }

    @Override
    public void O3(int value) {
        block = value;
    }

    @Override
    public void O4(String value) {
        footer = value;
    }

    @Override
    public void O6(int value) {
        lap = value;
    }

    @Override
    public int P3() {
        return limit;
    }

    @Override
    public void P4(int value) {
        timeout = value;
    }

    @Override
    public void P8(int value) {
        capacity = value;
    }

    @Override
    public String Q() {
        return kind;
    }

    @Override
    public int Q4() {
        return minimum;
    }

    @Override
    public void Q5(String value) {
        updatedDate = value;
    }

    @Override
    public int Q6() {
        return rating;
    }

    @Override
    public void Q8(int value) {
        round = value;
    }

    @Override
    public String Qa() {
        return ref;
    }

    @Override
    public String Qb() {
        return link;
    }

    @Override
    public int R1() {
        return sequence;
    }

    @Override
    public void R4(String value) {
        category = value;
    }

    @Override
    public int R6() {
        return batch;
    }

    /**
     * This writes the int status column. The text form is the separate statusText column, written
     * by I8.
     */
    @Override
    public void R7(int value) {
        status = value;
    }

    @Override
    public void R9(String value) {
        guid = value;
    }

    @Override
    public String Ra() {
        return slug;
    }

    /**
     * This reads the int notes column, which Z1 sets. The text in notesText is separate: Y8 writes
     * it and v1 reads it.
     */
    @Override
    public int S() {
        return notes;
    }

    @Override
    public int S3() {
        return band;
    }

    @Override
    public String S5() {
        return category;
    }

    @Override
    public void S8(String value) {
        coverUrl = value;
    }

    @Override
    public RealmList S9() {
        return comments;
    }

    @Override
    public int Sa() {
        return color;
    }

    @Override
    public void T1(int value) {
        cycle = value;
    }

    @Override
    public int T3() {
        return pages;
    }

    @Override
    public String T4() {
        return keyword;
    }

    @Override
    public void T6(String value) {
        website = value;
    }

    /**
     * This assigns the reference without copying it. A later change to the caller's list shows up
     * in labels.
     */
    @Override
    public void T8(RealmList value) {
        labels = value;
    }

    @Override
    public String T9() {
        return label;
    }

    @Override
    public void Tb(String value) {
        hash = value;
    }

    @Override
    public String U() {
        return title;
    }

    @Override
    public void U2(int value) {
        minimum = value;
    }

    @Override
    public void U8(int value) {
        score = value;
    }

    @Override
    public int Ub() {
        return position;
    }

    @Override
    public int V2() {
        return viewCount;
    }

    /**
     * This reads tokenCount, which J3 sets. The String token column is separate: g7 writes it and
     * E4 reads it.
     */
    @Override
    public int Va() {
        return tokenCount;
    }

    /**
     * This sets width. It is distinct from widthValue (written by D2) and widthCount (written by
     * K5), which are separate columns.
     */
    @Override
    public void W1(int value) {
        width = value;
    }

    @Override
    public String W2() {
        return country;
    }

    @Override
    public void W3(String value) {
        rank = value;
    }

    @Override
    public void W6(String value) {
        locale = value;
    }

    @Override
    public void W9(int value) {
        ordinal = value;
    }

    @Override
    public void Wa(String value) {
        mimeType = value;
    }

    @Override
    public int X1() {
        return age;
    }

    @Override
    public void X2(int value) {
        age = value;
    }

    @Override
    public String X5() {
        return caption;
    }

    @Override
    public int X7() {
        return status;
    }

    /**
     * This reads createdDate, which D5 sets. It is stored as a String, so no date parsing or
     * validation happens here.
     */
    @Override
    public String Y3() {
        return createdDate;
    }

    @Override
    public void Y6(String value) {
        country = value;
    }

    /**
     * This reads size, not sizeValue. The two columns are set independently by D1 and C9.
     */
    @Override
    public int Y7() {
        return size;
    }

    @Override
    public void Y8(String value) {
        notesText = value;
    }

    @Override
    public int Ya() {
        return priorityValue;
    }

    @Override
    public String Yb() {
        return ownerName;
    }

    @Override
    public void Z1(int value) {
        notes = value;
    }

    @Override
    public String Z2() {
        return key;
    }

    @Override
    public String Z3() {
        return comment;
    }

    @Override
    public void Z4(int value) {
        mode = value;
    }

    @Override
    public String Z8() {
        return thumbnailUrl;
    }

    @Override
    public void Z9(String value) {
        header = value;
    }

    @Override
    public int Za() {
        return lane;
    }

    @Override
    public int a6() {
        return depth;
    }

    @Override
    public void a9(int value) {
        // This stores enabled as an int, not a boolean. The code places no limit on the value, so
        // any int round-trips unchanged.
        enabled = value;
    }

    @Override
    public void aa(String value) {
        label = value;
    }

    @Override
    public int ac() {
        return ordinal;
    }

    @Override
    public int b2() {
        return timeout;
    }

    /**
     * This reads pixelHeight, which D7 sets. The height column is separate, read by z2.
     */
    @Override
    public int b9() {
        return pixelHeight;
    }

    /**
     * This reads width, which is set only by W1. It is not widthValue (k3) or widthCount (D9).
     */
    @Override
    public int bc() {
        return width;
    }

    @Override
    public String c2() {
        return footer;
    }

    @Override
    public void c4(int value) {
        threshold = value;
    }

    @Override
    public void c5(String value) {
        bodyText = value;
    }

    @Override
    public void c6(int value) {
        run = value;
    }

    @Override
    public void c9(int value) {
        credits = value;
    }

    @Override
    public int d2() {
        return step;
    }

    @Override
    public void d4(String value) {
        alias = value;
    }

    @Override
    public int d5() {
        return lap;
    }

    @Override
    public String d8() {
        return currency;
    }

    @Override
    public void db(int value) {
        revision = value;
    }

    @Override
    public void dc(String value) {
        authorAvatar = value;
    }

    @Override
    public void e4(int value) {
        index = value;
    }

    @Override
    public int e6() {
        return channel;
    }

    @Override
    public void e8(String value) {
        key = value;
    }

    @Override
    public int ea() {
        return marker;
    }

    @Override
    public void ec(int value) {
        viewCount = value;
    }

    @Override
    public void f2(String value) {
        ownerId = value;
    }

    @Override
    public String f5() {
        return coverUrl;
    }

    @Override
    public void f8(int value) {
        marker = value;
    }

    @Override
    public String f9() {
        return summary;
    }

    @Override
    public String fa() {
        return description;
    }

    @Override
    public void fb(int value) {
        stage = value;
    }

    @Override
    public void g(String value) {
        tag = value;
    }

    @Override
    public String g3() {
        return checksum;
    }

    @Override
    public void g4(int value) {
        offset = value;
    }

    @Override
    public void g6(int value) {
        depth = value;
    }

    @Override
    public void g7(String value) {
        token = value;
    }

    @Override
    public void g8(int value) {
        frame = value;
    }

    @Override
    public String gb() {
        return signature;
    }

    @Override
    public String h() {
        return tag;
    }

    /**
     * This reads headline. No public getter exposes it, so it is reached only through this
     * accessor.
     */
    @Override
    public String h2() {
        return headline;
    }

    @Override
    public RealmList h3() {
        return labels;
    }

    @Override
    public void h4(String value) {
        name = value;
    }

    @Override
    public int h7() {
        return rows;
    }

    @Override
    public int h8() {
        return turn;
    }

    @Override
    public String h9() {
        // This reads pinCode, which Ib sets, as a plain String.
        return pinCode;
    }

    @Override
    public void ha(String value) {
        checksum = value;
    }

    @Override
    public String i() {
        return contentType;
    }

    @Override
    public void i5(String value) {
        source = value;
    }

    @Override
    public int i7() {
        return unit;
    }

    @Override
    public String i8() {
        return path;
    }

    @Override
    public String j() {
        return location;
    }

    @Override
    public void j3(int value) {
        shade = value;
    }

    @Override
    public void j4(int value) {
        length = value;
    }

    @Override
    public void j5(int value) {
        height = value;
    }

    @Override
    public void j6(String value) {
        signature = value;
    }

    @Override
    public void j7(String value) {
        link = value;
    }

    @Override
    public void j8(String value) {
        summary = value;
    }

    /**
     * This reads phase, which B2 sets. No public getter exposes it.
     */
    @Override
    public int j9() {
        return phase;
    }

    /**
     * This reads tokenKey, which m1 sets. It is a separate column from token.
     */
    @Override
    public String k() {
        return tokenKey;
    }

    /**
     * This reads widthValue, which D2 sets. It is independent of width and widthCount.
     */
    @Override
    public int k3() {
        return widthValue;
    }

    @Override
    public void k4(String value) {
        slug = value;
    }

    /**
     * This reads updatedDate as stored text. Q5 sets it and applies no format check.
     */
    @Override
    public String k5() {
        return updatedDate;
    }

    @Override
    public int k6() {
        return maximum;
    }

    /**
     * This writes bitDepth. The bits column is separate: u5 writes it and y8 reads it.
     */
    @Override
    public void k9(int value) {
        bitDepth = value;
    }

    @Override
    public void ka(String value) {
        ref = value;
    }

    @Override
    public void kb(String value) {
        mediaType = value;
    }

    @Override
    public void l2(int value) {
        total = value;
    }

    /**
     * This assigns the reference without copying it, so the caller and this object share one
     * comments list.
     */
    @Override
    public void l5(RealmList value) {
        comments = value;
    }

    @Override
    public void la(String value) {
        path = value;
    }

    @Override
    public void lb(int value) {
        group = value;
    }

    @Override
    public void m1(String value) {
        tokenKey = value;
    }

    @Override
    public String m2() {
        return regionCode;
    }

    /**
     * This returns the stored int as is. Without a prior a9 call the value is 0.
     */
    @Override
    public int m3() {
        return enabled;
    }

    @Override
    public int m4() {
        return version;
    }

    @Override
    public void m5(String value) {
        language = value;
    }

    @Override
    public int m7() {
        return quota;
    }

    /**
     * This reads offset, which g4 sets. It is unrelated to the position column, which o8 sets and
     * Ub reads.
     */
    @Override
    public int m9() {
        return offset;
    }

    @Override
    public void ma(String value) {
        description = value;
    }

    @Override
    public int n6() {
        return retries;
    }

    @Override
    public void na(String value) {
        comment = value;
    }

    @Override
    public int o2() {
        return pageSize;
    }

    @Override
    public String o3() {
        return header;
    }

    @Override
    public int o7() {
        return flags;
    }

    @Override
    public void o8(int value) {
        position = value;
    }

    @Override
    public void ob(int value) {
        span = value;
    }

    @Override
    public void p4(int value) {
        priorityValue = value;
    }

    @Override
    public void p7(int value) {
        retries = value;
    }

    @Override
    public void pb(String value) {
        tagline = value;
    }

    @Override
    public String q0() {
        return url;
    }

    @Override
    public void q1(int value) {
        totalCount = value;
    }

    @Override
    public int q3() {
        return credits;
    }

    @Override
    public void q5(int value) {
        tier = value;
    }

    @Override
    public String q6() {
        return mimeType;
    }

    @Override
    public void q7(String value) {
        caption = value;
    }

    @Override
    public void q8(String value) {
        currency = value;
    }

    @Override
    public void qb(int value) {
        color = value;
    }

    @Override
    public int r1() {
        return mode;
    }

    @Override
    public void r3(String value) {
        ownerName = value;
    }

    @Override
    public String r4() {
        return guid;
    }

    @Override
    public String r6() {
        return city;
    }

    @Override
    public void r7(int value) {
        period = value;
    }

    /**
     * This reads frame, which g8 sets.
     */
    @Override
    public int ra() {
        return frame;
    }

    @Override
    public void rb(int value) {
        region = value;
    }

    @Override
    public void s2(String value) {
        regionCode = value;
    }

    @Override
    public void s6(int value) {
        attempts = value;
    }

    @Override
    public void s7(String value) {
        sourceUrl = value;
    }

    @Override
    public int s8() {
        return weight;
    }

    @Override
    public String s9() {
        return timezone;
    }

    @Override
    public void sa(String value) {
        district = value;
    }

    @Override
    public int sb() {
        return sizeValue;
    }

    @Override
    public String t3() {
        return tagline;
    }

    @Override
    public int t4() {
        return section;
    }

    /**
     * This assigns the reference without copying it, so the caller and this object share one
     * attachments list.
     */
    @Override
    public void t5(RealmList value) {
        attachments = value;
    }

    @Override
    public int t7() {
        return shade;
    }

    @Override
    public void t8(int value) {
        stride = value;
    }

    @Override
    public String ta() {
        return source;
    }

    @Override
    public int tb() {
        return segment;
    }

    @Override
    public int u2() {
        return cycle;
    }

    @Override
    public void u5(int value) {
        bits = value;
    }

    @Override
    public int u6() {
        return interval;
    }

    @Override
    public void u7(int value) {
        rating = value;
    }

    @Override
    public void u8(int value) {
        unit = value;
    }

    @Override
    public void u9(int value) {
        step = value;
    }

    @Override
    public String ua() {
        return rank;
    }

    /**
     * This reads statusText, which I8 sets. It is independent of the int status column.
     */
    @Override
    public String ub() {
        return statusText;
    }

    /**
     * This reads notesText, the String column. The int column with a similar name is notes, read
     * by S.
     */
    @Override
    public String v1() {
        return notesText;
    }

    @Override
    public void v2(int value) {
        channel = value;
    }

    @Override
    public void v3(int value) {
        band = value;
    }

    @Override
    public void v4(String value) {
        iconUrl = value;
    }

    @Override
    public String v7() {
        return extra;
    }

    @Override
    public void w(String value) {
        contentType = value;
    }

    @Override
    public String w2() {
        return website;
    }

    @Override
    public void w3(int value) {
        duration = value;
    }

    @Override
    public void w4(String value) {
        location = value;
    }

    @Override
    public void wa(String value) {
        subtitle = value;
    }

    @Override
    public int wb() {
        return group;
    }

    @Override
    public void x3(int value) {
        level = value;
    }

    @Override
    public int x6() {
        return block;
    }

    @Override
    public void x8(int value) {
        rows = value;
    }

    @Override
    public void y4(int value) {
        segment = value;
    }

    @Override
    public int y7() {
        return score;
    }

    @Override
    public int y8() {
        return bits;
    }

    /**
     * This stores flags as a plain int. The code applies no masking, so the whole value is kept.
     */
    @Override
    public void y9(int value) {
        flags = value;
    }

    @Override
    public int z2() {
        return height;
    }

    @Override
    public void z4(int value) {
        grade = value;
    }

    @Override
    public String z6() {
        return locale;
    }

    @Override
    public void z7(int value) {
        pageSize = value;
    }

    @Override
    public void z9(String value) {
        uri = value;
    }

    @Override
    public int za() {
        return stride;
    }
}
