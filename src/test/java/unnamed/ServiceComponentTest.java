/*
 * Checks the object graph ServiceComponent wires from its modules. Part's name and inputs show
 * what each provider built a part from. JUnit makes a new test instance per method, so every test
 * gets a fresh component and its count starts over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class ServiceComponentTest {
    private final Token token = new Token("t");
    private final Nonce nonce = new Nonce("n");
    private final Signals signals = new Signals("s");
    private final ServiceComponent component = new ServiceComponent(new AppModule("app"), new ContextModule(null, "label", signals), new SettingsModule(token, "id", nonce, new ClientInfo("c")), new PlatformModule(null, new Tracker()), new Counter(), new SecurityModule());

    @Test
    public void accessorsHandOutOneInstanceOfTheirParts() {
        // Getting the same object from two calls shows these parts are kept per component, not
        // rebuilt.
        assertSame(component.interceptors(), component.interceptors());
        assertSame(component.listeners(), component.listeners());
        assertSame(component.systemInfo(), component.systemInfo());
        assertSame(component.uiManager(), component.uiManager());
        ListenerBundle listeners = component.listenerBundle();
        CallbackBundle callbacks = component.callbackBundle();
        assertSame(component.interceptors(), listeners.interceptors());
        // Part does not override equals, so these lists are equal only when both bundles hold the
        // very same renderer, handler, filter and app events.
        assertEquals(List.of(listeners.renderer(), listeners.handler(), listeners.filter(), listeners.appEvents()), List.of(callbacks.renderer(), callbacks.handler(), callbacks.filter(), callbacks.appEvents()));
    }

    @Test
    public void interceptorsHoldEverySetContribution() {
        // The chain's first input is the merged set of contributions. Its elements are Parts or
        // plain strings, and any other type would fail the String cast.
        Set<?> interceptors = (Set<?>) component.interceptors().inputs.get(0);
        Set<String> names = interceptors.stream().map(i -> i instanceof Part part ? part.name : (String) i).collect(Collectors.toSet());
        assertEquals(Set.of("interceptor", "extraInterceptor", "interceptors", "extraInterceptors", "Presenter", "Scheduler", "ObserverHolder", "AdHolder", "Cache", "PolicyHolder"), names);
    }

    @Test
    public void requestComponentCarriesSettingsAndNextCount() {
        RequestComponent request = component.requestComponent();
        RequestInfo info = request.requestContext().requestInfo();
        // The request's info should carry the values given to SettingsModule and ContextModule.
        assertEquals(List.of(token, "id", signals, nonce, "label"), List.of(info.token(), info.identifier(), info.signals(), info.nonce(), info.label()));
        assertSame(component.listeners(), request.requestContext().listeners());
        assertEquals(Set.of("banner", "interstitial", "native"), request.requestContext().formatSet().formats());
        assertEquals(3, request.signals().signals().size());
        // Each requestComponent() call should take the next count, so 1 then 2.
        assertEquals(1, request.count());
        assertEquals(2, component.requestComponent().count());
    }
}
