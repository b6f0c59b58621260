// Stand-in for androidx.databinding.DataBindingComponent (databinding runtime, not served): the
// component handed to every binding. The app declares no component methods, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
