/*
 * chain.proceed passes the request to the next interceptor or the network and returns that
 * response as this interceptor's own.
 */
package app.dl.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The DL client's first interceptor. The DL server asks for no token, so requests go on as they
 * are.
 */
public final class TokenInterceptor implements Interceptor {
   /**
    * It holds no state, so this one instance serves every client.
    */
   public static final TokenInterceptor INSTANCE = new TokenInterceptor();

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      return chain.proceed(chain.request());
   }
}
