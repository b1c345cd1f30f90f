package app.innovation.support;

import android.graphics.drawable.Drawable;

/**
 * Declares no members of its own.
 */
public class DrawableTarget implements g.e.a.o.b_2<Drawable> {
}
