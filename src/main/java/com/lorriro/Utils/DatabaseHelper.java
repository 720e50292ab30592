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

/**
 * Wraps one Realm instance and leaves a write transaction open from construction; the store
 * methods commit it.
 */
public class DatabaseHelper {

private Realm realm;
private String TAG = "DatabaseUtils";

public DatabaseHelper() {
    try {
        realm = Realm.T0();
        // A transaction is begun only if one is not already active on this instance.
        if (!realm.k0())
            realm.beginTransaction();
    } catch (Exception e) {
        e.printStackTrace();
        String err = "DatabaseUtils: " + e;
        // On failure the Realm file at this configuration is deleted and reopened, which discards
        // all stored data.
        Realm.G(realm.U());
        realm = Realm.T0();
    }
}


public void storeOfflineUsers(JSONArray offlineUserList) {
    // Clears the cached profile, detail, institute and group tables first, inside the open
    // transaction.
    clearCachedData();
    try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("offlineUserList", offlineUserList);
        String err = "storeOfflineUser: " + jsonObject;
        JSONArray offlineUserListArray = jsonObject.getJSONArray("offlineUserList");
        int departmentsId = 0;

        for (int i = 0; i < offlineUserListArray.length(); i++) {
            JSONObject object = (JSONObject) offlineUserListArray.get(i);
            JSONArray departments = object.getJSONArray("departments");

            for (int j = 0; j < departments.length(); j++) {
                JSONObject object1 = (JSONObject) departments.get(j);
                // Only the last department id seen across all users survives the loop and is used
                // below.
                departmentsId = object1.getInt("id");
                String msg = "storeOfflineUser:DepartmentsId = " + departmentsId;
            }
        }
        RealmQuery<OfflineDepartmentResponse> realmQuery = realm.e1(OfflineDepartmentResponse.class);
        realmQuery.h("id", departmentsId);
        realmQuery.m().h();


        // The whole list is stored as one ItemListRealm under the key offlineUserList, then
        // committed.
        realm.I0(realm.N0(ItemListRealm.class, jsonObject));
        realm.B();
    } catch (JSONException e) {
        e.printStackTrace();
    }
}

public boolean hasRecords() {
    RealmResults<YearMapping> yearMappings = realm.e1(YearMapping.class).m();
    // Returns true when at least one year mapping is stored.
    if (yearMappings != null && yearMappings.size() > 0) {
        return true;
    } else {
        return false;
    }
}


public void commitTransaction() {
    // Presumably commits the open transaction and closes the instance; this object is unusable for
    // writes afterwards.
    realm.D();
    realm.B();
}

public void clearCachedData() {
    RealmQuery<UserProfileRealm> userProfileQuery = realm.e1(UserProfileRealm.class);
    userProfileQuery.m().g();

    RealmQuery<UserDetailRealm> userDetailQuery = realm.e1(UserDetailRealm.class);
    userDetailQuery.m().g();

    RealmQuery<InstituteRealm> RealmObjectsQuery = realm.e1(InstituteRealm.class);
    RealmObjectsQuery.m().g();

    RealmQuery<OfflineClassroomGroup> RealmObjectsQuery2 = realm.e1(OfflineClassroomGroup.class);
    RealmObjectsQuery2.m().g();
}

public void deleteByKey(String key) {
    realm.Q0(InfoRecord.class);
    realm.I0(realm.M0(InfoRecord.class, key));
    realm.B();
}

public void storeExamResult(JSONObject jsonObject) {

    realm.Q0(EditExamResultObj.class);
    realm.I0(realm.N0(EditExamResultObj.class, jsonObject));
    realm.B();

}

public void deleteCourseByTimestamp(String timestampKey) {
    realm.Q0(InfoRecord.class);

    RealmQuery<MessageSettings> query = realm.e1(MessageSettings.class);
    query.i("timestamp_key", timestampKey);

    RealmResults<MessageSettings> results = query.m();

    if (null != results) {

        results.g();
    }

    realm.B();

}

public void deleteEventByTimestamp(String timestampKey) {

    RealmQuery<EventObj> query = realm.e1(EventObj.class);
    query.i("timestamp_key", timestampKey);

    RealmResults<EventObj> results = query.m();

    if (null != results) {

        results.g();
    }

}

public void deleteExamByTimestamp(String timestampKey) {
    realm.Q0(EditExamResultObj.class);

    RealmQuery<ExamSubmitObj> query = realm.e1(ExamSubmitObj.class);
    query.i("timestamp_key", timestampKey);

    RealmResults<ExamSubmitObj> results = query.m();

    if (null != results) {

        results.g();
    }
}

public RealmResults<YearMapping> getAllDepartments() {
    RealmResults<YearMapping> realmResults = realm.e1(YearMapping.class).m();
    realm.e1(OfflineDepartmentResponse.class).m();
    return realmResults;
}


/**
 * Returns the audience size of the first matching department in any mapping for this institute and
 * year, or 0 when there is no match.
 */
public int countItemsForDept(int iId, String yearId, int deptId) {
    RealmQuery<YearMapping> mappingRealmQuery = realm.e1(YearMapping.class);
    mappingRealmQuery.h("i_id", iId);
    mappingRealmQuery.i("year_id", yearId);
    RealmResults<YearMapping> mappingRealmResults = mappingRealmQuery.m();

    if (mappingRealmResults != null && mappingRealmResults.size() > 0) {
        for (int j = 0; j < mappingRealmResults.size(); j++) {
            RealmList<OfflineDepartmentResponse> deptRes = mappingRealmResults.get(j).getItems();
            if (deptRes != null && deptRes.size() > 0) {
                RealmQuery<OfflineDepartmentResponse> deptQuery = deptRes.G();
                deptQuery.h("id", deptId);
                OfflineDepartmentResponse departmentResponse = deptQuery.p();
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

public RealmList<OfflineClassroomResponse> getSelectedDeptSubjects() {
    RealmList<OfflineClassroomResponse> responseRealmList = new RealmList<>();
    String currentInstitute = PrefsHelper.getString("institute_id", "");
    // Throws NumberFormatException when no institute is selected, because the default is an empty
    // string.
    int int_currentInstitute = Integer.valueOf(currentInstitute);
    int deptId = PrefsHelper.getInt("selected_dept_id", 0);

    // Opens a second helper, which begins its own transaction on the same thread.
    DatabaseHelper db = new DatabaseHelper();
    RealmResults<YearMapping> yearMappingRealmResults = db.getInstituteExams(int_currentInstitute);

    for (int i = 0; i < yearMappingRealmResults.size(); i++) {

        RealmList<OfflineDepartmentResponse> deptResListTemp = yearMappingRealmResults.get(i).getItems();

        responseRealmList.addAll(deptResListTemp);

    }

    OfflineDepartmentResponse response = null;
    for (int j = 0; j < responseRealmList.size(); j++) {
        int id = responseRealmList.get(j).getId();

        // If the list repeats the same department id, the last match wins.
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

public List<Subject> getAllUserTypes() {

    RealmResults<Subject> realmResults = realm.e1(Subject.class).m();

    realm.B();
    return realmResults;
}


public RealmList<LessonPlan> getInstituteSections(String instituteId) {
    RealmQuery<OfflineClassroomGroup> classGroupRealmQuery = realm.e1(OfflineClassroomGroup.class);
    classGroupRealmQuery.i("i_id", instituteId);
    RealmResults<OfflineClassroomGroup> classGroupResults = classGroupRealmQuery.m();
    if (classGroupResults != null && classGroupResults.size() > 0) {
        // Only the first group for the institute is used.
        return classGroupResults.get(0).getSubjects3();
    }
    return new RealmList<>();
}


public RealmRecord getCurrentInstitute() {

    String currentInstitute = PrefsHelper.getString("institute_id", "");
    String err = "getCurrentInstituteObj: ======== currentInstitute" + currentInstitute;
    RealmQuery<RealmRecord> realmQuery = realm.e1(RealmRecord.class);
    realmQuery.i("institute_id", currentInstitute);

    RealmRecord realmResults = realmQuery.p();
    realm.B();
    return realmResults;
}


public RealmList<OfflineClassInfo> getInstituteClasses(String instituteId) {
    RealmQuery<OfflineClassroomGroup> classGroupRealmQuery = realm.e1(OfflineClassroomGroup.class);
    classGroupRealmQuery.i("i_id", instituteId);
    RealmResults<OfflineClassroomGroup> classGroupResults = classGroupRealmQuery.m();
    if (classGroupResults != null && classGroupResults.size() > 0) {
        return classGroupResults.get(0).getClassrooms();
    }
    return new RealmList<>();
}


public RealmResults<YearMapping> getInstituteExams(int instituteId) {
    RealmQuery<YearMapping> yearMappingRealmQuery = realm.e1(YearMapping.class);
    yearMappingRealmQuery.h("i_id", instituteId);
    RealmResults<YearMapping> responseRealmResults = yearMappingRealmQuery.m();
    return responseRealmResults;
}

public RealmList<OfflineUserInfo> getStudentsByClass(String classId) {
    RealmQuery<OfflineClassGroup> classRealmQuery = realm.e1(OfflineClassGroup.class);
    // classId must be numeric or parseInt throws. Returns null, not an empty list, when there is
    // no match.
    classRealmQuery.h("id", Integer.parseInt(classId));
    OfflineClassGroup classResponse = classRealmQuery.p();
    if (classResponse != null) {
        return classResponse.getMembers();
    } else {
        return null;
    }
}


/**
 * Returns three parallel lists (content type, guid, slug) that share one index per record.
 */
public List<List<String>> getInstituteLists() {

    List<RealmRecord> realmResults = realm.e1(RealmRecord.class).m();
    realm.B();
    List<String> iContentType = new ArrayList<>();
    List<String> iId = new ArrayList<>();
    List<String> iSlug = new ArrayList<>();


    if (realmResults != null) {
        for (int i = 0; i < realmResults.size(); i++) {
            iContentType.add(realmResults.get(i).getContentType());
            iId.add(realmResults.get(i).getGuid());
            // String concatenation turns a null slug into the text "null" instead of leaving it
            // null.
            iSlug.add("" + realmResults.get(i).getSlug());
        }
    }


    List<List<String>> strings = new ArrayList<>();
    strings.add(iContentType);
    strings.add(iId);
    strings.add(iSlug);

    return strings;
}

public String getInstituteName(String id) {
    RealmQuery<RealmRecord> realmQuery = realm.e1(RealmRecord.class);
    realmQuery.i("institute_id", id);
    RealmRecord realmRecord = realmQuery.p();
    if (realmRecord != null) {
        // The name comes from the contentType field; an empty string means not found.
        return realmRecord.getContentType();
    } else return "";
}


public RealmRecord findInstitute(String instituteId) {
    RealmQuery<RealmRecord> RealmObjectsQuery = realm.e1(RealmRecord.class);
    RealmObjectsQuery.i("institute_id", instituteId);
    RealmRecord realmResults = RealmObjectsQuery.p();
    return realmResults;
}


public RealmResults<ClassroomRealm> getClassesById(String classId) {
    RealmQuery<ClassroomRealm> query = realm.e1(ClassroomRealm.class);
    query.i("class_id", classId);
    return query.m();

}


public void storeDepartments(JSONObject jsonObject) {
    realm.Q0(SubjectGroup.class);
    realm.Q0(Subject.class);
    realm.I0(realm.N0(SubjectGroup.class, jsonObject));
    realm.B();
}

public void deleteInstituteData(String instituteId) {
    realm.Q0(OfflineClassroomGroup.class);
    realm.Q0(OfflineClassInfo.class);
    realm.Q0(LessonPlan.class);
    // The cleared tables are repopulated with a single group keyed by instituteId, then committed.
    realm.I0(realm.M0(OfflineClassroomGroup.class, instituteId));
    realm.B();

}

public void storeInstitutes(JSONObject jsonObject) {
    realm.Q0(OfflineUserDetails.class);
    realm.I0(realm.N0(OfflineUserDetails.class, jsonObject));
    realm.B();
}

public void deleteClassById(String classId) {
    realm.I0(realm.M0(ClassroomRealm.class, classId));
    realm.B();
}

public void deleteStaffByInstitute(String iId) {
    // Deletes every role and every institute record before storing the new role entry.
    realm.e1(OfflineRoleResponse.class).m().g();
    realm.e1(RealmRecord.class).m().g();
    realm.I0(realm.M0(OfflineRoleResponse.class, iId));
    realm.B();
}


}
