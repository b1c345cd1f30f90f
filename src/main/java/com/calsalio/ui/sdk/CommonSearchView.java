/*
 * Search bar with two modes: a tappable hint row (type 0) and an input row with clear and cancel
 * buttons (type 1). The mode comes from the search_type attribute and defaults to 1. A hint tap
 * switches to input mode unless a content listener takes over. The clear button empties the field;
 * cancel empties it or runs its own listener, then always hides the keyboard. Edits are watched by
 * a SearchTextWatcher that is handed this view, and a SearchViewCallback can be stored for text
 * changes.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import shared.ui.widget.base.SearchTextWatcher;

public class CommonSearchView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public InputMethodManager inputMethodManager;
    //搜索的提示界面
    public View searchHintView;
    //搜索的输入contet
    public View searchEditView;
    public EditText searchEditText;
    //清除按钮
    public View clearButton;
    //取消按钮
    public TextView cancelButton;
    // 搜索类型 0 -> 显示提示栏 1 -> 显示输入栏
    public int searchType;

    public SearchViewCallback callback;
    public View.OnClickListener contentClickListener;
    public View.OnClickListener cancelClickListener;
    public View rootView;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonSearchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SearchView);
            // Falls back to input mode when the attribute is absent.
            searchType = a.getInt(R.styleable.SearchView_search_type, 1);
            a.recycle();
        } else {
            searchType = 1;
        }

        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as parent with attachToRoot false lets the root's layout attributes be
        // applied before addView attaches it.
        rootView = mInflater.inflate(R.layout.common_search_view, this, false);
        addView(rootView);

        searchHintView = rootView.findViewById(R.id.search_content1);
        searchEditView = rootView.findViewById(R.id.search_content2);
        searchEditText = (EditText) rootView.findViewById(R.id.search_edit);
        clearButton = rootView.findViewById(R.id.search_delete);
        cancelButton = (TextView) rootView.findViewById(R.id.search_cancel);
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchHintView.setOnClickListener(this);

        clearButton.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Applied last, after both rows are found, since it sets their visibility.
        setSearchType(searchType);
    }

    @Override
    public void onClick(View v) {
        if (v == searchHintView) { //搜索栏点击事件
            // With a content listener set, the hint row does not switch to input mode by itself.
            if (contentClickListener == null) {
                setSearchType(1);
            } else {
                contentClickListener.onClick(v);
            }
        } else if (v == clearButton) { //清除按钮点击事件
            searchEditText.setText("");
        } else if (v == cancelButton) {
            if (cancelClickListener == null) {
                // Without a cancel listener, cancel just empties the field; the mode is not
                // changed.
                searchEditText.setText("");
            } else {
                cancelClickListener.onClick(v);
            }

            // 强制隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(
                    searchEditText.getWindowToken(), 0);
        }
    }

    public void setCancelBtnListener(OnClickListener mCancelClickListener) {
        this.cancelClickListener = mCancelClickListener;
    }

    public void setCancleText(String text) {
        cancelButton.setText(text);
    }

    public void setCommonSearchViewCallBack(SearchViewCallback callBack) {
        this.callback = callBack;
    }

    public interface SearchViewCallback {
        void onSearchTextChanged(CharSequence charSequence);
    }

    public void setContentWithNoEditTextListener(OnClickListener click) {
        this.contentClickListener = click;
    }

    public String getEidttableText() {
        return searchEditText.getEditableText().toString();
    }

    public void setSearchType(int type) {
        searchType = type;

        // Other values are stored but leave both rows as they were, e.g. setSearchType(2) changes
        // only the field.
        if (type == 0) {
            searchEditView.setVisibility(View.GONE);
            searchHintView.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            searchEditView.setVisibility(View.VISIBLE);
            searchHintView.setVisibility(View.GONE);
        }
    }
}
