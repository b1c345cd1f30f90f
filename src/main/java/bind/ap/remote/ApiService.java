package bind.ap.remote;

import java.util.Map;

import p.f0;

import rx.Observable;

import http.annotation.d_2;
import http.annotation.e_2;
import http.annotation.o_2;
import http.annotation.s_2;

public interface ApiService {

    @e_2
    @o_2("{path}")
    Observable<f0> postRequest(@s_2("path") String url, @d_2 Map<String, String> params);
}
