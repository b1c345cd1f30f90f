/*
 * Compares the server's version with the locally stored skipped version and records bigNewVersion
 * or newVersion in resultMap. It then posts the startup maps, either when it is the last callback
 * in the shared countdown or as soon as resultMap holds any entry. Posting sets the counter to
 * MAX_VALUE so that no other startup callback posts afterwards. A failure does the same to the
 * counter and posts an error under getSessionId. A response without a body does nothing, not even
 * a countdown.
 */
package app.home.viewmodel2;

import android.text.TextUtils;

import app.data.api.ResponseCallback;
import app.data2.AccountSession;
import app.data2.VersionInfoRequest;
import app.data.model.IgnoreVersionInfoEntity;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class VersionInfoCallback implements ResponseCallback<GetVersionInfoResModel> {
    public final StartupViewModel viewModel;
    public final Map resultMap;
    public final int[] remaining;
    public final Map defaultMap;

    public VersionInfoCallback(StartupViewModel viewModel, Map resultMap, int[] remaining, Map defaultMap) {
        this.viewModel = viewModel;
        this.resultMap = resultMap;
        this.remaining = remaining;
        this.defaultMap = defaultMap;
    }

    @Override
    public void onResponse(Response<GetVersionInfoResModel> response) {
        if (response.body() != null) {
            GetVersionInfoResModel versionInfo = response.body();
            // 检查是否需要弹出版本更新通知框
            IgnoreVersionInfoEntity ignoreVersionInfoEntity = ((VersionInfoRequest) Repository.getInstance().historyDao).getVersionInfoRecord();
            // No skipped version stored yet reads as version 0 under the app's own name.
            if (ignoreVersionInfoEntity == null) {
                ignoreVersionInfoEntity = new IgnoreVersionInfoEntity();
                ignoreVersionInfoEntity.versionName = "1.4.6";
            }
            new StringBuilder("ignoreVersionInfoEntity.version = ").append(ignoreVersionInfoEntity.version)
                    .append("  versionInfo.version = ").append(versionInfo.version).toString();
            // Continues only when the server's numeric version is greater than the skipped one.
            if (ignoreVersionInfoEntity.version < versionInfo.version) {
                // Strips every character except digits and dots, then splits on the dots. For
                // example, "V2.1.0" becomes "2.1.0", which splits into 2, 1 and 0.
                String[] strings1 = versionInfo.versionName.replaceAll("[^\\d.]", "").split("\\.");
                String[] strings2 = ignoreVersionInfoEntity.versionName.replaceAll("[^\\d.]", "").split("\\.");
                // Nothing is recorded unless both names have exactly three parts.
                if (strings2.length == 3 && strings1.length == 3) {
                    // A greater major or minor part marks a big update. For example, "2.0.0"
                    // against "1.4.6" gives 2 > 1, so bigNewVersion is recorded. "1.4.7" against
                    // "1.4.6" passes neither test and falls through to the level check.
                    if (Integer.parseInt(strings1[0]) > Integer.parseInt(strings2[0])
                            || Integer.parseInt(strings1[1]) > Integer.parseInt(strings2[1])
                    )
                        resultMap.put("bigNewVersion", versionInfo);
                    else {
                        // For a patch-only update, level 1 still counts as a big update, and any
                        // other level records newVersion.
                        if (versionInfo.level == 1)
                            resultMap.put("bigNewVersion", versionInfo);
                        else
                            resultMap.put("newVersion", versionInfo);
                    }
                }
            }
            (resultMap.keySet()).toString();
            // Posts either when this callback brings the count to zero or when resultMap already
            // holds an entry, even if other callbacks are still pending.
            if (--remaining[0] == 0 || !resultMap.isEmpty()) {
                // Raising the counter to MAX_VALUE keeps the remaining callbacks from reaching
                // zero and posting again.
                remaining[0] = Integer.MAX_VALUE;
                // The hasHome and startActivity entries are added only when both the session's
                // home name and the current home id are non-empty.
                if (!TextUtils.isEmpty(((AccountSession) Repository.getInstance().sessionDao).getHomeName())
                        && !TextUtils.isEmpty(Repository.getInstance().accountInfo.currentHomeId)
                ) {
                    defaultMap.put("hasHome", new ArrayList<>());
                    resultMap.put("startActivity", new GetVersionInfoResModel());
                }
                // Posted crosswise relative to HomeListCallback: defaultMap goes to homeList and
                // resultMap goes to versionInfo.
                viewModel.homeList.postValue(defaultMap);
                viewModel.versionInfo.postValue(resultMap);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Blocks any later post from the other callbacks, then reports the message under
        // getSessionId.
        remaining[0] = Integer.MAX_VALUE;
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getSessionId", t.getMessage());
        viewModel.messages.postValue(errorMap);
    }
}
