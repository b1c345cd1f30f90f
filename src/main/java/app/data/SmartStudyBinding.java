/*
 * Abstract data-binding base for the smart-study screen layout. It keeps the observable smart type
 * and the two text views whose visibility follows it. Subclasses supply setSmartType and the logic
 * that applies visibility.
 */
package app.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennolor.healthyhousingsystem.ui.weight.StudyChartView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public abstract class SmartStudyBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public ObservableInt smartType;
    public final TextView startDateText;
    public final TextView suggestText;

    static {
        // The constant is assigned here rather than at its declaration, so its value is 0 whenever
        // the class has been loaded.
        DEFAULT_VALUE = 0;
    }

    /**
     * Of all the views passed in, only startDateText and suggestText are stored. The superclass
     * receives the binding component, the root view and the number of observed local fields.
     */
    public SmartStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adviceLayout, TextView adviceSubTitleText, TextView adviceTitleText, StudyChartView chart,
            TitleBarView titleBar, TextView endDateText, TextView startDateText,
            TextView paletteExample1Weird, TextView paletteExample2ValueText, TextView paletteExample2Weird,
            TextView paletteExample3ValueText, TextView paletteExample3Weird, TextView paletteExample4ValueText,
            TextView suggestText, TextView paletteExample5ValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startDateText = startDateText;
        this.suggestText = suggestText;
    }

    /**
     * Implementations are expected to start observing the given ObservableInt and to schedule a
     * rebind.
     */
    public abstract void setSmartType(ObservableInt smartType);
}
