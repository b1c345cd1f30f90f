/*
 * A stateless Function singleton that casts its input to an ECG history entry and returns its
 * measureTime; any other input type throws ClassCastException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;

import java.util.function.Function;

public final class EcgMeasureTimeMapper implements Function {

    public static final EcgMeasureTimeMapper INSTANCE = new EcgMeasureTimeMapper();

    @Override
    public final Object apply(Object o) {
        return ((ResGetHealthHistoryInfoByECGDto.HealthHistoryList) o).measureTime;
    }
}
