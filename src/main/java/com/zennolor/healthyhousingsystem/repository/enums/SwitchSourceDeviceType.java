/*
 * Maps a stored integer to the kind of device that triggered a switch.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

public enum SwitchSourceDeviceType {
    None,
    SceneSwitch,
    PanelRemote;

    /**
     * Out-of-range input clamps to the nearest end, so -1 gives None and 7 gives PanelRemote; null
     * returns null.
     */
    public static SwitchSourceDeviceType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal())
            return None;
        else if (value > PanelRemote.ordinal())
            return PanelRemote;
        else
            return SwitchSourceDeviceType.values()[value];
    }
}
