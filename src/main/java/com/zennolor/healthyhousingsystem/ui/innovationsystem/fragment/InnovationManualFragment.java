/*
 * Hosts the manual-control screen as up to three tabs (air conditioning, fresh wind, humidity)
 * that swap into the activity's page_content_layout. onAttach keeps the InnovationHomeActivity,
 * onCreateView binds the bottom tab bar, and onActivityCreated sizes the bar, builds the tab list
 * for the current mode and selects the starting tab. Tab clicks go through onClick to
 * updateTabIcons and selectTab, which find fragments by their label strings. The selected title is
 * copied to homeActivity.tabTitle and, along with the child fragments, saved in
 * onSaveInstanceState and restored in the next onActivityCreated.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;

import innovation.fragment.ThrottledFragment;
import app.innovation.support.InnovationStateManager;
import app.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class InnovationManualFragment extends ThrottledFragment  {

    public ImageView airImg;
    public ImageView windImg;
    public ImageView humidityImg;
    public RelativeLayout tabAirLayout;
    public RelativeLayout tabWindLayout;
    public RelativeLayout tabHumidityLayout;
    public RelativeLayout bottomTabLayout;
    public LinearLayout bottomParentLayout;
    /**
     * The activity's support FragmentManager; the container page_content_layout is a view of the
     * activity, found through homeActivity.
     */
    public FragmentManager fragmentManager;
    public InnovationManualAirFragment airFragment;
    public InnovationManualFreshWindFragment freshWindFragment;
    public InnovationManualHumidityFragment humidityFragment;
    public View rootView;

    /**
     * The fragment last placed by selectTab; null until the first selection, so onClick ignores
     * taps until then.
     */
    public ThrottledFragment currentTab;
    public InnovationHomeActivity homeActivity;
    /**
     * Filled in onActivityCreated in this order: air (mode 1 only), fresh wind, humidity.
     */
    public List<ThrottledFragment> tabFragments = new ArrayList<>();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting tab title; it may be replaced below by the activity's tabTitle and then by the
        // saved state.
        String defSelectTitle = "空调";
        if (savedInstanceState != null) {
            // Restores children saved under the same keys in onSaveInstanceState; label is set
            // again because selectTab finds fragments by label.
            airFragment  = (InnovationManualAirFragment) getActivity().getSupportFragmentManager().getFragment(savedInstanceState,"innovationManualAirFragment");
            if (airFragment != null)
                airFragment.label = "空调";

            freshWindFragment  = (InnovationManualFreshWindFragment) getActivity().getSupportFragmentManager().getFragment(savedInstanceState,"innovationManualFreshWindFragment");

            if (freshWindFragment != null)
                freshWindFragment.label = "新风";

            humidityFragment  = (InnovationManualHumidityFragment) getActivity().getSupportFragmentManager().getFragment(savedInstanceState,"innovationManualHumidityFragment");
            if (humidityFragment != null)
                humidityFragment.label = "调湿";

        }

        // The bottom bar's height and the page's bottom margin both come from
        // CommonUtil.getScreenHeightRatio converted with dp2px.
        float height = CommonUtil.getScreenHeightRatio(homeActivity, 122);
        RelativeLayout.LayoutParams parent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.height = CommonUtil.dp2px(homeActivity, height);
        bottomParentLayout.setLayoutParams(parent);

        height = CommonUtil.getScreenHeightRatio(homeActivity, 115);
        RelativeLayout.LayoutParams pageRl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pageRl.setMargins(0, 0, 0, CommonUtil.dp2px(homeActivity, height));
        homeActivity.findViewById(R.id.page_content_layout).setLayoutParams(pageRl);
        fragmentManager = getActivity().getSupportFragmentManager();
        if (InnovationStateManager.getInstance().mode == 1) { //fresh wind , air conditioning ,humidity 3 fragment
            // Mode 1 shows three tabs: wind centred with a 40 dip left margin and humidity at the
            // right with 40 dip; the default becomes the activity's tabTitle when that is
            // non-empty.
            if (airFragment == null) {
                airFragment = new InnovationManualAirFragment();
                airFragment.label = "空调";
            }
            tabFragments.add(airFragment);
            tabAirLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams parent2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent2.setMargins(CommonUtil.dipToPixels(getActivity(), 40.0F), 0, 0, 0);
            parent2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            parent2.addRule(RelativeLayout.CENTER_VERTICAL);
            tabWindLayout.setLayoutParams(parent2);
            parent2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent2.setMargins(0, 0, CommonUtil.dipToPixels(getActivity(), 40.0F), 0);
            parent2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parent2.addRule(RelativeLayout.CENTER_VERTICAL);
            tabHumidityLayout.setLayoutParams(parent2);
            if (!TextUtils.isEmpty(homeActivity.tabTitle)) {
                defSelectTitle = homeActivity.tabTitle;
            }
        } else {
            // Other modes hide the air tab and pin wind left and humidity right with 80 dip
            // margins; a previous title is kept only if it is "新风" or "调湿".
            tabAirLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams parent2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent2.setMargins(CommonUtil.dipToPixels(getActivity(), 80.0F), 0, 0, 0);
            parent2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            parent2.addRule(RelativeLayout.CENTER_VERTICAL);
            tabWindLayout.setLayoutParams(parent2);
            parent2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parent2.addRule(RelativeLayout.CENTER_VERTICAL);
            parent2.setMargins(0, 0, CommonUtil.dipToPixels(getActivity(), 80.0F), 0);
            tabHumidityLayout.setLayoutParams(parent2);
            defSelectTitle = "新风";
            if ("新风".equals(homeActivity.tabTitle) || "调湿".equals(homeActivity.tabTitle)) {
                defSelectTitle = homeActivity.tabTitle;
            }
        }

        // Created only when nothing was restored, so a restored instance is reused.
        if (freshWindFragment == null) {
            freshWindFragment = new InnovationManualFreshWindFragment();
            freshWindFragment.label = "新风";
        }

        if (humidityFragment == null) {
            humidityFragment = new InnovationManualHumidityFragment();
            humidityFragment.label = "调湿";
        }


        tabFragments.add(freshWindFragment);
        tabFragments.add(humidityFragment);
        // A saved title wins over both defaults.
        if(savedInstanceState !=null)
        {
            defSelectTitle = savedInstanceState.getString("defSelectTitle", defSelectTitle);
        }
        // Selection and icons use the same title; e.g. a mode other than 1, with no saved state
        // and an empty tabTitle, opens "新风".
        selectTab(defSelectTitle);
        updateTabIcons(defSelectTitle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InnovationHomeActivity) {
            homeActivity = (InnovationHomeActivity) context;
        }
    }

    @Override
    public void onRefresh() {

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_air_layout:
                // Tapping the tab that is already shown does nothing.
                if (currentTab != null && !"空调".equals(currentTab.label)) {
                    updateTabIcons("空调");
                    selectTab("空调");
                }
                break;
            case R.id.tab_humidity_layout:
                if (currentTab != null && !"调湿".equals(currentTab.label)) {
                    updateTabIcons("调湿");
                    selectTab("调湿");
                }
                break;
            case R.id.tab_wind_layout:
                if (currentTab != null && !"新风".equals(currentTab.label)) {
                    updateTabIcons("新风");
                    selectTab("新风");
                }
                break;
        }
    }


    /**
     * Replaces the container with each fragment in tabFragments whose label equals title and makes
     * it currentTab; if none matches, the transaction commits with no change and currentTab stays
     * as it was, while tabTitle is still updated.
     */
    public final void selectTab(String title) {

        FragmentManager fm = fragmentManager;
        FragmentTransaction transaction = fm.beginTransaction();
        for (ThrottledFragment fragment : tabFragments) {
            if (title.equals(fragment.label)) {
                transaction.replace(R.id.page_content_layout, fragment);
                currentTab = fragment;
            }
        }
        // Recording the title on the activity lets the next onActivityCreated reopen the same tab.
        homeActivity.tabTitle = title;
        transaction.commit();
    }

    /**
     * Lights the icon for title and dims the other two; any other title leaves all three
     * unchanged.
     */
    public final void updateTabIcons(String title) {
        if (title.equals("空调")) {
            airImg.setImageResource(R.drawable.inno_icon_air_humidity_on);
            windImg.setImageResource(R.drawable.inno_icon_wind_manual_off);
            humidityImg.setImageResource(R.drawable.inno_icon_humidity_manual_off);
        } else if (title.equals("新风")) {
            airImg.setImageResource(R.drawable.inno_icon_air_humidity_manual_off);
            windImg.setImageResource(R.drawable.inno_icon_wind_on);
            humidityImg.setImageResource(R.drawable.inno_icon_humidity_manual_off);
        } else if (title.equals("调湿")) {
            airImg.setImageResource(R.drawable.inno_icon_air_humidity_manual_off);
            windImg.setImageResource(R.drawable.inno_icon_wind_manual_off);
            humidityImg.setImageResource(R.drawable.inno_icon_humidity_on);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.innovation_fragment_manual_main, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each added child is saved by reference under its own key; a visible one writes its
        // title, and a later visible one overwrites an earlier one.
        if(airFragment !=null&&airFragment.isAdded())
        {
            if(airFragment.isVisible())
                outState.putString("defSelectTitle","空调");
            getActivity().getSupportFragmentManager().putFragment(outState,"innovationManualAirFragment", airFragment);

        }

        if(freshWindFragment !=null&&freshWindFragment.isAdded())
        {
            if(freshWindFragment.isVisible())
                outState.putString("defSelectTitle","新风");
            getActivity().getSupportFragmentManager().putFragment(outState,"innovationManualFreshWindFragment", freshWindFragment);
        }

        if(humidityFragment !=null&&humidityFragment.isAdded())
        {
            if(humidityFragment.isVisible())
                outState.putString("defSelectTitle","调湿");
            getActivity().getSupportFragmentManager().putFragment(outState,"innovationManualHumidityFragment", humidityFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the references lets a recreated parent build or restore new children; unbind
        // then clears the bound views through the ViewBinder.
        airFragment = null;
        freshWindFragment = null;
        humidityFragment = null;
        ButterKnife.unbind(this);
    }
}
