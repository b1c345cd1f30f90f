package app.data.tokens;

/**
 * Declares no members; LightSettingListToken's constructor takes an instance of it.
 */
public class LightSettingTypeArg {
}
