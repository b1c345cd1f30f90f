package app.data.tokens;

/**
 * Declares no members; URANListToken's constructor takes an instance of it.
 */
public class URANTypeArg {
}
