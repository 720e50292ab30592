/*
 * Holds a subject as a Realm object with four string fields, all written through interface
 * setters. The public getTitle, getCategory and getRemark forward to getId, getShortcode and
 * getMobileCode, so they return what setId, setShortcode and setMobileCode stored. getName and
 * setName share the code field.
 */
package app.model;

import io.realm.CountryObjRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Subject extends RealmObject implements CountryObjRealmInterface {
    private String category;
    private String code;
    private String title;
    private String remark;

    public String getRemark() {
        return this.getMobileCode();
    }

    public String getTitle() {
        return this.getId();
    }

    public String getCategory() {
        return this.getShortcode();
    }

    @Override
    public void setMobileCode(String mobileCode) {
        this.remark = mobileCode;
    }

    @Override
    public void setShortcode(String shortcode) {
        this.category = shortcode;
    }

    @Override
    public void setId(String id) {
        this.title = id;
    }

    @Override
    public String getId() {
        return this.title;
    }

    @Override
    public String getShortcode() {
        return this.category;
    }

    @Override
    public void setName(String name) {
        this.code = name;
    }

    @Override
    public String getName() {
        return this.code;
    }

    @Override
    public String getMobileCode() {
        return this.remark;
    }

    /**
     * Only a RealmObjectProxy instance gets its object context injected; a plain instance starts
     * with all four fields null.
     */
    public Subject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
