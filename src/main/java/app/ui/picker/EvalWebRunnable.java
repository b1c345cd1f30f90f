/*
 * Posted for DatePickerFragment2; it loads the given javascript: URL in that fragment's web view
 * with no extra headers.
 */
package app.ui.picker;

public class EvalWebRunnable implements Runnable {
    public final DatePickerFragment2 fragment;
    public final String script;

    public EvalWebRunnable(DatePickerFragment2 f, String script) {
        this.fragment = f;
        this.script = script;
    }

    @Override
    public void run() {
        fragment.webView.loadUrl(script, null);
    }
}
