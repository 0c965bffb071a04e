/*
 * Checks that SdkRequestFactory.createSdk builds a CoreSdk from the factory's constructor parts
 * and the call's arguments, passing each on unchanged. The config wrapper's name is expected as an
 * SdkConfig, and its option map passes through. The two flags should come out false, and context
 * and extra null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SdkRequestFactoryTest {
    @Test
    public void createSdkHandsTheFactorysPartsOn() throws SdkException {
        Clock clock = new Clock();
        NetworkConfig network = new NetworkConfig();
        Storage storage = new Storage();
        TaskRunner executor = new TaskRunner();
        SdkLogger logger = new SdkLogger();
        TokenStore tokenStore = new TokenStore();
        Token token = new Token("t");
        Nonce nonce = new Nonce("n");
        Map<String, String> options = Map.of("npa", "1");
        // The null second argument is expected back as sdk.context().
        SdkRequestFactory factory = new SdkRequestFactory(new SdkFactory(), null, clock, network, storage, executor, logger, tokenStore);

        CoreSdk sdk = factory.createSdk(new ConfigWrapper("unit", options), token, nonce);

        // Arrays.asList is used because List.of rejects nulls. List equality then compares item by
        // item with equals.
        List<Object> expected = Arrays.asList(null, new SdkConfig("unit"), options, false, false, clock, network, storage, null, executor, logger, token, nonce);
        assertEquals(expected, Arrays.asList(sdk.context(), sdk.config(), sdk.options(), sdk.firstFlag(), sdk.secondFlag(), sdk.clock(), sdk.networkConfig(), sdk.storage(), sdk.extra(), sdk.executor(), sdk.logger(), sdk.token(), sdk.nonce()));
        assertSame(tokenStore, sdk.tokenStoreAccessor().tokenStore());
    }
}
