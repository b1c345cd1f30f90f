/*
 * Observer that shows the account's phone number in UserFragment's userPhone view, or a dash when
 * the model is null or its phone number is empty.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;

public final class UserPhoneObserver implements Observer {
    public final UserFragment fragment;
    
    public UserPhoneObserver(final UserFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final UserFragment fragment = this.fragment;
        final AccountInfoModel model = (AccountInfoModel) o;
        // For example, a model whose phoneNum is "" shows "-", and so does a null model.
        if (model != null && !model.phoneNum.isEmpty()) {
            fragment.userPhone.setText(model.phoneNum);
        } else {
            fragment.userPhone.setText("-");
        }
    }
}
