/*
 * Class with no fields or methods, so its instances carry no state.
 */
package app.placeholder;

public class EmptyHolder {
}
