/*
 * Settings row inflated from layout_edit_item_view, holding a title, subtitle, editable scene
 * name, switch and arrow image. XML attributes set the initial texts and which parts show, and
 * public setters change text, colours and clickability later. Instance state is handled as one
 * unit: the framework's per-child dispatch is cut off, and this view stores all its children's
 * states inside its own SavedState. The same layout inflated in several rows then keeps each row's
 * child states apart.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

public class EditItemView extends RelativeLayout {

    public RelativeLayout clickLayout;
    public EditText sceneNameView;
    public CustomSwitchCompat switchView;
    public ImageView nextImageView;
    public TextView titleView;
    public TextView subtitleView;

    /**
     * Does not inflate the layout, so every child field stays null; the setters need the
     * two-argument constructor.
     */
    public EditItemView(Context context) {
        super(context);
    }

    @SuppressLint("ResourceAsColor")
    public EditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated children directly under this layout, where the
        // findViewById calls below look for them.
        LayoutInflater.from(context).inflate(R.layout.layout_edit_item_view, this, true);

        clickLayout = findViewById(R.id.click_layout);
        RelativeLayout sceneNameLayout = findViewById(R.id.linear_scene);
        switchView = findViewById(R.id.switch_custom);
        titleView = findViewById(R.id.txt_title);
        subtitleView = findViewById(R.id.txt_subtitle);
        sceneNameView = findViewById(R.id.edit_scene);
        nextImageView = findViewById(R.id.img_next);
        // Attributes are read by raw index into the EditItemView styleable. Indices 5, 2, 6, 7, 0
        // and 4 must match the order in which its attributes are declared.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditItemView);
        // ********************** Title ********************** //
        String titleContent = typedArray.getString(5);
        titleView.setText(titleContent);
        // ********************** Subtitle ********************** //
        String subtitleContent = typedArray.getString(2);
        subtitleView.setText(subtitleContent);
        // ********************** TitleView Visibility ********************** //
        boolean isTitleVisible = typedArray.getBoolean(6, true);
        if (isTitleVisible) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        // ********************** ClickLayout Visibility ********************** //
        boolean isClickVisible = typedArray.getBoolean(7, true);
        if (isClickVisible) {
            clickLayout.setVisibility(VISIBLE);
        } else {
            clickLayout.setVisibility(GONE);
        }

        // ********************** SceneNameView Visibility ********************** //
        boolean isSceneVisible = typedArray.getBoolean(0, false);
        if (isSceneVisible) {
            sceneNameLayout.setVisibility(VISIBLE);
        } else {
            sceneNameLayout.setVisibility(GONE);
        }

        // ********************** SwitchView Visibility ********************** //
        boolean isSwitchVisible = typedArray.getBoolean(4, false);
        if (isSwitchVisible) {
            switchView.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(GONE);
        }

        // Must come after the last attribute read, because a recycled TypedArray can't be read.
        typedArray.recycle();
    }

    //只恢复自身的状态，子view的状态在onRestoreInstanceState中恢复
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Every child's state id is the same in each row built from this layout. Keeping those
        // states out of the shared container stops one row's entries from overwriting another's.
        dispatchThawSelfOnly(container);
    }

    //只保存自身的状态，子view的状态在onSaveInstanceState中保存
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    /** 恢复数据 */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast holds only for state produced by this class's onSaveInstanceState.
        SavedState ss = (SavedState) state;

        // The superclass state must go back first so the View part of this layout is restored
        // before its children.
        super.onRestoreInstanceState(ss.getSuperState());
        //读取view的值
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.restoreHierarchyState(ss.childrenStates);
        }
    }

    /** 保存数据 */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // A fresh array on every save; each child writes under its view id, and children without
        // an id save nothing.
        ss.childrenStates = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.saveHierarchyState(ss.childrenStates);
        }
        return ss;
    }

    //Save所需要的类
    public static class SavedState extends BaseSavedState {
        /**
         * Maps child view ids to their saved Parcelable states.
         */
        public SparseArray childrenStates;


        //从父类的Parcelable进行初始化
        public SavedState(Parcelable superState) {
            super(superState);
        }

        //从Parcel进行反序列化操作，第二个参数是类加载器
        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // The loader lets the child state classes in the array be instantiated.
            childrenStates = in.readSparseArray(loader);
        }


        /** 进行序列化操作 */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order (superclass fields, then the array) must match the read order in the
            // Parcel constructor.
            out.writeSparseArray(childrenStates);
        }


        /** 用于从Parcel反解析当前类的对象 */
        public static final ClassLoaderCreator<SavedState> CREATOR =
                new ClassLoaderCreator<SavedState>() {

                    /**
                     * 进行实例化操作，这里进行的是从Parcel到当前类的反解析，使用给定的类加载器
                     * @param parcel 序列化Parcel对象
                     * @param loader 类加载器
                     */
                    @Override
                    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
                        return new SavedState(parcel, loader);
                    }

                    /**
                     * 进行实例化操作，这里进行的是从Parcel到当前类的反解析
                     * @param parcel 序列化Parcel对象
                     */
                    @Override
                    public SavedState createFromParcel(Parcel parcel) {
                        // Delegates with a null loader.
                        return createFromParcel(parcel, null);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

    }

    public void setTitle(String titleContent){
        titleView.setText(titleContent);
    }

    public void setSubtitle(String subtitleContent){
        subtitleView.setText(subtitleContent);
    }

    public void setSceneName(String sceneNameContent) {sceneNameView.setText(sceneNameContent);}

    /**
     * Caps the subtitle's width in ems before setting the text.
     */
    public void setSubtitleWithMaxEms(String subtitleContent, int num){
        subtitleView.setMaxEms(num);
        subtitleView.setText(subtitleContent);
    }

    public String getSubtitle(){
        return subtitleView.getText().toString();
    }

    public void setSwitchChecked(boolean isChecked){
        switchView.setChecked(isChecked);
    }

    public boolean getSwitchChecked(){
        return switchView.isChecked();
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener){
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setLayoutListener(View.OnClickListener onClickListener){
        clickLayout.setOnClickListener(onClickListener);
    }

    /**
     * Only the title and arrow change; the subtitle and switch keep their alpha.
     */
    public void setInfoAlpha(float alpha){
        titleView.setAlpha(alpha);
        nextImageView.setAlpha(alpha);
    }

    /**
     * Changes clickability together with the text colours and the arrow image. Android's
     * setOnClickListener makes a view clickable again, so calling setLayoutListener after
     * setClickEnabled(false) re-enables the row. setChecked still changes the switch while its
     * clicks are off.
     */
    public void setClickEnabled(boolean isEnabled){
        if (isEnabled) {
            clickLayout.setClickable(true);
            titleView.setTextColor(getContext().getColor(R.color.item_title_enabled));
            subtitleView.setTextColor(getContext().getColor(R.color.item_subtitle_enabled));
            nextImageView.setBackgroundResource(R.drawable.ic_btn_icon_bignext_on_whitecard_30x30);
            switchView.setClickable(true);
        } else {
            clickLayout.setClickable(false);
            titleView.setTextColor(getContext().getColor(R.color.item_title_disabled));
            subtitleView.setTextColor(getContext().getColor(R.color.item_subtitle_disabled));
            nextImageView.setBackgroundResource(R.drawable.ic_btn_icon_bignext_on_whitecard_invalid_30x30);
            switchView.setClickable(false);
        }
    }

    /**
     * GONE also frees the arrow's layout space.
     */
    public void setNextImgVisible(boolean isVisible){
        if (isVisible) {
            nextImageView.setVisibility(View.VISIBLE);
        } else {
            nextImageView.setVisibility(View.GONE);
        }
    }

}
