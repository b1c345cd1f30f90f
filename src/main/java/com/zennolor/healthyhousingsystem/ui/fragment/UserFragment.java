/*
 * Shows the user account screen: observeData creates the two view models and subscribes views to
 * their LiveData, onDataReady adds error handlers, and onResume asks the account view model to
 * reload the label, account info and master authority before filling the home label views.
 * onDataReady and onResume both dereference the view models, so observeData must have run first.
 * Clicks reach onViewClicked through the view binder and, after a throttle and the
 * permissionRequesting guard, open activities, run a camera permission flow, show a logout dialog
 * or fetch the home id list. The resumed flag, set and cleared by the lifecycle callbacks and the
 * shared string holder, decides whether account errors are toasted.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.LoginIntents;
import app.cache.ToastUtil2;
import app.config.StringLiveData;
import app.data2.AccountSession;
import app.data2.HomeIdRepository;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel.FamilyViewModel;
import app.home.viewmodel.HomeIdRefreshCallback;
import app.ui.fragment.support.BaseFragment;
import app.ui.fragment.support.UserBooleanObserver;
import app.ui.fragment.support.UserNameObserver;
import app.ui.fragment.support.UserPermissionObserver;
import app.ui.fragment.support.UserPhoneObserver;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.my.AboutActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.AddFamilyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.EditionActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyManageActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_1_HomeInfo;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;
import java.util.Map;

public class UserFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public AccountViewModel userViewModel;
    public FamilyViewModel unregisterViewModel;
    /**
     * Set when the camera permission flow starts; while true, onViewClicked ignores every click.
     * The explain, settings and denial callbacks clear it, and so does onResume.
     */
    public boolean permissionRequesting;
    public Integer permission = -1;
    /**
     * True only while this fragment is shown and the shared holder still reads "userfragment";
     * gates the account error toast in onDataReady.
     */
    public boolean resumed = false;
    public TextView homeid_tv;
    public EditItemView item_change_id;
    public EditItemView family_invitation;
    public TextView userName;
    public TextView userPhone;
    public TextView unregister;
    public EditItemView item_join_family;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.event;
    }

    @Override
    public void observeData() {
        userViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        unregisterViewModel = new ViewModelProvider(this).get(FamilyViewModel.class);

        userViewModel.label.observe(this, new UserNameObserver(this));
        userViewModel.accountInfo.observe(this, new UserPhoneObserver(this));
        userViewModel.masterAuthority.observe(this, new UserPermissionObserver(this));
        userViewModel.logoutDone.observe(this, UserBooleanObserver.INSTANCE);

        // On true, closes the loading dialog opened by the unregister click and opens
        // UnregisterActivity_1_HomeInfo; false does nothing here.
        unregisterViewModel.homeRefreshed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    Context ctx = requireContext();
                    Intent intent = new Intent(ctx, UnregisterActivity_1_HomeInfo.class);
                    ctx.startActivity(intent);
                }
            }
        });

        // Any holder value other than "userfragment" clears resumed, so account errors stop being
        // toasted while another screen's tag is current; the matching value does not set it back,
        // only onResume or onHiddenChanged do.
        StringLiveData.StringHolder.INSTANCE.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                if (!"userfragment".equals(msg)) {
                    resumed = false;
                }
            }
        });
    }

    @Override
    public void onDataReady() {
        // Hides family_invitation (8 is View.GONE) on every emission, even a null map, before any
        // check. A toast follows only when the map is non-null, the fragment is resumed and there
        // is no "exitApp" key; the text is the map's values as a list string, e.g. values a and b
        // give "[a, b]".
        userViewModel.errors.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map errMap) {
                family_invitation.setVisibility(8);
                if (errMap == null) {
                    return;
                }
                if (!resumed) {
                    return;
                }
                if (errMap.containsKey("exitApp")) {
                    return;
                }
                CommonUtil.handleErrorCodeToast(errMap.values().toString(), getActivity(), "");
            }
        });

        // Only an entry under "getHomeIdList" closes the loading dialog from the unregister click
        // and shows the toast; other keys are ignored.
        unregisterViewModel.errors.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map value) {
                if (value == null) {
                    return;
                }
                if (value.containsKey("getHomeIdList")) {
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    CommonUtil.handleErrorCodeToast(value.values().toString(), requireContext(), "");
                }
            }
        });
    }

    @Override
    public void bindViews(View rootView) {
        // loginIdType 2 dims join family to 40% alpha, makes it unclickable and removes the
        // unregister entry; any other value restores full alpha, clicks and visibility, so calling
        // bindViews again reflects a changed session.
        if (DataManager.instance.getCurrentSession().loginIdType == 2) {
            item_join_family.setInfoAlpha(0.4F);
            item_join_family.setClickable(false);
            unregister.setVisibility(View.GONE);
        } else {
            item_join_family.setInfoAlpha(1.0F);
            item_join_family.setClickable(true);
            unregister.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again counts as resuming; hiding does not clear resumed here, that
        // happens in onPause or through the string holder.
        if (!hidden) {
            CustomToast.cancelCurrent();
            resumed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the permission guard, so returning from ScanActivity or the settings screen makes
        // the screen clickable again.
        permissionRequesting = false;
        CustomToast.cancelCurrent();
        resumed = true;
        // Data is reloaded only when the holder reads "userfragment"; otherwise the views keep
        // their previous values, though resumed is already true.
        if (!"userfragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())) {
            return;
        }
        userViewModel.loadHomeLabel();
        // postValue hands the session's account info to the main thread asynchronously, where
        // UserPhoneObserver picks it up.
        userViewModel.accountInfo.postValue(((AccountSession) Repository.getInstance().accountSource).getAccountInfo());
        userViewModel.loadMasterAuthority();
        String homeLabel = userViewModel.getHomeLabel();
        // A null or empty label shows "-" in both places; a real label is capped at 6 ems in the
        // change-id subtitle.
        if (homeLabel == null || TextUtils.isEmpty(homeLabel)) {
            homeid_tv.setText("-");
            item_change_id.setSubtitle("-");
        } else {
            homeid_tv.setText(homeLabel);
            item_change_id.subtitleView.setMaxEms(6);
            item_change_id.subtitleView.setText(homeLabel);
        }
    }

    public void onViewClicked(View v) {
        // The global throttle runs first, so a tap dropped by it never reaches the permission
        // guard or the switch.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (permissionRequesting) {
            return;
        }

        switch (v.getId()) {
            case R.id.event_log_note:
                // Set before the request so taps during the system dialogs are dropped. A grant
                // leaves it set until onResume, after ScanActivity has been opened; rationale,
                // settings and denial clear it at once.
                permissionRequesting = true;
                PermissionX.init(getActivity())
                        .permissions("android.permission.CAMERA")
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(ExplainScope scope,
                                                        List<String> deniedList, boolean beforeRequest) {
                                permissionRequesting = false;
                                scope.showRequestReasonDialog(deniedList,
                                        getString(R.string.config_key),
                                        getString(R.string.word),
                                        getString(R.string.debug_title));
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> list) {
                                permissionRequesting = false;
                                scope.showForwardToSettingsDialog(list,
                                        getString(R.string.debug_app),
                                        getString(R.string.word),
                                        getString(R.string.debug_title));
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean granted,
                                                 List<String> grantedList,
                                                 List<String> deniedList) {
                                // Denial clears the guard and shows a toast instead of opening the
                                // scanner.
                                if (granted) {
                                    Intent intent = new Intent(getActivity(),
                                            ScanActivity.class);
                                    getActivity().startActivity(intent);
                                } else {
                                    permissionRequesting = false;
                                    ToastUtil2.showToast(getActivity(),
                                            getString(R.string.debug_addr));
                                }
                            }
                        });
                break;
            case R.id.event_shop_store:
                startActivity(new Intent(getActivity(), AddFamilyActivity.class));
                break;
            case R.id.event_user_manage:
                AlertDialogUtil.getInstance().showThreeButtonDialog(getContext(),
                        getString(R.string.do_logout_tip),
                        getString(R.string.do_logout_text),
                        getString(R.string.debug_title),
                        true);
                // The callback is a static field on AlertDialogUtil, set right after the dialog is
                // shown and before the user can tap it. Confirming logs out with false, dismisses
                // the dialog, finishes every activity and starts the login screen; cancelling does
                // nothing.
                AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog) {
                        userViewModel.logout(false);
                        dialog.dismiss();
                        MyApplication.finishAllActivities();
                        Intent intent = LoginIntents.getLoginIntent(getContext());
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative() {
                    }
                };
                break;
            case R.id.event_lemmatize_word:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.event_modify_word:
                startActivity(new Intent(getContext(), EditionActivity.class));
                break;
            case R.id.event_lucky:
                startActivity(new Intent(getContext(), FamilyChoiceActivity.class));
                break;
            case R.id.unregister_0:
                // Only the homeRefreshed observer (on true) or an errors map with the
                // "getHomeIdList" key closes this loading dialog, so the fetch must report through
                // unregisterViewModel, which is why the callback wraps it.
                AlertDialogUtil.getInstance().showLoadingAnimation(requireContext());
                FamilyViewModel viewModel = unregisterViewModel;
                HomeIdRepository homeIdSource = Repository.getInstance().homeIdSource;
                HomeIdRefreshCallback callback = new HomeIdRefreshCallback(viewModel);
                ((HomeIdRepository) homeIdSource).getHomeIdList(callback);
                break;
            case R.id.event_later:
                startActivity(new Intent(getContext(), FamilyManageActivity.class));
                break;
            default:
                break;
        }
    }
}
