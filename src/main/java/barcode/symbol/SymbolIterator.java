/*
 * Walks a chain of zbar symbols one at a time: each next() returns the current symbol and moves on
 * by asking that symbol for the native handle of its successor, where a zero handle ends the walk.
 */
package barcode.symbol;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;

public class SymbolIterator implements Iterator
{
    // symbol returned by the next call to next(), null at the end
    public Symbol current;

    public SymbolIterator(Symbol symbol)
    {
        current = symbol;
    }

    @Override
    public boolean hasNext()
    {
        return ((current != null));
    }

    @Override
    public Object next()
    {
        Symbol sym = current;
        long res;

        if(sym == null)
            throw(new NoSuchElementException("access past end of SymbolIterator"));

        res = sym.next();
        // A zero handle means there is no successor, so hasNext() turns false after this call.
        if(res != 0)
            current = new Symbol(res);
        else
            current = null;

        return sym;
    }

    @Override
    public void remove()
    {
        throw(new UnsupportedOperationException("SymbolIterator is immutable"));
    }
}
