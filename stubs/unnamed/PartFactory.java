// Stand-in for the ad SDK's generated providers. Each get() builds the factory's part, named after
// it, from the get() values of the providers it was given (other inputs are taken as they are); a
// SetPartFactory yields its part as a set of one, for the component's collection contributions.
package unnamed;

import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.Supplier;

abstract class PartFactory implements Provider<Object> {
    private final Supplier<? extends Part> type;
    private final Object[] inputs;

    PartFactory(Supplier<? extends Part> type, Object... inputs) {
        this.type = type;
        this.inputs = inputs;
    }

    PartFactory(Object... inputs) {
        this(Part::new, inputs);
    }

    @Override
    public Object get() {
        Part part = type.get();
        boolean plain = part.getClass() == Part.class;
        part.name = plain ? getClass().getSimpleName().replace("Factory", "") : part.getClass().getSimpleName();
        part.inputs = new ArrayList<>();
        for (Object input : inputs) {
            part.inputs.add(input instanceof Provider<?> provider ? provider.get() : input);
        }
        return part;
    }
}

abstract class SetPartFactory extends PartFactory {
    SetPartFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return Set.of(super.get());
    }
}

final class BackoffPolicy extends PartFactory { static BackoffPolicy create() { return new BackoffPolicy(); } }
final class RetryPolicy extends PartFactory { static RetryPolicy create() { return new RetryPolicy(); } }
final class SizeFactory extends PartFactory { static SizeFactory create() { return new SizeFactory(); } }
final class DefaultOptionsFactory extends PartFactory { static DefaultOptionsFactory create() { return new DefaultOptionsFactory(); } }

final class ExecutorFactory extends PartFactory {
    ExecutorFactory() {
        super(TaskExecutor::new);
    }

    static ExecutorFactory create() {
        return new ExecutorFactory();
    }
}

final class AdHolderFactory extends PartFactory { AdHolderFactory(Object... in) { super(in); } }
final class AdManagerFactory extends PartFactory { AdManagerFactory(Object... in) { super(in); } }
final class AdManagerHolderFactory extends PartFactory { AdManagerHolderFactory(Object... in) { super(in); } }
final class AdRequestFactory extends PartFactory { AdRequestFactory(Object... in) { super(in); } }
final class AppFactory extends PartFactory { AppFactory(Object... in) { super(AppEvents::new, in); } }
final class BannerFactory extends PartFactory { BannerFactory(Object... in) { super(in); } }
final class BodyFactory extends PartFactory { BodyFactory(Object... in) { super(in); } }
final class BodyHolderFactory extends PartFactory { BodyHolderFactory(Object... in) { super(in); } }
final class CacheBodyHolderFactory extends PartFactory { CacheBodyHolderFactory(Object... in) { super(in); } }
final class CacheFactory extends SetPartFactory { CacheFactory(Object... in) { super(in); } }
final class CallbackFactory extends PartFactory { CallbackFactory(Object... in) { super(in); } }
final class ClientFactory extends PartFactory { ClientFactory(Object... in) { super(in); } }
final class ConfigFactory extends PartFactory { ConfigFactory(Object... in) { super(in); } }
final class ContextHolderFactory extends PartFactory { ContextHolderFactory(Object... in) { super(in); } }
final class ContextParamsHolderFactory extends PartFactory { ContextParamsHolderFactory(Object... in) { super(in); } }
final class CookieHolderFactory extends PartFactory { CookieHolderFactory(Object... in) { super(in); } }
final class DispatchFactory extends PartFactory { DispatchFactory(Object... in) { super(DispatchRouter::new, in); } }
final class DispatcherFactory extends PartFactory { DispatcherFactory(Object... in) { super(in); } }
final class DnsFactory extends SetPartFactory { DnsFactory(Object... in) { super(in); } }
final class DnsHolderFactory extends SetPartFactory { DnsHolderFactory(Object... in) { super(in); } }
final class EventFactory extends PartFactory { EventFactory(Object... in) { super(in); } }
final class EventListFactory extends PartFactory { EventListFactory(Object... in) { super(EventList::new, in); } }
final class FetcherFactory extends PartFactory { FetcherFactory(Object... in) { super(in); } }
final class FilterFactory extends PartFactory { FilterFactory(Object... in) { super(AdFilter::new, in); } }
final class HandlerFactory extends PartFactory { HandlerFactory(Object... in) { super(AdHandler::new, in); } }
final class HandlerHolderFactory extends PartFactory { HandlerHolderFactory(Object... in) { super(in); } }
final class HeaderFactory extends PartFactory { HeaderFactory(Object... in) { super(in); } }
final class InterceptorFactory extends PartFactory { InterceptorFactory(Object... in) { super(InterceptorChain::new, in); } }
final class InterstitialFactory extends PartFactory { InterstitialFactory(Object... in) { super(in); } }
final class ListenerFactory extends PartFactory { ListenerFactory(Object... in) { super(ListenerManager::new, in); } }
final class LoaderFactory extends SetPartFactory { LoaderFactory(Object... in) { super(in); } }
final class LoaderHolderFactory extends PartFactory { LoaderHolderFactory(Object... in) { super(in); } }
final class LogHolderFactory extends PartFactory { LogHolderFactory(Object... in) { super(in); } }
final class MapFactory extends PartFactory { MapFactory(Object... in) { super(AdMap::new, in); } }
final class MapHolderFactory extends PartFactory { MapHolderFactory(Object... in) { super(in); } }
final class MediatorFactory extends PartFactory { MediatorFactory(Object... in) { super(Mediator::new, in); } }
final class MediatorHolderFactory extends SetPartFactory { MediatorHolderFactory(Object... in) { super(in); } }
final class MediatorMapHolderFactory extends SetPartFactory { MediatorMapHolderFactory(Object... in) { super(in); } }
final class MediatorRouteHolderFactory extends SetPartFactory { MediatorRouteHolderFactory(Object... in) { super(in); } }
final class ObserverFactory extends PartFactory { ObserverFactory(Object... in) { super(in); } }
final class ObserverHolderFactory extends PartFactory { ObserverHolderFactory(Object... in) { super(in); } }
final class PageHolderFactory extends SetPartFactory { PageHolderFactory(Object... in) { super(in); } }
final class ParamsHolderFactory extends PartFactory { ParamsHolderFactory(Object... in) { super(in); } }
final class PluginFactory extends PartFactory { PluginFactory(Object... in) { super(in); } }
final class PolicyBodyHolderFactory extends PartFactory { PolicyBodyHolderFactory(Object... in) { super(in); } }
final class PolicyFactory extends PartFactory { PolicyFactory(Object... in) { super(in); } }
final class PolicyHolderFactory extends PartFactory { PolicyHolderFactory(Object... in) { super(in); } }
final class PoolStreamFactory extends PartFactory { PoolStreamFactory(Object... in) { super(in); } }
final class PresenterFactory extends PartFactory { PresenterFactory(Object... in) { super(in); } }
final class RegistryFactory extends PartFactory { RegistryFactory(Object... in) { super(in); } }
final class RendererFactory extends PartFactory { RendererFactory(Object... in) { super(Renderer::new, in); } }
final class ReporterFactory extends PartFactory { ReporterFactory(Object... in) { super(in); } }
final class ReporterHolderFactory extends PartFactory { ReporterHolderFactory(Object... in) { super(in); } }
final class RequestCallFactory extends PartFactory { RequestCallFactory(Object... in) { super(in); } }
final class RequestInfoFactory extends PartFactory { RequestInfoFactory(Object... in) { super(in); } }
final class ResponseLoaderFactory extends PartFactory { ResponseLoaderFactory(Object... in) { super(in); } }
final class RouteBuilderFactory extends PartFactory { RouteBuilderFactory(Object... in) { super(in); } }
final class RouteFactory extends PartFactory { RouteFactory(Object... in) { super(in); } }
final class SchedulerFactory extends PartFactory { SchedulerFactory(Object... in) { super(in); } }
final class SessionFactory extends PartFactory { SessionFactory(Object... in) { super(in); } }
final class SetProviderFactory extends PartFactory { SetProviderFactory(Object... in) { super(OptionSet::new, in); } }
final class SettingsHolderFactory extends PartFactory { SettingsHolderFactory(Object... in) { super(in); } }
final class SettingsProviderFactory extends PartFactory { SettingsProviderFactory(Object... in) { super(in); } }
final class SignalFactory extends PartFactory { SignalFactory(Object... in) { super(Signal::new, in); } }
final class SignalRouteHolderFactory extends PartFactory { SignalRouteHolderFactory(Object... in) { super(in); } }
final class SignalUiHolderFactory extends PartFactory { SignalUiHolderFactory(Object... in) { super(in); } }
final class SinkFactory extends PartFactory { SinkFactory(Object... in) { super(in); } }
final class SizeHolderFactory extends PartFactory { SizeHolderFactory(Object... in) { super(in); } }
final class StorageFactory extends PartFactory { StorageFactory(Object... in) { super(in); } }
final class StreamFactory extends PartFactory { StreamFactory(Object... in) { super(in); } }
final class StreamHolderFactory extends PartFactory { StreamHolderFactory(Object... in) { super(in); } }
final class SystemFactory extends PartFactory { SystemFactory(Object... in) { super(SystemInfo::new, in); } }
final class TimerFactory extends PartFactory { TimerFactory(Object... in) { super(in); } }
final class TrackerCallbackHolderFactory extends PartFactory { TrackerCallbackHolderFactory(Object... in) { super(in); } }
final class TrackerFactory extends PartFactory { TrackerFactory(Object... in) { super(TrackerSink::new, in); } }
final class TrackerHolderFactory extends PartFactory { TrackerHolderFactory(Object... in) { super(in); } }
final class UiFactory extends PartFactory { UiFactory(Object... in) { super(UiManager::new, in); } }
final class UiHolderFactory extends PartFactory { UiHolderFactory(Object... in) { super(in); } }
final class UiSetFactory extends PartFactory { UiSetFactory(Object... in) { super(in); } }
final class ViewBinderFactory extends PartFactory { ViewBinderFactory(Object... in) { super(in); } }
final class ViewFactory extends PartFactory { ViewFactory(Object... in) { super(in); } }
final class WorkerFactory extends PartFactory { WorkerFactory(Object... in) { super(in); } }
