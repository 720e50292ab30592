package io.realm;

/**
 * Field accessors of YearSelection, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface YearSelectionRealmInterface {
    int getYearId();
    void setYearId(int yearId);
}
