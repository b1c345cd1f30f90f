package app.devices;

import c.o.a0;
import c.o.r_2;

import java.util.Map;

public class TortevoNameViewModel extends a0 {
    /**
     * Gets "success" or "failed". The details of a failure go to nameError.
     */
    public r_2<String> nameResult = new r_2<>();
    public r_2<Map<String, String>> nameError = new r_2<>();
}
