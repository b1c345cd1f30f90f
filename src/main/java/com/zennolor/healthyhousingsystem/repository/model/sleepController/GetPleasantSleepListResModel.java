/*
 * Holds the pleasant-sleep list and keeps it in step with the DeviceEntry rows of the home DAO.
 * Loading clears the list, then passes each row to a PleasantSleepListAdder bound to this model.
 * Saving passes each list item to a PleasantSleepInfoAdder that collects entries, then replaces
 * the whole table with them.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.DeviceEntry;
import sleep.pleasant.PleasantSleepInfoAdder;
import sleep.pleasant.PleasantSleepListAdder;

import java.util.ArrayList;
import java.util.List;

public class GetPleasantSleepListResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final ArrayList<PleasantSleepSettingInfoModel> pleasantSleepList;

    public GetPleasantSleepListResModel() {
        this.pleasantSleepList = new ArrayList<>();
    }

    @Override
    public void initWithDataBase() {
        // Cleared first so that a reload replaces the list instead of appending to it.
        this.pleasantSleepList.clear();
        List<DeviceEntry> deviceEntryList = DataManager.instance.getHomeDao().getAll();
        deviceEntryList.forEach(new PleasantSleepListAdder(this));
    }

    @Override
    public void saveToDataBase() {
        final ArrayList<DeviceEntry> entries = new ArrayList<>();
        pleasantSleepList.forEach(new PleasantSleepInfoAdder(entries));
        // deleteAll before insertAll makes the table mirror the list; an empty list leaves the
        // table empty.
        DataManager.instance.getHomeDao().deleteAll();
        DataManager.instance.getHomeDao().insertAll(entries);
    }
}
