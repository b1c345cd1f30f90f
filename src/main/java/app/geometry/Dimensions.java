/*
 * Type with a constructor taking two ints, and no fields or methods.
 */
package app.geometry;

public class Dimensions {
    public   Dimensions(int x ,int y){}
}
