/*
 * Mutable holder for one control row, read by the settings adapter and the home switch listener;
 * values holds the command keys, and type selects the switch branch.
 */
package innovation.model;

public class ControlItem {

    public int type;
    public String name;
    public String[] values;
    public int extraValue;
    public int enabled;
    public int titleRes;
    public int stepValue;
    public int timerFlag;

    public ControlItem() {

    }

    public ControlItem(int type, String name, String[] values, int extraValue, int enabled, int titleRes, int stepValue, int timerFlag) {
        this.type = type;
        this.name = name;
        this.values = values;
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.timerFlag = timerFlag;
    }

}
