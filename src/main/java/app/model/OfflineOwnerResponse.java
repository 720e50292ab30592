package app.model;

import io.realm.RealmObject;
import io.realm.f1;

/**
 * Realm entity for an owner profile kept offline; every field is read and written only through the
 * f1 interface methods.
 */
public class OfflineOwnerResponse extends RealmObject implements f1 {

    private int roleId;

    private int subroleId;

    private String roleName;

    private int id;

    private int instituteUserId;

    private String name;

    private String mobile;

    private String profilePic;

    private String email;

    private String cityName;

    /**
     * Delegates to a() so a managed Realm proxy, not the plain field, answers the read.
     */
    public int getId() {
        return a();
    }

    public int getInstituteUserId() {
        return j();
    }

    public String getName() {
        return d();
    }

    /**
     * Reads every field through its accessor; on a managed object the plain fields may not hold
     * the stored values. Null strings print as "null".
     */
    @Override
    public String toString() {
        return "OfflineOwnerResponse{" +
                "role_id=" + k() +
                ", subrole_id=" + p() +
                ", role_name='" + b1() + '\'' +
                ", id=" + a() +
                ", institute_user_id=" + j() +
                ", name='" + d() + '\'' +
                ", mobile='" + q() + '\'' +
                ", profile_pic='" + h() + '\'' +
                ", email='" + I() + '\'' +
                ", city_name='" + e1() + '\'' +
                '}';
    }

    @Override
    public void G(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public void x(int subroleId) {
        this.subroleId = subroleId;
    }

    @Override
    public void d0(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public void e(int id) {
        this.id = id;
    }

    @Override
    public void s(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public void n(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void g(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public void P(String email) {
        this.email = email;
    }

    @Override
    public void Z0(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int k() {
        return roleId;
    }

    @Override
    public int p() {
        return subroleId;
    }

    @Override
    public String b1() {
        return roleName;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public int j() {
        return instituteUserId;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public String q() {
        return mobile;
    }

    @Override
    public String h() {
        return profilePic;
    }

    @Override
    public String I() {
        return email;
    }

    @Override
    public String e1() {
        return cityName;
    }
}
