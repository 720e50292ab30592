/*
 * Wraps a Realm list of Subject objects. The getter returns the stored list, the setter replaces
 * it, and a plain instance starts with the list null.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SubjectGroupRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class SubjectGroup extends RealmObject implements SubjectGroupRealmInterface {
    private RealmList<Subject> subjects;

    @Override
    public RealmList<Subject> getSubjects() {
        return this.subjects;
    }

    @Override
    public void setSubjects(RealmList<Subject> subjects) {
        this.subjects = subjects;
    }

    public SubjectGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
