/*
 * Process-wide Boolean LiveData, reached through the single static INSTANCE kept in the nested
 * holder.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {

    public static class BooleanHolder {
        public static final BooleanLiveData INSTANCE = new BooleanLiveData();
    }
}
