/*
 * Response model that keeps only the homeId from a change-user reply; nothing is loaded or saved
 * locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.builderidmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResChangeUserDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class ChangeUserResModel extends BaseResModel implements ResModelDataBaseInterface {

    public String homeId;

    /**
     * Reads results.homeId directly, so the DTO's results must not be null.
     */
    public void initWithChangeUserResModel(ResChangeUserDto resChangeUserDto){
        this.homeId = resChangeUserDto.results.homeId;
    }

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
