/*
 * Tracks the sleep type with the smallest sequence seen so far, holding it in element 0 of the
 * shared array.
 */
package app.sleep.report;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class EarliestSleepTypeKeeper implements Consumer<ResGetSleepDataDto.SleepTypeList> {
    public final ResGetSleepDataDto.SleepTypeList[] sleepTypeSlot;

    @Override
    public void accept(ResGetSleepDataDto.SleepTypeList sleepType) {
        // The comparison is strict, so on equal sequences the first entry seen stays.
        if ((null == sleepTypeSlot[0]) || (sleepTypeSlot[0].sequence > sleepType.sequence))
            sleepTypeSlot[0] = sleepType;
    }
}
