package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import net.sourceforge.zbar.Symbol;

/**
 * Stand-in for BGAQRCode's ZBarView (not served by any registry): the ZBar-backed scanner view. Decoded text
 * handed to onDecodedText (there is no camera) goes through a ZBar symbol chain, and the first symbol's data is
 * the result, as ZBar reports one symbol per code found.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected String processResult(String text) {
        Symbol symbol = new Symbol(Symbol.create(text, 0));
        String data = symbol.getData();
        Symbol.release(symbol);
        return data;
    }
}
