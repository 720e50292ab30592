/*
 * Realm model pairing a code, a name and a number with a list of OfflineAudienceResponse entries.
 * All of them are reached through realmGet$/realmSet$ methods a managed proxy can override, and
 * getInfo is the one public getter.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.InfoRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InfoRecord extends RealmObject implements InfoRecordRealmProxyInterface {

    private String code;
    private String name;
    private int number;
    /**
     * Null on an unmanaged instance until realmSet$info stores a list.
     */
    private RealmList<OfflineAudienceResponse> infoList;

    public InfoRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<OfflineAudienceResponse> getInfo() {
        return realmGet$info();
    }

    /**
     * Despite the parameter name, this sets code, the value realmGet$code() returns; realmSet$name sets name.
     */
    @Override
    public void realmSet$code(String name) {
        this.code = name;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Stores id in number, the value realmGet$number returns.
     */
    @Override
    public void realmSet$number(int id) {
        this.number = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * The raw RealmList return type follows the InfoRecordRealmProxyInterface signature; getInfo
     * hands it back as RealmList<OfflineAudienceResponse>.
     */
    @Override
    public RealmList realmGet$info() {
        return infoList;
    }

    @Override
    public void realmSet$info(RealmList info) {
        this.infoList = info;
    }
}
