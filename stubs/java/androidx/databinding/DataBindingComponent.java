// Stands in for androidx.databinding.DataBindingComponent, the interface that the data-binding compiler generates into each
// app (it is not in any served artifact, yet DataBindingUtil.getDefaultComponent() and the ViewDataBinding constructors name it).
// The app declares no instance binding adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
