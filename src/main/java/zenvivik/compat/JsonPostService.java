/*
 * Declares Retrofit POST calls whose relative path is supplied per call and whose response body is
 * parsed as a Gson JsonElement delivered through an RxJava Observable; encoded = true keeps
 * slashes in path unescaped, so nested paths work.
 */
package zenvivik.compat;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface JsonPostService {

    @POST("{path}")
    Observable<JsonElement> postWithHeaders(@Path(value = "path", encoded = true) String path, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("{path}")
    Observable<JsonElement> postWithQueryAndHeaders(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
