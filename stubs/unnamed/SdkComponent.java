// Stand-in for the ad SDK: the component's base and the modules a host creates it from. Each module
// holds the values it is created with; its static accessors hand them out as providers.
package unnamed;

import android.content.Context;

import dagger.internal.Provider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Module accessors return lambdas that build their value only when called: AppModule's give the
 * source name, an at sign and the app string (so "loader" for app "x" yields "loader@x"), and
 * ContextModule's give the bare name or a one-element set of it. adFormat always returns "native",
 * while adFormats hands every caller the same fixed list of banner and interstitial. Counter.count
 * returns 1 on its first call and one more on each later call.
 */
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

    private Provider source(String name) {
        return () -> name + "@" + app;
    }

    static Provider appSource(AppModule m) { return m.source("app"); }
    static Provider clientSource(AppModule m) { return m.source("client"); }
    static Provider headerSource(AppModule m) { return m.source("header"); }
    static Provider loaderSource(AppModule m) { return m.source("loader"); }
    static Provider cacheSource(AppModule m) { return m.source("cache"); }
    static Provider fetchSource(AppModule m) { return m.source("fetch"); }
    static Provider eventSource(AppModule m) { return m.source("event"); }
    static Provider auxEventSource(AppModule m) { return m.source("auxEvent"); }
    static Provider sessionSource(AppModule m) { return m.source("session"); }
    static Provider storageSource(AppModule m) { return m.source("storage"); }
    static Provider streamSource(AppModule m) { return m.source("stream"); }
    static Provider viewSource(AppModule m) { return m.source("view"); }
    static Provider sinkSource(AppModule m) { return m.source("sink"); }
    static Provider bodySource(AppModule m) { return m.source("body"); }
    static Provider presenterSource(AppModule m) { return () -> new Presenter(m.app); }
    static Provider uiSource(AppModule m) { return () -> new UiConfig(m.app); }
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

    private static Provider one(String name) {
        return () -> name;
    }

    private static Provider all(String name) {
        return () -> Set.of(name);
    }

    static Provider context(ContextModule m) { return () -> m.context; }
    static Provider label(ContextModule m) { return () -> m.label; }
    static Provider signals(ContextModule m) { return () -> m.signals; }
    static Provider uiState(ContextModule m) { return UiState::new; }
    static FormatSource adFormats(ContextModule m) { return FORMATS; }
    static Object adFormat(ContextModule m) { return "native"; }
    static Provider dispatch(ContextModule m) { return one("dispatch"); }
    static Provider media(ContextModule m) { return one("media"); }
    static Provider adMedia(ContextModule m) { return one("adMedia"); }
    static Provider policy(ContextModule m) { return one("policy"); }
    static Provider reporter(ContextModule m) { return one("reporter"); }
    static Provider params(ContextModule m) { return one("params"); }
    static Provider interceptor(ContextModule m) { return one("interceptor"); }
    static Provider extraInterceptor(ContextModule m) { return one("extraInterceptor"); }
    static Provider handler(ContextModule m) { return one("handler"); }
    static Provider renderer(ContextModule m) { return one("renderer"); }
    static Provider extraRenderer(ContextModule m) { return one("extraRenderer"); }
    static Provider filter(ContextModule m) { return one("filter"); }
    static Provider extraFilter(ContextModule m) { return one("extraFilter"); }
    static Provider lateFilter(ContextModule m) { return one("lateFilter"); }
    static Provider finalFilter(ContextModule m) { return one("finalFilter"); }
    static Provider listenerCollection(ContextModule m) { return all("listeners"); }
    static Provider extraListenerCollection(ContextModule m) { return all("extraListeners"); }
    static Provider observerCollection(ContextModule m) { return all("observers"); }
    static Provider interceptorCollection(ContextModule m) { return all("interceptors"); }
    static Provider extraInterceptorCollection(ContextModule m) { return all("extraInterceptors"); }
    static Provider handlerCollection(ContextModule m) { return all("handlers"); }
    static Provider extraHandlerCollection(ContextModule m) { return all("extraHandlers"); }
    static Provider rendererCollection(ContextModule m) { return all("renderers"); }
    static Provider extraRendererCollection(ContextModule m) { return all("extraRenderers"); }
    static Provider pluginCollection(ContextModule m) { return all("plugins"); }
    static Provider eventCollection(ContextModule m) { return all("events"); }
    static Provider filterCollection(ContextModule m) { return all("filters"); }
    static Provider extraFilterCollection(ContextModule m) { return all("extraFilters"); }
    static Provider lateFilterCollection(ContextModule m) { return all("lateFilters"); }
    static Provider bodyCollection(ContextModule m) { return all("bodies"); }
    static Provider optionCollection(ContextModule m) { return all("options"); }
    static Provider routeCollection(ContextModule m) { return all("routes"); }
    static Provider dnsCollection(ContextModule m) { return all("dns"); }
    static Provider cacheBodyCollection(ContextModule m) { return all("cacheBodies"); }
}
