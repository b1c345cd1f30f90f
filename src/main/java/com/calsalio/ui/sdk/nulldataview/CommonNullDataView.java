/*
 * Inflates a shared empty-data layout into this view and forwards clicks on its hint text to a
 * listener supplied by the caller. Until a listener is set, or after it is set to null, those
 * clicks are ignored.
 */
package com.calsalio.ui.sdk.nulldataview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalio.ui.sdk.R;

import common.base.ui.widget.listener.NullDataViewListener;

public class CommonNullDataView extends LinearLayout {

    public NullDataViewListener listener;
    public TextView hintView;

    public CommonNullDataView(Context context) {
        super(context);
        init(context);
    }

    public CommonNullDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonNullDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // attachToRoot true adds the inflated views directly as children of this LinearLayout, so
        // findViewById below can reach the hint.
        LayoutInflater.from(context).inflate(R.layout.common_null_data_view, this, true);
        hintView = (TextView) findViewById(R.id.tv_common_empty_hint);
        hintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so replacing it later takes effect without
                // re-registering the click handler.
                if (listener != null) {
                    listener.onHintClick();
                }
            }
        });
    }

    public void setNullDataViewListener(NullDataViewListener listener) {
        this.listener = listener;
    }
}
