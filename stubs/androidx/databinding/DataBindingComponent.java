package androidx.databinding;

/**
 * Stand-in for the data binding library's DataBindingComponent; written from the generated
 * binding classes in this app, which only pass it along (always null).
 */
public interface DataBindingComponent {
}
