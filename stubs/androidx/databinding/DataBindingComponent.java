package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates per app
 * (it is in no AAR). This app declares no binding adapters with instances, so the component has no getters.
 */
public interface DataBindingComponent {
}
