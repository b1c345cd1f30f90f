package app.ui.fragment.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;

import java.util.concurrent.atomic.AtomicInteger;

import app.cache.ClickThrottle;
import app.data2.AccountSession;
import cloud.CloudServer;
import cloud.CloudState;
import cloud.DeviceCalls;

/** Test help for the device and health tabs: a signed-in owner of one home, seeded in the cloud stand-in. */
public final class DeviceSession {
    private static final AtomicInteger phones = new AtomicInteger();
    private static int firstCall;
    private static int firstError;

    public final CloudState.Account account;
    public final CloudState.Home home;

    private DeviceSession(CloudState.Account account, CloudState.Home home) {
        this.account = account;
        this.home = home;
    }

    /** A new account with its own home, signed in as the login screens leave it (session saved in the app's preferences). */
    public static DeviceSession signIn() {
        firstCall = CloudServer.received.size();
        firstError = DeviceCalls.errors.size();
        CloudState.Account account = CloudServer.state.addAccount(String.format("090%08d", phones.incrementAndGet()), "pass1234");
        CloudState.Home home = CloudServer.state.addHome(account, "home", "community", "building");
        String xtoken = CloudServer.state.newSession(account);
        AccountInfoModel info = Repository.getInstance().accountInfo;
        info.userId = account.usrId;
        info.sessionId = xtoken;
        info.phoneNum = account.phoneNum;
        info.currentHomeId = home.homeId;
        info.loginIdType = 1;
        ((AccountSession) Repository.getInstance().dataSource).saveSession();
        // As after a login in a fresh process: no request times remembered from an earlier test of this run.
        app.data2.RequestTimeouts.clearRequestCache();
        app.data2.RequestTimeouts.timeoutModels.clear();
        DataManager.instance.prefs.edit().putBoolean(account.usrId + "MasterAuthority", true).commit();
        return new DeviceSession(account, home);
    }

    /** For failure messages: the calls the cloud stand-in received since signIn, and the device calls' error replies. */
    public static String trace() {
        List<String> paths = new ArrayList<>();
        List<?> all = CloudServer.received;
        synchronized (all) {
            for (Object record : all.subList(Math.min(firstCall, all.size()), all.size())) {
                String text = record.toString();
                int at = text.indexOf("\"path\":\"") + 8;
                paths.add(text.substring(at, text.indexOf('"', at)));
            }
        }
        List<String> errors;
        synchronized (DeviceCalls.errors) {
            errors = new ArrayList<>(DeviceCalls.errors.subList(Math.min(firstError, DeviceCalls.errors.size()), DeviceCalls.errors.size()));
        }
        return "calls " + paths + " errors " + errors;
    }

    /** The phone joins a Wi-Fi network: the app's network watcher sees it (and starts looking for gateways). */
    public static void onWifi() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        testsupport.AppHost.waitFor(() -> Repository.getInstance().wifiConnected);
    }

    /** Waits as AppHost.waitFor does; fails with the trace when the condition never holds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        await(condition, () -> "");
    }

    /** await, with what the screen showed added to the failure message. */
    public static void await(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> state) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Time passes on the main thread too: frames (layout) and delayed posts run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError(trace() + " " + state.get());
    }

    /** The user confirms the app's two-button dialog (AlertDialogUtil.showSimpleDialog / showTwoButtonDialog): its OK button. */
    public static void confirmDialog() {
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.zennolor.healthyhousingsystem.R.id.smart_3_dialog_right_button_text));
    }

    /** A user's tap (the app drops taps closer than 400 ms to the last one). */
    public static void tap(View view) {
        ClickThrottle.lastClickTime = 0;
        view.performClick();
    }

    /** How many calls of that name the cloud stand-in has received so far. */
    public static long calls(String path) {
        return received(path).size();
    }

    /** The calls of that name the cloud stand-in has received, each as JSON text {"path","xtoken","body"}. */
    public static List<String> received(String path) {
        // The records are the stand-in's own Gson objects (another class loader): read them as text.
        List<?> all = CloudServer.received;
        List<String> out = new ArrayList<>();
        synchronized (all) {
            for (Object record : all) {
                if (record.toString().contains("\"path\":\"" + path + "\"")) {
                    out.add(record.toString());
                }
            }
        }
        return out;
    }

    /** Every text the view tree shows (visible or not), depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
