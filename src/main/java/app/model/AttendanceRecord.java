/*
 * Holds one attendance row as a Realm object. Four ints, a long timestamp and eight strings sit in
 * plain fields, and every read or write goes through a realmGet$ or realmSet$ method, which a
 * managed Realm proxy can override to reach stored data instead.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AttendanceRecordRealmProxyInterface;

/**
 * Realm model of counts, a timestamp and string fields, read and written only through the AttendanceRecordRealmProxyInterface
 * methods.
 */
public class AttendanceRecord extends RealmObject implements AttendanceRecordRealmProxyInterface {

    /**
     * A managed proxy subclass gets realm$injectObjectContext during construction. A plain new
     * AttendanceRecord() skips the call and starts with numbers at 0 and strings null.
     */
    public AttendanceRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These package-private fields back the accessors only for unmanaged instances; a managed
     * proxy reads and writes its own storage.
     */
    int count;
    long timestamp;
    String description;
    String label;
    String reference;
    int rank;
    String title;
    String tag;
    int total;
    String note;
    String code;
    int status;
    String remark;


    /**
     * realmSet$remark writes remark, read by realmGet$remark; realmSet$note writes note, read by
     * realmGet$note.
     */
    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    /**
     * Writes code, read by realmGet$code.
     */
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    /**
     * The parameter is named rid, but its value goes into reference, which realmGet$reference
     * returns.
     */
    @Override
    public void realmSet$reference(String rid) {
        this.reference = rid;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    /**
     * Stores n in rank, the value realmGet$rank returns.
     */
    @Override
    public void realmSet$rank(int n) {
        this.rank = n;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    /**
     * Writes label, read by realmGet$label.
     */
    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    /**
     * Writes title, read by realmGet$title; realmSet$description writes description, read by realmGet$description.
     */
    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }
}
