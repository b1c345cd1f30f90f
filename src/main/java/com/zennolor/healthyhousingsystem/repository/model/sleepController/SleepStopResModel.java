/*
 * Response model for stopping sleep; both database hooks are empty, so nothing is read from or
 * written to local storage.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class SleepStopResModel extends BaseResModel implements ResModelDataBaseInterface {


    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
