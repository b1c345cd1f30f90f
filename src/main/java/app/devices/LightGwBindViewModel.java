package app.devices;

import c.o.a0;
import c.o.r_2;

import java.util.Map;

public class LightGwBindViewModel extends a0 {
    /**
     * bindStatus is set to 2 after a successful bind and to 1 after most failures.
     */
    public r_2<Integer> bindStatus = new r_2<>();
    public r_2<Map<String, String>> bindError = new r_2<>();
}
