/*
 * Base activity that pairs a screen with a presenter and a model. The parent's onCreate inflates
 * the layout from getLayoutId. This class then binds views with ButterKnife, obtains the presenter
 * and model through TUtil, links them, and finally calls initView. onResume retries the lookup if
 * no presenter was obtained, onStart forwards to the presenter, and onDestroy notifies the
 * presenter before unbinding the views.
 */
package com.calsalio.basic.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calsalio.basic.base.util.TUtil;

/**
 * Activity的基类，通过泛型创建Presenter和Model
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends HetBaseActivity {

    public T mPresenter;
    public E mModel;

    abstract public int getLayoutId();

    @Override
    public int getActivityLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate, because the parent calls setContentView there;
        // binding earlier would find no views to bind.
        ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getTM(this, 1);
        initPresenter();

        initView();
    }

    private void initPresenter() {
        // The model is handed over only when a presenter exists, so a model without a presenter
        // stays unattached.
        if (mPresenter != null) {
            mPresenter.setActivity(this);
            if (mModel != null) {
                mPresenter.setVM(this, mModel);
            }
        }
    }

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but presenter and model are fetched and bound only when no
        // presenter exists yet.
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getTM(this, 1);
            initPresenter();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        TUtil.setActivity(this, 1);
        if (mPresenter != null)
            mPresenter.onStart();
    }
}
