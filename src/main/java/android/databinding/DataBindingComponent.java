package android.databinding;

/** The app's binding component; no binding adapter needs an instance method. */
public interface DataBindingComponent {
}
