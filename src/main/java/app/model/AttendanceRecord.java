package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AttendanceRecordRealmProxyInterface;

/**
 * Realm model of counts, a timestamp and string fields, read and written only through the AttendanceRecordRealmProxyInterface
 * methods.
 */
public class AttendanceRecord extends RealmObject implements AttendanceRecordRealmProxyInterface {

    public AttendanceRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Package-private fields; Realm persists them through the accessor methods, not by direct
     * access from other classes.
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
     * Aa writes remark, read by Y9; H0 writes note, read by a0. Keep these pairs together when
     * renaming.
     */
    @Override
    public void Aa(String note) {
        this.remark = note;
    }

    @Override
    public int C0() {
        return count;
    }

    @Override
    public long C7() {
        return timestamp;
    }

    @Override
    public String D4() {
        return description;
    }

    @Override
    public void H0(String note) {
        this.note = note;
    }

    /**
     * Writes code, read by Y1, whatever the parameter is called.
     */
    @Override
    public void H7(String isActive) {
        this.code = isActive;
    }

    @Override
    public void N7(String rid) {
        this.reference = rid;
    }

    @Override
    public int Q2() {
        return total;
    }

    @Override
    public String R2() {
        return tag;
    }

    @Override
    public void R3(int n) {
        this.rank = n;
    }

    @Override
    public void S6(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int U5() {
        return rank;
    }

    @Override
    public void n0(int count) {
        this.count = count;
    }

    @Override
    public void nb(int total) {
        this.total = total;
    }

    @Override
    public String xa() {
        return label;
    }

    /**
     * Writes label, read by xa.
     */
    @Override
    public void v9(String passBool) {
        this.label = passBool;
    }

    /**
     * Writes title, read by jb; V3 writes description, read by D4.
     */
    @Override
    public void x7(String iid) {
        this.title = iid;
    }

    @Override
    public String jb() {
        return this.title;
    }

    @Override
    public String a0() {
        return note;
    }

    @Override
    public String Y1() {
        return code;
    }

    @Override
    public String Y9() {
        return remark;
    }

    @Override
    public String V1() {
        return reference;
    }

    /**
     * Returns status, which no method shown here sets, so unmanaged instances always return 0.
     */
    @Override
    public int a() {
        return status;
    }

    @Override
    public void V3(String title) {
        this.description = title;
    }

    @Override
    public void cb(String typeString) {
        this.tag = typeString;
    }
}
