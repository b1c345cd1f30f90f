package bind.ap.remote;

import com.calsalio.basic.data.http.okhttp.interceptor.HeTLoggerInterceptor;

import java.util.concurrent.TimeUnit;

import p.a0;

import s.c0.a.f_2;
import s.x;

public class ApiClient {
    public static final ApiService service;
    public static HeTLoggerInterceptor loggingInterceptor = new HeTLoggerInterceptor("uuok", true);
    public static a0 httpClient;

    static {
        a0.b_2 builder = new a0.b_2();
        builder.a(loggingInterceptor);
        builder.c(60 * 1000, TimeUnit.SECONDS);
        builder.e(60 * 1000, TimeUnit.SECONDS);
        builder.g(60 * 1000, TimeUnit.SECONDS);

        httpClient = new a0(builder);
        // this first Retrofit instance is built and then discarded
        x.b_2 firstBuilder = new x.b_2();
        firstBuilder.b("http://10.10.1.1");
        firstBuilder.d(httpClient);
        firstBuilder.d.add(s.d0.a.a.a());
        firstBuilder.e.add(f_2.b());
        firstBuilder.c();
        x.b_2 retrofitBuilder = new x.b_2();
        retrofitBuilder.b("http://10.10.1.1");
        a0.b_2 clientBuilder = new a0.b_2();
        clientBuilder.a(loggingInterceptor);
        clientBuilder.c(60 * 1000, TimeUnit.SECONDS);
        clientBuilder.e(60 * 1000, TimeUnit.SECONDS);
        clientBuilder.g(60 * 1000, TimeUnit.SECONDS);
        retrofitBuilder.d(new a0(clientBuilder));
        retrofitBuilder.d.add(s.d0.a.a.a());
        retrofitBuilder.e.add(f_2.b());
        service = retrofitBuilder.c().b(ApiService.class);
    }

    public static ApiClient instance;
}
