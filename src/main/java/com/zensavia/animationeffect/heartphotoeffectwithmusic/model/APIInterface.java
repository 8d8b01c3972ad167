/*
 * Declares the Retrofit calls used to load the video feeds: each takes a full request URL through
 * @Url and returns the body as an untyped Object for the caller to parse.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {

    @GET
    Call<Object> getvideo(@Url String url);

    @GET
    @Headers("x-app-version:10003")
    Call<Object> getvideoMax(@Url String url);

    @POST
    @FormUrlEncoded
    Call<Object> getvideo(@Url String url,@Field("oklol") String oklol);


}
