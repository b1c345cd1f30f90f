/*
 * Builds a signed-in user for tests. signIn() adds an account and its home to CloudServer.state
 * under that object's lock. signIn(account, home) then writes the same ids and a new server
 * session into the app's AccountInfoModel, saves it, and stores the home's name and the owner flag
 * as a login would. It ends with freshStart. freshStart clears the statics the app keeps across
 * screens and can also be called alone between steps of one test.
 */
package testsupport;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.WeakCache;
import app.config.LightingGwLiveData;
import app.data.model.FamilyHome;
import app.data2.AccountSession;
import app.data2.RequestTimeouts;
import cloud.CloudServer;
import cloud.CloudState;

/** A signed-in user of one home, in the cloud stand-in and in the app, as a login leaves it. */
public final class Session {
    /**
     * Shared by the whole process, so each signIn in a run gets a different number. For example,
     * the first call formats "139%08d" with 1 into "13900000001".
     */
    private static final AtomicInteger phones = new AtomicInteger();

    public final CloudState.Account account;
    public final CloudState.Home home;

    private Session(CloudState.Account account, CloudState.Home home) {
        this.account = account;
        this.home = home;
    }

    /** A new account that owns a new home, signed in. */
    public static Session signIn() {
        CloudState.Account account;
        CloudState.Home home;
        // Holding the state's lock across both calls keeps them together with respect to other
        // code that locks the same object.
        synchronized (CloudServer.state) {
            account = CloudServer.state.addAccount(String.format("139%08d", phones.incrementAndGet()), "Secret42");
            home = CloudServer.state.addHome(account, "A-101", "Green Court", "B2");
        }
        signIn(account, home);
        return new Session(account, home);
    }

    /** The app holds and keeps a live session of the account with the home (or none) as its current one. */
    public static void signIn(CloudState.Account account, CloudState.Home home) {
        AccountInfoModel info = Repository.getInstance().accountInfo;
        info.userId = account.usrId;
        info.phoneNum = account.phoneNum;
        // The session id comes from the server's state for this account, so the app sends one the
        // server itself issued.
        info.sessionId = CloudServer.state.newSession(account);
        info.loginIdType = account.loginIdType;
        // An empty id, not null, stands for no current home.
        info.currentHomeId = home == null ? "" : home.homeId;
        ((AccountSession) Repository.getInstance().sessionDao).saveSession();
        if (home != null) {
            // the login keeps the account's homes with their names (the start routes a session without one to login)
            FamilyHome named = new FamilyHome();
            named.userId = account.usrId;
            named.homeId = home.homeId;
            named.familyName = home.homeIdLabel;
            DataManager.instance.getSensorDao().saveFamilyHomes(Collections.singletonList(named));
            // True only when the account's entry in home.members equals CloudState.OWNER.
            // Integer.valueOf(...).equals also gives false when the account has no entry.
            boolean owner = Integer.valueOf(CloudState.OWNER).equals(home.members.get(account.usrId));
            // The key is the user id followed by "MasterAuthority". commit writes at once, so the
            // next screen reads the new flag.
            DataManager.instance.prefs.edit().putBoolean(account.usrId + "MasterAuthority", owner).commit();
        }
        // Runs after the saves, so the next screen starts from this session with none of an
        // earlier test's statics.
        freshStart();
    }

    /**
     * As in a new process: the statics the app keeps across screens (request times and waiting requests, the click
     * throttle, the toast gap, cached selections, the shown dialog) no longer hold an earlier test's values, and the
     * gateway list holder has none of an earlier test's screens as observers (they are never destroyed; a lighting page
     * among them would empty the list it is handed when that holds one newly registered gateway).
     */
    public static void freshStart() {
        RequestTimeouts.clearRequestCache();
        RequestTimeouts.timeoutModels.clear();
        ClickThrottle.lastClickTime = 0;
        CustomToast.lastShowTime = 0;
        WeakCache.instance.cache.clear();
        AlertDialogUtil.getInstance().dialog = null;
        // Only this holder loses its observers; other LiveData objects keep theirs.
        removeObservers(LightingGwLiveData.LightingGwHolder.INSTANCE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void removeObservers(LiveData data) {
        try {
            // mObservers is LiveData's private observer map. LiveData has no public way to list
            // its observers, so the map is read by reflection.
            Field field = LiveData.class.getDeclaredField("mObservers");
            field.setAccessible(true);
            // The keys are copied first because removeObserver changes the map that is being
            // iterated.
            List<Observer> observers = new ArrayList<>();
            for (Map.Entry<Observer, ?> entry : (Iterable<Map.Entry<Observer, ?>>) field.get(data)) {
                observers.add(entry.getKey());
            }
            observers.forEach(data::removeObserver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
