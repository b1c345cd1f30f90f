/*
 * Keeps in element 0 of the caller's array the list-response sleep type with the lowest sequence.
 */
package app.sleep.report;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class EarliestSleepTypeListKeeper implements Consumer<ResGetSleepDataListDto.SleepTypeList> {
    public final ResGetSleepDataListDto.SleepTypeList[] sleepTypeSlot;

    @Override
    public void accept(ResGetSleepDataListDto.SleepTypeList sleepType) {
        // An empty slot takes the first entry, and ties keep the earlier one.
        if ((null == sleepTypeSlot[0]) || (sleepTypeSlot[0].sequence > sleepType.sequence))
            sleepTypeSlot[0] = sleepType;
    }
}
