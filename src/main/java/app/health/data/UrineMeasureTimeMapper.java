/*
 * A stateless Function singleton that casts its input to a urine history entry and returns its
 * measureTime; any other input type throws ClassCastException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;

import java.util.function.Function;

public final class UrineMeasureTimeMapper implements Function {

    public static final UrineMeasureTimeMapper INSTANCE = new UrineMeasureTimeMapper();

    @Override
    public final Object apply(Object o) {
        return ((ResGetHealthHistoryInfoByUrineDto.HealthHistoryList) o).measureTime;
    }
}
