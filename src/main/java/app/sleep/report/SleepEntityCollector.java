package app.sleep.report;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import app.data.model.DeviceBaseInfo;
import app.data.model.RecordEntity;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

/**
 * Counterpart of SleepDataListCollector for stored records. Records whose openId is null or empty (days stored without a report)
 * are never added.
 */
@RequiredArgsConstructor
public final class SleepEntityCollector implements Consumer<RecordEntity> {
    public final GetSleepDataListResModel result;
    public final long timeLimit;

    @Override
    public void accept(RecordEntity record) {
        DeviceBaseInfo entity = record;
        // Entries without content are skipped
        if (TextUtils.isEmpty(entity.openId)) return;
        SleepDataListModel sleepDataModel = new SleepDataListModel();
        sleepDataModel.initWithEntity(entity);
        // The filter reads the entity's reportTime, not the built model's. The bound is inclusive,
        // so a record equal to timeLimit is kept.
        if (entity.reportTime <= timeLimit)
            result.sleepDataListModels.add(sleepDataModel);
    }
}
