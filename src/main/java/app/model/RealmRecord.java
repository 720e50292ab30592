/*
 * Holds one Realm record made of String and int columns plus three lists of other Realm objects,
 * and does no computation on any of them. Many fields carry @RealmField, so the stored column name
 * differs from the Java name; sourceUrl, for example, is stored as quiz_back_ads. Every public
 * getter calls a realmGet$ accessor, which reads the Java field on an unmanaged instance and is
 * overridden by Realm's generated proxy on a managed one. A second group of getters gives other
 * names to existing columns, so some getter pairs return the same value. Within this class, values
 * change only through the realmSet$ accessors, which store them unchecked.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.RealmRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated proxy interface gives this plain class the realmGet$ and realmSet$
 * methods that Realm's proxy subclass overrides, so the getters below call one set of accessors
 * whether or not the object is managed.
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
    /**
     * userProfileAccess and walletPermission are plain ints under snake-case column names; nothing
     * in this class gives their values a meaning, so callers read back whatever int the store
     * holds.
     */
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
     * This list stays null on an unmanaged instance until realmSet$attachments assigns it. Callers of getAttachments
     * must handle null in that state.
     */
    @RealmField("class_list")
    private RealmList<ClassRecord> attachments;
    private String thumbnailUrl;
    @RealmField("discussion_list_ads")
    private String coverUrl;
    /**
     * This list stays null on an unmanaged instance until realmSet$comments assigns it.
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
     * This list stays null on an unmanaged instance until realmSet$labels assigns it.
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
     * Realm needs a public no-argument constructor on a model class to build its managed proxies,
     * so this one has to stay even if constructors with parameters are added.
     */
    public RealmRecord() {
        // Only Realm's generated proxy subclass passes this check, and it needs its object context
        // injected before any accessor runs. A plain new RealmRecord() skips the call and starts
        // with null Strings, null lists and zero ints until realmSet$ calls fill them.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // The public getters read through the proxy accessors so managed objects see stored values.
    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public int getCredits() {
        return realmGet$credits();
    }

    public String getOwnerName() {
        return realmGet$ownerName();
    }

    public int getAttempts() {
        return realmGet$attempts();
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public int getViewCount() {
        return realmGet$viewCount();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getRegion() {
        return realmGet$region();
    }

    public int getWidth() {
        return realmGet$width();
    }

    public int getThreshold() {
        return realmGet$threshold();
    }

    public int getDepth() {
        return realmGet$depth();
    }

    public int getPixelHeight() {
        return realmGet$pixelHeight();
    }

    public int getSlotCount() {
        return realmGet$slotCount();
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public int getSizeValue() {
        return realmGet$sizeValue();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public int getHeight() {
        return realmGet$height();
    }

    public int getVersion() {
        return realmGet$version();
    }

    public int getAge() {
        return realmGet$age();
    }

    public int getColumns() {
        return realmGet$columns();
    }

    public int getShade() {
        return realmGet$shade();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public String getGuid() {
        return realmGet$guid();
    }

    public int getUserProfileAccess() {
        return realmGet$userProfileAccess();
    }

    public int getWalletPermission() {
        return realmGet$walletPermission();
    }

    public int getRun() {
        return realmGet$run();
    }

    public String getContentType() {
        return realmGet$contentType();
    }

    public int getTurn() {
        return realmGet$turn();
    }

    public String getKind() {
        return realmGet$kind();
    }

    public int getLap() {
        return realmGet$lap();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public int getSpan() {
        return realmGet$span();
    }

    public String getRank() {
        return realmGet$rank();
    }

    public int getStride() {
        return realmGet$stride();
    }

    public String getSource() {
        return realmGet$source();
    }

    public int getBand() {
        return realmGet$band();
    }

    public String getTagline() {
        return realmGet$tagline();
    }

    public int getBlock() {
        return realmGet$block();
    }

    public String getCoverUrl() {
        return realmGet$coverUrl();
    }

    public int getRating() {
        return realmGet$rating();
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public int getPageSize() {
        return realmGet$pageSize();
    }

    public int getEnabled() {
        return realmGet$enabled();
    }

    public int getRows() {
        return realmGet$rows();
    }

    public String getMimeType() {
        return realmGet$mimeType();
    }

    public int getWidthCount() {
        return realmGet$widthCount();
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public int getSector() {
        return realmGet$sector();
    }

    public String getTag() {
        return realmGet$tag();
    }

    public int getLimit() {
        return realmGet$limit();
    }

    public int getNotes() {
        return realmGet$notes();
    }

    /**
     * Returns the whole exam_scheduler int; no bit masking happens here, so after
     * realmSet$flags(5) this returns 5 and any decoding is left to the caller.
     */
    public int getFlags() {
        return realmGet$flags();
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getTokenKey() {
        return realmGet$tokenKey();
    }

    public int getWeight() {
        return realmGet$weight();
    }

    public int getTokenCount() {
        return realmGet$tokenCount();
    }

    public int getScore() {
        return realmGet$score();
    }

    /**
     * Returns the comments list itself, stored under year_list, with no copy. On an unmanaged
     * instance, adding an element to the returned list changes this record's list directly.
     */
    public RealmList<OfflineClassGroup> getComments() {
        return realmGet$comments();
    }

    public int getLevel() {
        return realmGet$level();
    }

    public int getOffset() {
        return realmGet$offset();
    }

    public String getAuthorAvatar() {
        return realmGet$authorAvatar();
    }

    public int getIndex() {
        return realmGet$index();
    }

    public String getSignature() {
        return realmGet$signature();
    }

    public int getTier() {
        return realmGet$tier();
    }

    public String getAlias() {
        return realmGet$alias();
    }

    public int getStep() {
        return realmGet$step();
    }

    public String getRef() {
        return realmGet$ref();
    }

    public int getGroup() {
        return realmGet$group();
    }

    public String getHash() {
        return realmGet$hash();
    }

    public int getMode() {
        return realmGet$mode();
    }

    public String getPath() {
        return realmGet$path();
    }

    public int getRevision() {
        return realmGet$revision();
    }

    public String getLink() {
        return realmGet$link();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public String getRegionCode() {
        return realmGet$regionCode();
    }

    public int getBatch() {
        return realmGet$batch();
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public int getSize() {
        return realmGet$size();
    }

    public String getUri() {
        return realmGet$uri();
    }

    public int getWidthValue() {
        return realmGet$widthValue();
    }

    public String getChecksum() {
        return realmGet$checksum();
    }

    public int getLength() {
        return realmGet$length();
    }

    public String getExtra() {
        return realmGet$extra();
    }

    public int getPriorityValue() {
        return realmGet$priorityValue();
    }

    public String getSourceUrl() {
        return realmGet$sourceUrl();
    }

    public int getColor() {
        return realmGet$color();
    }

    public String getKey() {
        return realmGet$key();
    }

    public int getMarker() {
        return realmGet$marker();
    }

    public String getCode() {
        return realmGet$code();
    }

    public int getTotalCount() {
        return realmGet$totalCount();
    }

    /**
     * On an unmanaged instance this returns the same list that realmSet$attachments stored, not a copy.
     */
    public RealmList<ClassRecord> getAttachments() {
        return realmGet$attachments();
    }

    public int getBits() {
        return realmGet$bits();
    }

    public int getTotal() {
        return realmGet$total();
    }

    public int getPages() {
        return realmGet$pages();
    }

    public int getCount() {
        return realmGet$count();
    }

    public int getCapacity() {
        return realmGet$capacity();
    }

    /**
     * On an unmanaged instance this returns the same list that realmSet$labels stored, not a copy.
     */
    public RealmList<DepartmentRecord> getLabels() {
        return realmGet$labels();
    }

    public int getQuota() {
        return realmGet$quota();
    }

    public String getAuthorName() {
        return realmGet$authorName();
    }

    public int getTimeout() {
        return realmGet$timeout();
    }

    public String getNotesText() {
        return realmGet$notesText();
    }

    public int getRetries() {
        return realmGet$retries();
    }

    // Readable names the dashboard, drawer and shortcuts use; each reads the same column as the
    // getter or accessor it returns.
    public String getRole() {
        // Reads tokenKey, the column stored under role, exactly as getTokenKey does, so both
        // return the same String, including null when nothing was set.
        return realmGet$tokenKey();
    }

    public String getInstituteUserId() {
        // Reads the same institute_user_id column as getKind, so a value written with
        // realmSet$kind appears through both getters.
        return realmGet$kind();
    }

    public String getInstituteUserName() {
        // Reads the same institute_user_name column as getLanguage; the two getters cannot return
        // different values.
        return realmGet$language();
    }

    public int getRemainingBalance() {
        // Reads the int notes column, so it returns exactly what getNotes returns. It does not
        // touch the String notesText column.
        return realmGet$notes();
    }

    public String getCurrentYearId() {
        // Reads the current_year_id column, the same one getAuthorAvatar returns.
        return realmGet$authorAvatar();
    }

    public RealmList<DepartmentRecord> getChildrenList() {
        // Returns the same labels list object as getLabels, stored under children, so an element
        // added through one getter's result is visible through the other.
        return realmGet$labels();
    }

    public RealmList<ClassRecord> getClassList() {
        // Returns the same attachments list object as getAttachments, stored under class_list,
        // typed so callers read ClassRecord elements.
        return realmGet$attachments();
    }

    public String getIsGuest() {
        // Returns statusText, stored under is_guest, as text with no parsing. It is a String
        // rather than a boolean, so callers compare its value themselves, and it is null on a new
        // unmanaged instance.
        return realmGet$statusText();
    }

    public String getRoleName() {
        // Returns label, stored under role_name. This is a different column from tokenKey, which
        // getRole reads, so the two can hold unrelated values.
        return realmGet$label();
    }

    public int getAttendanceFlag() {
        // Returns stage, the column stored under noticeboard. No other public getter reads stage,
        // so this is its only public reader.
        return realmGet$stage();
    }

    public int getVoiceCall() {
        // Returns unit, stored under voice_call. No getter named after unit exists, so this is the
        // public way to read that column.
        return realmGet$unit();
    }

    public int getLibrary() {
        // Returns grade, stored under library, as a raw int with no interpretation.
        return realmGet$grade();
    }

    public int getTakeFees() {
        // Returns lane, stored under take_fees, unchanged from what realmSet$lane last wrote.
        return realmGet$lane();
    }

    public int getPriority() {
        // Returns channel, stored under machine_attendance. It does not read priorityValue, which
        // getPriorityValue returns from the progress_report column.
        return realmGet$channel();
    }

    public int getTone() {
        // Returns segment, stored under announcement, as the raw int.
        return realmGet$segment();
    }

    public int getOtherMemberAccess() {
        // Returns ordinal, stored under other_member_access, as the raw int.
        return realmGet$ordinal();
    }

    public int getRemarkEditPermission() {
        // Returns minimum, stored under remark_edit_permission. No range is applied, so any int
        // passed to realmSet$minimum, negative ones included, comes back unchanged.
        return realmGet$minimum();
    }

    public int getDriversDetailsFlag() {
        // Returns maximum, stored under drivers_details. Like every int getter here, it returns 0
        // on an unmanaged instance when nothing has been set.
        return realmGet$maximum();
    }

    /**
     * Reloads nothing: a stored record reads its columns from the store on every call.
     */
    public void refresh() {
    }

    /**
     * Every override below reads or writes exactly one field. For example, realmSet$width writes
     * width and realmGet$width reads it, while realmSet$height writes height and realmGet$height
     * reads it.
     */
    @Override
    public void realmSet$headline(String value) {
        // headline has no public getter, so a value written here can be read back only through
        // realmGet$headline. On a managed instance the proxy's override writes to the store
        // instead, which Realm allows only inside a write transaction.
        headline = value;
    }

    @Override
    public void realmSet$columns(int value) {
        // Stores columns as given, with no link to rows or widthCount; each of those has its own
        // setter.
        columns = value;
    }

    @Override
    public void realmSet$phase(int value) {
        phase = value;
    }

    @Override
    public int realmGet$stage() {
        // stage is read here and by getAttendanceFlag; both go through this accessor, so the proxy
        // override serves both on a managed object.
        return stage;
    }

    @Override
    public int realmGet$revision() {
        return revision;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$sector(int value) {
        sector = value;
    }

    @Override
    public void realmSet$kind(String value) {
        // One write here changes what both getKind and getInstituteUserId return. A null argument
        // is stored as null with no check.
        kind = value;
    }

    @Override
    public void realmSet$weight(int value) {
        weight = value;
    }

    @Override
    public int realmGet$tier() {
        return tier;
    }

    @Override
    public void realmSet$pages(int value) {
        // Any int, negative values included, is stored as given; nothing here checks pages against
        // pageSize or count.
        pages = value;
    }

    /**
     * This writes sizeValue, which realmGet$sizeValue reads. The size column is separate: realmSet$size writes it and realmGet$size
     * reads it.
     */
    @Override
    public void realmSet$sizeValue(int value) {
        sizeValue = value;
    }

    @Override
    public int realmGet$capacity() {
        return capacity;
    }

    @Override
    public int realmGet$length() {
        return length;
    }

    @Override
    public String realmGet$shortName() {
        // shortName has no public getter, so code outside the proxy interface has no other way to
        // read it.
        return shortName;
    }

    @Override
    public void realmSet$size(int value) {
        size = value;
    }

    @Override
    public void realmSet$widthValue(int value) {
        widthValue = value;
    }

    @Override
    public int realmGet$columns() {
        return columns;
    }

    @Override
    public void realmSet$createdDate(String value) {
        createdDate = value;
    }

    @Override
    public void realmSet$pixelHeight(int value) {
        pixelHeight = value;
    }

    @Override
    public void realmSet$authorName(String value) {
        authorName = value;
    }

    @Override
    public int realmGet$widthCount() {
        return widthCount;
    }

    @Override
    public void realmSet$limit(int value) {
        limit = value;
    }

    @Override
    public void realmSet$sequence(int value) {
        sequence = value;
    }

    @Override
    public String realmGet$imageUrl() {
        // imageUrl is stored as plain text with no URL check, and this accessor is its only reader
        // in this class.
        return imageUrl;
    }

    @Override
    public int realmGet$bitDepth() {
        // No public getter returns bitDepth, so this accessor is the only way to read the value
        // realmSet$bitDepth wrote.
        return bitDepth;
    }

    @Override
    public void realmSet$slotCount(int value) {
        slotCount = value;
    }

    @Override
    public String realmGet$token() {
        // No public getter returns token; a caller who needs it must use this accessor rather than
        // getTokenKey or getRole.
        return token;
    }

    @Override
    public int realmGet$period() {
        return period;
    }

    @Override
    public int realmGet$attempts() {
        return attempts;
    }

    @Override
    public String realmGet$authorAvatar() {
        return authorAvatar;
    }

    @Override
    public String realmGet$district() {
        return district;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$authorName() {
        return authorName;
    }

    @Override
    public String realmGet$sourceUrl() {
        return sourceUrl;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$interval(int value) {
        interval = value;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public int realmGet$slotCount() {
        return slotCount;
    }

    @Override
    public void realmSet$timezone(String value) {
        timezone = value;
    }

    @Override
    public int realmGet$round() {
        return round;
    }

    @Override
    public void realmSet$thumbnailUrl(String value) {
        thumbnailUrl = value;
    }

    @Override
    public void realmSet$statusText(String value) {
        // This write is what getIsGuest returns. A null argument makes getIsGuest return null.
        statusText = value;
    }

    @Override
    public String realmGet$bodyText() {
        return bodyText;
    }

    @Override
    public void realmSet$pinCode(String value) {
        // Because pinCode is a String, a value such as "007" keeps its leading zeros when stored
        // and read back.
        pinCode = value;
    }

    @Override
    public int realmGet$count() {
        // count is stored under online_test and returned unchanged by getCount.
        return count;
    }

    @Override
    public int realmGet$span() {
        return span;
    }

    @Override
    public void realmSet$tokenCount(int value) {
        tokenCount = value;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$version(int value) {
        // version is stored under remarks_timeline; the value is kept as given, and nothing here
        // increments it.
        version = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$widthCount(int value) {
        widthCount = value;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public void realmSet$turn(int value) {
        turn = value;
    }

    @Override
    public int realmGet$sector() {
        return sector;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    /**
     * This reads totalCount, which realmSet$totalCount sets. The total column is separate: realmSet$total writes it and realmGet$total
     * reads it.
     */
    @Override
    public int realmGet$totalCount() {
        return totalCount;
    }

    @Override
    public int realmGet$run() {
        return run;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$lane(int value) {
        // Writes the take_fees column that getTakeFees returns.
        lane = value;
    }

    @Override
    public int realmGet$threshold() {
        return threshold;
    }

    @Override
    public void realmSet$city(String value) {
        city = value;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$quota(int value) {
        quota = value;
    }

    @Override
    public void realmSet$order(int value) {
        order = value;
    }

    @Override
    public void realmSet$extra(String value) {
        extra = value;
    }

    @Override
    public void realmSet$section(int value) {
        section = value;
    }

    @Override
    public void realmSet$keyword(String value) {
        keyword = value;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$count(int value) {
        count = value;
    }

    @Override
    public void realmSet$batch(int value) {
        // batch is stored under material_store; the int is kept exactly as passed.
        batch = value;
    }

    @Override
    public void realmSet$code(String value) {
        code = value;
    }

    /**
     * This reads total, which is set only by realmSet$total. It is independent of totalCount.
     */
    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public RealmList realmGet$attachments() {
        // Returns a raw RealmList. getAttachments and getClassList hand it out as
        // RealmList<ClassRecord> through an unchecked conversion, so the element type is not
        // checked at this point.
        return attachments;
    }

    @Override
    public void realmSet$state(String value) {
        state = value;
    }

    @Override
    public void realmSet$maximum(int value) {
        // Writes the drivers_details column that getDriversDetailsFlag returns.
        maximum = value;
    }

    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public void realmSet$shortName(String value) {
        shortName = value;
    }

    @Override
    public int realmGet$order() {
        // order is stored under lesson_planner and read publicly through getOrder.
        return order;
    }

    @Override
    public int realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$block(int value) {
        block = value;
    }

    @Override
    public void realmSet$footer(String value) {
        footer = value;
    }

    @Override
    public void realmSet$lap(int value) {
        lap = value;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }

    @Override
    public void realmSet$timeout(int value) {
        timeout = value;
    }

    @Override
    public void realmSet$capacity(int value) {
        capacity = value;
    }

    @Override
    public String realmGet$kind() {
        return kind;
    }

    @Override
    public int realmGet$minimum() {
        return minimum;
    }

    @Override
    public void realmSet$updatedDate(String value) {
        updatedDate = value;
    }

    @Override
    public int realmGet$rating() {
        return rating;
    }

    @Override
    public void realmSet$round(int value) {
        round = value;
    }

    @Override
    public String realmGet$ref() {
        return ref;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$category(String value) {
        category = value;
    }

    @Override
    public int realmGet$batch() {
        return batch;
    }

    /**
     * This writes the int status column. The text form is the separate statusText column, written
     * by realmSet$statusText.
     */
    @Override
    public void realmSet$status(int value) {
        status = value;
    }

    @Override
    public void realmSet$guid(String value) {
        guid = value;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    /**
     * This reads the int notes column, which realmSet$notes sets. The text in notesText is separate: realmSet$notesText writes
     * it and realmGet$notesText reads it.
     */
    @Override
    public int realmGet$notes() {
        return notes;
    }

    @Override
    public int realmGet$band() {
        return band;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$coverUrl(String value) {
        coverUrl = value;
    }

    @Override
    public RealmList realmGet$comments() {
        // Returns the raw list that getComments presents as RealmList<OfflineClassGroup>; no
        // element check happens here.
        return comments;
    }

    @Override
    public int realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$cycle(int value) {
        cycle = value;
    }

    @Override
    public int realmGet$pages() {
        return pages;
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public void realmSet$website(String value) {
        website = value;
    }

    @Override
    public void realmSet$labels(RealmList value) {
        // Stores the reference it receives, so getLabels and getChildrenList both return this
        // exact object afterwards. Passing null makes both return null.
        labels = value;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$hash(String value) {
        hash = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$minimum(int value) {
        // Writes what getRemarkEditPermission returns, with no clamping to any range.
        minimum = value;
    }

    @Override
    public void realmSet$score(int value) {
        score = value;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public int realmGet$viewCount() {
        return viewCount;
    }

    /**
     * This reads tokenCount, which realmSet$tokenCount sets. The String token column is separate: realmSet$token writes it and
     * realmGet$token reads it.
     */
    @Override
    public int realmGet$tokenCount() {
        return tokenCount;
    }

    /**
     * This sets width. It is distinct from widthValue (written by realmSet$widthValue) and widthCount (written by
     * realmSet$widthCount), which are separate columns.
     */
    @Override
    public void realmSet$width(int value) {
        width = value;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$rank(String value) {
        rank = value;
    }

    @Override
    public void realmSet$locale(String value) {
        locale = value;
    }

    @Override
    public void realmSet$ordinal(int value) {
        // Writes the other_member_access column that getOtherMemberAccess returns.
        ordinal = value;
    }

    @Override
    public void realmSet$mimeType(String value) {
        mimeType = value;
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(int value) {
        age = value;
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public int realmGet$status() {
        // The int status here is what getStatus returns; getIsGuest reads statusText, not this
        // column.
        return status;
    }

    /**
     * This reads createdDate, which realmSet$createdDate sets. It is stored as a String, so no date parsing or
     * validation happens here.
     */
    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$country(String value) {
        country = value;
    }

    /**
     * This reads size, not sizeValue. The two columns are set independently by realmSet$size and realmSet$sizeValue.
     */
    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$notesText(String value) {
        notesText = value;
    }

    @Override
    public int realmGet$priorityValue() {
        return priorityValue;
    }

    @Override
    public String realmGet$ownerName() {
        return ownerName;
    }

    @Override
    public void realmSet$notes(int value) {
        // One write here changes both getNotes and getRemainingBalance. For example,
        // realmSet$notes(250) makes each return 250 while notesText keeps its earlier text.
        notes = value;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$mode(int value) {
        mode = value;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public void realmSet$header(String value) {
        header = value;
    }

    @Override
    public int realmGet$lane() {
        return lane;
    }

    @Override
    public int realmGet$depth() {
        return depth;
    }

    @Override
    public void realmSet$enabled(int value) {
        enabled = value;
    }

    @Override
    public void realmSet$label(String value) {
        // Writes the role_name column that getRoleName returns; getRole reads tokenKey and is not
        // changed by this call.
        label = value;
    }

    @Override
    public int realmGet$ordinal() {
        return ordinal;
    }

    @Override
    public int realmGet$timeout() {
        return timeout;
    }

    /**
     * This reads pixelHeight, which realmSet$pixelHeight sets. The height column is separate, read by realmGet$height.
     */
    @Override
    public int realmGet$pixelHeight() {
        return pixelHeight;
    }

    /**
     * This reads width, which is set only by realmSet$width. It is not widthValue (realmGet$widthValue) or widthCount (realmGet$widthCount).
     */
    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public String realmGet$footer() {
        return footer;
    }

    @Override
    public void realmSet$threshold(int value) {
        threshold = value;
    }

    @Override
    public void realmSet$bodyText(String value) {
        bodyText = value;
    }

    @Override
    public void realmSet$run(int value) {
        run = value;
    }

    @Override
    public void realmSet$credits(int value) {
        credits = value;
    }

    @Override
    public int realmGet$step() {
        return step;
    }

    @Override
    public void realmSet$alias(String value) {
        alias = value;
    }

    @Override
    public int realmGet$lap() {
        return lap;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$revision(int value) {
        revision = value;
    }

    @Override
    public void realmSet$authorAvatar(String value) {
        // Changes both getAuthorAvatar and getCurrentYearId, since they read this one column.
        authorAvatar = value;
    }

    @Override
    public void realmSet$index(int value) {
        index = value;
    }

    @Override
    public int realmGet$channel() {
        return channel;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public int realmGet$marker() {
        return marker;
    }

    @Override
    public void realmSet$viewCount(int value) {
        viewCount = value;
    }

    @Override
    public void realmSet$ownerId(String value) {
        ownerId = value;
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public void realmSet$marker(int value) {
        marker = value;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$stage(int value) {
        // Writes the noticeboard column that getAttendanceFlag returns.
        stage = value;
    }

    @Override
    public void realmSet$tag(String value) {
        tag = value;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public void realmSet$offset(int value) {
        offset = value;
    }

    @Override
    public void realmSet$depth(int value) {
        depth = value;
    }

    @Override
    public void realmSet$token(String value) {
        token = value;
    }

    @Override
    public void realmSet$frame(int value) {
        frame = value;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$headline() {
        return headline;
    }

    @Override
    public RealmList realmGet$labels() {
        // Returns the raw list that getLabels and getChildrenList present as
        // RealmList<DepartmentRecord>.
        return labels;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public int realmGet$rows() {
        return rows;
    }

    @Override
    public int realmGet$turn() {
        return turn;
    }

    @Override
    public String realmGet$pinCode() {
        // This reads pinCode, which realmSet$pinCode sets, as a plain String.
        return pinCode;
    }

    @Override
    public void realmSet$checksum(String value) {
        checksum = value;
    }

    @Override
    public String realmGet$contentType() {
        return contentType;
    }

    @Override
    public void realmSet$source(String value) {
        source = value;
    }

    @Override
    public int realmGet$unit() {
        return unit;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$shade(int value) {
        shade = value;
    }

    @Override
    public void realmSet$length(int value) {
        length = value;
    }

    @Override
    public void realmSet$height(int value) {
        height = value;
    }

    @Override
    public void realmSet$signature(String value) {
        signature = value;
    }

    @Override
    public void realmSet$link(String value) {
        link = value;
    }

    @Override
    public void realmSet$summary(String value) {
        summary = value;
    }

    /**
     * This reads phase, which realmSet$phase sets. No public getter exposes it.
     */
    @Override
    public int realmGet$phase() {
        return phase;
    }

    /**
     * This reads tokenKey, which realmSet$tokenKey sets. It is a separate column from token.
     */
    @Override
    public String realmGet$tokenKey() {
        return tokenKey;
    }

    /**
     * This reads widthValue, which realmSet$widthValue sets. It is independent of width and widthCount.
     */
    @Override
    public int realmGet$widthValue() {
        return widthValue;
    }

    @Override
    public void realmSet$slug(String value) {
        slug = value;
    }

    /**
     * This reads updatedDate as stored text. realmSet$updatedDate sets it and applies no format check.
     */
    @Override
    public String realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public int realmGet$maximum() {
        return maximum;
    }

    /**
     * This writes bitDepth. The bits column is separate: realmSet$bits writes it and realmGet$bits reads it.
     */
    @Override
    public void realmSet$bitDepth(int value) {
        bitDepth = value;
    }

    @Override
    public void realmSet$ref(String value) {
        ref = value;
    }

    @Override
    public void realmSet$mediaType(String value) {
        mediaType = value;
    }

    @Override
    public void realmSet$total(int value) {
        total = value;
    }

    @Override
    public void realmSet$comments(RealmList value) {
        // Keeps the caller's list object, so on an unmanaged instance later edits to that list
        // show through getComments without another call here.
        comments = value;
    }

    @Override
    public void realmSet$path(String value) {
        path = value;
    }

    @Override
    public void realmSet$group(int value) {
        group = value;
    }

    @Override
    public void realmSet$tokenKey(String value) {
        // Changes both getTokenKey and getRole at once, since both read this column.
        tokenKey = value;
    }

    @Override
    public String realmGet$regionCode() {
        return regionCode;
    }

    /**
     * This returns the stored int as is. Without a prior realmSet$enabled call the value is 0.
     */
    @Override
    public int realmGet$enabled() {
        return enabled;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$language(String value) {
        // Changes both getLanguage and getInstituteUserName, because they share the
        // institute_user_name column.
        language = value;
    }

    @Override
    public int realmGet$quota() {
        return quota;
    }

    /**
     * This reads offset, which realmSet$offset sets. It is unrelated to the position column, which realmSet$position sets and
     * realmGet$position reads.
     */
    @Override
    public int realmGet$offset() {
        return offset;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public int realmGet$retries() {
        return retries;
    }

    @Override
    public void realmSet$comment(String value) {
        comment = value;
    }

    @Override
    public int realmGet$pageSize() {
        return pageSize;
    }

    @Override
    public String realmGet$header() {
        return header;
    }

    @Override
    public int realmGet$flags() {
        return flags;
    }

    @Override
    public void realmSet$position(int value) {
        position = value;
    }

    @Override
    public void realmSet$span(int value) {
        span = value;
    }

    @Override
    public void realmSet$priorityValue(int value) {
        priorityValue = value;
    }

    @Override
    public void realmSet$retries(int value) {
        retries = value;
    }

    @Override
    public void realmSet$tagline(String value) {
        tagline = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$totalCount(int value) {
        totalCount = value;
    }

    @Override
    public int realmGet$credits() {
        return credits;
    }

    @Override
    public void realmSet$tier(int value) {
        tier = value;
    }

    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public void realmSet$caption(String value) {
        caption = value;
    }

    @Override
    public void realmSet$currency(String value) {
        currency = value;
    }

    @Override
    public void realmSet$color(int value) {
        color = value;
    }

    @Override
    public int realmGet$mode() {
        return mode;
    }

    @Override
    public void realmSet$ownerName(String value) {
        ownerName = value;
    }

    @Override
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public int realmGet$userProfileAccess() {
        // getUserProfileAccess returns this int as it stands; the value is not interpreted
        // anywhere in this class.
        return userProfileAccess;
    }

    @Override
    public int realmGet$walletPermission() {
        return walletPermission;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$period(int value) {
        period = value;
    }

    /**
     * This reads frame, which realmSet$frame sets.
     */
    @Override
    public int realmGet$frame() {
        return frame;
    }

    @Override
    public void realmSet$region(int value) {
        region = value;
    }

    @Override
    public void realmSet$regionCode(String value) {
        regionCode = value;
    }

    @Override
    public void realmSet$attempts(int value) {
        attempts = value;
    }

    @Override
    public void realmSet$sourceUrl(String value) {
        sourceUrl = value;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$district(String value) {
        district = value;
    }

    @Override
    public int realmGet$sizeValue() {
        return sizeValue;
    }

    @Override
    public String realmGet$tagline() {
        return tagline;
    }

    @Override
    public int realmGet$section() {
        return section;
    }

    @Override
    public void realmSet$attachments(RealmList value) {
        // Keeps the caller's list as the attachments value, so getAttachments and getClassList
        // both return that same object. Passing null makes them return null again.
        attachments = value;
    }

    @Override
    public int realmGet$shade() {
        return shade;
    }

    @Override
    public void realmSet$stride(int value) {
        stride = value;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public int realmGet$segment() {
        return segment;
    }

    @Override
    public int realmGet$cycle() {
        return cycle;
    }

    @Override
    public void realmSet$bits(int value) {
        bits = value;
    }

    @Override
    public int realmGet$interval() {
        return interval;
    }

    @Override
    public void realmSet$rating(int value) {
        rating = value;
    }

    @Override
    public void realmSet$unit(int value) {
        // Writes the voice_call column that getVoiceCall returns.
        unit = value;
    }

    @Override
    public void realmSet$step(int value) {
        step = value;
    }

    @Override
    public String realmGet$rank() {
        return rank;
    }

    /**
     * This reads statusText, which realmSet$statusText sets. It is independent of the int status column.
     */
    @Override
    public String realmGet$statusText() {
        return statusText;
    }

    /**
     * This reads notesText, the String column. The int column with a similar name is notes, read
     * by realmGet$notes.
     */
    @Override
    public String realmGet$notesText() {
        return notesText;
    }

    @Override
    public void realmSet$channel(int value) {
        // Writes what getPriority returns. getPriorityValue reads a different column, written by
        // realmSet$priorityValue.
        channel = value;
    }

    @Override
    public void realmSet$band(int value) {
        band = value;
    }

    @Override
    public void realmSet$iconUrl(String value) {
        iconUrl = value;
    }

    @Override
    public String realmGet$extra() {
        return extra;
    }

    @Override
    public void realmSet$contentType(String value) {
        contentType = value;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$duration(int value) {
        duration = value;
    }

    @Override
    public void realmSet$location(String value) {
        location = value;
    }

    @Override
    public void realmSet$subtitle(String value) {
        subtitle = value;
    }

    @Override
    public int realmGet$group() {
        return group;
    }

    @Override
    public void realmSet$level(int value) {
        level = value;
    }

    @Override
    public int realmGet$block() {
        return block;
    }

    @Override
    public void realmSet$rows(int value) {
        rows = value;
    }

    @Override
    public void realmSet$segment(int value) {
        // Writes the announcement column that getTone returns.
        segment = value;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public int realmGet$bits() {
        return bits;
    }

    @Override
    public void realmSet$flags(int value) {
        // Stores the whole int with no masking, so getFlags returns exactly the value passed here.
        flags = value;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$grade(int value) {
        // Writes the library column that getLibrary returns.
        grade = value;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public void realmSet$pageSize(int value) {
        pageSize = value;
    }

    @Override
    public void realmSet$uri(String value) {
        uri = value;
    }

    @Override
    public int realmGet$stride() {
        // Returns stride as stored, under the complaint column; getStride is its only public
        // reader.
        return stride;
    }
}
