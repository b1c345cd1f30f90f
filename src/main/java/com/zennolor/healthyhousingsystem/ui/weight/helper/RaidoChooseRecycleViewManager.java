/*
 * Enum singleton holding two lists of selectable choices, five temperature options and three time
 * options, each bound to a RecyclerView grid through RadioChooseAdapter. The adapter forwards the
 * tapped position to a SelectListener. The selection flags live in the ChoiceItem objects given to
 * the adapters, and the getters read them to derive a temperature level, a time code and whether
 * the time and submit items should show. setTemperate and setTime must run before any getter,
 * because the lists are null until then.
 */
package com.zennolor.healthyhousingsystem.ui.weight.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.weight.radiochoose.RadioChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public enum RaidoChooseRecycleViewManager {

    INSTANCE;

    public interface SelectListener {
        void onSelect(int index);
    }

    private List<ChoiceItem> listTemperate;
    private List<ChoiceItem> listTime;

    public boolean getTemperateSelect(int posotion) {
        return listTemperate.get(posotion).selected;
    }

    /**
     * Returns the 1-based position of the first selected temperature, or 0 when none is selected;
     * for example, a selection at index 3 gives 4.
     */
    public int getTemperature() {
        for (int i = 0; i < listTemperate.size(); i++) {
            if (listTemperate.get(i).selected)
                return i+1;
        }
        return 0;
    }

    /**
     * Adds position+1 for each selected time option, but a selected third option (index 2) resets
     * the total to 4. Index 0 alone gives 1, index 1 alone gives 2, both give 3, and any set
     * containing index 2 gives 4, since it is the last of the three.
     */
    public int getTime() {
        int time = 0;
        for (int i = 0; i < listTime.size(); i++) {
            if (listTime.get(i).selected) {
                time += (i + 1);
                if (i == 2)
                    time = 4;
            }
        }
        return time;
    }

    public boolean getTimeSelect(int position) {
        return listTime.get(position).selected;
    }

    public void setTemperate(Context context, RecyclerView recyclerView, final SelectListener listener) {
        listTemperate = new ArrayList<>();
        listTemperate.add(new ChoiceItem(context.getString(2131755172), 2131231000, 2131231001));
        listTemperate.add(new ChoiceItem(context.getString(2131755406), 2131231012, 2131231013));
        listTemperate.add(new ChoiceItem(context.getString(2131755173), 2131231002, 2131231003));
        listTemperate.add(new ChoiceItem(context.getString(2131755407), 2131231014, 2131231015));
        listTemperate.add(new ChoiceItem(context.getString(2131755355), 2131231004, 2131231005));
        RadioChooseAdapter adapter = new RadioChooseAdapter(listTemperate, true, new RadioChooseAdapter.OnRadioItemChangeListener() {
            @Override
            public void onItemSelected(int position) {
                listener.onSelect(position);
            }
        });
        // Five columns for five items keeps the temperature choices in one row; setTime uses three
        // columns for its three items.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
    }

    public void setTime(Context context, RecyclerView recyclerView, final SelectListener listener) {
        listTime = new ArrayList<>();
        listTime.add(new ChoiceItem(context.getString(2131755668), 2131231008, 2131231009));
        listTime.add(new ChoiceItem(context.getString(2131755669), 2131231006, 2131231007));
        listTime.add(new ChoiceItem(context.getString(2131755670), 2131231011, 2131231010));
        RadioChooseAdapter adapter = new RadioChooseAdapter(listTime, false, new RadioChooseAdapter.OnRadioItemChangeListener() {
            @Override
            public void onItemSelected(int position) {
                listener.onSelect(position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    public void setTimeSelect(int position,boolean isSelect){
        listTime.get(position).selected = isSelect;
    }

    public boolean showSubmitItem() {
        // Index 2 alone is enough to submit. Any other temperature also needs a nonzero time, and
        // no selection returns false.
        if (listTemperate.get(2).selected) {
            return true;
        } else if (listTemperate.get(0).selected || listTemperate.get(1).selected || listTemperate.get(3).selected || listTemperate.get(4).selected) {
            return 0 != getTime();
        }
        return false;
    }

    public boolean showTimeItem() {
        return listTemperate.get(0).selected || listTemperate.get(1).selected || listTemperate.get(3).selected || listTemperate.get(4).selected;
    }

    public class ChoiceItem {
        public ChoiceItem(String str, int normal, int select) {
            label = str;
            selectedIcon = select;
            normalIcon = normal;
        }

        public boolean selected = false;
        public String label;
        public int selectedIcon;
        public int normalIcon;
    }
}
