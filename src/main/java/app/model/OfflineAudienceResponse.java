/*
 * Holds one audience member's record as a Realm object for offline use. It stores numeric role and
 * user ids, contact Strings, two parallel sets of parent data, marks, and nested classroom and
 * subject lists. There are no public setters, so values are written through the realmSet$
 * accessors. On a managed object, Realm's generated proxy overrides every realmGet$/realmSet$
 * accessor, so the getters and toString read the stored row rather than the Java fields.
 */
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
    /**
     * Kept as an int while the parent institute user ids are Strings, so comparing the two needs a
     * conversion: the int 42 and the String "42" are not equal until one is parsed or formatted.
     */
    private int instituteUserId;
    private int roleId;
    private int subroleId;
    private int id;
    private String name;
    private int status;
    private String profilePic;
    private String roleNo;
    private String roleName;
    private String cityName;
    /**
     * The parent data is two parallel sets of id, number and institute user id. All are Strings
     * that stay null on an unmanaged object until their realmSet$ accessor runs.
     */
    private String parent1Id;
    private String parent2Id;
    private String parent1Number;
    private String parent2Number;
    private String parent1InstituteUserId;
    private String parent2InstituteUserId;
    private String email;
    private String mobile;
    /**
     * Marks are held as a String, so any arithmetic needs parsing, and Integer.parseInt throws
     * NumberFormatException on a null or non-numeric value.
     */
    private String obtainMarks;
    /**
     * The classrooms and subjects lists stay null on an unmanaged instance until realmSet$classrooms and realmSet$subjects are
     * called. Any getter result may be null.
     */
    private RealmList<OfflineClassroomResponse> classrooms;
    /**
     * The only read path is the interface accessor realmGet$subjects(), since there is no public getSubjects.
     */
    private RealmList<SubjectResponse> subjects;

    /**
     * An object built with new is unmanaged, so the branch below is skipped and every field keeps
     * its Java default: 0 for the ints and null for the Strings and both lists.
     */
    public OfflineAudienceResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    /**
     * On a managed object, Realm's proxy returns the live stored list, so any change to its
     * elements must happen inside a Realm write transaction.
     */
    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return realmGet$classrooms();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getInstituteUserId() {
        return realmGet$instituteUserId();
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getObtainMarks() {
        return realmGet$obtainMarks();
    }

    public String getParent1Id() {
        return realmGet$parent1Id();
    }

    public String getParent1InstituteUserId() {
        return realmGet$parent1InstituteUserId();
    }

    public String getParent1Number() {
        return realmGet$parent1Number();
    }

    public String getParent2Id() {
        return realmGet$parent2Id();
    }

    public String getParent2InstituteUserId() {
        return realmGet$parent2InstituteUserId();
    }

    public String getParent2Number() {
        return realmGet$parent2Number();
    }

    public String getProfilePic() {
        return realmGet$profilePic();
    }

    public int getRoleId() {
        return realmGet$roleId();
    }

    public String getRoleName() {
        return realmGet$roleName();
    }

    public String getRoleNo() {
        return realmGet$roleNo();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public int getSubroleId() {
        return realmGet$subroleId();
    }

    @Override
    public String toString() {
        // Every value goes through its accessor, so a managed proxy prints stored data. Null
        // Strings and null lists appear as the text null, and each list prints through the list's
        // own toString.
        return "OfflineAudienceResponse{" +
                "role_id=" + realmGet$roleId() +
                ", subrole_id=" + realmGet$subroleId() +
                ", id=" + realmGet$id() +
                ", institute_user_id=" + realmGet$instituteUserId() +
                ", name='" + realmGet$name() + '\'' +
                ", mobile='" + realmGet$mobile() + '\'' +
                ", profile_pic='" + realmGet$profilePic() + '\'' +
                ", parent1_number='" + realmGet$parent1Number() + '\'' +
                ", parent2_number='" + realmGet$parent2Number() + '\'' +
                ", parent1_id='" + realmGet$parent1Id() + '\'' +
                ", role_name='" + realmGet$roleName() + '\'' +
                ", parent1_institute_user_id='" + realmGet$parent1InstituteUserId() + '\'' +
                ", parent2_institute_user_id='" + realmGet$parent2InstituteUserId() + '\'' +
                ", Obtain_marks='" + realmGet$obtainMarks() + '\'' +
                ", city_name='" + realmGet$cityName() + '\'' +
                ", email='" + realmGet$email() + '\'' +
                ", parent2_id='" + realmGet$parent2Id() + '\'' +
                ", status=" + realmGet$status() +
                ", role_no='" + realmGet$roleNo() + '\'' +
                ", classrooms=" + realmGet$classrooms() +
                ", subjects=" + realmGet$subjects() +
                '}';
    }

    /**
     * Each realmSet$ below only assigns its one field and each realmGet$ only returns it, with no
     * checks. Adding a persisted field therefore means adding a matching realmGet$/realmSet$ pair
     * spelled exactly as in the proxy interface.
     */
    @Override
    public void realmSet$parent1Number(String parent1Number) {
        this.parent1Number = parent1Number;
    }

    @Override
    public String realmGet$parent1Number() {
        return parent1Number;
    }

    @Override
    public void realmSet$parent1InstituteUserId(String parent1InstituteUserId) {
        this.parent1InstituteUserId = parent1InstituteUserId;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * The interface declares a raw RealmList, so assigning this result to
     * RealmList<SubjectResponse> compiles with an unchecked warning.
     */
    @Override
    public RealmList realmGet$subjects() {
        return subjects;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$obtainMarks() {
        return obtainMarks;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$roleName() {
        return roleName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent2Number(String parent2Number) {
        this.parent2Number = parent2Number;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$roleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String realmGet$parent2Id() {
        return parent2Id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$parent1Id(String parent1Id) {
        this.parent1Id = parent1Id;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$parent2Id(String parent2Id) {
        this.parent2Id = parent2Id;
    }

    @Override
    public String realmGet$parent2InstituteUserId() {
        return parent2InstituteUserId;
    }

    /**
     * The profile picture is written by realmSet$profilePic and read by realmGet$profilePic, and is stored as a plain String.
     */
    @Override
    public void realmSet$profilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public String realmGet$profilePic() {
        return profilePic;
    }

    @Override
    public String realmGet$parent1Id() {
        return parent1Id;
    }

    @Override
    public int realmGet$instituteUserId() {
        return instituteUserId;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    /**
     * The parameter is a raw RealmList, so the compiler does not check that its elements are
     * OfflineClassroomResponse, even though getClassrooms returns it typed that way.
     */
    @Override
    public void realmSet$classrooms(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public String realmGet$parent2Number() {
        return parent2Number;
    }

    @Override
    public void realmSet$roleNo(String roleNo) {
        this.roleNo = roleNo;
    }

    @Override
    public String realmGet$roleNo() {
        return roleNo;
    }

    @Override
    public String realmGet$parent1InstituteUserId() {
        return parent1InstituteUserId;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int realmGet$subroleId() {
        return subroleId;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public RealmList realmGet$classrooms() {
        return classrooms;
    }

    @Override
    public void realmSet$instituteUserId(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void realmSet$obtainMarks(String obtainMarks) {
        this.obtainMarks = obtainMarks;
    }

    @Override
    public void realmSet$subroleId(int subroleId) {
        this.subroleId = subroleId;
    }

    /**
     * Like realmSet$classrooms, this takes a raw list, and nothing checks at compile time that its
     * elements are SubjectResponse.
     */
    @Override
    public void realmSet$subjects(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public void realmSet$parent2InstituteUserId(String parent2InstituteUserId) {
        this.parent2InstituteUserId = parent2InstituteUserId;
    }
}
