package app.home.viewmodel2;

import java.util.Map;

import c.o.a0;
import c.o.r_2;

/**
 * Holds only the outcome of adding a family member: a success flag and errors keyed by operation.
 */
public class AddFamilyMemberViewModel extends a0 {
    public r_2<Boolean> successLiveData = new r_2<>();
    public r_2<Map<String, String>> errorLiveData = new r_2<>();
}
