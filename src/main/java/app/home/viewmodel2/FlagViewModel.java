package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

/**
 * Holds one Boolean flag. No initial value is set here.
 */
public class FlagViewModel extends a0 {
    public r_2<Boolean> flag = new r_2<>();
}
