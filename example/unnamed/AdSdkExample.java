// Example host of the ad SDK parts: builds an SDK for one request, the SDK's object graph, and an
// ads id in a request payload, and prints what each returns. It needs no Android runtime (the
// Context is null).
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class AdSdkExample {
    /**
     * Runs three independent demos in order; main declares SdkException and catches nothing, so
     * any failure ends the run.
     */
    public static void main(String[] args) throws SdkException {
        // The same token and nonce instances go to both createSdk and SettingsModule below.
        Token token = new Token("token-1");
        Nonce nonce = new Nonce("nonce-1");
        SdkRequestFactory requests = new SdkRequestFactory(new SdkFactory(), null, new Clock(), new NetworkConfig(), new Storage(), new TaskRunner(), new SdkLogger(), new TokenStore());
        // The config pairs the unit id with one extra entry, "npa" to "1", in an immutable Map.of
        // map.
        CoreSdk sdk = requests.createSdk(new ConfigWrapper("unit-1", Map.of("npa", "1")), token, nonce);
        System.out.println("sdk: " + sdk);

        SettingsModule settings = new SettingsModule(token, "device-1", nonce, new ClientInfo("client-1"));
        // The sdk built above reaches this component through PlatformModule, linking the first two
        // demos.
        ServiceComponent component = new ServiceComponent(new AppModule("host-app"), new ContextModule(null, "label-1", new Signals("signals-1")), settings, new PlatformModule(sdk, new Tracker()), new Counter(), new SecurityModule());
        System.out.println("interceptors: " + component.interceptors());
        System.out.println("listeners: " + component.listeners());
        System.out.println("listenerBundle: " + component.listenerBundle());
        System.out.println("callbackBundle: " + component.callbackBundle());
        System.out.println("requestComponent: " + component.requestComponent());
        System.out.println("systemInfo: " + component.systemInfo());
        System.out.println("uiManager: " + component.uiManager());

        // As the tests show, the writer nests the id under "pii", so this prints
        // {"pii":{"adsid":"ads-id-1"}}.
        JSONObject payload = new JSONObject();
        new AdsIdTokenWriter("ads-id-1").accept(payload);
        System.out.println("payload: " + payload);
    }
}
