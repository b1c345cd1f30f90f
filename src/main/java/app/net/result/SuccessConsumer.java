/*
 * A Consumer that wraps its stored BaseResModel in a Retrofit success Response and passes it to
 * onResponse of each ResponseCallback it is given; each call builds a new Response around the same
 * model.
 */
package app.net.result;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;

import app.data.api.ResponseCallback;

import java.util.function.Consumer;

import retrofit2.Response;

public final class SuccessConsumer implements Consumer {
    public final BaseResModel response;

    public SuccessConsumer(BaseResModel response) {
        this.response = response;
    }

    @Override
    public final void accept(Object o) {
        ((ResponseCallback) o).onResponse(Response.success(this.response));
    }
}
