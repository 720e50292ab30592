// Stand-in for the data binding runtime's androidx.databinding.DataBindingComponent (databinding-runtime, not served).
package androidx.databinding;

public interface DataBindingComponent {
}
