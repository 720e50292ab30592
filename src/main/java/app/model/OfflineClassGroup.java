package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.i0;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity for a section-level group and its member list. All reads route through interface
 * accessors so proxies serve the stored values.
 */
public class OfflineClassGroup extends RealmObject implements i0 {
    @RealmField("id")
    private int sectionId;
    private String name;
    private String code;
    private String description;
    /**
     * Can be null on an unmanaged instance until F is called. On a managed object, Realm supplies
     * the list.
     */
    @RealmField("department_list")
    private RealmList<OfflineUserInfo> members;

    public OfflineClassGroup() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the list itself, not a copy. Changes to a managed list are written to the database
     * and must happen inside a transaction.
     */
    public RealmList<OfflineUserInfo> getMembers() {
        return M();
    }

    public String getDescription() {
        return E8();
    }

    /**
     * The section id is exposed through a(), the same accessor name that other entities use for
     * their own ids.
     */
    public int getSectionId() {
        return a();
    }

    public String getName() {
        return d();
    }

    public String getCode() {
        return S1();
    }

    // The academic-year names the dashboard uses for the same columns.
    public int getYearId() {
        return a();
    }

    public String getYearName() {
        return d();
    }

    public RealmList<OfflineUserInfo> getDepartmentList() {
        return M();
    }

    @Override
    public String E8() {
        return description;
    }

    @Override
    public void F(RealmList members) {
        this.members = members;
    }

    @Override
    public RealmList M() {
        return members;
    }

    @Override
    public void O5(String code) {
        this.code = code;
    }

    @Override
    public String S1() {
        return code;
    }

    @Override
    public int a() {
        return sectionId;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public void e(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void qa(String description) {
        this.description = description;
    }
}
