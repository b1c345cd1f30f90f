/*
 * Shared LiveData of lighting gateway models. LightingGwListCallback posts an empty list to its
 * INSTANCE when no gateway qualifies.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;

public class LightingGwLiveData extends MutableLiveData<ArrayList<LightingGwModel>> {

    public static class LightingGwHolder {
        public static final LightingGwLiveData INSTANCE = new LightingGwLiveData();
    }
}
