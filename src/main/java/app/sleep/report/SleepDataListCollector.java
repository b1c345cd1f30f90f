/*
 * Converts each list-response sleep record into a model and appends it to the result's list only
 * when its report time does not exceed timeLimit.
 */
package app.sleep.report;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class SleepDataListCollector implements Consumer<ResGetSleepDataListDto.SleepDataList> {
    public final GetSleepDataListResModel result;
    public final long timeLimit;

    @Override
    public void accept(ResGetSleepDataListDto.SleepDataList sleepDataDto) {
        SleepDataListModel sleepDataModel = new SleepDataListModel();
        sleepDataModel.initWithDto(sleepDataDto);
        // The bound is inclusive, so a reportTime equal to timeLimit is kept. The check reads the
        // model after initWithDto fills it, so that call must come first.
        if (sleepDataModel.reportTime <= timeLimit)
            result.sleepDataListModels.add(sleepDataModel);
    }
}
