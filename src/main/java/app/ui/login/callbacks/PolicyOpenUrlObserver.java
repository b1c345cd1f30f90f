/*
 * Passes each String it receives, together with the PolicyActivity, an empty default and two false
 * flags, to CommonUtil.handleErrorCodeWithDefault; PolicyStatusObserver attaches it to the result
 * of loadCommunityImage.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity;

import app.util.CommonUtil;

public class PolicyOpenUrlObserver implements androidx.lifecycle.Observer {

    public final PolicyActivity policyActivity;

    public PolicyOpenUrlObserver(PolicyActivity activity) {
        policyActivity = activity;
    }

    @Override
    public void onChanged(Object o) {
        CommonUtil.handleErrorCodeWithDefault((String) o, policyActivity, "", false, false);
    }
}
