/*
 * Declares the read and write methods a lesson plan object must provide. Most use the plain
 * getX/setX form; only description, class_id and user_id use Realm's realmGet$/realmSet$ form.
 * Read and write names are not always mirror images, so an implementer must match each name
 * exactly as written.
 */
package io.realm;

/**
 * Field accessors of LessonPlan, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface LessonPlanRealmInterface {
    int getRollNo();
    int getSemester();
    String getLabel();
    String getLocation();
    int getSection();
    String getExtra();
    String getStatus();
    String getNote();
    String getReason();
    /**
     * The flags read through isDeletedValue, isSyncedValue, isPublishedValue and isActiveValue
     * carry a Value suffix, while their setters below are setDeleted, setSynced, setPublished and
     * setActive. isLocked and setLocked have no suffix.
     */
    boolean isDeletedValue();
    boolean isSyncedValue();
    boolean isLocked();
    String getRemarks();
    String getTeacherName();
    String getTopic();
    /**
     * Strings follow the same pattern: getStartTimeValue, getDurationValue, getChapterValue,
     * getNameValue and getTitleValue pair by name with setStartTime, setDuration, setChapter,
     * setName and setTitle.
     */
    String getStartTimeValue();
    String getDurationValue();
    String getEndTime();
    String getChapterValue();
    boolean isPublishedValue();
    boolean isActiveValue();
    String getCategory();
    String getSubtitle();
    int getPeriodNo();
    String getMethod();
    String getKeyword();
    String getNameValue();
    String getCode();
    int getMaxMarks();
    String getTag();
    int getSortOrder();
    String getTitleValue();
    String realmGet$description();
    /**
     * class_id has only this realmGet$ read; the write side lists setClassId, not
     * realmSet$class_id.
     */
    int realmGet$class_id();
    String realmGet$user_id();
    void realmSet$description(String value);
    void realmSet$user_id(String value);
    void setPublished(boolean published);
    void setSynced(boolean synced);
    void setClassId(int classId);
    void setName(String name);
    void setCode(String code);
    void setSortOrder(int sortOrder);
    void setTag(String tag);
    void setLabel(String label);
    void setMaxMarks(int maxMarks);
    void setTopic(String topic);
    void setDeleted(boolean deleted);
    void setNote(String note);
    void setCategory(String category);
    void setActive(boolean active);
    void setRemarks(String remarks);
    void setKeyword(String keyword);
    void setLocation(String location);
    void setLocked(boolean locked);
    void setSection(int section);
    void setDuration(String duration);
    void setRollNo(int rollNo);
    void setExtra(String extra);
    void setEndTime(String endTime);
    void setSubtitle(String subtitle);
    void setReason(String reason);
    void setPeriodNo(int periodNo);
    void setTeacherName(String teacherName);
    void setSemester(int semester);
    void setStartTime(String startTime);
    void setMethod(String method);
    void setStatus(String status);
    void setChapter(String chapter);
    void setTitle(String title);
}
