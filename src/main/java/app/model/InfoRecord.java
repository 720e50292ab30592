package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.d_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model with a code, a name, a number and a list of audience entries.
 */
public class InfoRecord extends RealmObject implements d_2 {

    private String code;
    private String name;
    private int number;
    private RealmList<OfflineAudienceResponse> infoList;

    public InfoRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns through realmGet$info so a managed proxy can supply the persisted list; it can be
     * null when nothing was set.
     */
    public RealmList<OfflineAudienceResponse> getInfo() {
        return realmGet$info();
    }

    /**
     * Despite the parameter name, this sets code, the value ca() returns; Eb sets name.
     */
    @Override
    public void z1(String name) {
        this.code = name;
    }

    @Override
    public String ca() {
        return code;
    }

    @Override
    public int b() {
        return number;
    }

    @Override
    public String S() {
        return name;
    }

    @Override
    public void f(int id) {
        this.number = id;
    }

    @Override
    public void Eb(String name) {
        this.name = name;
    }

    @Override
    public RealmList realmGet$info() {
        return infoList;
    }

    @Override
    public void realmSet$info(RealmList info) {
        this.infoList = info;
    }
}
