package app.ui.fragment.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowDialog;

import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.CloudCalls;

/** Test help for the device and health tabs (sign in with testsupport.Session): guest, Wi-Fi, waits that tell what the cloud saw. */
public final class DeviceSession {
    /**
     * Private, so the static helpers are never instanced.
     */
    private DeviceSession() {
    }

    /** No account (the login screen's guest entry), and no gateways known yet, as in a fresh process. */
    public static void guest() {
        // An empty session id also makes trace() collect calls from every session.
        Repository.getInstance().accountInfo.sessionId = "";
        app.data2.LightGatewayManager gateways = (app.data2.LightGatewayManager) Repository.getInstance().lightingPresenter;
        // Polling stops and then the known gateway modules are emptied, so a later poll starts
        // from no known gateways.
        gateways.stopPolling();
        gateways.modules.clear();
    }

    /**
     * For failure messages: the last calls the cloud stand-in received under the app's session (each sign-in opens a
     * new one; a guest's: the last calls of any), and the device calls' last error replies.
     */
    public static String trace() {
        String token = Repository.getInstance().accountInfo.sessionId;
        List<String> paths = new ArrayList<>();
        for (JsonObject call : CloudCalls.received()) {
            JsonElement xtoken = call.get("xtoken");
            // && binds tighter than ||: with a null or empty token every call is kept, otherwise
            // only calls whose xtoken is present, not JSON null and equal to the token.
            if (token == null || token.isEmpty() || xtoken != null && !xtoken.isJsonNull() && token.equals(xtoken.getAsString())) {
                paths.add(call.get("path").getAsString());
            }
        }
        List<String> errors;
        // The errors list is copied under its own lock, at most the last 10 entries; with 25
        // errors, indices 15 to 24.
        synchronized (DeviceCalls.errors) {
            errors = new ArrayList<>(DeviceCalls.errors.subList(Math.max(0, DeviceCalls.errors.size() - 10), DeviceCalls.errors.size()));
        }
        // Paths are cut the same way to the last 40; with fewer, Math.max gives 0 and all are
        // kept.
        return "calls " + paths.subList(Math.max(0, paths.size() - 40), paths.size()) + " errors " + errors;
    }

    /** The phone joins a Wi-Fi network: the app's network watcher sees it (and starts looking for gateways). */
    public static void onWifi() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // A connected Wi-Fi NetworkInfo becomes the shadow's active network, and the broadcast
        // makes the app's registered receivers read it.
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Returns once the repository has recorded Wi-Fi, or when AppHost.waitFor gives up.
        AppHost.waitFor(() -> Repository.getInstance().wifiConnected);
    }

    /** Waits as AppHost.waitFor does; fails with the trace when the condition never holds. */
    public static void await(BooleanSupplier condition) {
        // An empty state supplier leaves only the trace in the failure message.
        await(condition, () -> "");
    }

    /** await, with what the screen showed added to the failure message. */
    public static void await(BooleanSupplier condition, Supplier<String> state) {
        if (!AppHost.waitFor(condition)) {
            // The state supplier is called only on failure, so view dumps are built only then.
            throw new AssertionError(trace() + " " + state.get());
        }
    }

    /** The user confirms the app's two-button dialog (AlertDialogUtil.showSimpleDialog / showTwoButtonDialog): its OK button. */
    public static void confirmDialog() {
        // The dialog shows asynchronously, so it is awaited before its right button, the OK
        // button, is tapped.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_3_dialog_right_button_text));
    }

    /** Every text the view tree shows (visible or not), depth first. */
    public static List<String> texts(View view) {
        // Each view adds its own text first, then its children's in child order; a group holding a
        // label A and then a group with label B gives [A, B].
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
