/*
 * Declares a getter and a setter for a RealmList of YearMapping institutes.
 */
package io.realm;

import app.model.YearMapping;

public interface InstitutesHolder {
    RealmList<YearMapping> getInstitutes();
    void setInstitutes(RealmList<YearMapping> institutesList);
}
