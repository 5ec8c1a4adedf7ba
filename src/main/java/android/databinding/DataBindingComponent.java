package android.databinding;

/**
 * The component the data-binding runtime hands to every binding. The app's layouts use no
 * binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
