/*
 * Response model holding a list of Info entries, each an mId and a name, plus a raw body string;
 * both database hooks are empty, so it is filled and read only in memory.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import java.util.ArrayList;
import java.util.List;

public class GetLightSysInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
    public static class Info {
        public Integer mId;
        public String name;
    }

    public final List<Info> sceneList = new ArrayList<>();
    public String body;

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
