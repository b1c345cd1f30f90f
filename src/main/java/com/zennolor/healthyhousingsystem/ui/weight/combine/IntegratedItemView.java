/*
 * List item inflated from layout_integrated_item_view, with a background, head image, title,
 * subtitle, arrow and radio button. XML attributes read through the generated styleable constants
 * set the initial content, colours and visibilities, and the setters adjust them later. Hidden
 * parts use INVISIBLE, so the row keeps their space. Instance state is kept per row: the
 * framework's per-child dispatch is cut off, and all children's states are bundled into this
 * view's own SavedState.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

import app.cache.LineWrapListener;
import app.cache.LoginIntents;

public class IntegratedItemView extends RelativeLayout {
    /* Data */
    public ImageView arrowView;
    public RelativeLayout itemLayout;
    public RadioButton radioButton;
    public TextView titleView, subtitleView;

    /**
     * Delegates with null attributes, so the layout is still inflated and every attribute takes
     * its default.
     */
    public IntegratedItemView(Context context) {
        this(context, null);
    }

    @SuppressLint({"ResourceAsColor", "Recycle", "UseCompatLoadingForDrawables"})
    public IntegratedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_integrated_item_view, this, true);

        itemLayout = findViewById(R.id.integrated_layout);
        titleView = findViewById(R.id.integrated_title);
        subtitleView = findViewById(R.id.integrated_subtitle);
        arrowView = findViewById(R.id.integrated_arrow);
        ImageView headImageView = findViewById(R.id.img_head);
        radioButton = findViewById(R.id.radio);
        // With null attrs every read below returns its default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegratedItemView);

        // ********************** LayoutBackground ********************** //
        int layoutBackColor = typedArray.getResourceId(R.styleable.IntegratedItemView_iiv_layoutBackground, R.color.text_card_normal);
        itemLayout.setBackgroundResource(layoutBackColor);

        // ********************** HeadImage ********************** //
        int headImg = typedArray.getResourceId(R.styleable.IntegratedItemView_iiv_headImage,
                R.drawable.ic_card_ic_toilet_120x100);
        headImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Uses the toilet card image when no head image is given.
        headImageView.setImageDrawable(context.getDrawable(headImg));

        // ********************** Title ********************** //
        String titleString = typedArray.getString(R.styleable.IntegratedItemView_iiv_title);
        titleView.setText(titleString);

        // Both text colours default to integrated_text_enabled.
        int titleColor = typedArray.getColor(R.styleable.IntegratedItemView_iiv_titleColor,
                getContext().getColor(R.color.integrated_text_enabled));
        titleView.setTextColor(titleColor);

        // ********************** Subtitle ********************** //
        String subtitleString = typedArray.getString(R.styleable.IntegratedItemView_iiv_subtitle);
        subtitleView.setText(subtitleString);

        int subtitleColor = typedArray.getColor(R.styleable.IntegratedItemView_iiv_subtitleColor,
                getContext().getColor(R.color.integrated_text_enabled));
        subtitleView.setTextColor(subtitleColor);

        // The subtitle and radio button default to hidden; the arrow defaults to shown.
        boolean isSubtitleVisible = typedArray.getBoolean(R.styleable.IntegratedItemView_iiv_subtitleVisible, false);
        if (isSubtitleVisible) {
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(INVISIBLE);
        }

        // ********************** Arrow ********************** //
        boolean isArrowVisible = typedArray.getBoolean(R.styleable.IntegratedItemView_iiv_arrowVisible, true);
        if (isArrowVisible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }

        // ********************** RadioButton ********************** //
        boolean isRadioVisible = typedArray.getBoolean(R.styleable.IntegratedItemView_iiv_radioVisible, false);
        if (isRadioVisible) {
            radioButton.setVisibility(VISIBLE);
        } else {
            radioButton.setVisibility(INVISIBLE);
        }

        // Must come after the last attribute read.
        typedArray.recycle();
    }

    //只恢复自身的状态，子view的状态在onRestoreInstanceState中恢复
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Children share ids across rows built from this layout, so their states live in this
        // view's SavedState instead of the shared container.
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
        SavedState ss = (SavedState) state;

        // The superclass state must be restored before the children.
        super.onRestoreInstanceState(ss.getSuperState());
        //读取view的值
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each child picks out of the whole array only the entries saved under its own id.
            view.restoreHierarchyState(ss.childrenStates);
        }
    }

    /** 保存数据 */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // A fresh array on every save; children without an id add nothing.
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
            // The loader lets the child state classes be found when unparcelling.
            childrenStates = in.readSparseArray(loader);
        }


        /** 进行序列化操作 */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Must mirror the read order of the Parcel constructor.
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

    public void setTitle(String titleStr){
        // The title passes through LoginIntents.toDisplayText before it is shown. Each call adds
        // one more LineWrapListener, bound to titleView, to the view tree observer.
        titleStr = LoginIntents.toDisplayText(titleStr);
        titleView.setText(titleStr);
        titleView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new LineWrapListener(titleView));
    }

    public void setSubtitle(String subtitle){
        // Passes through the same LoginIntents.toDisplayText conversion as the title.
        subtitle = LoginIntents.toDisplayText(subtitle);
        subtitleView.setText(subtitle);
    }

    public RadioButton getRadioButton(){
        return radioButton;
    }

    @Override
    @SuppressLint("ResourceType")
    public void setBackgroundResource(int backgroundId){
        // Redirects the background to the inner itemLayout, so callers style the row and not this
        // outer layout.
        itemLayout.setBackgroundResource(backgroundId);
    }

    public void setClickListener(OnClickListener clickListener){
        // The listener goes on the inner layout, so taps on the row area reach it.
        itemLayout.setOnClickListener(clickListener);
    }

    public void setArrowVisible(boolean isArrowVisible){
        if (isArrowVisible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }
    }

    public void setRadiobuttonVisible(boolean isRadioVisible) {
        if (isRadioVisible) {
            radioButton.setVisibility(VISIBLE);
        } else {
            radioButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only the title and subtitle colours differ between the two states; the arrow drawable is the
     * same in both, and clickability is not changed.
     */
    public void setItemStatus(boolean isItemClickable){
        if (isItemClickable) {
            titleView.setTextColor(getContext().getColor(R.color.integrated_text_enabled));
            subtitleView.setTextColor(getContext().getColor(R.color.integrated_text_enabled));
            arrowView.setBackgroundResource(R.drawable.ic_btn_icon_bignext_oncard_30x30);
        } else {
            titleView.setTextColor(getContext().getColor(R.color.integrated_text_disabled));
            subtitleView.setTextColor(getContext().getColor(R.color.integrated_text_disabled));
            arrowView.setBackgroundResource(R.drawable.ic_btn_icon_bignext_oncard_30x30);
        }
    };
}
