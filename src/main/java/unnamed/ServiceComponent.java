package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Wires the SDK's object graph once, in the constructor. The accessor methods below only read
 * providers built there. Every provider is created after the providers it takes, so the order of
 * the constructor's statements is the dependency order.
 */
public final class ServiceComponent extends SdkComponent {
   public final ServiceComponent self = this;
   public final AppModule appModule;
   public final ContextModule contextModule;
   public final DataCache dataCache;
   public final SettingsModule settings;
   public final PlatformModule platformModule;
   public final Counter counter;
   public final Pool pool;
   public final Registry registry;
   public final ud6 settingsProvider;
   public final ud6 configProvider;
   public final ud6 sessionProvider;
   public final ud6 clientProvider;
   public final ud6 headerProvider;
   public final ud6 requestInfoProvider;
   public final ud6 responseLoaderProvider;
   public final ud6 requestCallFactoryProvider;
   public final ud6 fetcher;
   public final ud6 loaderProvider;
   public final ud6 listenerSet;
   public final ud6 listenerProvider;
   public final ud6 executorProvider;
   public final ud6 dispatcherProvider;
   public final ud6 timerProvider;
   public final ud6 storageProvider;
   public final ud6 adRequestProvider;
   public final ud6 bannerFactory;
   public final ud6 interstitialFactory;
   public final ud6 adManagerProvider;
   public final ud6 adManagerHolder;
   public final ud6 viewProvider;
   public final ud6 viewBinder;
   public final ud6 presenterProvider;
   public final ud6 schedulerProvider;
   public final ud6 workerProvider;
   public final ud6 observerSet;
   public final ud6 observerProvider;
   public final ud6 observerHolder;
   public final ud6 adHolder;
   public final ud6 cacheProvider;
   public final ud6 policyProvider;
   public final ud6 policyHolder;
   public final ud6 interceptorSet;
   public final ud6 interceptorProvider;
   public final ud6 mediatorProvider;
   public final ud6 mediatorHolder;
   public final ud6 paramsHolder;
   public final ud6 trackerHolder;
   public final ud6 trackerProvider;
   public final ud6 trackerHolder2;
   public final ud6 handlerSet;
   public final ud6 handlerProvider;
   public final ud6 callbackProvider;
   public final ud6 reporterProvider;
   public final ud6 reporterHolder;
   public final ud6 rendererSet;
   public final ud6 rendererProvider;
   public final ud6 handlerHolder;
   public final ud6 sizeHolder;
   public final ud6 pluginSet;
   public final ud6 pluginProvider;
   public final ud6 eventProvider;
   public final ud6 eventSet;
   public final ud6 eventProvider2;
   public final ud6 loaderHolder;
   public final ud6 settingsHolder;
   public final ud6 contextHolder;
   public final ud6 contextHolder2;
   public final ud6 filterSet;
   public final ud6 filterProvider;
   public final ud6 streamProvider;
   public final ud6 streamHolder;
   public final ud6 bodyHolder;
   public final ud6 policyBodyHolder;
   public final ud6 bodySet;
   public final ud6 dispatchProvider;
   public final ud6 setSet;
   public final ud6 setProvider;
   public final ud6 holder;
   public final ud6 mediatorMapHolder;
   public final ud6 mapSet;
   public final ud6 mapProvider;
   public final ud6 cookieHolder;
   public final ud6 logHolder;
   public final ud6 mediatorRouteHolder;
   public final ud6 signalProvider;
   public final ud6 signalRouteHolder;
   public final ud6 routeSet;
   public final ud6 routeBuilder;
   public final ud6 routeProvider;
   public final ud6 headerSet;
   public final ud6 appProvider;
   public final ud6 dnsProvider;
   public final ud6 dnsHolder;
   public final ud6 dispatchSet2;
   public final ud6 sinkProvider;
   public final ud6 registryProvider;
   public final ud6 streamHolder2;
   public final ud6 cacheBodyHolder;
   public final ud6 bodyProviderSet;
   public final ud6 bodyProvider;
   public final ud6 uiProvider;
   public final ud6 uiHolder;
   public final ud6 pageHolder;
   public final ud6 signalUiHolder;
   public final ud6 uiSet;
   public final ud6 uiProvider2;
   public final ud6 systemProvider;


   /**
    * Each step uses only providers assigned above it. Moving a statement above one of its inputs
    * would pass it an unassigned value.
    */
   public ServiceComponent(AppModule appModule, ContextModule contextModule, SettingsModule settings, PlatformModule platformModule, Counter counter, SecurityModule securityModule) {
	  this.appModule = appModule;
	  this.contextModule = contextModule;
	  // DataCache, Pool and Registry are created here, one per component, rather than taken from a
	  // module. This same dataCache also reaches SessionFactory, LoaderHolderFactory and
	  // StreamHolderFactory.
	  this.dataCache = new DataCache();
	  this.settings = settings;
	  this.platformModule = platformModule;
	  this.counter = counter;
	  this.pool = new Pool();
	  this.registry = new Registry();
	  this.settingsProvider = new SettingsProviderFactory(settings);
	  // The ContextModule and AppModule sources are fetched again for each consumer further down
	  // rather than stored once.
	  ud6 contextSource = ContextModule.context(contextModule);
	  ud6 appSource = AppModule.appSource(appModule);
	  this.configProvider = fd6.c(new ConfigFactory(contextSource, this.settingsProvider, appSource));
	  sessionProvider = fd6.c(new SessionFactory(this.dataCache, this.configProvider));
	  ud6 clientSource = AppModule.clientSource(appModule);
	  clientProvider = fd6.c(new ClientFactory(clientSource));
	  this.headerProvider = fd6.c(new HeaderFactory(this.settingsProvider));
	  ud6 headerSource = AppModule.headerSource(appModule);
	  SizeFactory sizeFactory = SizeFactory.create();
	  requestInfoProvider = fd6.c(new RequestInfoFactory(this.settingsProvider, headerSource, this.headerProvider, sizeFactory));
	  ud6 loaderSource = AppModule.loaderSource(appModule);
	  responseLoaderProvider = fd6.c(new ResponseLoaderFactory(loaderSource, requestInfoProvider));
	  RetryPolicy retryPolicy = RetryPolicy.create();
	  requestCallFactoryProvider = fd6.c(new RequestCallFactory(requestInfoProvider, clientProvider, retryPolicy));
	  ud6 cacheSource = AppModule.cacheSource(appModule);
	  ud6 fetchSource = AppModule.fetchSource(appModule);
	  ud6 fetcherProvider;
	  // fetcher is also kept in a local because UiFactory takes it at the end as fetcherProvider.
	  // LoaderFactory, CacheFactory and DnsFactory all take this same instance.
	  this.fetcher = fetcherProvider = fd6.c(new FetcherFactory(clientProvider, responseLoaderProvider, cacheSource, requestCallFactoryProvider, fetchSource));
	  BackoffPolicy backoffPolicy = BackoffPolicy.create();
	  loaderProvider = fd6.c(new LoaderFactory(this.fetcher, backoffPolicy, this.headerProvider));
	  // The two counts given to sd6.a equal the b and a calls that follow, here 1 b and 3 a. Keep
	  // them in step when a contribution is added or removed.
	  qd6 setBuilder = sd6.a(1, 3);
	  setBuilder.a(ContextModule.listenerCollection(contextModule));
	  setBuilder.a(ContextModule.extraListenerCollection(contextModule));
	  setBuilder.b(sessionProvider);
	  setBuilder.a(loaderProvider);
	  listenerSet = setBuilder.c();
	  this.listenerProvider = fd6.c(new ListenerFactory(listenerSet));
	  this.executorProvider = fd6.c(ExecutorFactory.create());
	  ud6 cacheSource2 = AppModule.cacheSource(appModule);
	  this.dispatcherProvider = fd6.c(new DispatcherFactory(this.executorProvider, cacheSource2));
	  // Unlike the providers around them, timerProvider and storageProvider are not passed through
	  // fd6.c.
	  this.timerProvider = new TimerFactory(settings);
	  storageProvider = new StorageFactory(settings);
	  ud6 eventSource = AppModule.eventSource(appModule);
	  ud6 eventSource2 = AppModule.auxEventSource(appModule);
	  ud6 dispatchSource = ContextModule.dispatch(contextModule);
	  // These locals copy fields and refer to the same objects. Later statements read the local
	  // names.
	  ud6 timerProvider = this.timerProvider;
	  ud6 dispatcherProvider = this.dispatcherProvider;
	  Pool pool = this.pool;
	  ud6 executorProvider = this.executorProvider;
	  ud6 listenerProvider = this.listenerProvider;
	  Registry registry = this.registry;
	  adRequestProvider = fd6.c(new AdRequestFactory(eventSource, eventSource2, this.settingsProvider, storageProvider, dispatchSource));
	  bannerFactory = new BannerFactory(platformModule);
	  interstitialFactory = new InterstitialFactory(platformModule);
	  ud6 loaderSource2 = AppModule.loaderSource(appModule);
	  BackoffPolicy backoffPolicy2 = BackoffPolicy.create();
	  ud6 cacheSource3 = AppModule.cacheSource(appModule);
	  ud6 sessionSource = AppModule.sessionSource(appModule);
	  ud6 mediaSource = ContextModule.media(contextModule);
	  ud6 storageSource = AppModule.storageSource(appModule);
	  ud6 policySource = ContextModule.policy(contextModule);
	  ud6 streamSource = AppModule.streamSource(appModule);
	  ud6 dispatchSource2 = ContextModule.dispatch(contextModule);
	  ud6 headerProvider = this.headerProvider;
	  ud6 configProvider = this.configProvider;
	  ud6 settingsProvider;
	  // The local settingsProvider is assigned inside this argument list. Every later
	  // settingsProvider, settingsSource and settingsSource2 is this.settingsProvider.
	  adManagerProvider = fd6.c(new AdManagerFactory(loaderSource2, backoffPolicy2, cacheSource3, sessionSource, timerProvider, settingsProvider = this.settingsProvider, mediaSource, adRequestProvider, bannerFactory, interstitialFactory, storageSource, policySource, streamSource, dispatchSource2));
	  BackoffPolicy backoffPolicy3 = BackoffPolicy.create();
	  adManagerHolder = new AdManagerHolderFactory(adManagerProvider, backoffPolicy3);
	  ud6 loaderSource3 = AppModule.loaderSource(appModule);
	  ud6 viewSource = AppModule.viewSource(appModule);
	  ud6 presenterSource = AppModule.presenterSource(appModule);
	  ud6 eventSource3 = AppModule.eventSource(appModule);
	  viewProvider = fd6.c(new ViewFactory(loaderSource3, viewSource, presenterSource, timerProvider, settingsProvider, eventSource3));
	  ud6 loaderSource4 = AppModule.loaderSource(appModule);
	  ud6 viewSource2 = AppModule.viewSource(appModule);
	  ud6 eventSource4 = AppModule.eventSource(appModule);
	  ud6 uiSource = AppModule.uiSource(appModule);
	  ud6 reporterSource = ContextModule.reporter(contextModule);
	  viewBinder = fd6.c(new ViewBinderFactory(loaderSource4, viewSource2, timerProvider, settingsProvider, eventSource4, uiSource, reporterSource));
	  BackoffPolicy backoffPolicy4 = BackoffPolicy.create();
	  presenterProvider = fd6.c(new PresenterFactory(viewProvider, backoffPolicy4, viewBinder));
	  ud6 cacheSource4 = AppModule.cacheSource(appModule);
	  schedulerProvider = fd6.c(new SchedulerFactory(executorProvider, cacheSource4));
	  ud6 cacheSource5 = AppModule.cacheSource(appModule);
	  workerProvider = fd6.c(new WorkerFactory(executorProvider, cacheSource5));
	  // viewProvider2, and viewSource3 and viewSource4 made from it, all hold this one
	  // viewProvider. CallbackFactory, MapHolderFactory and RouteFactory share it.
	  ud6 viewProvider2 = viewProvider;
	  qd6 setBuilder2 = sd6.a(1, 1);
	  setBuilder2.a(ContextModule.observerCollection(contextModule));
	  setBuilder2.b(workerProvider);
	  observerSet = setBuilder2.c();
	  observerProvider = fd6.c(new ObserverFactory(observerSet, settingsProvider));
	  BackoffPolicy backoffPolicy5 = BackoffPolicy.create();
	  observerHolder = new ObserverHolderFactory(observerProvider, backoffPolicy5);
	  BackoffPolicy backoffPolicy6 = BackoffPolicy.create();
	  adHolder = new AdHolderFactory(adManagerProvider, backoffPolicy6);
	  BackoffPolicy backoffPolicy7 = BackoffPolicy.create();
	  DataCache dataCacheRef = this.dataCache;
	  cacheProvider = fd6.c(new CacheFactory(this.fetcher, backoffPolicy7, headerProvider));
	  ud6 loaderSource5 = AppModule.loaderSource(appModule);
	  ud6 headerSource2 = AppModule.headerSource(appModule);
	  DefaultOptionsFactory defaultOptions = DefaultOptionsFactory.create();
	  // From here on, names such as fetcher, adHolder or cacheProvider in this constructor are
	  // locals equal to the fields. Both point at the same providers.
	  ud6 fetcher = this.fetcher;
	  ud6 adHolder = this.adHolder;
	  ud6 cacheProvider = this.cacheProvider;
	  ud6 adManagerHolder = this.adManagerHolder;
	  ud6 adManagerProvider = this.adManagerProvider;
	  policyProvider = fd6.c(new PolicyFactory(loaderSource5, interstitialFactory, settingsProvider, headerSource2, defaultOptions));
	  policyHolder = new PolicyHolderFactory(platformModule, policyProvider);
	  // 7 b and 3 a contributions follow. Interceptors from the context module come first, then
	  // those built in this component.
	  qd6 setBuilder3 = sd6.a(7, 3);
	  setBuilder3.b(ContextModule.interceptor(contextModule));
	  setBuilder3.b(ContextModule.extraInterceptor(contextModule));
	  setBuilder3.a(ContextModule.interceptorCollection(contextModule));
	  setBuilder3.a(ContextModule.extraInterceptorCollection(contextModule));
	  setBuilder3.b(presenterProvider);
	  setBuilder3.b(schedulerProvider);
	  setBuilder3.b(observerHolder);
	  setBuilder3.b(adHolder);
	  setBuilder3.a(cacheProvider);
	  setBuilder3.b(policyHolder);
	  interceptorSet = setBuilder3.c();
	  interceptorProvider = fd6.c(new InterceptorFactory(interceptorSet));
	  ud6 sessionSource2 = AppModule.sessionSource(appModule);
	  BackoffPolicy backoffPolicy8 = BackoffPolicy.create();
	  ud6 settingsSource;
	  // mediatorProvider is later shared, through mediatorSource, by the map, route and DNS
	  // holders. requestComponent also reads it.
	  mediatorProvider = fd6.c(new MediatorFactory(interceptorProvider, settingsSource = settingsProvider, sessionSource2, backoffPolicy8));
	  mediatorHolder = new MediatorHolderFactory(platformModule, mediatorProvider);
	  ud6 loaderSource6 = AppModule.loaderSource(appModule);
	  ud6 paramsSource = ContextModule.params(contextModule);
	  paramsHolder = new ParamsHolderFactory(platformModule, loaderSource6, paramsSource);
	  trackerHolder = new TrackerHolderFactory(platformModule);
	  ud6 loaderSource7 = AppModule.loaderSource(appModule);
	  ud6 sinkSource = AppModule.sinkSource(appModule);
	  DefaultOptionsFactory defaultOptions2 = DefaultOptionsFactory.create();
	  trackerProvider = fd6.c(new TrackerFactory(paramsHolder, loaderSource7, sinkSource, trackerHolder, defaultOptions2));
	  BackoffPolicy backoffPolicy9 = BackoffPolicy.create();
	  trackerHolder2 = new TrackerCallbackHolderFactory(platformModule, trackerProvider, backoffPolicy9);
	  // 4 b and 3 a contributions follow. The context's handler and collections come first.
	  qd6 setBuilder4 = sd6.a(4, 3);
	  setBuilder4.b(ContextModule.handler(contextModule));
	  setBuilder4.a(ContextModule.handlerCollection(contextModule));
	  setBuilder4.a(ContextModule.extraHandlerCollection(contextModule));
	  setBuilder4.b(dispatcherProvider);
	  setBuilder4.b(adManagerHolder);
	  setBuilder4.a(mediatorHolder);
	  setBuilder4.b(trackerHolder2);
	  handlerSet = setBuilder4.c();
	  ud6 handlerProvider;
	  // Kept as a local too because StreamFactory and UiFactory take it.
	  this.handlerProvider = handlerProvider = fd6.c(new HandlerFactory(handlerSet));
	  BackoffPolicy backoffPolicy10 = BackoffPolicy.create();
	  ud6 viewSource3;
	  callbackProvider = fd6.c(new CallbackFactory(viewSource3 = viewProvider2, backoffPolicy10, viewBinder));
	  ud6 cacheSource6 = AppModule.cacheSource(appModule);
	  ud6 executorSource;
	  // executorSource is executorProvider. EventFactory, BodyHolderFactory and
	  // CookieHolderFactory reuse it.
	  reporterProvider = fd6.c(new ReporterFactory(executorSource = executorProvider, cacheSource6));
	  BackoffPolicy backoffPolicy11 = BackoffPolicy.create();
	  ud6 adManagerSource;
	  // adManagerSource is adManagerProvider, and SettingsHolderFactory reuses it further down.
	  reporterHolder = new ReporterHolderFactory(adManagerSource = adManagerProvider, backoffPolicy11);
	  // 5 b and 2 a contributions follow.
	  qd6 setBuilder5 = sd6.a(5, 2);
	  setBuilder5.b(ContextModule.renderer(contextModule));
	  setBuilder5.b(ContextModule.extraRenderer(contextModule));
	  setBuilder5.a(ContextModule.rendererCollection(contextModule));
	  setBuilder5.a(ContextModule.extraRendererCollection(contextModule));
	  setBuilder5.b(callbackProvider);
	  setBuilder5.b(reporterProvider);
	  setBuilder5.b(reporterHolder);
	  rendererSet = setBuilder5.c();
	  ud6 rendererProvider;
	  this.rendererProvider = rendererProvider = fd6.c(new RendererFactory(rendererSet));
	  ud6 eventSource5 = AppModule.auxEventSource(appModule);
	  handlerHolder = fd6.c(new HandlerHolderFactory(settingsSource, eventSource5));
	  BackoffPolicy backoffPolicy12 = BackoffPolicy.create();
	  sizeHolder = new SizeHolderFactory(handlerHolder, backoffPolicy12);
	  qd6 setBuilder6 = sd6.a(1, 1);
	  setBuilder6.a(ContextModule.pluginCollection(contextModule));
	  setBuilder6.b(sizeHolder);
	  pluginSet = setBuilder6.c();
	  pluginProvider = fd6.c(new PluginFactory(pluginSet));
	  ud6 cacheSource7 = AppModule.cacheSource(appModule);
	  eventProvider = fd6.c(new EventFactory(executorSource, cacheSource7));
	  qd6 setBuilder7 = sd6.a(1, 1);
	  setBuilder7.a(ContextModule.eventCollection(contextModule));
	  setBuilder7.b(eventProvider);
	  eventSet = setBuilder7.c();
	  ud6 eventProvider2;
	  this.eventProvider2 = eventProvider2 = fd6.c(new EventListFactory(eventSet));
	  DataCache dataCacheRef2;
	  // dataCacheRef2 is the component's dataCache, reused below by StreamHolderFactory.
	  loaderHolder = fd6.c(new LoaderHolderFactory(dataCacheRef2 = dataCacheRef, configProvider));
	  BackoffPolicy backoffPolicy13 = BackoffPolicy.create();
	  this.settingsHolder = new SettingsHolderFactory(adManagerSource, backoffPolicy13);
	  this.contextHolder = new ContextHolderFactory(platformModule, policyProvider);
	  ud6 contextSource2 = ContextModule.context(contextModule);
	  ud6 headerSource3 = AppModule.headerSource(appModule);
	  ud6 paramsSource2 = ContextModule.params(contextModule);
	  ud6 contextHolder = this.contextHolder;
	  ud6 settingsHolder = this.settingsHolder;
	  ud6 mediatorProvider = this.mediatorProvider;
	  ud6 policyProvider = this.policyProvider;
	  contextHolder2 = new ContextParamsHolderFactory(platformModule, contextSource2, headerSource3, settingsSource, paramsSource2);
	  // 8 b and 3 a contributions follow. First come four single filters and three collections
	  // from the context module, then four holders built here.
	  qd6 setBuilder8 = sd6.a(8, 3);
	  setBuilder8.b(ContextModule.filter(contextModule));
	  setBuilder8.b(ContextModule.extraFilter(contextModule));
	  setBuilder8.b(ContextModule.lateFilter(contextModule));
	  setBuilder8.a(ContextModule.filterCollection(contextModule));
	  setBuilder8.a(ContextModule.extraFilterCollection(contextModule));
	  setBuilder8.a(ContextModule.lateFilterCollection(contextModule));
	  setBuilder8.b(ContextModule.finalFilter(contextModule));
	  setBuilder8.b(loaderHolder);
	  setBuilder8.b(settingsHolder);
	  setBuilder8.b(contextHolder);
	  setBuilder8.b(contextHolder2);
	  filterSet = setBuilder8.c();
	  filterProvider = fd6.c(new FilterFactory(filterSet));
	  streamProvider = fd6.c(new StreamFactory(handlerProvider));
	  streamHolder = new StreamHolderFactory(dataCacheRef2, streamProvider);
	  ud6 cacheSource8 = AppModule.cacheSource(appModule);
	  bodyHolder = fd6.c(new BodyHolderFactory(executorSource, cacheSource8));
	  policyBodyHolder = new PolicyBodyHolderFactory(platformModule, policyProvider);
	  // One a contribution from the context module, then 3 b holders.
	  qd6 setBuilder9 = sd6.a(3, 1);
	  setBuilder9.a(ContextModule.bodyCollection(contextModule));
	  setBuilder9.b(streamHolder);
	  setBuilder9.b(bodyHolder);
	  setBuilder9.b(policyBodyHolder);
	  bodySet = setBuilder9.c();
	  ud6 dispatchProvider;
	  this.dispatchProvider = dispatchProvider = fd6.c(new DispatchFactory(bodySet));
	  // Only the context module's option collection contributes, hence counts 0 and 1.
	  qd6 setBuilder10 = sd6.a(0, 1);
	  setBuilder10.a(ContextModule.optionCollection(contextModule));
	  setSet = setBuilder10.c();
	  setProvider = fd6.c(new SetProviderFactory(setSet));
	  BackoffPolicy backoffPolicy14 = BackoffPolicy.create();
	  ud6 viewSource4;
	  holder = fd6.c(new MapHolderFactory(viewSource4 = viewSource3, backoffPolicy14, viewBinder));
	  ud6 mediatorSource;
	  mediatorMapHolder = new MediatorMapHolderFactory(platformModule, mediatorSource = mediatorProvider);
	  qd6 setBuilder11 = sd6.a(1, 1);
	  setBuilder11.b(holder);
	  setBuilder11.a(mediatorMapHolder);
	  mapSet = setBuilder11.c();
	  mapProvider = fd6.c(new MapFactory(mapSet));
	  ud6 cacheSource9 = AppModule.cacheSource(appModule);
	  cookieHolder = fd6.c(new CookieHolderFactory(executorSource, cacheSource9));
	  BackoffPolicy backoffPolicy15 = BackoffPolicy.create();
	  logHolder = new LogHolderFactory(adManagerProvider, backoffPolicy15);
	  mediatorRouteHolder = new MediatorRouteHolderFactory(platformModule, mediatorSource);
	  ud6 loaderSource8 = AppModule.loaderSource(appModule);
	  ud6 dispatchSource3 = ContextModule.dispatch(contextModule);
	  signalProvider = fd6.c(new SignalFactory(loaderSource8, dispatchSource3));
	  signalRouteHolder = new SignalRouteHolderFactory(platformModule, signalProvider);
	  // 3 b and 2 a contributions follow.
	  qd6 setBuilder12 = sd6.a(3, 2);
	  setBuilder12.a(ContextModule.routeCollection(contextModule));
	  setBuilder12.b(cookieHolder);
	  setBuilder12.b(logHolder);
	  setBuilder12.a(mediatorRouteHolder);
	  setBuilder12.b(signalRouteHolder);
	  routeSet = setBuilder12.c();
	  routeBuilder = new RouteBuilderFactory(routeSet);
	  BackoffPolicy backoffPolicy16 = BackoffPolicy.create();
	  routeProvider = fd6.c(new RouteFactory(viewSource4, backoffPolicy16, viewBinder));
	  // A single b contribution and no a.
	  qd6 setBuilder13 = sd6.a(1, 0);
	  setBuilder13.b(routeProvider);
	  headerSet = setBuilder13.c();
	  BackoffPolicy backoffPolicy17 = BackoffPolicy.create();
	  ud6 sessionSource3 = AppModule.sessionSource(appModule);
	  appProvider = fd6.c(new AppFactory(routeBuilder, headerSet, backoffPolicy17, sessionSource3));
	  BackoffPolicy backoffPolicy18 = BackoffPolicy.create();
	  dnsProvider = fd6.c(new DnsFactory(fetcher, backoffPolicy18, headerProvider));
	  dnsHolder = new DnsHolderFactory(platformModule, mediatorSource);
	  // Three a contributions and no b. dnsProvider and dnsHolder are added with a, like the
	  // context module's collection.
	  qd6 setBuilder14 = sd6.a(0, 3);
	  setBuilder14.a(ContextModule.dnsCollection(contextModule));
	  setBuilder14.a(dnsProvider);
	  setBuilder14.a(dnsHolder);
	  dispatchSet2 = setBuilder14.c();
	  ud6 contextSource3 = ContextModule.context(contextModule);
	  ud6 settingsSource2;
	  ud6 sinkProvider;
	  // The same settingsSource that reached MediatorFactory and ContextParamsHolderFactory.
	  this.sinkProvider = sinkProvider = fd6.c(new SinkFactory(contextSource3, dispatchSet2, settingsSource2 = settingsSource));
	  ud6 contextSource4 = ContextModule.context(contextModule);
	  ud6 headerSource4 = AppModule.headerSource(appModule);
	  ud6 bodySource = AppModule.bodySource(appModule);
	  ud6 registryProvider;
	  this.registryProvider = registryProvider = fd6.c(new RegistryFactory(registry, contextSource4, headerSource4, settingsSource2, bodySource));
	  ud6 contextSource5 = ContextModule.context(contextModule);
	  ud6 streamHolder2;
	  // This has to follow RegistryFactory because it reads this.registryProvider. Both use this
	  // component's own pool and registry.
	  this.streamHolder2 = streamHolder2 = fd6.c(new PoolStreamFactory(pool, contextSource5, this.registryProvider));
	  ud6 cacheSource10 = AppModule.cacheSource(appModule);
	  cacheBodyHolder = new CacheBodyHolderFactory(platformModule, cacheSource10);
	  qd6 setBuilder15 = sd6.a(1, 1);
	  setBuilder15.a(ContextModule.cacheBodyCollection(contextModule));
	  setBuilder15.b(cacheBodyHolder);
	  bodyProviderSet = setBuilder15.c();
	  ud6 bodyProvider;
	  this.bodyProvider = bodyProvider = fd6.c(new BodyFactory(bodyProviderSet));
	  ud6 mediaSource2 = ContextModule.adMedia(contextModule);
	  ud6 uiSource2 = ContextModule.uiState(contextModule);
	  ud6 cacheSource11 = AppModule.cacheSource(appModule);
	  ud6 storageSource2 = AppModule.storageSource(appModule);
	  ud6 eventSource6 = AppModule.eventSource(appModule);
	  ud6 eventSource7 = AppModule.auxEventSource(appModule);
	  ud6 presenterSource2 = AppModule.presenterSource(appModule);
	  ud6 uiSource3 = AppModule.uiSource(appModule);
	  // UiFactory takes seventeen inputs, nearly every shared provider, so it can only be built
	  // once all of them exist.
	  uiProvider = fd6.c(new UiFactory(rendererProvider, handlerProvider, mediaSource2, dispatchProvider, uiSource2, cacheSource11, sinkProvider, fetcherProvider, streamHolder2, registryProvider, storageSource2, bodyProvider, eventSource6, eventSource7, presenterSource2, uiSource3, eventProvider2));
	  uiHolder = fd6.c(new UiHolderFactory(listenerProvider));
	  pageHolder = new PageHolderFactory(uiHolder);
	  this.signalUiHolder = new SignalUiHolderFactory(platformModule, signalProvider);
	  qd6 setBuilder16 = sd6.a(1, 1);
	  setBuilder16.a(pageHolder);
	  setBuilder16.b(this.signalUiHolder);
	  uiSet = setBuilder16.c();
	  this.uiProvider2 = fd6.c(new UiSetFactory(uiSet));
	  // This comes last because it reads the dispatchProvider and uiProvider2 fields.
	  systemProvider = fd6.c(new SystemFactory(this.dispatchProvider, this.uiProvider2));
   }

   /**
    * Each accessor returns what its provider's b() yields at call time, cast to the returned type.
    */
   @Override
   public final InterceptorChain interceptors() {
	  return (InterceptorChain) interceptorProvider.b();
   }

   @Override
   public final ListenerManager listeners() {
	  return (ListenerManager) listenerProvider.b();
   }

   /**
    * listenerBundle and callbackBundle pass the same ten values in the same order, so a change to
    * one should be mirrored in the other. UiState is read from the context module on each call,
    * not from a field.
    */
   @Override
   public final ListenerBundle listenerBundle() {
	  return new ListenerBundle((Renderer) rendererProvider.b(), (EventList) eventProvider2.b(), (InterceptorChain) interceptorProvider.b(), (AdHandler) handlerProvider.b(), (AdFilter) filterProvider.b(), (UiState) ContextModule.uiState(contextModule).b(), (DispatchRouter) dispatchProvider.b(), (OptionSet) setProvider.b(), (AdMap) mapProvider.b(), (AppEvents) appProvider.b());
   }

   @Override
   public final CallbackBundle callbackBundle() {
	  return new CallbackBundle((Renderer) rendererProvider.b(), (EventList) eventProvider2.b(), (InterceptorChain) interceptorProvider.b(), (AdHandler) handlerProvider.b(), (AdFilter) filterProvider.b(), (UiState) ContextModule.uiState(contextModule).b(), (DispatchRouter) dispatchProvider.b(), (OptionSet) setProvider.b(), (AdMap) mapProvider.b(), (AppEvents) appProvider.b());
   }

   /**
    * Builds a new request graph on each call from the current settings. The token and clientInfo
    * are each read twice, and every read goes through od6.b. Nonce, identifier and label are used
    * as returned.
    */
   @Override
   public final RequestComponent requestComponent() {
	  ClientInfo clientInfo = settings.getClientInfo();
	  od6.b(clientInfo);
	  Token token = settings.getToken();
	  od6.b(token);
	  ListenerManager listenerManager = (ListenerManager) listenerProvider.b();
	  AdFilter filter = (AdFilter) filterProvider.b();
	  AdFormatList formats = ContextModule.adFormats(contextModule).value();
	  Token token2 = settings.getToken();
	  od6.b(token2);
	  String identifier = settings.getIdentifier();
	  Signals signals = (Signals) ContextModule.signals(contextModule).b();
	  Nonce nonce = settings.getNonce();
	  String label = (String) ContextModule.label(contextModule).b();
	  RequestInfo requestInfo = new RequestInfo(token2, identifier, signals, nonce, label);
	  TaskExecutor executor = (TaskExecutor) executorProvider.b();
	  // The 2 matches the two calls below: the adFormats collection, then the single adFormat.
	  qh5 formatBuilder = rh5.r(2);
	  formatBuilder.g(FormatAdapter.wrap(ContextModule.adFormats(contextModule)));
	  formatBuilder.f(ContextModule.adFormat(contextModule));
	  FormatSet formatSet = FormatSets.of(formatBuilder.h());
	  RequestContext requestContext = new RequestContext(clientInfo, token, listenerManager, filter, formats, requestInfo, executor, formatSet);
	  Context context = (Context) ContextModule.context(contextModule).b();
	  CoreSdk sdk = this.platformModule.coreSdk();
	  // The count is read once per call and passed on unchanged.
	  int count = counter.count();
	  Presenter presenter = (Presenter) AppModule.presenterSource(appModule).b();
	  ClientInfo clientInfo2 = settings.getClientInfo();
	  od6.b(clientInfo2);
	  UiConfig uiConfig = (UiConfig) AppModule.uiSource(appModule).b();
	  ClientSignals clientSignals = new ClientSignals(presenter, clientInfo2, uiConfig);
	  Tracker tracker = this.platformModule.tracker();
	  od6.b(tracker);
	  // The 3 matches the three calls below: the mediator's signal set, then the tracker signal,
	  // then the signal provider's.
	  qh5 signalBuilder = rh5.r(3);
	  Set set = this.platformModule.mediatorSignals((Mediator) mediatorProvider.b());
	  od6.b(set);
	  signalBuilder.g(set);
	  signalBuilder.f(PlatformModule.trackerSignal((TrackerSink) trackerProvider.b()));
	  signalBuilder.f(PlatformModule.signal((Signal) signalProvider.b()));
	  rh5 signalSet = signalBuilder.h();
	  return RequestComponents.create(requestContext, context, sdk, count, clientSignals, tracker, new SignalCollection(signalSet), (AppEvents) appProvider.b());
   }

   @Override
   public final SystemInfo systemInfo() {
	  return (SystemInfo) systemProvider.b();
   }

   @Override
   public final UiManager uiManager() {
	  return (UiManager) uiProvider.b();
   }
}
