/*
 * Concrete sender that adds nothing to the base class's state and helpers.
 */
package smartlink.broadcast;

import android.content.Context;

public class EasyLinkBroadcaster extends BroadcastSenderBase {
    public EasyLinkBroadcaster(Context context) {
        super(context);
    }
}
