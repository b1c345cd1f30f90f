package app.data.tokens;

/**
 * Declares no members; BodyFatListToken's constructor takes an instance of it.
 */
public class BodyFatTypeArg {
}
