/*
 * Declares the accessor contract for an institute record. Realm-style realmGet$/realmSet$ pairs
 * over String fields come first, then plain get/set pairs over String and int fields. The
 * interface ends with RealmList links to OfflineClassGroup, DepartmentRecord and ClassRecord
 * objects and long runs of int switches and counters. It holds no state or logic: an implementing
 * class supplies the storage, and callers read through a getter and write through its setter. A
 * few fields are reached through methods that differ in name or type, so match getters to setters
 * by name and type, not by position.
 */
package io.realm;

import app.model.ClassRecord;
import app.model.DepartmentRecord;
import app.model.OfflineClassGroup;

/**
 * Every method is implicitly public and abstract, so any method added or renamed here must be
 * implemented in every class that implements this interface.
 */
public interface InstituteResponseModelInterface {
    /**
     * realmGet$status returns text. It is separate from the int getApprovalStatus, getActive,
     * getVerified and getBlocked accessors declared much later.
     */
    public String realmGet$status();
    /**
     * This String level is distinct from the int getLevel/setLevel pair further down. The two
     * pairs differ in type, and nothing here links one to the other.
     */
    public String realmGet$level();
    public String realmGet$x();
    public String realmGet$zone();
    public String realmGet$block();
    public String realmGet$room();
    public String realmGet$floor();
    public String realmGet$seat();
    public String realmGet$subject();
    public String realmGet$ampm();
    public String realmGet$time();
    public String realmGet$teacher();
    public String realmGet$gender();
    public String realmGet$duration_key();
    public String realmGet$gtclass();
    public String realmGet$guardian();
    /**
     * Values such as completed_percent, capacity and course_time_remaining come back as String, so
     * callers must parse them before doing any arithmetic.
     */
    public String realmGet$completed_percent();
    public String realmGet$date();
    public String realmGet$instructor_gender();
    public String realmGet$capacity();
    public String realmGet$course_time_remaining();
    public String realmGet$surveyEnd();
    public String realmGet$course_name();
    /**
     * realmGet$name has no realmSet$ counterpart; writes go through the plain setName near the
     * end. realmGet$code has no setter in this interface at all.
     */
    public String realmGet$name();
    public String realmGet$code();
    /**
     * The realmSet$ methods follow the getters' order from status through course_name, and each
     * takes the String its getter returns.
     */
    public void realmSet$status(String value);
    public void realmSet$level(String value);
    public void realmSet$x(String value);
    public void realmSet$zone(String value);
    public void realmSet$block(String value);
    public void realmSet$room(String value);
    public void realmSet$floor(String value);
    public void realmSet$seat(String value);
    public void realmSet$subject(String value);
    public void realmSet$ampm(String value);
    public void realmSet$time(String value);
    public void realmSet$teacher(String value);
    public void realmSet$gender(String value);
    public void realmSet$duration_key(String value);
    public void realmSet$gtclass(String value);
    public void realmSet$guardian(String value);
    public void realmSet$completed_percent(String value);
    public void realmSet$date(String value);
    public void realmSet$instructor_gender(String value);
    public void realmSet$capacity(String value);
    public void realmSet$course_time_remaining(String value);
    public void realmSet$surveyEnd(String value);
    public void realmSet$course_name(String value);

    /**
     * Plain bean-style accessors start here. The int-typed ones cannot carry null the way the
     * String ones can.
     */
    public String getOverview();

    public void setOverview(String value);

    public int getUpdateCount();

    public void setUpdateCount(int value);

    public int getSessionCount();

    public void setSessionCount(int value);

    public int getEnrollment();

    public void setEnrollment(int value);

    public String getNotes();

    public void setNotes(String value);

    public String getTitleText();

    public void setTitleText(String value);

    public int getTotal();

    public void setTotal(int value);

    public int getDay();

    public void setDay(int value);

    public String getEndDate();

    public void setEndDate(String value);

    public String getJoinedAt();

    public void setJoinedAt(String value);

    public String getZipCode();

    public void setZipCode(String value);

    public String getMainTitle();

    public void setMainTitle(String value);

    public int getAmount();

    public void setAmount(int value);

    public String getRegion();

    public void setRegion(String value);

    public String getWebsite();

    public void setWebsite(String value);

    /**
     * This int getLevel/setLevel pair shares its name with the String realmGet$level near the top,
     * so callers must pick the accessor by the type they expect.
     */
    public int getLevel();

    public void setLevel(int value);

    public int getWeekday();

    public void setWeekday(int value);

    public int getGradeCount();

    public void setGradeCount(int value);

    public String getUrl();

    public void setUrl(String value);

    public int getOrder();

    public void setOrder(int value);

    public String getAddress();

    public void setAddress(String value);

    public String getTimeZone();

    public void setTimeZone(String value);

    public String getGradeName();

    public void setGradeName(String value);

    public String getQualification();

    public void setQualification(String value);

    public String getDisplayName();

    public void setDisplayName(String value);

    public int getUserCount();

    public void setUserCount(int value);

    /**
     * Timestamp, end date and join date are all String rather than a date type, so parsing and
     * comparing them is left to callers.
     */
    public String getTimestamp();

    public void setTimestamp(String value);

    /**
     * There is no getInstituteCode in this interface. The only code reader is realmGet$code near
     * the top, and nothing here ties the two together.
     */
    public void setInstituteCode(String value);

    public String getKeyword();

    public void setKeyword(String value);

    public String getSubtitle();

    public void setSubtitle(String value);

    public String getWarning();

    public void setWarning(String value);

    public String getInstituteName();

    public void setInstituteName(String value);

    public String getYearNote();

    public void setYearNote(String value);

    /**
     * getTitle, getMainTitle, getTitleText and getSubtitle are four separate accessor pairs, with
     * no link declared between them.
     */
    public String getTitle();

    public void setTitle(String value);

    public int getCycle();

    public void setCycle(int value);

    public int getNoticeCount();

    public void setNoticeCount(int value);

    public int getDuration();

    public void setDuration(int value);

    /**
     * getKey, getId and getNo are three separate int accessors, and nothing here says which one,
     * if any, identifies the record.
     */
    public int getKey();

    public void setKey(int value);

    public String getYardName();

    public void setYardName(String value);

    public String getKindName();

    public void setKindName(String value);

    public String getContact();

    public void setContact(String value);

    public int getId();

    public void setId(int value);

    public String getKindCode();

    public void setKindCode(String value);

    public String getIconUrl();

    public void setIconUrl(String value);

    public String getVersionName();

    public void setVersionName(String value);

    public String getImage();

    public void setImage(String value);

    /**
     * The matching setSection is declared further down, after setZoneNote, so this pair is not
     * adjacent.
     */
    public String getSection();

    public String getYearName();

    public void setYearName(String value);

    public String getDescription();

    public void setDescription(String value);

    public String getZoneName();

    public void setZoneName(String value);

    public String getEmail();

    public void setEmail(String value);

    public String getFaxNumber();

    public void setFaxNumber(String value);

    public String getRegionName();

    public void setRegionName(String value);

    public String getZoneNote();

    public void setZoneNote(String value);

    public void setSection(String value);

    public int getVersion();

    public void setVersion(int value);

    public String getDeptName();

    public void setDeptName(String value);

    public int getVisitCount();

    public void setVisitCount(int value);

    public int getXp();

    public void setXp(int value);

    public int getNo();

    public void setNo(int value);

    /**
     * setName is the writer for realmGet$name at the top. There is no getName, so reads and writes
     * of this field use different naming styles.
     */
    public void setName(String value);

    public String getInstituteAddress();

    public void setInstituteAddress(String value);

    /**
     * The three RealmList accessors exchange whole lists of linked objects. The section list is
     * typed OfflineClassGroup, not a section record.
     */
    public RealmList<OfflineClassGroup> getSections();

    public void setSections(RealmList<OfflineClassGroup> value);

    public RealmList<DepartmentRecord> getDepartments();

    public void setDepartments(RealmList<DepartmentRecord> value);

    /**
     * getClassRecords pairs with setClasses below despite the different names; both use
     * RealmList<ClassRecord>.
     */
    public RealmList<ClassRecord> getClassRecords();

    public void setClasses(RealmList<ClassRecord> value);

    /**
     * Every *Enabled switch from here to getCanteenEnabled is an int rather than a boolean. The
     * interface defines no allowed values, so the encoding rests with whatever code sets it.
     */
    public int getAttendanceEnabled();

    public void setAttendanceEnabled(int value);

    public int getFeesEnabled();

    public void setFeesEnabled(int value);

    public int getExamEnabled();

    public void setExamEnabled(int value);

    public int getHomeworkEnabled();

    public void setHomeworkEnabled(int value);

    public int getTimetableEnabled();

    public void setTimetableEnabled(int value);

    public int getLibraryEnabled();

    public void setLibraryEnabled(int value);

    public int getTransportEnabled();

    public void setTransportEnabled(int value);

    public int getHostelEnabled();

    public void setHostelEnabled(int value);

    public int getNoticeEnabled();

    public void setNoticeEnabled(int value);

    public int getEventEnabled();

    public void setEventEnabled(int value);

    public int getGalleryEnabled();

    public void setGalleryEnabled(int value);

    public int getSmsEnabled();

    public void setSmsEnabled(int value);

    public int getChatEnabled();

    public void setChatEnabled(int value);

    public int getLeaveEnabled();

    public void setLeaveEnabled(int value);

    public int getResultEnabled();

    public void setResultEnabled(int value);

    public int getAdmissionEnabled();

    public void setAdmissionEnabled(int value);

    public int getPaymentEnabled();

    public void setPaymentEnabled(int value);

    public int getOnlineClassEnabled();

    public void setOnlineClassEnabled(int value);

    public int getQuizEnabled();

    public void setQuizEnabled(int value);

    public int getAssignmentEnabled();

    public void setAssignmentEnabled(int value);

    public int getSyllabusEnabled();

    public void setSyllabusEnabled(int value);

    public int getCalendarEnabled();

    public void setCalendarEnabled(int value);

    public int getHolidayEnabled();

    public void setHolidayEnabled(int value);

    public int getComplaintEnabled();

    public void setComplaintEnabled(int value);

    public int getFeedbackEnabled();

    public void setFeedbackEnabled(int value);

    public int getSurveyEnabled();

    public void setSurveyEnabled(int value);

    public int getDocumentEnabled();

    public void setDocumentEnabled(int value);

    public int getCertificateEnabled();

    public void setCertificateEnabled(int value);

    public int getPayrollEnabled();

    public void setPayrollEnabled(int value);

    public int getInventoryEnabled();

    public void setInventoryEnabled(int value);

    public int getVisitorEnabled();

    public void setVisitorEnabled(int value);

    public int getCanteenEnabled();

    public void setCanteenEnabled(int value);

    /**
     * The counts from getStudentCount through getDepartmentCount are plain ints stored alongside
     * the RealmLists. No method here derives them from list sizes, so keeping a count in line with
     * its list is up to the code that sets it.
     */
    public int getStudentCount();

    public void setStudentCount(int value);

    public int getFacultyCount();

    public void setFacultyCount(int value);

    public int getParentCount();

    public void setParentCount(int value);

    public int getStaffCount();

    public void setStaffCount(int value);

    public int getClassCount();

    public void setClassCount(int value);

    public int getSubjectCount();

    public void setSubjectCount(int value);

    public int getDepartmentCount();

    public void setDepartmentCount(int value);

    public int getSectionCount();

    public void setSectionCount(int value);

    public int getBatchCount();

    public void setBatchCount(int value);

    public int getPeriodCount();

    public void setPeriodCount(int value);

    /**
     * Period duration, late minutes and max leave days carry no declared unit beyond their names;
     * only their int type is fixed here.
     */
    public int getPeriodDuration();

    public void setPeriodDuration(int value);

    public int getLateMinutes();

    public void setLateMinutes(int value);

    public int getMaxLeaveDays();

    public void setMaxLeaveDays(int value);

    public int getAttendanceMode();

    public void setAttendanceMode(int value);

    /**
     * getSmsBalance and getSmsLimit are independent ints, and nothing in the interface compares
     * the balance against the limit.
     */
    public int getSmsBalance();

    public void setSmsBalance(int value);

    public int getSmsLimit();

    public void setSmsLimit(int value);

    public int getStorageLimit();

    public void setStorageLimit(int value);

    public int getPlanType();

    public void setPlanType(int value);

    public int getTrialDays();

    public void setTrialDays(int value);

    public int getExpiryDays();

    public void setExpiryDays(int value);

    /**
     * getActive, getVerified and getBlocked are separate ints rather than one state value, so any
     * combination of them can be stored through these setters.
     */
    public int getActive();

    public void setActive(int value);

    public int getVerified();

    public void setVerified(int value);

    public int getBlocked();

    public void setBlocked(int value);

    /**
     * No order between the start and end years is enforced here; setEndYear accepts any int
     * regardless of the start year.
     */
    public int getStartYear();

    public void setStartYear(int value);

    public int getEndYear();

    public void setEndYear(int value);

    public int getApprovalStatus();

    public void setApprovalStatus(int value);

    public int getRatingCount();

    public void setRatingCount(int value);

    /**
     * getReviewCount closes the list. A new field needs both its getter and setter added here and
     * in each implementing class.
     */
    public int getReviewCount();

    public void setReviewCount(int value);
}
