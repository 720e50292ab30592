/*
 * Holds one record as a Realm object with package-private fields reached through interface getters
 * and setters. Each accessor touches exactly one field. All pairs except getRank and setRank use
 * different fields for the getter and setter of the same name, so a value written through one
 * setter is read back through a differently named getter. Nothing is validated or converted.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.TopicDataInterface;
import io.realm.internal.RealmObjectProxy;

public class StudentRecord extends RealmObject implements TopicDataInterface {
    int userId;
    String firstName;
    String lastName;
    String email;
    int rollNumber;
    String mobile;
    String address;
    String city;
    int gradeLevel;
    int sectionId;
    String guardianName;
    int attendanceCount;
    String bloodGroup;
    String notes;

    /**
     * attendanceCount is written by setPosition and read here.
     */
    @Override
    public int getScoreTotal() {
        return this.attendanceCount;
    }

    @Override
    public int getRank() {
        return this.rollNumber;
    }

    @Override
    public String getRemark() {
        return this.guardianName;
    }

    @Override
    public String getGrade() {
        return this.email;
    }

    /**
     * Stores into mobile, which getComment returns; getGrade instead returns email, which
     * setComment writes.
     */
    @Override
    public void setGrade(String grade) {
        this.mobile = grade;
    }

    @Override
    public void setRemark(String remark) {
        this.firstName = remark;
    }

    @Override
    public String getNote() {
        return this.city;
    }

    @Override
    public void setNote(String note) {
        this.bloodGroup = note;
    }

    @Override
    public void setSummary(String summary) {
        this.lastName = summary;
    }

    @Override
    public String getSummary() {
        return this.address;
    }

    @Override
    public int getPosition() {
        return this.gradeLevel;
    }

    @Override
    public String getComment() {
        return this.mobile;
    }

    @Override
    public void setComment(String comment) {
        this.email = comment;
    }

    @Override
    public void setPosition(int position) {
        this.attendanceCount = position;
    }

    @Override
    public String getTerm() {
        return this.bloodGroup;
    }

    @Override
    public int getScore() {
        return this.userId;
    }

    @Override
    public String getName() {
        return this.firstName;
    }

    /**
     * Writes notes, read back by getTag; getName returns firstName, which setRemark writes.
     */
    @Override
    public void setName(String name) {
        this.notes = name;
    }

    @Override
    public void setScore(int score) {
        this.sectionId = score;
    }

    @Override
    public void setTerm(String term) {
        this.address = term;
    }

    /**
     * setRank and getRank are the only pair here that share a field, rollNumber.
     */
    @Override
    public void setRank(int rank) {
        this.rollNumber = rank;
    }

    @Override
    public void setTag(String tag) {
        this.guardianName = tag;
    }

    /**
     * setCode writes city, which getNote returns; getCode returns lastName, which setSummary
     * writes.
     */
    @Override
    public void setCode(String code) {
        this.city = code;
    }

    @Override
    public String getTag() {
        return this.notes;
    }

    @Override
    public int getTotal() {
        return this.sectionId;
    }

    @Override
    public String getCode() {
        return this.lastName;
    }

    @Override
    public void setTotal(int total) {
        this.gradeLevel = total;
    }

    /**
     * Injects the Realm object context only when the instance is a RealmObjectProxy; plain
     * instances start with null strings and zero ints.
     */
    public StudentRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
