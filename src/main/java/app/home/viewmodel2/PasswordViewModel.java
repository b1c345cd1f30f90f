package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

import java.util.Map;

/**
 * Success and error text are reported through separate holders.
 */
public class PasswordViewModel extends a0 {
    public r_2<Boolean> successFlag = new r_2<>();
    public r_2<Map<String, String>> messages = new r_2<>();
}
