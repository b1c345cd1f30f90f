/*
 * LiveData observer bound to one HealthDataFragment that casts each emitted value to
 * GetHealthDataInfoResModel and hands it to showHealthData.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.HealthDataFragment;

public final class HealthDataObserver implements Observer {
    public final HealthDataFragment fragment;
    
    public HealthDataObserver(HealthDataFragment healthDataFragment) {
        this.fragment = healthDataFragment;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // A value of another type throws ClassCastException here, while null passes the cast
        // unchanged.
        final GetHealthDataInfoResModel model = (GetHealthDataInfoResModel) o;
        this.fragment.showHealthData(model);
    }
}
