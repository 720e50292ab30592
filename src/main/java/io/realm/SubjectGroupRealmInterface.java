package io.realm;

import app.model.Subject;

/**
 * Field accessors of SubjectGroup, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface SubjectGroupRealmInterface {
    RealmList<Subject> getSubjects();
    void setSubjects(RealmList<Subject> subjects);
}
