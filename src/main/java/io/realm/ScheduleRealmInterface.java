/*
 * Declares accessors for a record with an int id, a name, one OfflineOwnerResponse subject and
 * four RealmList collections: enrollments, exams, schedules and records. Enrollments are read with
 * getEnrollments but written with setEnrollmentList.
 */
package io.realm;

import app.model.OfflineAudienceResponse;
import app.model.OfflineClassroomResponse;
import app.model.OfflineOwnerResponse;
import app.model.StandardResponse;
import app.model.SubjectResponse;

public interface ScheduleRealmInterface {
    OfflineOwnerResponse getSubject();

    RealmList<SubjectResponse> getEnrollments();

    void setExams(RealmList<StandardResponse> exams);

    void setSubject(OfflineOwnerResponse subject);

    void setSchedules(RealmList<OfflineAudienceResponse> schedules);

    int getId();

    void setName(String name);

    String getName();

    void setId(int id);

    void setRecords(RealmList<OfflineClassroomResponse> records);

    RealmList<OfflineClassroomResponse> getRecords();

    RealmList<StandardResponse> getExams();

    void setEnrollmentList(RealmList<SubjectResponse> enrollmentList);

    RealmList<OfflineAudienceResponse> getSchedules();
}
