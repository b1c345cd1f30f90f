package app.data.tokens;

/**
 * Declares no members; SwitchPleasantSleepSettingToken's constructor takes an instance of it.
 */
public class SwitchPleasantSleepSettingTypeArg {
}
