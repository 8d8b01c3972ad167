package com.zensavia.animationeffect.heartphotoeffectwithmusic.model;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit instance. Every call passes an absolute @Url, so the base URL is never used.
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Built on the first call and reused afterwards. Retrofit requires a base URL ending in "/"
     * even when every call overrides it.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
