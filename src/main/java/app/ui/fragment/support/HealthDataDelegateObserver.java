package app.ui.fragment.support;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.HealthDataFragment;

/**
 * Like HealthDataObserver, but it reaches the fragment through the owner at delivery time.
 */
public final class HealthDataDelegateObserver implements s_2 {
    public final HealthDataFragment.RefreshListener owner;
    
    public HealthDataDelegateObserver(final HealthDataFragment.RefreshListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(final Object o) {
        final GetHealthDataInfoResModel model = (GetHealthDataInfoResModel) o;
        // The fragment is read from the owner on every call, not held here.
        final HealthDataFragment fragment = this.owner.fragment;
        fragment.showHealthData(model);
    }
}
