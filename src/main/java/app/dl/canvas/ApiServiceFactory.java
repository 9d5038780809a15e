package app.dl.canvas;

import com.google.gson.GsonBuilder;

import app.main.core.AppGlobal;
import app.dl.api.DlApiService;
import app.dl.api.NetConfig;
import app.dl.api.TokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory extends Lambda<DlApiService> implements Function0<DlApiService> {
   public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

   public ApiServiceFactory() {
      super(0);
   }

   @Override
   public DlApiService invoke() {
      AppGlobal appGlobal = AppGlobal.instance;
      // With no global instance, a fresh AppGlobal(null) supplies the base URL.
      String baseUrl = (appGlobal == null ? new AppGlobal(null) : appGlobal).getBaseUrl();
      Class<DlApiService> serviceClass = DlApiService.class;
      TokenInterceptor tokenInterceptor = TokenInterceptor.INSTANCE;
      OkHttpClient client = new OkHttpClient.Builder()
              .addInterceptor(tokenInterceptor)
              .addInterceptor(NetConfig.interceptor)
              .build();
      // The Gson converter is added before the scalars converter, so it comes earlier in the
      // list. Answers are handed over on the main thread, as on Android.
      Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(baseUrl)
              .client(client)
              .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
              .addConverterFactory(ScalarsConverterFactory.create())
              .callbackExecutor(UiThreads::post)
              .build();
      // The proxy below needs an interface, so anything else fails before the hierarchy walk.
      // reject generic service interfaces, including inherited ones
      return retrofit.create(serviceClass);
   }
}
