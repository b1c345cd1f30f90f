/*
 * Shared String LiveData whose single instance lives in the nested holder.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

public class StringLiveData extends MutableLiveData<String> {

    public static class StringHolder {
        public static final StringLiveData INSTANCE = new StringLiveData();
    }
}
