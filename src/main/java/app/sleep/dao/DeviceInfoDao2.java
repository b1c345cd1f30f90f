package app.sleep.dao;

import app.data.model.DeviceInfo2;

import com.zennolor.healthyhousingsystem.repository.Repository;

import java.util.List;

public interface DeviceInfoDao2 {
    List<DeviceInfo2> getAll();

    Long insert(DeviceInfo2 obj);

    /**
     * delete takes a String rather than a DeviceInfo2, unlike insert.
     */
    int setVersion(String agreementVersion);

    /**
     * The accepted agreement version.
     */
    String getVersion();

    /**
     * The signed-in account's id; the version table holds none.
     */
    default String getUserId() {
        return Repository.getInstance().accountInfo.userId;
    }
}
