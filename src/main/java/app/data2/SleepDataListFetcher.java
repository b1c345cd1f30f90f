/*
 * Supplies sleep data for a device and date range, either from the local database or from the
 * server. A key built from the device id and the dates lets MathUtil.isRequestPending stop a
 * duplicate call. Results are reported through success or failed on a result model using that key,
 * never through the callback directly. A server fetch stores the reply in the database, then
 * answers from a fresh database read.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.LocalDate;

import app.api.callbacks.ApiClient;
import app.util.MathUtil;
import app.data2.api.HealthyUnitContract;
import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepDataListFetcher extends DeviceRepositoryBase implements HealthyUnitContract {

    public SleepDataListFetcher() {
    }

    public void fetchSleepDataList(
            GetSleepDataListReqModel model,
            ResponseCallback<GetSleepDataListResModel> callback,
            boolean needRequest
    ) {
        final GetSleepDataListResModel resModel = new GetSleepDataListResModel();
        // For deviceId 7, dateStart 100 and dateEnd 200, the query part is "7_100_200". It is then
        // prefixed with the interface type's string form and an underscore.
        String queryParam = String.valueOf(model.deviceId) + '_' + model.dateStart + '_' + model.dateEnd;
        String keyUri = RepositoryInterfaceType.getSleepDataList.toString() + '_' + queryParam;
        if (MathUtil.isRequestPending(keyUri, callback)) {
            return;
        }
        boolean querySpecificTime = false;

        if (!needRequest) { //指定時期を含まる、最新データをクエリ

            // Dividing the last cutoff time in milliseconds by 86,400,000 gives an epoch day; for
            // example, 172,800,000 gives day 2, which is 1970-01-03.
            CalendarDay today = CalendarDay.from(LocalDate.ofEpochDay(DateHelper.getLastCutoffMillis(new Date().getTime()) / 86400000));
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from zero while CalendarDay months count from one here, hence
            // the minus one. Hour and minute keep the current time of day.
            calendar.set(today.getYear(), today.getMonth() - 1, today.getDay());
            long timeInMillis = calendar.getTimeInMillis();
            // Only when needRequest is false can a range that already has data be fetched again,
            // and only if the range contains that day, both ends inclusive.
            querySpecificTime = timeInMillis <= model.dateEnd && timeInMillis >= model.dateStart;
        }
        query:
        {
            if (!model.hasData() || querySpecificTime) {
                ApiClient instance = ApiClient.getInstance();
                String sessionId = Repository.getInstance().accountInfo.sessionId;
                instance.getSleepDataList(sessionId, model.buildReqGetSleepDataDto(), new ResponseCallback<ResGetSleepDataListDto>() {
                    @Override
                    public void onResponse(Response<ResGetSleepDataListDto> response) {
                        // データをモデルに渡す
                        resModel.initWithDto(response.body());
                        resModel.saveToDataBase(model);
                        // データベースからデータを照会
                        GetSleepDataListResModel res = new GetSleepDataListResModel();
                        res.initWithDataBase(model);
                        res.success(keyUri);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        error.getMessage();
                        resetRequestTime(RepositoryInterfaceType.getSleepDataList, queryParam);
                        logError(error.getMessage());
                        resModel.failed(keyUri, error);
                    }
                });
                // Leaving the labelled block skips the immediate database answer, since the server
                // reply arrives asynchronously.
                break query;
            }
            // データベースからデータを照会
            resModel.initWithDataBase(model);
            resModel.success(keyUri);
        }
    }
}
