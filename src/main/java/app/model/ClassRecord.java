package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.ClassRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model whose fields are read and written through the ClassRecordRealmProxyInterface methods, so a managed
 * proxy can replace the field access.
 */
public class ClassRecord extends RealmObject implements ClassRecordRealmProxyInterface {

    @RealmField("class_name")
    private String value;
    private String classId;

    /**
     * When Realm makes a managed proxy subclass, realm$injectObjectContext is called on it during construction; a plain
     * unmanaged instance skips the call.
     */
    public ClassRecord(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$value() rather than the field so a managed proxy's override supplies the stored
     * value.
     */
    public String getValue() {
        return realmGet$value();
    }

    public String getClass_id() {
        return realmGet$class_id();
    }

    public String getClassName() {
        return realmGet$value();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$class_id() {
        return classId;
    }

    @Override
    public void realmSet$class_id(String classId) {
        this.classId = classId;
    }
}
