// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves: the component type that the generated bindings hand on.
package androidx.databinding;

public interface DataBindingComponent {
}
