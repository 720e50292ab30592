package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineClassInfoRealmProxyInterface;

/**
 * Realm entity for one class record kept offline. Its fields are reached through the accessors
 * declared by the io.realm interface it implements, so public getters route through those
 * accessors and never read fields directly. On a managed proxy the accessors are overridden and
 * read from the database, while the plain fields stay unused.
 */
public class OfflineClassInfo extends RealmObject implements OfflineClassInfoRealmProxyInterface {
    /**
     * Read through realmGet$class_id and written through u, so the key is named class_id on the
     * Realm side even though the Java field is classId.
     */
    private int classId;

    private String name;
    private String code;
    private String label;
    private String className;
    private int capacity;
    @RealmField("members")
    private String details;
    private String location;
    private String instituteId;
    private int sectionId;
    private int standardId;
    private String grade;
    private String description;
    private String teacherName;
    private String roomName;
    private String courseName;
    @RealmField("can_display_discussion")
    private boolean deleted;
    private int roomCount;
    @RealmField("can_display_quiz")
    private boolean published;
    private String color;
    private String status;
    private String ownerName;
    private int sortIndex;
    private String note;
    private String owner;
    private String tag;
    private String title;
    private String schoolId;
    private String link;
    private String remark;
    private int rollNo;
    /**
     * Only reachable through realmGet$user_id and realmSet$user_id. There is no public getter, so
     * callers must use the interface accessors.
     */
    private String userId;

    /**
     * synced, locked and active are plain booleans, so a record that was never written reads as
     * false, not as unknown.
     */
    private boolean synced;
    private boolean locked;
    private boolean active;

    /**
     * The proxy check must stay in the constructor. An unmanaged instance built with new skips it
     * and simply holds values in its fields until copied into a Realm.
     */
    public OfflineClassInfo() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the accessor rather than the field so a managed proxy returns the stored value.
     * Reading classId directly would give 0 on a proxy.
     */
    public int getClassId() {
        return realmGet$class_id();
    }

    /**
     * Same routing rule as getClassId. On a managed proxy, m() reads the persisted name, and on an
     * unmanaged object it returns the field.
     */
    public String getName() {
        return m();
    }

    /**
     * Routed through realmGet$description, so a proxy can override it. Any new getter added here
     * should follow the same pattern.
     */
    public String getDescription() {
        return realmGet$description();
    }

    public String getNote() {
        return W();
    }

    public String getTitle() {
        return U0();
    }

    public String getCode() {
        return O0();
    }

    public String getStartTime() {
        return j0();
    }

    public String getClassName() {
        return p0();
    }

    /**
     * The deleted flag is only a stored marker. Nothing in this class filters out records where it
     * is true.
     */
    public boolean isDeleted() {
        return t0();
    }

    public boolean isPublished() {
        return J();
    }

    public boolean isActive() {
        return d1();
    }

    public boolean isSynced() {
        return l1();
    }

    /**
     * Interface accessor. The name comes from the io.realm interface and must match it exactly, or
     * the proxy override will no longer apply.
     */
    @Override
    public void A0(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void B0(String status) {
        this.status = status;
    }

    @Override
    public String D() {
        return owner;
    }

    @Override
    public void D0(String instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public int E0() {
        return capacity;
    }

    @Override
    public String F0() {
        return label;
    }

    @Override
    public void G0(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean J() {
        return published;
    }

    @Override
    public void J0(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public void K(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public String K0() {
        return roomName;
    }

    @Override
    public String L() {
        return color;
    }

    @Override
    public void L0(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void M0(String details) {
        this.details = details;
    }

    @Override
    public void O(String owner) {
        this.owner = owner;
    }

    @Override
    public String O0() {
        return code;
    }

    @Override
    public void P0(int rollNo) {
        this.rollNo = rollNo;
    }

    @Override
    public void Q0(String link) {
        this.link = link;
    }

    @Override
    public int R0() {
        return sortIndex;
    }

    @Override
    public void S0(String color) {
        this.color = color;
    }

    @Override
    public void T(boolean active) {
        this.active = active;
    }

    @Override
    public int T0() {
        return sectionId;
    }

    @Override
    public String U0() {
        return title;
    }

    @Override
    public String V() {
        return courseName;
    }

    @Override
    public String W() {
        return note;
    }

    @Override
    public void W0(String remark) {
        this.remark = remark;
    }

    @Override
    public String X() {
        return ownerName;
    }

    @Override
    public void X0(String title) {
        this.title = title;
    }

    @Override
    public String Y() {
        return teacherName;
    }

    @Override
    public void Y0(String location) {
        this.location = location;
    }

    @Override
    public void Z(String grade) {
        this.grade = grade;
    }

    @Override
    public int a1() {
        return roomCount;
    }

    @Override
    public void b0(String label) {
        this.label = label;
    }

    @Override
    public int c1() {
        return standardId;
    }

    @Override
    public boolean d1() {
        return active;
    }

    @Override
    public void e0(String tag) {
        this.tag = tag;
    }

    @Override
    public void f0(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void f1(boolean published) {
        this.published = published;
    }

    @Override
    public void g0(String className) {
        this.className = className;
    }

    @Override
    public void g1(String code) {
        this.code = code;
    }

    @Override
    public void h0(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String h1() {
        return location;
    }

    @Override
    public void i0(int roomCount) {
        this.roomCount = roomCount;
    }

    @Override
    public String i1() {
        return link;
    }

    @Override
    public String j0() {
        return details;
    }

    @Override
    public int j1() {
        return rollNo;
    }

    @Override
    public String k0() {
        return status;
    }

    @Override
    public String l() {
        return schoolId;
    }

    @Override
    public void l0(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean l1() {
        return synced;
    }

    @Override
    public String m() {
        return name;
    }

    @Override
    public void m0(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public void n1(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void o(String name) {
        this.name = name;
    }

    @Override
    public String o0() {
        return remark;
    }

    @Override
    public String p0() {
        return className;
    }

    @Override
    public String r0() {
        return grade;
    }

    /**
     * This accessor name ties the field to the Realm column class_id. Renaming it breaks the
     * binding with the generated proxy.
     */
    @Override
    public int realmGet$class_id() {
        return classId;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    /**
     * userId has only this interface accessor and its setter.
     */
    @Override
    public String realmGet$user_id() {
        return userId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$user_id(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean t0() {
        return deleted;
    }

    /**
     * Setter for classId. Writing the field directly would bypass a managed proxy, so callers must
     * go through this method.
     */
    @Override
    public void u(int classId) {
        this.classId = classId;
    }

    /**
     * locked has a setter (l0) and this getter but no public wrapper, so it is read only through
     * the interface.
     */
    @Override
    public boolean u0() {
        return locked;
    }

    @Override
    public void v0(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String w0() {
        return instituteId;
    }

    @Override
    public void x0(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public void y0(String note) {
        this.note = note;
    }

    @Override
    public String z0() {
        return tag;
    }
}
