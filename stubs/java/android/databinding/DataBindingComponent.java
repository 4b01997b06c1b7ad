/* Stand-in for the data binding runtime (com.android.databinding:library, not served here): the component handed to generated bindings. */
package android.databinding;

public interface DataBindingComponent {
}
