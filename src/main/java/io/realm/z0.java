package io.realm;

import app.model.OfflineClassTeachers;
import app.model.SubjectResponse;

/**
 * Accessors of a model holding a class id, strings, a flag and lists of subjects and teachers.
 */
public interface z0 {
    int E();

    String Gb();

    RealmList<SubjectResponse> H();

    RealmList<OfflineClassTeachers> L();

    boolean T5();

    String Ta();

    void c0(int value);

    RealmList<SubjectResponse> j2();

    String m();

    void m8(boolean value);

    void o(String value);

    void o6(RealmList<SubjectResponse> value);

    void q2(String value);

    int realmGet$class_id();

    void u(int value);

    void w8(RealmList<OfflineClassTeachers> value);

    void z(RealmList<SubjectResponse> value);

    void z3(String value);
}
