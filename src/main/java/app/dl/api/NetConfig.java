package app.dl.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Network settings of the DL API client.
 */
public final class NetConfig {

   /**
    * Logs each call's request line, response code and time; images are left out of the log.
    */
   public static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
}
