/*
 * Binds the smart-study layout so that changes to an observable smart type show or hide parts of
 * the screen. The constructor pulls views out of an 18-slot array filled by mapBindings and then
 * calls invalidateAll. setSmartType and changes from the observable set bits in mDirtyFlags and
 * request a rebind. Bit 0x1 means the type changed and bit 0x2 means everything is invalid.
 * executeBindings reads and clears those bits under the object lock. It then sets the visibility
 * of the panel views, the start-date text and the suggestion text from whether the type equals
 * SmartType.Start or SmartType.End.
 */
package app.data;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.library.R;

import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;

public class SmartStudyBindingImpl extends SmartStudyBinding  {

    /**
     * Maps layout view ids to slots 5 through 17 of the bindings array. Slots 0 through 4 are not
     * listed here and are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297434, 5);
        sViewsWithIds.put(2131297207, 6);
        sViewsWithIds.put(2131297592, 7);
        sViewsWithIds.put(2131297589, 8);
        sViewsWithIds.put(2131297590, 9);
        sViewsWithIds.put(2131296954, 10);
        sViewsWithIds.put(2131297110, 11);
        sViewsWithIds.put(2131297586, 12);
        sViewsWithIds.put(2131297111, 13);
        sViewsWithIds.put(2131297585, 14);
        sViewsWithIds.put(2131297587, 15);
        sViewsWithIds.put(2131297583, 16);
        sViewsWithIds.put(2131297588, 17);
    }
    public final LinearLayout mboundView0;
    public final View panelView;
    public final LinearLayout panelLayout;

    public SmartStudyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, which covers indexes 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SmartStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just smartType at local field id
        // 0. The arguments follow the superclass parameter order, so bindings[4] becomes
        // startDateText and bindings[3] becomes suggestText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.zennolor.healthyhousingsystem.ui.weight.StudyChartView) bindings[6]
            , (com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view carries no
        // leftover marker.
        this.mboundView0.setTag(null);
        this.panelView = (View) bindings[1];
        this.panelView.setTag(null);
        this.panelLayout = (LinearLayout) bindings[2];
        this.panelLayout.setTag(null);
        this.startDateText.setTag(null);
        this.suggestText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Setting the 0x2 bit makes the first executeBindings apply visibility even if
        // setSmartType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits instead of OR-ing them in. Because
                // executeBindings tests the mask 0x3, either bit is enough to run the full pass.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is set. The lock keeps this read consistent
            // with writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id returns false and leaves
        // state unchanged.
        if (1 == variableId) {
            setSmartType((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartType(androidx.databinding.ObservableInt SmartType) {
        // Registers the new observable at local field 0, which replaces the listener on any
        // previous one.
        updateRegistration(0, SmartType);
        this.smartType = SmartType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the smart-type observable, so any other id reports no change.
            case 0 :
                return onChangeSmartType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartType(androidx.databinding.ObservableInt SmartType, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt smartType = this.smartType;

        // Starts at 0, which equals View.VISIBLE. It is only switched to GONE when the type equals
        // End.
        int smartTypeEndViewGoneViewVisible = 0;
        int smartTypeStartViewGoneViewVisible;
        int smartTypeStartViewVisibleViewGone;

        if ((dirtyFlags & 0x3l) != 0) {
            // read SmartType.Start
            int smartTypeStart = SmartStudyActivity.SmartType.Start.value;
            // read SmartType.End
            int smartTypeEnd = SmartStudyActivity.SmartType.End.value;
            // Keeps the listener attached to the observable that this pass is about to read.
            updateRegistration(0, smartType);
            int smartTypeGet;
            if (smartType != null) {
                smartTypeGet = smartType.get();
            } else {
                // A null observable is compared as the value 0.
                smartTypeGet = 0;
            }
            boolean smartTypeIsStart = smartTypeGet == smartTypeStart;
            boolean smartTypeIsNotEnd = smartTypeGet != smartTypeEnd;
            if((dirtyFlags & 0x3l) != 0) {
                if(smartTypeIsStart) {
                        dirtyFlags |= 0x8l;
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x4l;
                        dirtyFlags |= 0x40l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(smartTypeIsNotEnd) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }
            // If the type equals Start, the start-date text becomes GONE and the suggestion text
            // VISIBLE. Any other type gives the reverse.
            smartTypeStartViewGoneViewVisible = smartTypeIsStart ? View.GONE : View.VISIBLE;
            smartTypeStartViewVisibleViewGone = smartTypeIsStart ? View.VISIBLE : View.GONE;
            // If the type equals End, both panelView and panelLayout are hidden. Otherwise they
            // stay VISIBLE.
            if (!smartTypeIsNotEnd) {
                smartTypeEndViewGoneViewVisible = View.GONE;
            }
        } else {
            // When neither bit 0x1 nor 0x2 is set, these values are never applied, because the
            // view updates below are skipped.
            smartTypeStartViewGoneViewVisible = 0;
            smartTypeStartViewVisibleViewGone = 0;
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.panelView.setVisibility(smartTypeEndViewGoneViewVisible);
            this.panelLayout.setVisibility(smartTypeEndViewGoneViewVisible);
            this.startDateText.setVisibility(smartTypeStartViewGoneViewVisible);
            this.suggestText.setVisibility(smartTypeStartViewVisibleViewGone);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites this with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
