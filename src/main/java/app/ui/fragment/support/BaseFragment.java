/*
 * Base for fragments that supply a layout id, view binding and data observation, which the
 * lifecycle calls in a fixed order. onCreateView inflates the layout, binds it with ButterKnife
 * and passes it to bindViews. onActivityCreated then runs observeData and afterwards onDataReady.
 * onResume and onPause set and clear the shared CustomToast.pageName so that it names the fragment
 * in front.
 */
package app.ui.fragment.support;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.cache.CustomToast;

public abstract class BaseFragment extends Fragment
{
    /**
     * Receives the inflated root, or null when getLayoutId returns 0.
     */
    public abstract void bindViews(final View p0);
    
    public abstract int getLayoutId();
    
    public abstract void observeData();
    
    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.observeData();
        this.onDataReady();
    }
    
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        // Keep the default font scale regardless of the system setting
        if (configuration.fontScale != 1.0f) {
            final Resources resources = super.getResources();
            // setToDefaults resets the whole configuration, not only fontScale, before it is
            // applied to the resources.
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.onConfigurationChanged(configuration);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View inflate;
        if (this.getLayoutId() != 0) {
            inflate = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
        }
        else {
            inflate = null;
        }
        ButterKnife.bind(this, inflate);
        this.bindViews(inflate);
        return inflate;
    }
    
    public void onDataReady() {
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause leaves the name empty until the next fragment resumes.
        CustomToast.pageName = "";
    }
    
    @Override
    public void onResume() {
        super.onResume();
        CustomToast.pageName = this.getClass().getName();
    }
}
