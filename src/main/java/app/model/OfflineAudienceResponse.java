package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineAudienceResponseRealmProxyInterface;

/**
 * Realm entity for one audience member, with contact data, parent references and nested classroom
 * and subject lists. Public getters wrap the OfflineAudienceResponseRealmProxyInterface accessors so a managed proxy returns stored
 * values.
 */
public class OfflineAudienceResponse extends RealmObject implements OfflineAudienceResponseRealmProxyInterface {
    private int instituteUserId;
    private int roleId;
    private int subroleId;
    private int id;
    private String name;
    /**
     * status is an int, but cityName, roleNo and obtainMarks are kept as text with no parsing or
     * range checks.
     */
    private int status;
    private String profilePic;
    private String roleNo;
    private String roleName;
    private String cityName;
    /**
     * Parent ids, numbers and institute user ids are all Strings, while instituteUserId on this
     * entity is an int. Comparing them requires a conversion.
     */
    private String parent1Id;
    private String parent2Id;
    private String parent1Number;
    private String parent2Number;
    private String parent1InstituteUserId;
    private String parent2InstituteUserId;
    private String email;
    private String mobile;
    private String obtainMarks;
    /**
     * The classrooms and subjects lists stay null on an unmanaged instance until k1 and z are
     * called. Any getter result may be null.
     */
    private RealmList<OfflineClassroomResponse> classrooms;
    /**
     * The only read path is the interface accessor H(), since there is no public getSubjects.
     */
    private RealmList<SubjectResponse> subjects;

    public OfflineAudienceResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCityName() {
        return e1();
    }

    /**
     * Returns the live list. On a managed object, changes require an open write transaction.
     */
    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return r();
    }

    public String getEmail() {
        return I();
    }

    public int getId() {
        return a();
    }

    public int getInstituteUserId() {
        return j();
    }

    public String getMobile() {
        return q();
    }

    public String getName() {
        return d();
    }

    /**
     * Marks are kept as a String. Callers must parse them and handle null or non-numeric text.
     */
    public String getObtainMarks() {
        return V7();
    }

    public String getParent1Id() {
        return i4();
    }

    public String getParent1InstituteUserId() {
        return m6();
    }

    public String getParent1Number() {
        return F1();
    }

    public String getParent2Id() {
        return da();
    }

    public String getParent2InstituteUserId() {
        return f6();
    }

    public String getParent2Number() {
        return l4();
    }

    public String getProfilePic() {
        return h();
    }

    public int getRoleId() {
        return k();
    }

    public String getRoleName() {
        return b1();
    }

    public String getRoleNo() {
        return l9();
    }

    public int getStatus() {
        return b();
    }

    public int getSubroleId() {
        return p();
    }

    /**
     * Every value is read through the accessors so a managed proxy prints stored data. Because the
     * nested lists are printed too, output can be large, and it includes email and phone numbers.
     */
    @Override
    public String toString() {
        return "OfflineAudienceResponse{" +
                "role_id=" + k() +
                ", subrole_id=" + p() +
                ", id=" + a() +
                ", institute_user_id=" + j() +
                ", name='" + d() + '\'' +
                ", mobile='" + q() + '\'' +
                ", profile_pic='" + h() + '\'' +
                ", parent1_number='" + F1() + '\'' +
                ", parent2_number='" + l4() + '\'' +
                ", parent1_id='" + i4() + '\'' +
                ", role_name='" + b1() + '\'' +
                ", parent1_institute_user_id='" + m6() + '\'' +
                ", parent2_institute_user_id='" + f6() + '\'' +
                ", Obtain_marks='" + V7() + '\'' +
                ", city_name='" + e1() + '\'' +
                ", email='" + I() + '\'' +
                ", parent2_id='" + da() + '\'' +
                ", status=" + b() +
                ", role_no='" + l9() + '\'' +
                ", classrooms=" + r() +
                ", subjects=" + H() +
                '}';
    }

    @Override
    public void A1(String parent1Number) {
        this.parent1Number = parent1Number;
    }

    @Override
    public String F1() {
        return parent1Number;
    }

    @Override
    public void F3(String parent1InstituteUserId) {
        this.parent1InstituteUserId = parent1InstituteUserId;
    }

    @Override
    public void G(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public RealmList H() {
        return subjects;
    }

    @Override
    public String I() {
        return email;
    }

    @Override
    public void P(String email) {
        this.email = email;
    }

    @Override
    public String V7() {
        return obtainMarks;
    }

    @Override
    public void Z0(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public int b() {
        return status;
    }

    @Override
    public String b1() {
        return roleName;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public void c3(String parent2Number) {
        this.parent2Number = parent2Number;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public void d0(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String da() {
        return parent2Id;
    }

    @Override
    public void e(int id) {
        this.id = id;
    }

    @Override
    public String e1() {
        return cityName;
    }

    @Override
    public void e5(String parent1Id) {
        this.parent1Id = parent1Id;
    }

    @Override
    public void f(int status) {
        this.status = status;
    }

    @Override
    public void f3(String parent2Id) {
        this.parent2Id = parent2Id;
    }

    @Override
    public String f6() {
        return parent2InstituteUserId;
    }

    /**
     * The profile picture is written by g and read by h, and is stored as a plain String.
     */
    @Override
    public void g(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public String h() {
        return profilePic;
    }

    @Override
    public String i4() {
        return parent1Id;
    }

    @Override
    public int j() {
        return instituteUserId;
    }

    @Override
    public int k() {
        return roleId;
    }

    @Override
    public void k1(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public String l4() {
        return parent2Number;
    }

    @Override
    public void l6(String roleNo) {
        this.roleNo = roleNo;
    }

    @Override
    public String l9() {
        return roleNo;
    }

    @Override
    public String m6() {
        return parent1InstituteUserId;
    }

    @Override
    public void n(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int p() {
        return subroleId;
    }

    @Override
    public String q() {
        return mobile;
    }

    @Override
    public RealmList r() {
        return classrooms;
    }

    /**
     * Setter for the int instituteUserId. This is separate from the String parent institute user
     * id fields.
     */
    @Override
    public void s(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void u1(String obtainMarks) {
        this.obtainMarks = obtainMarks;
    }

    @Override
    public void x(int subroleId) {
        this.subroleId = subroleId;
    }

    @Override
    public void z(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public void z8(String parent2InstituteUserId) {
        this.parent2InstituteUserId = parent2InstituteUserId;
    }
}
