/*
 * Response model that holds the deletion status copied from the response DTO; its database hooks
 * have empty bodies.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetPscAccountDeleteStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Boxed, so it stays null until the DTO initializer below runs.
     */
    public Integer deleteStatus;

    /**
     * Copies results.deleteStatus as is; a null dto or results throws NullPointerException, and a
     * null status stays null.
     */
    public void initWithResGetPscAccountDeleteStatusDto(ResGetPscAccountDeleteStatusDto dto){
        this.deleteStatus=dto.results.deleteStatus;
    }

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
