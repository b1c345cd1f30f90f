/*
 * A stateless Function singleton that casts its input to a blood history entry and returns its
 * measureTime; any other input type throws ClassCastException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;

import java.util.function.Function;

public final class BloodMeasureTimeMapper implements Function {

    public static final BloodMeasureTimeMapper INSTANCE = new BloodMeasureTimeMapper();

    @Override
    public final Object apply(Object o) {
        return ((ResGetHealthHistoryInfoByBloodDto.HealthHistoryList) o).measureTime;
    }
}
