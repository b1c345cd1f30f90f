package app.data.tokens;

/**
 * Declares no members; InnovationSettingListToken's constructor takes an instance of it.
 */
public class InnovationSettingTypeArg {
}
