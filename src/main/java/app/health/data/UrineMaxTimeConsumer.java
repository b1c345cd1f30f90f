/*
 * Keeps the largest urine measureTime seen in slot 0 of the caller's shared array, so the caller
 * can read the running maximum once forEach ends. For example, a start of 0 fed 5, 3 and 9 ends at
 * 9; entries not above the start leave it unchanged.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;

import java.util.function.Consumer;

public final class UrineMaxTimeConsumer implements Consumer {

    public final long[] maxTime;

    public UrineMaxTimeConsumer(long[] maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public final void accept(Object o) {
        final ResGetHealthHistoryInfoByUrineDto.HealthHistoryList historyList = (ResGetHealthHistoryInfoByUrineDto.HealthHistoryList) o;
        if (historyList.measureTime > this.maxTime[0]) {
            this.maxTime[0] = historyList.measureTime;
        }
    }
}
