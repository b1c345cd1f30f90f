package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

/**
 * Same shape as FlagViewModel, but the two classes hold separate flags.
 */
public class StatusViewModel extends a0 {
    public r_2<Boolean> flag = new r_2<>();
}
