package com.ralronix.app.jinrirong.config;

import com.ralronix.app.jinrirong.model.AssessState;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PopBean;
import com.ralronix.app.jinrirong.model.ProductRecommandDetail;
import com.ralronix.app.jinrirong.model.ShoreMore;
import com.ralronix.app.jinrirong.model.UpdateBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's methods: queries are GET api/&lt;method&gt;, submissions POST a JSON body.
 */
public interface ApiService {

    @GET("api/getPopInfo")
    Observable<HttpRespond<PopBean>> getPopInfo(@Query("client") String client, @Query("ver") String ver,
                                                @Query("package") String pkg);

    @POST("api/productStatistics")
    Observable<HttpRespond> productStatistics(@Body RequestBody body);

    @GET("api/checkUpdate")
    Observable<HttpRespond<UpdateBean>> checkUpdate(@Query("client") String client, @Query("ver") String ver,
                                                    @Query("package") String pkg, @Query("type") String type,
                                                    @Query("uid") String uid);

    @POST("api/sendAddressAndIP")
    Observable<String> sendAddressAndIP(@Body RequestBody body);

    @GET("api/getShowMore")
    Observable<HttpRespond<ShoreMore>> getShowMore(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver, @Query("uid") String uid);

    @GET("api/getTestState")
    Observable<HttpRespond<AssessState>> getTestState(@Query("client") String client, @Query("package") String pkg,
                                                      @Query("ver") String ver);

    @GET("api/getDetail")
    Observable<HttpRespond<ProductRecommandDetail>> getDetail(@Query("client") String client, @Query("ver") String ver,
                                                              @Query("package") String pkg, @Query("id") String id);
}
