// Stand-in for the ad SDK: the parts its object graph builds. A Part holds its name and the values
// it was built from; its subclasses are the types the component casts to, and the records are what
// the component assembles itself.
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

class Part {
    String name;
    List<Object> inputs;

    @Override
    public String toString() {
        return name + inputs.stream().map(Part::describe).collect(Collectors.joining(", ", "(", ")"));
    }

    // Parts by name, collections by their elements in name order, other values by their type.
    private static String describe(Object value) {
        if (value instanceof Collection<?> values) {
            return values.stream().map(Part::describe).sorted().collect(Collectors.joining(", ", "[", "]"));
        }
        boolean plain = value == null || value instanceof String;
        return value instanceof Part part ? part.name : plain ? String.valueOf(value) : value.getClass().getSimpleName();
    }
}

final class InterceptorChain extends Part {}
final class ListenerManager extends Part {}
final class Renderer extends Part {}
final class EventList extends Part {}
final class AdHandler extends Part {}
final class AdFilter extends Part {}
final class DispatchRouter extends Part {}
final class OptionSet extends Part {}
final class AdMap extends Part {}
final class AppEvents extends Part {}
final class TaskExecutor extends Part {}
final class Mediator extends Part {}
final class TrackerSink extends Part {}
final class Signal extends Part {}
final class SystemInfo extends Part {}
final class UiManager extends Part {}

record DataCache() {}
record Pool() {}
record Registry() {}
record Presenter(String app) {}
record UiConfig(String app) {}
record UiState() {}
record AdFormatList(List<String> formats) {}
record FormatSource(AdFormatList value) {}
record FormatSet(Set<Object> formats) {}
record SignalCollection(Set<Object> signals) {}
record ClientSignals(Presenter presenter, ClientInfo clientInfo, UiConfig uiConfig) {}
record RequestInfo(Token token, String identifier, Signals signals, Nonce nonce, String label) {}

record RequestContext(ClientInfo clientInfo, Token token, ListenerManager listeners, AdFilter filter, AdFormatList formats, RequestInfo requestInfo, TaskExecutor executor, FormatSet formatSet) {}

record RequestComponent(RequestContext requestContext, Context context, CoreSdk sdk, int count, ClientSignals clientSignals, Tracker tracker, SignalCollection signals, AppEvents appEvents) {}

record ListenerBundle(Renderer renderer, EventList events, InterceptorChain interceptors, AdHandler handler, AdFilter filter, UiState uiState, DispatchRouter router, OptionSet options, AdMap map, AppEvents appEvents) {}

record CallbackBundle(Renderer renderer, EventList events, InterceptorChain interceptors, AdHandler handler, AdFilter filter, UiState uiState, DispatchRouter router, OptionSet options, AdMap map, AppEvents appEvents) {}

final class RequestComponents {
    static RequestComponent create(RequestContext requestContext, Context context, CoreSdk sdk, int count, ClientSignals clientSignals, Tracker tracker, SignalCollection signals, AppEvents appEvents) {
        return new RequestComponent(requestContext, context, sdk, count, clientSignals, tracker, signals, appEvents);
    }
}

final class FormatAdapter {
    static Iterable<String> wrap(FormatSource source) {
        return source.value().formats();
    }
}

final class FormatSets {
    static FormatSet of(Set<Object> formats) {
        return new FormatSet(formats);
    }
}
