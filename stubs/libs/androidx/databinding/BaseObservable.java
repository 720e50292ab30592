// Stand-in for the data binding runtime's androidx.databinding.BaseObservable (databinding-common, not served): property change notice without registered callbacks.
package androidx.databinding;

public class BaseObservable {

    public void notifyChange() {
    }

    public void notifyPropertyChanged(int fieldId) {
    }
}
