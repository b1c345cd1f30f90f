package app.data.api;

import s.w;

public interface ResponseCallback<T> {
    void onResponse(w<T> response);
    void onFailure(Throwable t);
}
