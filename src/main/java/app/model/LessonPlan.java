/*
 * Holds one lesson-plan row as a Realm object. Private fields back every column. The interface
 * getters and setters read and write those fields directly. A set of public wrappers, such as
 * getName, getTitle and isSynced, route through the interface getters instead of touching the
 * fields. Fields marked with RealmField are stored under the column named in the annotation, which
 * differs from the Java field name. No method validates or converts values, so nulls and empty
 * strings pass straight through.
 */
package app.model;

import io.realm.LessonPlanRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Each getter whose interface name ends in Value or begins with realmGet$ has a plain-named public
 * wrapper further down that calls it; for example, getTitle calls getTitleValue.
 */
public class LessonPlan extends RealmObject implements LessonPlanRealmInterface {
    private int classId;
    /**
     * Persisted under class_name rather than name; getNameValue and getName both return it, and
     * setName writes it.
     */
    @io.realm.annotations.RealmField("class_name")
    private String name;
    @io.realm.annotations.RealmField("class_desc")
    private String description;
    private String userId;
    /**
     * As with the other annotated fields, the stored column name shares nothing with the field
     * name, so anything that reads the stored schema by column name sees the annotation's value.
     */
    @io.realm.annotations.RealmField("free_materials")
    private String title;
    @io.realm.annotations.RealmField("Profile_pic")
    private String chapter;
    private String category;
    private String remarks;
    private String teacherName;
    @io.realm.annotations.RealmField("members")
    private String startTime;
    private String endTime;
    @io.realm.annotations.RealmField("paid_materials")
    private String duration;
    private String location;
    private String subtitle;

    private int sortOrder;

    @io.realm.annotations.RealmField("can_display_discussion")
    private boolean isSynced;
    @io.realm.annotations.RealmField("can_display_quiz")
    private boolean isPublished;

    private String keyword;

    private String code;
    private int rollNo;
    private int semester;
    private String label;

    private int section;

    private String extra;

    private String status;

    private String note;

    private String reason;

    @io.realm.annotations.RealmField("is_premium")
    private boolean isDeleted;
    @io.realm.annotations.RealmField("is_admin")
    private boolean isActive;
    private boolean isLocked;

    private String topic;

    private String tag;

    private int maxMarks;

    private String method;

    private int periodNo;

    @Override
    public int getRollNo() {
        return this.rollNo;
    }

    @Override
    public int getSemester() {
        return this.semester;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getLocation() {
        return this.location;
    }

    @Override
    public int getSection() {
        return this.section;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public String getNote() {
        return this.note;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    /**
     * Returns the field directly; isDeleted further down is the public route to the same value.
     */
    @Override
    public boolean isDeletedValue() {
        return this.isDeleted;
    }

    @Override
    public boolean isSyncedValue() {
        return this.isSynced;
    }

    @Override
    public boolean isLocked() {
        return this.isLocked;
    }

    @Override
    public String getRemarks() {
        return this.remarks;
    }

    @Override
    public String getTeacherName() {
        return this.teacherName;
    }

    @Override
    public String getTopic() {
        return this.topic;
    }

    /**
     * startTime is stored under the members column; getStartTime wraps this getter and
     * setStartTime writes the same field.
     */
    @Override
    public String getStartTimeValue() {
        return this.startTime;
    }

    @Override
    public String getDurationValue() {
        return this.duration;
    }

    @Override
    public String getEndTime() {
        return this.endTime;
    }

    @Override
    public String getChapterValue() {
        return this.chapter;
    }

    @Override
    public boolean isPublishedValue() {
        return this.isPublished;
    }

    @Override
    public boolean isActiveValue() {
        return this.isActive;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public int getPeriodNo() {
        return this.periodNo;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public String getNameValue() {
        return this.name;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public int getMaxMarks() {
        return this.maxMarks;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public int getSortOrder() {
        return this.sortOrder;
    }

    @Override
    public String getTitleValue() {
        return this.title;
    }

    /**
     * Realm-style accessor for description; getDescription calls it, and realmSet$description is
     * the only method here that writes the field.
     */
    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public int realmGet$class_id() {
        return this.classId;
    }

    /**
     * The only read path for userId in this class; the value is written solely by
     * realmSet$user_id.
     */
    @Override
    public String realmGet$user_id() {
        return this.userId;
    }

    /**
     * Reads through realmGet$class_id rather than the field, so a subclass that overrides that
     * accessor decides what callers see. setClassId, by contrast, writes the field directly.
     */
    public int getClassId() {
        return this.realmGet$class_id();
    }

    /**
     * Each wrapper from here to isDeleted only forwards to an interface getter, so it returns
     * null, false or the stored value exactly as that getter does.
     */
    public String getName() {
        return this.getNameValue();
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public String getTitle() {
        return this.getTitleValue();
    }

    public String getStartTime() {
        return this.getStartTimeValue();
    }

    public String getDuration() {
        return this.getDurationValue();
    }

    public String getChapter() {
        return this.getChapterValue();
    }

    public boolean isSynced() {
        return this.isSyncedValue();
    }

    public boolean isPublished() {
        return this.isPublishedValue();
    }

    public boolean isActive() {
        return this.isActiveValue();
    }

    public boolean isDeleted() {
        return this.isDeletedValue();
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$user_id(String value) {
        this.userId = value;
    }

    /**
     * Writes the field read by isPublishedValue and isPublished; this setter, like the others,
     * assigns without any check.
     */
    @Override
    public void setPublished(boolean published) {
        isPublished = published;
    }

    @Override
    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    /**
     * classId is written here but read back through realmGet$class_id and getClassId.
     */
    @Override
    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    @Override
    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    @Override
    public void setSection(int section) {
        this.section = section;
    }

    /**
     * duration lives in the paid_materials column and is read through getDurationValue or
     * getDuration.
     */
    @Override
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void setRollNo(int rollNo) {
        this.rollNo = rollNo;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public void setPeriodNo(int periodNo) {
        this.periodNo = periodNo;
    }

    @Override
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public void setSemester(int semester) {
        this.semester = semester;
    }

    @Override
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * chapter is stored under Profile_pic and read back through getChapterValue or getChapter.
     */
    @Override
    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Plain instances skip the cast. Only an instance that is also a RealmObjectProxy, the
     * subclass Realm uses for managed objects, has its object context injected.
     */
    public LessonPlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
