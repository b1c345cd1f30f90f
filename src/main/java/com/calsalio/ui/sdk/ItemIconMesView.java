/*
 * Inflates a list row with an icon, a title, two message lines and a right-hand image, and fills
 * it from XML attributes. initView has to run before any setter, because the setters write to the
 * views it looks up. item_mes_type 1 shows the second message line and any other value hides it.
 * The right image is shown unless item_show_right_image is false, and each setter stores its value
 * in the matching field before updating the view.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemIconMesView extends FrameLayout {
    public ImageView iconView, rightImageView;
    public TextView titleView, messageView, message2View;
    public int itemMesType = 0;
    public String itemTitle, itemMes1, itemMes2;
    public Drawable itemIcon;
    public boolean showRightImage;

    public ItemIconMesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView( attrs);
    }

    public ItemIconMesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(  attrs);
    }

    /**
     * The views are looked up before the attribute values are applied, and the TypedArray is
     * recycled only after every value has been read.
     */
    public final void initView(AttributeSet attrs){
        LayoutInflater.from(getContext()).inflate(R.layout.common_item_icon_view, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemIconMesView);
        itemMesType = typedArray.getInt(R.styleable.ItemIconMesView_item_mes_type, itemMesType);
        iconView = (ImageView) findViewById(R.id.item_icon_view_icon);
        titleView = (TextView) findViewById(R.id.item_icon_view_title);
        messageView = (TextView) findViewById(R.id.item_icon_view_mes);
        message2View = (TextView) findViewById(R.id.item_icon_view_mes2);
        rightImageView = (ImageView) findViewById(R.id.item_icon_view_right_image);
        message2View.setVisibility(itemMesType == 1 ? VISIBLE : GONE);

        itemIcon = typedArray.getDrawable(R.styleable.ItemIconMesView_item_icon);
        itemTitle = typedArray.getString(R.styleable.ItemIconMesView_item_title);
        itemMes1 = typedArray.getString(R.styleable.ItemIconMesView_item_mes);
        itemMes2 = typedArray.getString(R.styleable.ItemIconMesView_item_mes2);
        showRightImage = typedArray.getBoolean(R.styleable.ItemIconMesView_item_show_right_image,true);

        setItem_icon(itemIcon);
        setItem_title(itemTitle);
        setItem_mes1(itemMes1);
        setItem_mes2(itemMes2);
        setItem_show_right_image(showRightImage);
        typedArray.recycle();
    }

    public void setItem_icon(Drawable drawable) {
        itemIcon = drawable;
        // A null icon is stored but leaves the view's current image, so an attribute left out of
        // the XML keeps the layout's default; the text setters below follow the same rule.
        if (itemIcon != null) {
            iconView.setImageDrawable(itemIcon);
        }
    }



    public void setItem_mes1(String message1) {
        itemMes1 = message1;
        if (itemMes1 != null) {
            messageView.setText(itemMes1);
        }
    }
    public void setItem_mes2(String message2) {
        itemMes2 = message2;
        if (itemMes2 != null) {
            message2View.setText(itemMes2);
        }
    }
    public void setItem_show_right_image(boolean isShow) {
        showRightImage = isShow;
        // GONE rather than INVISIBLE, so a hidden right image gives up its space.
        rightImageView.setVisibility(showRightImage ? VISIBLE : GONE);
    }
    public void setItem_title(String title) {
        itemTitle = title;
        if (itemTitle != null) {
            titleView.setText(itemTitle);
        }
    }

}
