/*
 * A stateless Function singleton that casts its input to a fat history entry and returns its
 * measureTime; any other input type throws ClassCastException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;

import java.util.function.Function;

public final class FatMeasureTimeMapper implements Function {

    public static final FatMeasureTimeMapper INSTANCE = new FatMeasureTimeMapper();

    @Override
    public final Object apply(Object o) {
        return ((ResGetHealthHistoryInfoByFatDto.HealthHistoryList) o).measureTime;
    }
}
