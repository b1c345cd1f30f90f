/*
 * A generic callback that receives either a Retrofit Response of T or the Throwable that ended the
 * call.
 */
package app.data.api;

import retrofit2.Response;

public interface ResponseCallback<T> {
    void onResponse(Response<T> response);
    void onFailure(Throwable t);
}
