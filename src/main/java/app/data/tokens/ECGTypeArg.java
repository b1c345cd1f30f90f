package app.data.tokens;

/**
 * Declares no members; ECGListToken's constructor takes an instance of it.
 */
public class ECGTypeArg {
}
