package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

import java.util.Map;

/**
 * smsCodes is keyed by Integer; SmsCodeCallback only uses key 1.
 */
public class SmsCodeViewModel extends a0 {
    public r_2<Map<Integer, String>> smsCodes = new r_2<>();
    public r_2<Map<String, String>> messages = new r_2<>();
}
