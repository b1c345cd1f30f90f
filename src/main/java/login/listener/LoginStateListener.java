/*
 * Callback that receives a LoginState when the login state changes.
 */
package login.listener;

import com.calsalio.library.login.ob.LoginState;

public interface LoginStateListener {
    void onLoginStateChanged(LoginState state);
}
