/*
 * Builds a Retrofit implementation of the given interface on each call. The base URL comes from
 * the lcp.api.base.url system property, falling back to Constants.API_BASE_URL. Each request gets
 * the stored token as its Authorization header, and dates pass through Gson with DATE_FORMAT.
 */
package com.dramebex.lcp.messenger.rest;

import android.content.Context;

import com.dramebex.lcp.messenger.utils.Constants;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    // The one date format app and server share.
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String BASE_URL_PROPERTY = "lcp.api.base.url";

    // One connection pool and dispatcher for every client made here.
    private static final OkHttpClient baseClient = new OkHttpClient();

    public static <S> S createService(Class<S> serviceClass, Context context) {
        // Read on each call, so changing the property redirects only the services created
        // afterwards.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Constants.API_BASE_URL);
        // Captured once, so a service made before login keeps sending no token.
        final String token = PreferenceStore.getToken(context);

        OkHttpClient.Builder httpClient = baseClient.newBuilder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (token != null) {
                    // Sends the raw token with no scheme prefix and replaces any Authorization
                    // header already set.
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            }
        });

        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
