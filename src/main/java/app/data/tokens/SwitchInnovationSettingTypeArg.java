package app.data.tokens;

/**
 * Declares no members; SwitchInnovationSettingToken's constructor takes an instance of it.
 */
public class SwitchInnovationSettingTypeArg {
}
