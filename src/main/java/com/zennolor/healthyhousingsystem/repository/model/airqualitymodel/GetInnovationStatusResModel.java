/*
 * Response model that wraps one innovation status model and passes both database hooks straight to
 * it, so all storing and loading happens in InnovationStatusModel.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import java.io.Serializable;

public class GetInnovationStatusResModel extends BaseResModel implements ResModelDataBaseInterface, Serializable {
    /**
     * Final, so callers fill this one instance, and the hooks always act on the same object.
     */
    public final InnovationStatusModel innovationStatus = new InnovationStatusModel();

    @Override
    public void saveToDataBase() {
        innovationStatus.saveToDataBase();
    }

    @Override
    public void initWithDataBase() {
        innovationStatus.initWithDataBase();
    }
}
