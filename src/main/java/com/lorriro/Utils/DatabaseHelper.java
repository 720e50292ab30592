/*
 * Wraps the default Realm database that holds the app's offline data: it stores server JSON as
 * Realm objects, replaces or deletes whole tables, and queries departments, classrooms, class
 * members and institute records. Each instance opens a write transaction in its constructor and
 * keeps it open. The store and delete methods write inside that transaction, and most of them end
 * it with commitTransaction or cancelTransaction. After a method has ended the transaction,
 * further writes need a new DatabaseHelper. Read methods still work, because this instance never
 * closes its own Realm.
 */
package com.lorriro.Utils;

import com.lorriro.calenderModule.Event.EventObj;
import com.lorriro.calenderModule.Exam.EditExamResultObj;
import com.lorriro.calenderModule.Exam.ExamSubmitObj;

import app.model.ClassroomRealm;
import app.model.InfoRecord;
import app.model.InstituteRealm;
import app.model.ItemListRealm;
import app.model.LessonPlan;
import app.model.MessageSettings;
import app.model.OfflineAudienceResponse;
import app.model.OfflineClassGroup;
import app.model.OfflineClassInfo;
import app.model.OfflineClassroomGroup;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.OfflineRoleResponse;
import app.model.OfflineUserDetails;
import app.model.OfflineUserInfo;
import app.model.RealmRecord;
import app.model.Subject;
import app.model.SubjectGroup;
import app.model.UserDetailRealm;
import app.model.UserProfileRealm;
import app.model.YearMapping;

import app.storage.prefs.PrefsHelper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper {

/**
 * Held open for the helper's whole lifetime; the results and objects returned by the query methods
 * are live and tied to this instance.
 */
private Realm realm;
private String TAG = "DatabaseUtils";

/**
 * Starts a transaction only if none is already running on this Realm, so the helper is always
 * inside a transaction once construction finishes.
 */
public DatabaseHelper() {
    try {
        realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction())
            realm.beginTransaction();
    } catch (Exception e) {
        e.printStackTrace();
        String err = "DatabaseUtils: " + e;
        if (realm != null)
            realm.close();
        // Any failure while opening the Realm or beginning the transaction deletes the whole
        // default Realm file and opens a fresh, empty one. All stored offline data is lost in that
        // case, and the instance still ends up inside a transaction.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
    }
}


/**
 * Clears the cached profile, user, institute and classroom-group data, removes each department
 * whose id appears in the incoming users' departments arrays, then stores the list as one
 * ItemListRealm and commits. The array is wrapped in an object under offlineUserList because
 * createOrUpdateObjectFromJson takes a JSONObject, not an array.
 */
public void storeOfflineUsers(JSONArray offlineUserList) {
    clearCachedData();
    try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("offlineUserList", offlineUserList);
        String err = "storeOfflineUser: " + jsonObject;
        JSONArray offlineUserListArray = jsonObject.getJSONArray("offlineUserList");
        int departmentsId = 0;

        for (int i = 0; i < offlineUserListArray.length(); i++) {
            JSONObject object = (JSONObject) offlineUserListArray.get(i);
            // Every user entry needs a departments array; a missing one throws JSONException,
            // which cancels the whole transaction.
            JSONArray departments = object.getJSONArray("departments");

            for (int j = 0; j < departments.length(); j++) {
                JSONObject object1 = (JSONObject) departments.get(j);
                departmentsId = object1.getInt("id");
                String msg = "storeOfflineUser:DepartmentsId = " + departmentsId;
                realm.where(OfflineDepartmentResponse.class).equalTo("id", departmentsId).findAll().deleteAllFromRealm();
            }
        }
        RealmQuery<OfflineDepartmentResponse> realmQuery = realm.where(OfflineDepartmentResponse.class);
        realmQuery.equalTo("id", departmentsId);
        realmQuery.findAll().deleteFirstFromRealm();


        realm.copyToRealm(realm.createOrUpdateObjectFromJson(ItemListRealm.class, jsonObject));
        realm.commitTransaction();
    } catch (JSONException e) {
        e.printStackTrace();
        // Cancelling also rolls back the clearCachedData and department deletions made above, so
        // stored data stays as it was before the call.
        realm.cancelTransaction();
    }
}

/**
 * True when at least one YearMapping row is stored; it reads inside the open transaction and does
 * not end it.
 */
public boolean hasRecords() {
    RealmResults<YearMapping> yearMappings = realm.where(YearMapping.class).findAll();
    if (yearMappings != null && yearMappings.size() > 0) {
        return true;
    } else {
        return false;
    }
}


public void commitTransaction() {
    // Deletes every stored object and commits the open transaction (the app calls it at logout).
    realm.deleteAll();
    realm.commitTransaction();
}

/**
 * Deletes every UserProfileRealm, UserDetailRealm, InstituteRealm and OfflineClassroomGroup row
 * without committing. The deletions take effect only when the caller commits this instance's
 * transaction.
 */
public void clearCachedData() {
    RealmQuery<UserProfileRealm> userProfileQuery = realm.where(UserProfileRealm.class);
    userProfileQuery.findAll().deleteAllFromRealm();

    RealmQuery<UserDetailRealm> userDetailQuery = realm.where(UserDetailRealm.class);
    userDetailQuery.findAll().deleteAllFromRealm();

    RealmQuery<InstituteRealm> RealmObjectsQuery = realm.where(InstituteRealm.class);
    RealmObjectsQuery.findAll().deleteAllFromRealm();

    RealmQuery<OfflineClassroomGroup> RealmObjectsQuery2 = realm.where(OfflineClassroomGroup.class);
    RealmObjectsQuery2.findAll().deleteAllFromRealm();
}

/**
 * Removes every InfoRecord, creates exactly one new one with key as its primary key, then commits.
 */
public void deleteByKey(String key) {
    realm.delete(InfoRecord.class);
    realm.copyToRealm(realm.createObject(InfoRecord.class, key));
    realm.commitTransaction();
}

/**
 * Replaces every stored EditExamResultObj with the one built from jsonObject and commits.
 */
public void storeExamResult(JSONObject jsonObject) {

    realm.delete(EditExamResultObj.class);
    realm.copyToRealm(realm.createOrUpdateObjectFromJson(EditExamResultObj.class, jsonObject));
    realm.commitTransaction();

}

/**
 * Clears all InfoRecord rows and deletes the MessageSettings rows whose timestamp_key equals the
 * argument, then commits both changes together.
 */
public void deleteCourseByTimestamp(String timestampKey) {
    realm.delete(InfoRecord.class);

    RealmQuery<MessageSettings> query = realm.where(MessageSettings.class);
    query.equalTo("timestamp_key", timestampKey);

    RealmResults<MessageSettings> results = query.findAll();

    if (null != results) {

        results.deleteAllFromRealm();
    }

    realm.commitTransaction();

}

/**
 * Deletes the matching EventObj rows but does not commit. The deletion is kept only if this
 * instance's transaction is committed later, and it is discarded if the transaction is cancelled.
 */
public void deleteEventByTimestamp(String timestampKey) {

    RealmQuery<EventObj> query = realm.where(EventObj.class);
    query.equalTo("timestamp_key", timestampKey);

    RealmResults<EventObj> results = query.findAll();

    if (null != results) {

        results.deleteAllFromRealm();
    }

}

/**
 * Clears every EditExamResultObj plus the ExamSubmitObj rows with the given timestamp_key, also
 * without committing.
 */
public void deleteExamByTimestamp(String timestampKey) {
    realm.delete(EditExamResultObj.class);

    RealmQuery<ExamSubmitObj> query = realm.where(ExamSubmitObj.class);
    query.equalTo("timestamp_key", timestampKey);

    RealmResults<ExamSubmitObj> results = query.findAll();

    if (null != results) {

        results.deleteAllFromRealm();
    }
}

/**
 * Returns all YearMapping rows as live results.
 */
public RealmResults<YearMapping> getAllDepartments() {
    RealmResults<YearMapping> realmResults = realm.where(YearMapping.class).findAll();
    realm.where(OfflineDepartmentResponse.class).findAll();
    return realmResults;
}


/**
 * Walks the YearMapping rows for institute iId and year yearId in stored order, searching each
 * one's department items for id deptId. The first matching department with a non-null audience
 * list gives the result, its audience size. For example, if mapping one holds departments 1 and 2
 * and mapping two holds department 5, deptId 5 returns the audience count from mapping two. No
 * match, or no mappings, yields 0.
 */
public int countItemsForDept(int iId, String yearId, int deptId) {
    RealmQuery<YearMapping> mappingRealmQuery = realm.where(YearMapping.class);
    mappingRealmQuery.equalTo("i_id", iId);
    mappingRealmQuery.equalTo("year_id", yearId);
    RealmResults<YearMapping> mappingRealmResults = mappingRealmQuery.findAll();

    if (mappingRealmResults != null && mappingRealmResults.size() > 0) {
        for (int j = 0; j < mappingRealmResults.size(); j++) {
            RealmList<OfflineDepartmentResponse> deptRes = mappingRealmResults.get(j).getItems();
            if (deptRes != null && deptRes.size() > 0) {
                RealmQuery<OfflineDepartmentResponse> deptQuery = deptRes.where();
                deptQuery.equalTo("id", deptId);
                OfflineDepartmentResponse departmentResponse = deptQuery.findFirst();
                if (departmentResponse != null) {
                    RealmList<OfflineAudienceResponse> userResponseList = departmentResponse.getAudience();
                    if (userResponseList != null) {
                        return userResponseList.size();
                    }
                }
            }
        }
    }
    return 0;
}

/**
 * Collects the departments of every YearMapping for the current institute into one list. It then
 * returns the classrooms of the department whose id equals the saved selected_dept_id, or an empty
 * list if none matches. A non-numeric institute_id makes Integer.valueOf throw
 * NumberFormatException.
 */
public RealmList<OfflineClassroomResponse> getSelectedDeptSubjects() {
    RealmList<OfflineDepartmentResponse> responseRealmList = new RealmList<>();
    String currentInstitute = PrefsHelper.getString("institute_id", "");
    // Returns an empty list when no institute is selected, because the default is an empty
    // string.
    if (currentInstitute.isEmpty())
        return new RealmList<>();
    int int_currentInstitute = Integer.valueOf(currentInstitute);
    int deptId = PrefsHelper.getInt("selected_dept_id", 0);

    DatabaseHelper db = new DatabaseHelper();
    RealmResults<YearMapping> yearMappingRealmResults = db.getInstituteExams(int_currentInstitute);

    for (int i = 0; i < yearMappingRealmResults.size(); i++) {

        RealmList<OfflineDepartmentResponse> deptResListTemp = yearMappingRealmResults.get(i).getItems();

        responseRealmList.addAll(deptResListTemp);

    }
    db.realm.close();

    OfflineDepartmentResponse response = null;
    // The loop does not stop at a match, so the last department with deptId wins: with ids [3, 7,
    // 3] and deptId 3, the third entry is used.
    for (int j = 0; j < responseRealmList.size(); j++) {
        int id = responseRealmList.get(j).getId();

        if (id == deptId) {
            response = responseRealmList.get(j);
        }
    }

    if (response != null) {
        RealmList<OfflineClassroomResponse> subjects = response.getClassrooms();
        return subjects;
    } else
        return new RealmList<>();


}

/**
 * Returns every Subject row and commits this instance's transaction before returning, so later
 * writes through this helper need a new instance.
 */
public List<Subject> getAllUserTypes() {

    RealmResults<Subject> realmResults = realm.where(Subject.class).findAll();

    realm.commitTransaction();
    return realmResults;
}


/**
 * Returns the subjects of the first OfflineClassroomGroup whose i_id matches, or an empty
 * unmanaged list when there is none.
 */
public RealmList<LessonPlan> getInstituteSections(String instituteId) {
    RealmQuery<OfflineClassroomGroup> classGroupRealmQuery = realm.where(OfflineClassroomGroup.class);
    classGroupRealmQuery.equalTo("i_id", instituteId);
    RealmResults<OfflineClassroomGroup> classGroupResults = classGroupRealmQuery.findAll();
    if (classGroupResults != null && classGroupResults.size() > 0) {
        return classGroupResults.get(0).getSubjects();
    }
    return new RealmList<>();
}


/**
 * Looks up the RealmRecord for the institute_id saved in preferences and commits the transaction;
 * findFirst gives null when no record matches.
 */
public RealmRecord getCurrentInstitute() {

    String currentInstitute = PrefsHelper.getString("institute_id", "");
    String err = "getCurrentInstituteObj: ======== currentInstitute" + currentInstitute;
    RealmQuery<RealmRecord> realmQuery = realm.where(RealmRecord.class);
    realmQuery.equalTo("institute_id", currentInstitute);

    RealmRecord realmResults = realmQuery.findFirst();
    realm.commitTransaction();
    return realmResults;
}


/**
 * Uses the same lookup as getInstituteSections but returns the group's classrooms instead of its
 * subjects.
 */
public RealmList<OfflineClassInfo> getInstituteClasses(String instituteId) {
    RealmQuery<OfflineClassroomGroup> classGroupRealmQuery = realm.where(OfflineClassroomGroup.class);
    classGroupRealmQuery.equalTo("i_id", instituteId);
    RealmResults<OfflineClassroomGroup> classGroupResults = classGroupRealmQuery.findAll();
    if (classGroupResults != null && classGroupResults.size() > 0) {
        return classGroupResults.get(0).getClassrooms();
    }
    return new RealmList<>();
}


/**
 * Returns live YearMapping rows for one institute; getSelectedDeptSubjects reads the department
 * lists from them.
 */
public RealmResults<YearMapping> getInstituteExams(int instituteId) {
    RealmQuery<YearMapping> yearMappingRealmQuery = realm.where(YearMapping.class);
    yearMappingRealmQuery.equalTo("i_id", instituteId);
    RealmResults<YearMapping> responseRealmResults = yearMappingRealmQuery.findAll();
    return responseRealmResults;
}

/**
 * classId must be numeric, because it is parsed to match the integer id field. Unlike the other
 * list getters, this returns null rather than an empty list when no class group matches, so
 * callers must check for null.
 */
public RealmList<OfflineUserInfo> getStudentsByClass(String classId) {
    RealmQuery<OfflineClassGroup> classRealmQuery = realm.where(OfflineClassGroup.class);
    classRealmQuery.equalTo("id", Integer.parseInt(classId));
    OfflineClassGroup classResponse = classRealmQuery.findFirst();
    if (classResponse != null) {
        return classResponse.getMembers();
    } else {
        return null;
    }
}


/**
 * Builds three parallel lists over all RealmRecord rows: index 0 holds content types, index 1
 * guids and index 2 slugs, and entry i of each list comes from the same record. With two records,
 * each inner list has two entries. Because the slug is joined to an empty string, a null slug
 * becomes the text "null".
 */
public List<List<String>> getInstituteLists() {

    List<RealmRecord> realmResults = realm.where(RealmRecord.class).findAll();
    realm.commitTransaction();
    List<String> iContentType = new ArrayList<>();
    List<String> iId = new ArrayList<>();
    List<String> iSlug = new ArrayList<>();


    if (realmResults != null) {
        for (int i = 0; i < realmResults.size(); i++) {
            iContentType.add(realmResults.get(i).getContentType());
            iId.add(realmResults.get(i).getGuid());
            iSlug.add("" + realmResults.get(i).getSlug());
        }
    }


    List<List<String>> strings = new ArrayList<>();
    strings.add(iContentType);
    strings.add(iId);
    strings.add(iSlug);

    return strings;
}

/**
 * Returns the content type of the record whose institute_id matches, or an empty string when there
 * is none.
 */
public String getInstituteName(String id) {
    RealmQuery<RealmRecord> realmQuery = realm.where(RealmRecord.class);
    realmQuery.equalTo("institute_id", id);
    RealmRecord realmRecord = realmQuery.findFirst();
    if (realmRecord != null) {
        return realmRecord.getContentType();
    } else return "";
}


/**
 * Returns null when no record has that institute_id, and leaves the transaction open.
 */
public RealmRecord findInstitute(String instituteId) {
    RealmQuery<RealmRecord> RealmObjectsQuery = realm.where(RealmRecord.class);
    RealmObjectsQuery.equalTo("institute_id", instituteId);
    RealmRecord realmResults = RealmObjectsQuery.findFirst();
    return realmResults;
}


/**
 * Returns live ClassroomRealm rows whose class_id equals the argument.
 */
public RealmResults<ClassroomRealm> getClassesById(String classId) {
    RealmQuery<ClassroomRealm> query = realm.where(ClassroomRealm.class);
    query.equalTo("class_id", classId);
    return query.findAll();

}


/**
 * Replaces all SubjectGroup and Subject rows with the group built from jsonObject and commits.
 */
public void storeDepartments(JSONObject jsonObject) {
    realm.delete(SubjectGroup.class);
    realm.delete(Subject.class);
    realm.copyToRealm(realm.createOrUpdateObjectFromJson(SubjectGroup.class, jsonObject));
    realm.commitTransaction();
}

public void deleteInstituteData(String instituteId) {
    realm.delete(OfflineClassroomGroup.class);
    realm.delete(OfflineClassInfo.class);
    realm.delete(LessonPlan.class);
    // The cleared tables are refilled from the get_class_rooms answer (the parameter holds its JSON:
    // i_id, created_class, default_class), then committed.
    try {
        realm.copyToRealm(realm.createObjectFromJson(OfflineClassroomGroup.class, new JSONObject(instituteId)));
    } catch (JSONException e) {
        e.printStackTrace();
        // Cancelling on a parse error also undoes the three deletions above, so the previous
        // classroom data remains.
        realm.cancelTransaction();
        return;
    }
    realm.commitTransaction();

}

/**
 * Replaces all OfflineUserDetails rows with the object built from jsonObject and commits.
 */
public void storeInstitutes(JSONObject jsonObject) {
    realm.delete(OfflineUserDetails.class);
    realm.copyToRealm(realm.createOrUpdateObjectFromJson(OfflineUserDetails.class, jsonObject));
    realm.commitTransaction();
}

public void deleteClassById(String classId) {
    // the parameter holds the get_class_details answer (JSON), which has no primary key to create by
    try {
        realm.copyToRealm(realm.createObjectFromJson(ClassroomRealm.class, new JSONObject(classId)));
    } catch (JSONException e) {
        e.printStackTrace();
    }
    // On invalid JSON the error is only printed and the commit still runs, so the transaction ends
    // without adding a row.
    realm.commitTransaction();
}

/**
 * Empties every OfflineRoleResponse and RealmRecord row, whatever their institute, then stores the
 * role object parsed from the argument's JSON text and commits. A parse error cancels instead,
 * which restores both tables.
 */
public void deleteStaffByInstitute(String iId) {
    realm.where(OfflineRoleResponse.class).findAll().deleteAllFromRealm();
    realm.where(RealmRecord.class).findAll().deleteAllFromRealm();
    try {
        realm.copyToRealm(realm.createObjectFromJson(OfflineRoleResponse.class, new JSONObject(iId)));
    } catch (JSONException e) {
        e.printStackTrace();
        realm.cancelTransaction();
        return;
    }
    realm.commitTransaction();
}


}
