package com.zennolor.healthyhousingsystem.repository.enums;

/**
 *睡眠の状態のタイプ
 */
public enum SleepTypeID {

    /**
     * Undefined.
     */
    none,
    /**
     * Reserved 1
     */
    reserved1,
    /**
     * Healthy sleep type.
     */
    healthy,
    /**
     * Shallow sleep type.
     */
    tossAndTurn,
    /**
     * Many awakenings type.
     */
    frequentAwakening,
    /**
     * Early awakening type.
     */
    early,
    /**
     * Reserved 2
     */
    reserved2,
    /**
     * Night owl type.
     */
    nightOwlType,
    /**
     * Bed time type.
     */
    bed,
    /**
     * Drowsiness type.
     */
    insomnia,
    /**
     * Sleeplessness type.
     */
    sleepless,
    /**
     * Sleep debility type.
     */
    debilitating,
    /**
     * Circadian clock disorder type.
     */
    circadianClockDisorder,
    /**
     * Respiratory disorder type.
     */
    respiratoryDisorder,
    /**
     * Integrated type.
     */
    comprehensive,
    /**
     * Awakening type.
     */
    lethargy;

    /**
     * Reads an ordinal. reserved1 (1) and reserved2 (6) take up positions, and removing them would
     * shift every later number; for example, 7 is nightOwlType. Negatives clamp to none, values
     * above 15 clamp to lethargy, and null returns null.
     */
    public static SleepTypeID getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < none.ordinal()) {
            return none;
        }
        if (value > lethargy.ordinal()) {
            return lethargy;
        }
        return SleepTypeID.values()[value];
    }
}
