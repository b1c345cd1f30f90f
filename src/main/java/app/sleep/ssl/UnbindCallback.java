package app.sleep.ssl;

import app.data.api.ResponseCallback;

/**
 * Handle of one sleep sensor unbind: on success the unbind handlers pass result() to listener(),
 * on failure they report code "-1" to it.
 */
public interface UnbindCallback {
    ResponseCallback listener();

    Object result();
}
