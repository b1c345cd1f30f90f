/*
 * Shared LiveData for a list of InnovationNameResModel entries, with one static instance kept in
 * the nested holder class.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;

import java.util.ArrayList;

public class InnovationNameLiveData extends MutableLiveData<ArrayList<InnovationNameResModel>> {

    public static class InnovationNameHolder {
        public static final InnovationNameLiveData INSTANCE = new InnovationNameLiveData();
    }
}
