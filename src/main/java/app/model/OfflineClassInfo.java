/*
 * Holds one class's identifiers, display text, counts and boolean flags as a Realm object. Public
 * getters cover only part of the fields, and each calls a realmGet$ accessor. Every other field,
 * such as capacity, location and user_id, is read and written only through the realmGet$/realmSet$
 * accessors. On a managed object, Realm's generated proxy overrides these accessors so values come
 * from the stored row. Several stored column names set by @RealmField differ from the Java field
 * names.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineClassInfoRealmProxyInterface;

public class OfflineClassInfo extends RealmObject implements OfflineClassInfoRealmProxyInterface {
    /**
     * Read through realmGet$class_id and written through realmSet$class_id, so the key is named class_id on the
     * Realm side even though the Java field is classId.
     */
    private int classId;

    /**
     * name, code, label and className are separate Strings. getName and getClassName read
     * different fields, so setting one leaves the other unchanged.
     */
    private String name;
    private String code;
    private String label;
    private String className;
    /**
     * capacity and roomCount are plain ints with no range check, and they start at 0 on an
     * unmanaged object until their realmSet$ accessors run.
     */
    private int capacity;
    /**
     * The details field is stored under the column members, and getStartTime returns it through
     * realmGet$details.
     */
    @RealmField("members")
    private String details;
    private String location;
    /**
     * instituteId and schoolId are Strings, while sectionId and standardId next to them are ints,
     * so matching these ids against other records needs the right type on each side.
     */
    private String instituteId;
    private int sectionId;
    private int standardId;
    private String grade;
    private String description;
    private String teacherName;
    private String roomName;
    private String courseName;
    /**
     * The deleted flag is persisted in the column can_display_discussion, and isDeleted returns
     * it.
     */
    @RealmField("can_display_discussion")
    private boolean deleted;
    private int roomCount;
    /**
     * The published flag is persisted in the column can_display_quiz, and isPublished returns it.
     */
    @RealmField("can_display_quiz")
    private boolean published;
    private String color;
    private String status;
    private String ownerName;
    private int sortIndex;
    private String note;
    private String owner;
    private String tag;
    private String title;
    private String schoolId;
    private String link;
    private String remark;
    private int rollNo;
    private String userId;

    /**
     * These flags default to false on an unmanaged object until their realmSet$ accessors are
     * called.
     */
    private boolean synced;
    private boolean locked;
    private boolean active;

    /**
     * An instance made with new skips the proxy branch and keeps Java defaults: 0, false and null.
     */
    public OfflineClassInfo() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns 0 on an unmanaged object whose realmSet$class_id was never called.
     */
    public int getClassId() {
        return realmGet$class_id();
    }

    /**
     * Same routing rule as getClassId. On a managed proxy, realmGet$name() reads the persisted name, and on an
     * unmanaged object it returns the field.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getNote() {
        return realmGet$note();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getCode() {
        return realmGet$code();
    }

    /**
     * No startTime field exists: this returns details, so the only way to change what it returns
     * is realmSet$details.
     */
    public String getStartTime() {
        return realmGet$details();
    }

    public String getClassName() {
        return realmGet$className();
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public boolean isPublished() {
        return realmGet$published();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public boolean isSynced() {
        return realmGet$synced();
    }

    /**
     * Each realmSet$ below assigns its field and each realmGet$ returns it, with no validation, so
     * null Strings and any int value are accepted. On a managed object, Realm's proxy overrides
     * these to write and read the row.
     */
    @Override
    public void realmSet$sortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$instituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public int realmGet$capacity() {
        return capacity;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$roomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean realmGet$published() {
        return published;
    }

    @Override
    public void realmSet$ownerName(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public void realmSet$schoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public String realmGet$roomName() {
        return roomName;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$sectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$rollNo(int rollNo) {
        this.rollNo = rollNo;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public int realmGet$sortIndex() {
        return sortIndex;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public int realmGet$sectionId() {
        return sectionId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$courseName() {
        return courseName;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public String realmGet$ownerName() {
        return ownerName;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$teacherName() {
        return teacherName;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$grade(String grade) {
        this.grade = grade;
    }

    @Override
    public int realmGet$roomCount() {
        return roomCount;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public int realmGet$standardId() {
        return standardId;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void realmSet$published(boolean published) {
        this.published = published;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$teacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$roomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public int realmGet$rollNo() {
        return rollNo;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean realmGet$synced() {
        return synced;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$courseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public String realmGet$grade() {
        return grade;
    }

    /**
     * The Java field classId is exposed under the accessor name class_id. The user_id pair further
     * down does the same for userId.
     */
    @Override
    public int realmGet$class_id() {
        return classId;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$user_id() {
        return userId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$user_id(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$class_id(int classId) {
        this.classId = classId;
    }

    /**
     * locked has a setter (realmSet$locked) and this getter but no public wrapper, so it is read only through
     * the interface.
     */
    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public void realmSet$capacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String realmGet$instituteId() {
        return instituteId;
    }

    @Override
    public void realmSet$standardId(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }
}
