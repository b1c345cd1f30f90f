/*
 * Lazily creates and returns one shared RxHolder that owns an RxManage instance.
 */
package ble.rx;

import com.calsalio.basic.base.RxManage;

public class RxHolder {
    public static RxHolder instance;
    public RxManage rxManage = new RxManage();

    public static RxHolder getInstance() {
        if (instance == null) {
            instance = new RxHolder();
        }
        return instance;
    }
}
