/*
 * LiveData observer that casts each emitted value to GetHealthDataInfoResModel and passes it to
 * the HealthDataFragment reached through its RefreshListener owner's fragment field.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.HealthDataFragment;

public final class HealthDataDelegateObserver implements Observer {
    public final com.zennolor.healthyhousingsystem.ui.fragment.RefreshListener owner;
    
    public HealthDataDelegateObserver(final com.zennolor.healthyhousingsystem.ui.fragment.RefreshListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final GetHealthDataInfoResModel model = (GetHealthDataInfoResModel) o;
        // The fragment is read on every change, so it follows whatever the owner's field holds at
        // that moment.
        final HealthDataFragment fragment = this.owner.fragment;
        fragment.showHealthData(model);
    }
}
