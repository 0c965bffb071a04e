/*
 * Wires the SDK's service-level object graph with Dagger's internal helpers. The constructor turns
 * module sources and locally created factories into providers, wraps most of them in DoubleCheck
 * so each yields one cached instance after its first get(), and merges contributions into sets
 * with SetFactory. Factories receive providers rather than values, so nothing is built until an
 * accessor calls get(), yet each field must be assigned before any factory that takes it is
 * created. Accessors hand out the cached objects, while requestComponent assembles a fresh request
 * graph from the settings, context and platform modules on each call.
 */
package unnamed;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

public final class ServiceComponent extends SdkComponent {
   public final ServiceComponent self = this;
   public final AppModule appModule;
   public final ContextModule contextModule;
   /**
    * Created here rather than injected; SessionFactory, LoaderHolderFactory and
    * StreamHolderFactory all receive this same instance.
    */
   public final DataCache dataCache;
   public final SettingsModule settings;
   public final PlatformModule platformModule;
   /**
    * Read through count() on every requestComponent call, so the value passed on is the counter's
    * value at that moment.
    */
   public final Counter counter;
   /**
    * Created here and handed only to PoolStreamFactory.
    */
   public final Pool pool;
   /**
    * Created here and handed only to RegistryFactory, whose provider in turn feeds
    * PoolStreamFactory and UiFactory.
    */
   public final Registry registry;
   /**
    * Every Provider field is final and assigned once in the constructor. Those built with
    * DoubleCheck.provider run their factory on the first get() and return that same object
    * afterwards; the others add no caching here, so each get() goes back to the factory.
    */
   public final Provider settingsProvider;
   public final Provider configProvider;
   public final Provider sessionProvider;
   public final Provider clientProvider;
   public final Provider headerProvider;
   public final Provider requestInfoProvider;
   public final Provider responseLoaderProvider;
   public final Provider requestCallFactoryProvider;
   public final Provider fetcher;
   public final Provider loaderProvider;
   public final Provider listenerSet;
   public final Provider listenerProvider;
   public final Provider executorProvider;
   public final Provider dispatcherProvider;
   public final Provider timerProvider;
   public final Provider storageProvider;
   public final Provider adRequestProvider;
   public final Provider bannerFactory;
   public final Provider interstitialFactory;
   public final Provider adManagerProvider;
   public final Provider adManagerHolder;
   public final Provider viewProvider;
   public final Provider viewBinder;
   public final Provider presenterProvider;
   public final Provider schedulerProvider;
   public final Provider workerProvider;
   public final Provider observerSet;
   public final Provider observerProvider;
   public final Provider observerHolder;
   public final Provider adHolder;
   public final Provider cacheProvider;
   public final Provider policyProvider;
   public final Provider policyHolder;
   public final Provider interceptorSet;
   public final Provider interceptorProvider;
   public final Provider mediatorProvider;
   public final Provider mediatorHolder;
   public final Provider paramsHolder;
   public final Provider trackerHolder;
   public final Provider trackerProvider;
   public final Provider trackerCallbackHolder;
   public final Provider handlerSet;
   public final Provider handlerProvider;
   public final Provider callbackProvider;
   public final Provider reporterProvider;
   public final Provider reporterHolder;
   public final Provider rendererSet;
   public final Provider rendererProvider;
   public final Provider handlerHolder;
   public final Provider sizeHolder;
   public final Provider pluginSet;
   public final Provider pluginProvider;
   public final Provider eventProvider;
   public final Provider eventSet;
   public final Provider eventListProvider;
   public final Provider loaderHolder;
   public final Provider settingsHolder;
   public final Provider contextHolder;
   public final Provider contextParamsHolder;
   public final Provider filterSet;
   public final Provider filterProvider;
   public final Provider streamProvider;
   public final Provider streamHolder;
   public final Provider bodyHolder;
   public final Provider policyBodyHolder;
   public final Provider bodySet;
   public final Provider dispatchProvider;
   public final Provider setSet;
   public final Provider setProvider;
   public final Provider mapHolder;
   public final Provider mediatorMapHolder;
   public final Provider mapSet;
   public final Provider mapProvider;
   public final Provider cookieHolder;
   public final Provider logHolder;
   public final Provider mediatorRouteHolder;
   public final Provider signalProvider;
   public final Provider signalRouteHolder;
   public final Provider routeSet;
   public final Provider routeBuilder;
   public final Provider routeProvider;
   public final Provider headerSet;
   public final Provider appProvider;
   public final Provider dnsProvider;
   public final Provider dnsHolder;
   public final Provider dnsSet;
   public final Provider sinkProvider;
   public final Provider registryProvider;
   public final Provider poolStreamHolder;
   public final Provider cacheBodyHolder;
   public final Provider bodyProviderSet;
   public final Provider bodyProvider;
   public final Provider uiProvider;
   public final Provider uiHolder;
   public final Provider pageHolder;
   public final Provider signalUiHolder;
   public final Provider uiSet;
   public final Provider uiSetProvider;
   public final Provider systemProvider;


   /**
    * Only connects providers to factories and calls no provider's get(), so graph objects are
    * built later, when an accessor first reaches them.
    */
   public ServiceComponent(AppModule appModule, ContextModule contextModule, SettingsModule settings, PlatformModule platformModule, Counter counter, SecurityModule securityModule) {
	  this.appModule = appModule;
	  this.contextModule = contextModule;
	  this.dataCache = new DataCache();
	  this.settings = settings;
	  this.platformModule = platformModule;
	  this.counter = counter;
	  this.pool = new Pool();
	  this.registry = new Registry();
	  this.settingsProvider = new SettingsProviderFactory(settings);
	  // The module is asked for a context source again for each later consumer instead of reusing
	  // this local. AppModule sources follow the same pattern; cacheSource, for example, is
	  // fetched eleven times for eleven factories.
	  Provider contextSource = ContextModule.context(contextModule);
	  Provider appSource = AppModule.appSource(appModule);
	  // ConfigFactory takes settingsProvider, so the settings provider must already be assigned;
	  // the same rule fixes the order of every step below.
	  this.configProvider = DoubleCheck.provider(new ConfigFactory(contextSource, this.settingsProvider, appSource));
	  // Caches one session built from dataCache and the config; it joins the listener set below as
	  // a single contribution.
	  sessionProvider = DoubleCheck.provider(new SessionFactory(this.dataCache, this.configProvider));
	  Provider clientSource = AppModule.clientSource(appModule);
	  clientProvider = DoubleCheck.provider(new ClientFactory(clientSource));
	  // This one cached header object is shared by RequestInfoFactory, LoaderFactory, CacheFactory
	  // and DnsFactory.
	  this.headerProvider = DoubleCheck.provider(new HeaderFactory(this.settingsProvider));
	  Provider headerSource = AppModule.headerSource(appModule);
	  // SizeFactory, RetryPolicy, BackoffPolicy and DefaultOptionsFactory objects are created
	  // fresh for each consumer; no such local is passed to two factories.
	  SizeFactory sizeFactory = SizeFactory.create();
	  requestInfoProvider = DoubleCheck.provider(new RequestInfoFactory(this.settingsProvider, headerSource, this.headerProvider, sizeFactory));
	  Provider loaderSource = AppModule.loaderSource(appModule);
	  responseLoaderProvider = DoubleCheck.provider(new ResponseLoaderFactory(loaderSource, requestInfoProvider));
	  RetryPolicy retryPolicy = RetryPolicy.create();
	  // Combines the cached request info and client with its own retry policy; FetcherFactory is
	  // its only consumer.
	  requestCallFactoryProvider = DoubleCheck.provider(new RequestCallFactory(requestInfoProvider, clientProvider, retryPolicy));
	  Provider cacheSource = AppModule.cacheSource(appModule);
	  Provider fetchSource = AppModule.fetchSource(appModule);
	  // LoaderFactory, CacheFactory, DnsFactory and UiFactory all take this same instance.
	  this.fetcher = DoubleCheck.provider(new FetcherFactory(clientProvider, responseLoaderProvider, cacheSource, requestCallFactoryProvider, fetchSource));
	  BackoffPolicy backoffPolicy = BackoffPolicy.create();
	  // Because the listener set adds it with addCollectionProvider, this provider must yield a
	  // collection of listeners, not a single one.
	  loaderProvider = DoubleCheck.provider(new LoaderFactory(this.fetcher, backoffPolicy, this.headerProvider));
	  // The two counts given to SetFactory.builder equal the addProvider and addCollectionProvider
	  // calls that follow, here 1 and 3. Keep them in step when a contribution is added or removed.
	  SetFactory.Builder setBuilder = SetFactory.builder(1, 3);
	  setBuilder.addCollectionProvider(ContextModule.listenerCollection(contextModule));
	  setBuilder.addCollectionProvider(ContextModule.extraListenerCollection(contextModule));
	  setBuilder.addProvider(sessionProvider);
	  setBuilder.addCollectionProvider(loaderProvider);
	  // The combined set is reached only through ListenerFactory, whose one cached result is
	  // shared by listeners(), requestComponent() and UiHolderFactory.
	  listenerSet = setBuilder.build();
	  this.listenerProvider = DoubleCheck.provider(new ListenerFactory(listenerSet));
	  // One cached executor serves the dispatcher, scheduler, worker, reporter, event, body and
	  // cookie providers, each paired with its own cacheSource handle, and requestComponent reads
	  // it directly.
	  this.executorProvider = DoubleCheck.provider(ExecutorFactory.create());
	  Provider cacheSource2 = AppModule.cacheSource(appModule);
	  this.dispatcherProvider = DoubleCheck.provider(new DispatcherFactory(this.executorProvider, cacheSource2));
	  // Unlike the providers around them, timerProvider and storageProvider are not passed through
	  // DoubleCheck.provider.
	  this.timerProvider = new TimerFactory(settings);
	  storageProvider = new StorageFactory(settings);
	  Provider eventSource = AppModule.eventSource(appModule);
	  Provider eventSource2 = AppModule.auxEventSource(appModule);
	  Provider dispatchSource = ContextModule.dispatch(contextModule);
	  // Receives storageProvider, which is not cached, beside two event sources and the context
	  // module's dispatch source; the cached ad request object is used only by AdManagerFactory.
	  adRequestProvider = DoubleCheck.provider(new AdRequestFactory(eventSource, eventSource2, this.settingsProvider, storageProvider, dispatchSource));
	  // Plain factories over platformModule; both feed AdManagerFactory, and interstitialFactory
	  // is also given to PolicyFactory.
	  bannerFactory = new BannerFactory(platformModule);
	  interstitialFactory = new InterstitialFactory(platformModule);
	  Provider loaderSource2 = AppModule.loaderSource(appModule);
	  BackoffPolicy backoffPolicy2 = BackoffPolicy.create();
	  Provider cacheSource3 = AppModule.cacheSource(appModule);
	  Provider sessionSource = AppModule.sessionSource(appModule);
	  Provider mediaSource = ContextModule.media(contextModule);
	  Provider storageSource = AppModule.storageSource(appModule);
	  Provider policySource = ContextModule.policy(contextModule);
	  Provider streamSource = AppModule.streamSource(appModule);
	  Provider dispatchSource2 = ContextModule.dispatch(contextModule);
	  // Caches one ad manager built from fourteen inputs. Five holders later wrap this same
	  // provider, AdManagerHolder, AdHolder, ReporterHolder, SettingsHolder and LogHolder, each
	  // with its own BackoffPolicy and none of them cached.
	  adManagerProvider = DoubleCheck.provider(new AdManagerFactory(loaderSource2, backoffPolicy2, cacheSource3, sessionSource, timerProvider, settingsProvider, mediaSource, adRequestProvider, bannerFactory, interstitialFactory, storageSource, policySource, streamSource, dispatchSource2));
	  BackoffPolicy backoffPolicy3 = BackoffPolicy.create();
	  adManagerHolder = new AdManagerHolderFactory(adManagerProvider, backoffPolicy3);
	  Provider loaderSource3 = AppModule.loaderSource(appModule);
	  Provider viewSource = AppModule.viewSource(appModule);
	  Provider presenterSource = AppModule.presenterSource(appModule);
	  Provider eventSource3 = AppModule.eventSource(appModule);
	  // viewProvider and viewBinder are always used as a pair: PresenterFactory, CallbackFactory,
	  // MapHolderFactory and RouteFactory each take both plus a fresh BackoffPolicy.
	  viewProvider = DoubleCheck.provider(new ViewFactory(loaderSource3, viewSource, presenterSource, timerProvider, settingsProvider, eventSource3));
	  Provider loaderSource4 = AppModule.loaderSource(appModule);
	  Provider viewSource2 = AppModule.viewSource(appModule);
	  Provider eventSource4 = AppModule.eventSource(appModule);
	  Provider uiSource = AppModule.uiSource(appModule);
	  Provider reporterSource = ContextModule.reporter(contextModule);
	  // Unlike viewProvider, which takes the presenter source, the binder takes the UI source and
	  // the context module's reporter source.
	  viewBinder = DoubleCheck.provider(new ViewBinderFactory(loaderSource4, viewSource2, timerProvider, settingsProvider, eventSource4, uiSource, reporterSource));
	  BackoffPolicy backoffPolicy4 = BackoffPolicy.create();
	  presenterProvider = DoubleCheck.provider(new PresenterFactory(viewProvider, backoffPolicy4, viewBinder));
	  Provider cacheSource4 = AppModule.cacheSource(appModule);
	  // The scheduler and worker are built from the same two kinds of input but end in different
	  // sets: the scheduler is an interceptor, the worker an observer.
	  schedulerProvider = DoubleCheck.provider(new SchedulerFactory(executorProvider, cacheSource4));
	  Provider cacheSource5 = AppModule.cacheSource(appModule);
	  workerProvider = DoubleCheck.provider(new WorkerFactory(executorProvider, cacheSource5));
	  // One single contribution, workerProvider, and one collection from the context module.
	  SetFactory.Builder setBuilder2 = SetFactory.builder(1, 1);
	  setBuilder2.addCollectionProvider(ContextModule.observerCollection(contextModule));
	  setBuilder2.addProvider(workerProvider);
	  observerSet = setBuilder2.build();
	  observerProvider = DoubleCheck.provider(new ObserverFactory(observerSet, settingsProvider));
	  BackoffPolicy backoffPolicy5 = BackoffPolicy.create();
	  // Neither observerHolder nor adHolder is cached; both are single entries in the interceptor
	  // set.
	  observerHolder = new ObserverHolderFactory(observerProvider, backoffPolicy5);
	  BackoffPolicy backoffPolicy6 = BackoffPolicy.create();
	  adHolder = new AdHolderFactory(adManagerProvider, backoffPolicy6);
	  BackoffPolicy backoffPolicy7 = BackoffPolicy.create();
	  // Reuses the shared fetcher and header providers and enters the interceptor set as a
	  // collection, so it must yield a collection.
	  cacheProvider = DoubleCheck.provider(new CacheFactory(this.fetcher, backoffPolicy7, headerProvider));
	  Provider loaderSource5 = AppModule.loaderSource(appModule);
	  Provider headerSource2 = AppModule.headerSource(appModule);
	  DefaultOptionsFactory defaultOptions = DefaultOptionsFactory.create();
	  policyProvider = DoubleCheck.provider(new PolicyFactory(loaderSource5, interstitialFactory, settingsProvider, headerSource2, defaultOptions));
	  // policyProvider is shared by three plain platform holders: this one for interceptors,
	  // contextHolder for filters and policyBodyHolder for the body set.
	  policyHolder = new PolicyHolderFactory(platformModule, policyProvider);
	  // 7 single and 3 collection contributions follow. Interceptors from the context module come
	  // first, then those built in this component.
	  SetFactory.Builder setBuilder3 = SetFactory.builder(7, 3);
	  setBuilder3.addProvider(ContextModule.interceptor(contextModule));
	  setBuilder3.addProvider(ContextModule.extraInterceptor(contextModule));
	  setBuilder3.addCollectionProvider(ContextModule.interceptorCollection(contextModule));
	  setBuilder3.addCollectionProvider(ContextModule.extraInterceptorCollection(contextModule));
	  setBuilder3.addProvider(presenterProvider);
	  setBuilder3.addProvider(schedulerProvider);
	  setBuilder3.addProvider(observerHolder);
	  setBuilder3.addProvider(adHolder);
	  setBuilder3.addCollectionProvider(cacheProvider);
	  setBuilder3.addProvider(policyHolder);
	  // Read only through InterceptorFactory, whose cached result backs interceptors(), both
	  // bundles and MediatorFactory.
	  interceptorSet = setBuilder3.build();
	  interceptorProvider = DoubleCheck.provider(new InterceptorFactory(interceptorSet));
	  Provider sessionSource2 = AppModule.sessionSource(appModule);
	  BackoffPolicy backoffPolicy8 = BackoffPolicy.create();
	  // mediatorProvider is later shared by the map, route and DNS holders. requestComponent also
	  // reads it.
	  mediatorProvider = DoubleCheck.provider(new MediatorFactory(interceptorProvider, settingsProvider, sessionSource2, backoffPolicy8));
	  // Added to the handler set as a collection, so this holder must yield a collection.
	  mediatorHolder = new MediatorHolderFactory(platformModule, mediatorProvider);
	  Provider loaderSource6 = AppModule.loaderSource(appModule);
	  Provider paramsSource = ContextModule.params(contextModule);
	  // paramsHolder and trackerHolder are plain factories over platformModule that only feed
	  // TrackerFactory; the cached tracker is reused by trackerCallbackHolder and by
	  // requestComponent's signal set.
	  paramsHolder = new ParamsHolderFactory(platformModule, loaderSource6, paramsSource);
	  trackerHolder = new TrackerHolderFactory(platformModule);
	  Provider loaderSource7 = AppModule.loaderSource(appModule);
	  Provider sinkSource = AppModule.sinkSource(appModule);
	  DefaultOptionsFactory defaultOptions2 = DefaultOptionsFactory.create();
	  trackerProvider = DoubleCheck.provider(new TrackerFactory(paramsHolder, loaderSource7, sinkSource, trackerHolder, defaultOptions2));
	  BackoffPolicy backoffPolicy9 = BackoffPolicy.create();
	  trackerCallbackHolder = new TrackerCallbackHolderFactory(platformModule, trackerProvider, backoffPolicy9);
	  // 4 single and 3 collection contributions follow. The context's handler and collections come
	  // first.
	  SetFactory.Builder setBuilder4 = SetFactory.builder(4, 3);
	  setBuilder4.addProvider(ContextModule.handler(contextModule));
	  setBuilder4.addCollectionProvider(ContextModule.handlerCollection(contextModule));
	  setBuilder4.addCollectionProvider(ContextModule.extraHandlerCollection(contextModule));
	  setBuilder4.addProvider(dispatcherProvider);
	  setBuilder4.addProvider(adManagerHolder);
	  setBuilder4.addCollectionProvider(mediatorHolder);
	  setBuilder4.addProvider(trackerCallbackHolder);
	  // Read only through HandlerFactory; the cached handler then feeds StreamFactory, UiFactory
	  // and both bundles.
	  handlerSet = setBuilder4.build();
	  this.handlerProvider = DoubleCheck.provider(new HandlerFactory(handlerSet));
	  BackoffPolicy backoffPolicy10 = BackoffPolicy.create();
	  callbackProvider = DoubleCheck.provider(new CallbackFactory(viewProvider, backoffPolicy10, viewBinder));
	  Provider cacheSource6 = AppModule.cacheSource(appModule);
	  reporterProvider = DoubleCheck.provider(new ReporterFactory(executorProvider, cacheSource6));
	  BackoffPolicy backoffPolicy11 = BackoffPolicy.create();
	  // reporterHolder wraps the ad manager, while reporterProvider above is executor-based; both
	  // join the renderer set as single entries.
	  reporterHolder = new ReporterHolderFactory(adManagerProvider, backoffPolicy11);
	  // 5 single and 2 collection contributions follow.
	  SetFactory.Builder setBuilder5 = SetFactory.builder(5, 2);
	  setBuilder5.addProvider(ContextModule.renderer(contextModule));
	  setBuilder5.addProvider(ContextModule.extraRenderer(contextModule));
	  setBuilder5.addCollectionProvider(ContextModule.rendererCollection(contextModule));
	  setBuilder5.addCollectionProvider(ContextModule.extraRendererCollection(contextModule));
	  setBuilder5.addProvider(callbackProvider);
	  setBuilder5.addProvider(reporterProvider);
	  setBuilder5.addProvider(reporterHolder);
	  rendererSet = setBuilder5.build();
	  // The cached renderer goes to both bundles and to UiFactory.
	  this.rendererProvider = DoubleCheck.provider(new RendererFactory(rendererSet));
	  Provider eventSource5 = AppModule.auxEventSource(appModule);
	  // handlerHolder is cached, but sizeHolder, which wraps it with a fresh BackoffPolicy, is
	  // not; sizeHolder is the only built-in plugin contribution.
	  handlerHolder = DoubleCheck.provider(new HandlerHolderFactory(settingsProvider, eventSource5));
	  BackoffPolicy backoffPolicy12 = BackoffPolicy.create();
	  sizeHolder = new SizeHolderFactory(handlerHolder, backoffPolicy12);
	  SetFactory.Builder setBuilder6 = SetFactory.builder(1, 1);
	  setBuilder6.addCollectionProvider(ContextModule.pluginCollection(contextModule));
	  setBuilder6.addProvider(sizeHolder);
	  pluginSet = setBuilder6.build();
	  pluginProvider = DoubleCheck.provider(new PluginFactory(pluginSet));
	  Provider cacheSource7 = AppModule.cacheSource(appModule);
	  // Joins the event set, whose cached EventListFactory result backs both bundles and
	  // UiFactory.
	  eventProvider = DoubleCheck.provider(new EventFactory(executorProvider, cacheSource7));
	  SetFactory.Builder setBuilder7 = SetFactory.builder(1, 1);
	  setBuilder7.addCollectionProvider(ContextModule.eventCollection(contextModule));
	  setBuilder7.addProvider(eventProvider);
	  eventSet = setBuilder7.build();
	  this.eventListProvider = DoubleCheck.provider(new EventListFactory(eventSet));
	  // A second consumer of the shared dataCache and configProvider, like SessionFactory; here
	  // the result becomes a filter.
	  loaderHolder = DoubleCheck.provider(new LoaderHolderFactory(dataCache, configProvider));
	  BackoffPolicy backoffPolicy13 = BackoffPolicy.create();
	  this.settingsHolder = new SettingsHolderFactory(adManagerProvider, backoffPolicy13);
	  this.contextHolder = new ContextHolderFactory(platformModule, policyProvider);
	  Provider contextSource2 = ContextModule.context(contextModule);
	  Provider headerSource3 = AppModule.headerSource(appModule);
	  Provider paramsSource2 = ContextModule.params(contextModule);
	  // Combines the context, header and params sources with settings; like contextHolder and
	  // settingsHolder it is not cached.
	  contextParamsHolder = new ContextParamsHolderFactory(platformModule, contextSource2, headerSource3, settingsProvider, paramsSource2);
	  // 8 single and 3 collection contributions follow. First come four single filters and three
	  // collections from the context module, then four holders built here.
	  SetFactory.Builder setBuilder8 = SetFactory.builder(8, 3);
	  setBuilder8.addProvider(ContextModule.filter(contextModule));
	  setBuilder8.addProvider(ContextModule.extraFilter(contextModule));
	  setBuilder8.addProvider(ContextModule.lateFilter(contextModule));
	  setBuilder8.addCollectionProvider(ContextModule.filterCollection(contextModule));
	  setBuilder8.addCollectionProvider(ContextModule.extraFilterCollection(contextModule));
	  setBuilder8.addCollectionProvider(ContextModule.lateFilterCollection(contextModule));
	  setBuilder8.addProvider(ContextModule.finalFilter(contextModule));
	  setBuilder8.addProvider(loaderHolder);
	  setBuilder8.addProvider(settingsHolder);
	  setBuilder8.addProvider(contextHolder);
	  setBuilder8.addProvider(contextParamsHolder);
	  filterSet = setBuilder8.build();
	  filterProvider = DoubleCheck.provider(new FilterFactory(filterSet));
	  // Builds on the cached handler, so the handler set is also reached from the body set through
	  // streamHolder.
	  streamProvider = DoubleCheck.provider(new StreamFactory(handlerProvider));
	  streamHolder = new StreamHolderFactory(dataCache, streamProvider);
	  Provider cacheSource8 = AppModule.cacheSource(appModule);
	  bodyHolder = DoubleCheck.provider(new BodyHolderFactory(executorProvider, cacheSource8));
	  policyBodyHolder = new PolicyBodyHolderFactory(platformModule, policyProvider);
	  // One collection contribution from the context module, then 3 single holders.
	  SetFactory.Builder setBuilder9 = SetFactory.builder(3, 1);
	  setBuilder9.addCollectionProvider(ContextModule.bodyCollection(contextModule));
	  setBuilder9.addProvider(streamHolder);
	  setBuilder9.addProvider(bodyHolder);
	  setBuilder9.addProvider(policyBodyHolder);
	  bodySet = setBuilder9.build();
	  // The cached dispatch router is read by both bundles, UiFactory and SystemFactory.
	  this.dispatchProvider = DoubleCheck.provider(new DispatchFactory(bodySet));
	  // The option set has no built-in contribution; it holds only what the context module's
	  // collection yields.
	  SetFactory.Builder setBuilder10 = SetFactory.builder(0, 1);
	  setBuilder10.addCollectionProvider(ContextModule.optionCollection(contextModule));
	  setSet = setBuilder10.build();
	  setProvider = DoubleCheck.provider(new SetProviderFactory(setSet));
	  BackoffPolicy backoffPolicy14 = BackoffPolicy.create();
	  mapHolder = DoubleCheck.provider(new MapHolderFactory(viewProvider, backoffPolicy14, viewBinder));
	  // Unlike mapHolder, which is cached and added as a single entry, this holder is plain and
	  // added as a collection.
	  mediatorMapHolder = new MediatorMapHolderFactory(platformModule, mediatorProvider);
	  SetFactory.Builder setBuilder11 = SetFactory.builder(1, 1);
	  setBuilder11.addProvider(mapHolder);
	  setBuilder11.addCollectionProvider(mediatorMapHolder);
	  mapSet = setBuilder11.build();
	  mapProvider = DoubleCheck.provider(new MapFactory(mapSet));
	  Provider cacheSource9 = AppModule.cacheSource(appModule);
	  cookieHolder = DoubleCheck.provider(new CookieHolderFactory(executorProvider, cacheSource9));
	  BackoffPolicy backoffPolicy15 = BackoffPolicy.create();
	  logHolder = new LogHolderFactory(adManagerProvider, backoffPolicy15);
	  mediatorRouteHolder = new MediatorRouteHolderFactory(platformModule, mediatorProvider);
	  Provider loaderSource8 = AppModule.loaderSource(appModule);
	  Provider dispatchSource3 = ContextModule.dispatch(contextModule);
	  // Cached once and reused by signalRouteHolder, signalUiHolder and requestComponent's signal
	  // set.
	  signalProvider = DoubleCheck.provider(new SignalFactory(loaderSource8, dispatchSource3));
	  signalRouteHolder = new SignalRouteHolderFactory(platformModule, signalProvider);
	  // 3 single and 2 collection contributions follow.
	  SetFactory.Builder setBuilder12 = SetFactory.builder(3, 2);
	  setBuilder12.addCollectionProvider(ContextModule.routeCollection(contextModule));
	  setBuilder12.addProvider(cookieHolder);
	  setBuilder12.addProvider(logHolder);
	  setBuilder12.addCollectionProvider(mediatorRouteHolder);
	  setBuilder12.addProvider(signalRouteHolder);
	  routeSet = setBuilder12.build();
	  // Not cached and read only by AppFactory, together with headerSet, which holds routeProvider
	  // alone.
	  routeBuilder = new RouteBuilderFactory(routeSet);
	  BackoffPolicy backoffPolicy16 = BackoffPolicy.create();
	  routeProvider = DoubleCheck.provider(new RouteFactory(viewProvider, backoffPolicy16, viewBinder));
	  // A single contribution and no collection.
	  SetFactory.Builder setBuilder13 = SetFactory.builder(1, 0);
	  setBuilder13.addProvider(routeProvider);
	  headerSet = setBuilder13.build();
	  BackoffPolicy backoffPolicy17 = BackoffPolicy.create();
	  Provider sessionSource3 = AppModule.sessionSource(appModule);
	  // The cached app object feeds both bundles and every requestComponent result.
	  appProvider = DoubleCheck.provider(new AppFactory(routeBuilder, headerSet, backoffPolicy17, sessionSource3));
	  BackoffPolicy backoffPolicy18 = BackoffPolicy.create();
	  // Reuses the shared fetcher and header providers, like LoaderFactory and CacheFactory.
	  dnsProvider = DoubleCheck.provider(new DnsFactory(fetcher, backoffPolicy18, headerProvider));
	  dnsHolder = new DnsHolderFactory(platformModule, mediatorProvider);
	  // Three collection contributions and no single one. dnsProvider and dnsHolder are added as
	  // collections, like the context module's collection.
	  SetFactory.Builder setBuilder14 = SetFactory.builder(0, 3);
	  setBuilder14.addCollectionProvider(ContextModule.dnsCollection(contextModule));
	  setBuilder14.addCollectionProvider(dnsProvider);
	  setBuilder14.addCollectionProvider(dnsHolder);
	  dnsSet = setBuilder14.build();
	  Provider contextSource3 = ContextModule.context(contextModule);
	  // Combines the context with the DNS set and settings; UiFactory is its only consumer.
	  this.sinkProvider = DoubleCheck.provider(new SinkFactory(contextSource3, dnsSet, settingsProvider));
	  Provider contextSource4 = ContextModule.context(contextModule);
	  Provider headerSource4 = AppModule.headerSource(appModule);
	  Provider bodySource = AppModule.bodySource(appModule);
	  // Must be assigned before poolStreamHolder, which takes it; UiFactory later receives both.
	  this.registryProvider = DoubleCheck.provider(new RegistryFactory(registry, contextSource4, headerSource4, settingsProvider, bodySource));
	  Provider contextSource5 = ContextModule.context(contextModule);
	  this.poolStreamHolder = DoubleCheck.provider(new PoolStreamFactory(pool, contextSource5, this.registryProvider));
	  Provider cacheSource10 = AppModule.cacheSource(appModule);
	  // Plain, and the only built-in entry of the body provider set.
	  cacheBodyHolder = new CacheBodyHolderFactory(platformModule, cacheSource10);
	  SetFactory.Builder setBuilder15 = SetFactory.builder(1, 1);
	  setBuilder15.addCollectionProvider(ContextModule.cacheBodyCollection(contextModule));
	  setBuilder15.addProvider(cacheBodyHolder);
	  bodyProviderSet = setBuilder15.build();
	  this.bodyProvider = DoubleCheck.provider(new BodyFactory(bodyProviderSet));
	  Provider mediaSource2 = ContextModule.adMedia(contextModule);
	  Provider uiSource2 = ContextModule.uiState(contextModule);
	  Provider cacheSource11 = AppModule.cacheSource(appModule);
	  Provider storageSource2 = AppModule.storageSource(appModule);
	  Provider eventSource6 = AppModule.eventSource(appModule);
	  Provider eventSource7 = AppModule.auxEventSource(appModule);
	  Provider presenterSource2 = AppModule.presenterSource(appModule);
	  Provider uiSource3 = AppModule.uiSource(appModule);
	  // Has to come after the renderer, handler, dispatch, sink, fetcher, pool-stream, registry,
	  // body and event-list providers, since it takes all of them.
	  uiProvider = DoubleCheck.provider(new UiFactory(rendererProvider, handlerProvider, mediaSource2, dispatchProvider, uiSource2, cacheSource11, sinkProvider, fetcher, poolStreamHolder, registryProvider, storageSource2, bodyProvider, eventSource6, eventSource7, presenterSource2, uiSource3, eventListProvider));
	  // Reads the same cached listener manager that listeners() returns.
	  uiHolder = DoubleCheck.provider(new UiHolderFactory(listenerProvider));
	  // Plain and added to the UI set as a collection, so it must yield a collection.
	  pageHolder = new PageHolderFactory(uiHolder);
	  this.signalUiHolder = new SignalUiHolderFactory(platformModule, signalProvider);
	  SetFactory.Builder setBuilder16 = SetFactory.builder(1, 1);
	  setBuilder16.addCollectionProvider(pageHolder);
	  setBuilder16.addProvider(this.signalUiHolder);
	  uiSet = setBuilder16.build();
	  this.uiSetProvider = DoubleCheck.provider(new UiSetFactory(uiSet));
	  // This comes last because it reads the dispatchProvider and uiSetProvider fields.
	  systemProvider = DoubleCheck.provider(new SystemFactory(this.dispatchProvider, this.uiSetProvider));
   }

   /**
    * Each accessor returns what its provider's get() yields at call time, cast to the returned type.
    */
   @Override
   public final InterceptorChain interceptors() {
	  return (InterceptorChain) interceptorProvider.get();
   }

   @Override
   public final ListenerManager listeners() {
	  return (ListenerManager) listenerProvider.get();
   }

   @Override
   public final ListenerBundle listenerBundle() {
	  // A new ListenerBundle is made on each call, but every argument except the UiState comes
	  // from a DoubleCheck provider, so repeated calls share those objects; the UiState is fetched
	  // from the context module each time.
	  return new ListenerBundle((Renderer) rendererProvider.get(), (EventList) eventListProvider.get(), (InterceptorChain) interceptorProvider.get(), (AdHandler) handlerProvider.get(), (AdFilter) filterProvider.get(), (UiState) ContextModule.uiState(contextModule).get(), (DispatchRouter) dispatchProvider.get(), (OptionSet) setProvider.get(), (AdMap) mapProvider.get(), (AppEvents) appProvider.get());
   }

   @Override
   public final CallbackBundle callbackBundle() {
	  // Passes the same ten values in the same order as listenerBundle; only the bundle type
	  // differs.
	  return new CallbackBundle((Renderer) rendererProvider.get(), (EventList) eventListProvider.get(), (InterceptorChain) interceptorProvider.get(), (AdHandler) handlerProvider.get(), (AdFilter) filterProvider.get(), (UiState) ContextModule.uiState(contextModule).get(), (DispatchRouter) dispatchProvider.get(), (OptionSet) setProvider.get(), (AdMap) mapProvider.get(), (AppEvents) appProvider.get());
   }

   /**
    * Builds a new request graph on each call from the current settings. The token and clientInfo
    * are each read twice, and every read goes through Preconditions.checkNotNull. Nonce, identifier and label are used
    * as returned.
    */
   @Override
   public final RequestComponent requestComponent() {
	  ClientInfo clientInfo = settings.getClientInfo();
	  Preconditions.checkNotNull(clientInfo);
	  // This first token read goes into RequestContext, while the second read, token2, goes into
	  // RequestInfo; if the settings change between reads the two may differ.
	  Token token = settings.getToken();
	  Preconditions.checkNotNull(token);
	  ListenerManager listenerManager = (ListenerManager) listenerProvider.get();
	  AdFilter filter = (AdFilter) filterProvider.get();
	  // The unwrapped value of the adFormats entry; the same entry is wrapped again by
	  // FormatAdapter for the format set.
	  AdFormatList formats = ContextModule.adFormats(contextModule).value();
	  Token token2 = settings.getToken();
	  Preconditions.checkNotNull(token2);
	  String identifier = settings.getIdentifier();
	  Signals signals = (Signals) ContextModule.signals(contextModule).get();
	  Nonce nonce = settings.getNonce();
	  String label = (String) ContextModule.label(contextModule).get();
	  // Signals and label come from context-module providers read at this call, and the identifier
	  // and nonce straight from settings.
	  RequestInfo requestInfo = new RequestInfo(token2, identifier, signals, nonce, label);
	  TaskExecutor executor = (TaskExecutor) executorProvider.get();
	  // The expected size of 2 is only a capacity hint for Guava's builder; the set holds whatever
	  // FormatAdapter.wrap yields plus the single adFormat, duplicates collapse, and a null
	  // element throws NullPointerException.
	  ImmutableSet.Builder<Object> formatBuilder = ImmutableSet.builderWithExpectedSize(2);
	  formatBuilder.addAll(FormatAdapter.wrap(ContextModule.adFormats(contextModule)));
	  formatBuilder.add(ContextModule.adFormat(contextModule));
	  FormatSet formatSet = FormatSets.of(formatBuilder.build());
	  // Combines the first clientInfo and token reads with the cached listener manager, filter and
	  // executor.
	  RequestContext requestContext = new RequestContext(clientInfo, token, listenerManager, filter, formats, requestInfo, executor, formatSet);
	  Context context = (Context) ContextModule.context(contextModule).get();
	  // coreSdk is read from platformModule and the count from counter on each call, and neither
	  // is null-checked.
	  CoreSdk sdk = this.platformModule.coreSdk();
	  int count = counter.count();
	  Presenter presenter = (Presenter) AppModule.presenterSource(appModule).get();
	  // ClientSignals takes this second clientInfo read, not the one in RequestContext, together
	  // with the presenter and UI config from AppModule.
	  ClientInfo clientInfo2 = settings.getClientInfo();
	  Preconditions.checkNotNull(clientInfo2);
	  UiConfig uiConfig = (UiConfig) AppModule.uiSource(appModule).get();
	  ClientSignals clientSignals = new ClientSignals(presenter, clientInfo2, uiConfig);
	  // Unlike coreSdk, the tracker must be non-null; checkNotNull throws NullPointerException
	  // otherwise.
	  Tracker tracker = this.platformModule.tracker();
	  Preconditions.checkNotNull(tracker);
	  // Expected size 3 is only a hint: the mediator signals may add any number of entries before
	  // the tracker signal and the plain signal, and duplicates collapse.
	  ImmutableSet.Builder<Object> signalBuilder = ImmutableSet.builderWithExpectedSize(3);
	  // platformModule derives this set from the cached mediator; a null result throws before
	  // anything is added.
	  Set mediatorSignals = this.platformModule.mediatorSignals((Mediator) mediatorProvider.get());
	  Preconditions.checkNotNull(mediatorSignals);
	  signalBuilder.addAll(mediatorSignals);
	  signalBuilder.add(PlatformModule.trackerSignal((TrackerSink) trackerProvider.get()));
	  signalBuilder.add(PlatformModule.signal((Signal) signalProvider.get()));
	  ImmutableSet<Object> signalSet = signalBuilder.build();
	  // The signals travel as one SignalCollection, and the cached app object is the same one the
	  // bundles receive.
	  return RequestComponents.create(requestContext, context, sdk, count, clientSignals, tracker, new SignalCollection(signalSet), (AppEvents) appProvider.get());
   }

   @Override
   public final SystemInfo systemInfo() {
	  return (SystemInfo) systemProvider.get();
   }

   @Override
   public final UiManager uiManager() {
	  return (UiManager) uiProvider.get();
   }
}
