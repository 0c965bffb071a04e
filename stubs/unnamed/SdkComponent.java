// Stand-in for the ad SDK: the component's base and the modules a host creates it from. Each module
// holds the values it is created with; its static accessors hand them out as providers.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

abstract class SdkComponent {
    abstract InterceptorChain interceptors();

    abstract ListenerManager listeners();

    abstract ListenerBundle listenerBundle();

    abstract CallbackBundle callbackBundle();

    abstract RequestComponent requestComponent();

    abstract SystemInfo systemInfo();

    abstract UiManager uiManager();
}

record Token(String value) {}
record Nonce(String value) {}
record ClientInfo(String value) {}
record Signals(String value) {}
record Tracker() {}
record SecurityModule() {}

record SettingsModule(Token token, String identifier, Nonce nonce, ClientInfo clientInfo) {
    Token getToken() {
        return token;
    }

    String getIdentifier() {
        return identifier;
    }

    Nonce getNonce() {
        return nonce;
    }

    ClientInfo getClientInfo() {
        return clientInfo;
    }
}

record PlatformModule(CoreSdk coreSdk, Tracker tracker) {
    Set<Object> mediatorSignals(Mediator mediator) {
        return Set.of(mediator);
    }

    static Object trackerSignal(TrackerSink sink) {
        return sink;
    }

    static Object signal(Signal signal) {
        return signal;
    }
}

final class Counter {
    private final AtomicInteger calls = new AtomicInteger();

    int count() {
        return calls.incrementAndGet();
    }
}

final class AppModule {
    private final String app;

    AppModule(String app) {
        this.app = app;
    }

    private ud6 source(String name) {
        return () -> name + "@" + app;
    }

    static ud6 appSource(AppModule m) { return m.source("app"); }
    static ud6 clientSource(AppModule m) { return m.source("client"); }
    static ud6 headerSource(AppModule m) { return m.source("header"); }
    static ud6 loaderSource(AppModule m) { return m.source("loader"); }
    static ud6 cacheSource(AppModule m) { return m.source("cache"); }
    static ud6 fetchSource(AppModule m) { return m.source("fetch"); }
    static ud6 eventSource(AppModule m) { return m.source("event"); }
    static ud6 auxEventSource(AppModule m) { return m.source("auxEvent"); }
    static ud6 sessionSource(AppModule m) { return m.source("session"); }
    static ud6 storageSource(AppModule m) { return m.source("storage"); }
    static ud6 streamSource(AppModule m) { return m.source("stream"); }
    static ud6 viewSource(AppModule m) { return m.source("view"); }
    static ud6 sinkSource(AppModule m) { return m.source("sink"); }
    static ud6 bodySource(AppModule m) { return m.source("body"); }
    static ud6 presenterSource(AppModule m) { return () -> new Presenter(m.app); }
    static ud6 uiSource(AppModule m) { return () -> new UiConfig(m.app); }
}

final class ContextModule {
    private static final FormatSource FORMATS = new FormatSource(new AdFormatList(List.of("banner", "interstitial")));
    private final Context context;
    private final String label;
    private final Signals signals;

    ContextModule(Context context, String label, Signals signals) {
        this.context = context;
        this.label = label;
        this.signals = signals;
    }

    private static ud6 one(String name) {
        return () -> name;
    }

    private static ud6 all(String name) {
        return () -> Set.of(name);
    }

    static ud6 context(ContextModule m) { return () -> m.context; }
    static ud6 label(ContextModule m) { return () -> m.label; }
    static ud6 signals(ContextModule m) { return () -> m.signals; }
    static ud6 uiState(ContextModule m) { return UiState::new; }
    static FormatSource adFormats(ContextModule m) { return FORMATS; }
    static Object adFormat(ContextModule m) { return "native"; }
    static ud6 dispatch(ContextModule m) { return one("dispatch"); }
    static ud6 media(ContextModule m) { return one("media"); }
    static ud6 adMedia(ContextModule m) { return one("adMedia"); }
    static ud6 policy(ContextModule m) { return one("policy"); }
    static ud6 reporter(ContextModule m) { return one("reporter"); }
    static ud6 params(ContextModule m) { return one("params"); }
    static ud6 interceptor(ContextModule m) { return one("interceptor"); }
    static ud6 extraInterceptor(ContextModule m) { return one("extraInterceptor"); }
    static ud6 handler(ContextModule m) { return one("handler"); }
    static ud6 renderer(ContextModule m) { return one("renderer"); }
    static ud6 extraRenderer(ContextModule m) { return one("extraRenderer"); }
    static ud6 filter(ContextModule m) { return one("filter"); }
    static ud6 extraFilter(ContextModule m) { return one("extraFilter"); }
    static ud6 lateFilter(ContextModule m) { return one("lateFilter"); }
    static ud6 finalFilter(ContextModule m) { return one("finalFilter"); }
    static ud6 listenerCollection(ContextModule m) { return all("listeners"); }
    static ud6 extraListenerCollection(ContextModule m) { return all("extraListeners"); }
    static ud6 observerCollection(ContextModule m) { return all("observers"); }
    static ud6 interceptorCollection(ContextModule m) { return all("interceptors"); }
    static ud6 extraInterceptorCollection(ContextModule m) { return all("extraInterceptors"); }
    static ud6 handlerCollection(ContextModule m) { return all("handlers"); }
    static ud6 extraHandlerCollection(ContextModule m) { return all("extraHandlers"); }
    static ud6 rendererCollection(ContextModule m) { return all("renderers"); }
    static ud6 extraRendererCollection(ContextModule m) { return all("extraRenderers"); }
    static ud6 pluginCollection(ContextModule m) { return all("plugins"); }
    static ud6 eventCollection(ContextModule m) { return all("events"); }
    static ud6 filterCollection(ContextModule m) { return all("filters"); }
    static ud6 extraFilterCollection(ContextModule m) { return all("extraFilters"); }
    static ud6 lateFilterCollection(ContextModule m) { return all("lateFilters"); }
    static ud6 bodyCollection(ContextModule m) { return all("bodies"); }
    static ud6 optionCollection(ContextModule m) { return all("options"); }
    static ud6 routeCollection(ContextModule m) { return all("routes"); }
    static ud6 dnsCollection(ContextModule m) { return all("dns"); }
    static ud6 cacheBodyCollection(ContextModule m) { return all("cacheBodies"); }
}
