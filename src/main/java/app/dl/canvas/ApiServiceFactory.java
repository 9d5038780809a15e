package app.dl.canvas;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import app.main.core.AppGlobal;
import app.dl.api.DlApiService;
import app.dl.api.NetConfig;
import app.dl.api.TokenInterceptor;

import l0.i0_2;
import l0.k0_2;
import l0.r0;
import l0.t0;

import n0.h1;
import n0.m0_2;
import n0.n1;
import n0.o1;

public final class ApiServiceFactory extends i0.o.b.e implements i0.o.a.a<DlApiService> {
   public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

   public ApiServiceFactory() {
      super(0);
   }

   @Override
   public Object a() {
      NetConfig netConfig = NetConfig.INSTANCE;
      AppGlobal appGlobal = AppGlobal.instance;
      // With no global instance, a fresh AppGlobal(null) supplies the base URL.
      String baseUrl = (appGlobal == null ? new AppGlobal(null) : appGlobal).getBaseUrl();
      Class<DlApiService> serviceClass = DlApiService.class;
      TokenInterceptor tokenInterceptor = TokenInterceptor.INSTANCE;
      r0 clientBuilder = new r0();
      clientBuilder.c_2.add(tokenInterceptor);
      l0.m1.d interceptor = NetConfig.interceptor;
      clientBuilder.c_2.add(interceptor);
      Excluder excluder = Excluder.k;
      g0.d.d.z namingPolicy = g0.d.d.z.DEFAULT;
      g0.d.d.i namingStrategy = g0.d.d.i.IDENTITY;
      HashMap map = new HashMap();
      ArrayList<g0.d.d.b0> factories = new ArrayList<>();
      ArrayList<g0.d.d.b0> serializeNulls = new ArrayList<>();
      int factoryCount = factories.size();
      // Three more than both lists together. Both are empty here, so this is 3.
      int capacity = serializeNulls.size() + factoryCount + 3;
      ArrayList<g0.d.d.b0> hierarchyFactories = new ArrayList<>(capacity);
      hierarchyFactories.addAll(factories);
      Collections.reverse(hierarchyFactories);
      ArrayList<g0.d.d.b0> reversedHierarchy = new ArrayList<>(serializeNulls);
      Collections.reverse(reversedHierarchy);
      hierarchyFactories.addAll(reversedHierarchy);
      Gson gson = new Gson(excluder, namingStrategy, map, false, false, false, true, false, true, false, namingPolicy, null, 1, 2, factories, serializeNulls, hierarchyFactories);
      h1 platform = h1.c;
      ArrayList converterFactories = new ArrayList();
      ArrayList callAdapterFactories = new ArrayList();
      i0_2 urlBuilder = new i0_2();
      urlBuilder.d(null, baseUrl);
      k0_2 baseHttpUrl = urlBuilder.a();
      List<String> pathSegments = baseHttpUrl.g;
      // The last path segment is empty only when the URL ends in '/'. A path ending '/api' throws,
      // while '/api/' passes.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         String message = "baseUrl must end in /: " + baseHttpUrl;
         throw new IllegalArgumentException(message);
      }

      t0 client = new t0(clientBuilder);
      // The Gson converter is added before n0.v1.b.k, so it comes earlier in the list.
      converterFactories.add(new n0.v1.a.a(gson));
      converterFactories.add(new n0.v1.b.k());
      Executor callbackExecutor = platform.a();
      ArrayList adapterFactories = new ArrayList(callAdapterFactories);
      n0.w defaultAdapterFactory = new n0.w(callbackExecutor);
      adapterFactories.addAll(platform.a ? Arrays.asList(new n0.k[]{n0.q.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
      // The count is the added converters, plus the one at the front, plus one when platform.a
      // holds: 2 + 1 + 1 = 4.
      int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
      ArrayList allConverters = new ArrayList(converterCount);
      // This converter always sits ahead of the ones added above.
      allConverters.add(new n0.i());
      allConverters.addAll(converterFactories);
      allConverters.addAll(platform.a ? Collections.singletonList(m0_2.a) : Collections.emptyList());
      List converterFactoriesView = Collections.unmodifiableList(allConverters);
      List callAdapterFactoriesView = Collections.unmodifiableList(adapterFactories);
      o1 retrofit = new o1(client, baseHttpUrl, converterFactoriesView, callAdapterFactoriesView, callbackExecutor, false);
      // The proxy below needs an interface, so anything else fails before the hierarchy walk.
      if (!serviceClass.isInterface()) {
         throw new IllegalArgumentException("API declarations must be interfaces.");
      }

      // reject generic service interfaces, including inherited ones
      ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
      pending.add(serviceClass);
      while (!pending.isEmpty()) {
         Class<?> candidate = pending.removeFirst();
         if (candidate.getTypeParameters().length != 0) {
            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
            builder.append(candidate.getName());
            if (candidate != serviceClass) {
               builder.append(" which is an interface of ");
               builder.append(serviceClass.getName());
            }

            String message = builder.toString();
            throw new IllegalArgumentException(message);
         }

         // Super-interfaces are queued breadth-first, so a type parameter anywhere up the
         // hierarchy throws.
         Collections.addAll(pending, candidate.getInterfaces());
      }

      if (retrofit.f_2) {
         h1 currentPlatform = h1.c;
         for (Method method : serviceClass.getDeclaredMethods()) {
            // Static methods are always skipped, and default methods are skipped when
            // currentPlatform.a holds.
            if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
               retrofit.b(method);
            }
         }
      }

      return (DlApiService) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new n1(retrofit, serviceClass));
   }
}
