/*
 * Keeps per-manager maps for platform and androidx FragmentManagers and removes entries on the
 * main thread. The removal runs through a Handler whose callback is this object. A message with
 * what 1 carries a platform manager to drop from fragmentManagers; what 2 carries an androidx
 * manager to drop from supportFragmentManagers.
 */
package app.fragment.lifecycle;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 待处理Fragment移除器
 */
public class PendingFragmentRemover implements Handler.Callback {

    private static final int MSG_REMOVE_FRAGMENT = 1;
    private static final int MSG_REMOVE_SUPPORT_FRAGMENT = 2;
    public String fragmentTag = FragmentState.class.getName();

    public Handler handler;
    public final Map<FragmentManager, PendingFragment> fragmentManagers = new HashMap<>();
    public final Map<androidx.fragment.app.FragmentManager, LifecycleFragment> supportFragmentManagers = new HashMap<>();


    /**
     * The instance is created when SingletonHolder is first loaded, so creation is lazy and
     * guarded by JVM class initialization.
     */
    public static class SingletonHolder {
        public static final PendingFragmentRemover instance = new PendingFragmentRemover();
    }


    private PendingFragmentRemover() {
        super();
        // Bound to the main looper, so both maps are changed on the main thread whichever thread
        // sends the message.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    //移除对应FragmentManager的记录
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case MSG_REMOVE_FRAGMENT:
                FragmentManager fm = (FragmentManager) msg.obj;
                fragmentManagers.remove(fm);
                break;
            case MSG_REMOVE_SUPPORT_FRAGMENT:
                androidx.fragment.app.FragmentManager supportFm = (androidx.fragment.app.FragmentManager) msg.obj;
                supportFragmentManagers.remove(supportFm);
                break;
            default:
                // Returning false for other codes lets the Handler fall back to its own
                // handleMessage.
                handled = false;
                break;
        }


        return handled;
    }

}
