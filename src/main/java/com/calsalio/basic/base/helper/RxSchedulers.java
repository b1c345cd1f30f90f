/*
 * Static factories of Transformers for compose. Each subscribes upstream on the io scheduler and
 * delivers on the Android main thread, and one also unwraps an ApiResult.
 */
package com.calsalio.basic.base.helper;

import com.calsalio.basic.model.ApiResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Observable transformers: work on the io scheduler, results on the main thread.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** io_main that also unwraps an ApiResult: its data on code 0, else an error carrying code and msg. */
    public static <T> Observable.Transformer<ApiResult<T>, T> _io_main() {
        // flatMap runs on the io thread, because subscribeOn affects the whole upstream chain. A
        // non-zero code, e.g. 401 with msg "x", becomes an error with the message "401:x".
        return observable -> observable.flatMap(result -> result.getCode() == 0
                ? Observable.just(result.getData())
                : Observable.<T>error(new IllegalStateException(result.getCode() + ":" + result.getMsg())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> apply_io_main() {
        // Returns the same transformer as io_main.
        return io_main();
    }
}
