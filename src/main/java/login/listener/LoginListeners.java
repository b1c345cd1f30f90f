/*
 * Holds a static set of login state listeners, in which equal listeners collapse into one.
 */
package login.listener;

import java.util.HashSet;
import java.util.Set;

public class LoginListeners {
    public static Set<LoginStateListener> listeners = new HashSet<>();

    public static LoginListeners instance = null;
}
