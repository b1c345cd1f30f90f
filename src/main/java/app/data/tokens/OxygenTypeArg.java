package app.data.tokens;

/**
 * Declares no members; OxygenListToken's constructor takes an instance of it.
 */
public class OxygenTypeArg {
}
