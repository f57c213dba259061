package androidx.databinding;

/**
 * The data binding component of the app, in the form the data binding compiler generates it: the
 * layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
