/*
 * Posted by pushDateToWeb; it loads the javascript: URL with no extra headers, which runs the
 * page's callback function.
 */
package app.ui.picker;

public class EvalScriptRunnable implements Runnable {
    public final DatePickerFragment fragment;
    public final String script;

    public EvalScriptRunnable(DatePickerFragment f, String s) {
        this.fragment = f;
        this.script = s;
    }

    @Override
    public void run() {
        fragment.webView.loadUrl(script, null);
    }
}
