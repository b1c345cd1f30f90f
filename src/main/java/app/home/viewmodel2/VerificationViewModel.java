package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

import java.util.Map;

/**
 * seconds receives checkResult from VerificationCodeCallback.
 */
public class VerificationViewModel extends a0 {
    public r_2<Integer> seconds = new r_2<>();
    public r_2<Map<String, String>> messages = new r_2<>();
}
