// Stand-in for the ad SDK's entry point: SdkFactory.create builds a CoreSdk that holds its
// arguments; the config and the host's services are plain values.
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * SdkFactory.create passes its fourteen arguments unchanged into a CoreSdk and never throws,
 * though it declares SdkException. TokenStoreAccessor.toString calls tokenStore, so printing an
 * accessor asks the factory for its store.
 */
record SdkFactory() {
    static CoreSdk create(Context context, SdkConfig config, Map<String, String> options, boolean firstFlag, boolean secondFlag, Clock clock, NetworkConfig networkConfig, Storage storage, Object extra, TokenStoreAccessor tokenStoreAccessor, TaskRunner executor, SdkLogger logger, Token token, Nonce nonce) throws SdkException {
        return new CoreSdk(context, config, options, firstFlag, secondFlag, clock, networkConfig, storage, extra, tokenStoreAccessor, executor, logger, token, nonce);
    }
}

record CoreSdk(Context context, SdkConfig config, Map<String, String> options, boolean firstFlag, boolean secondFlag, Clock clock, NetworkConfig networkConfig, Storage storage, Object extra, TokenStoreAccessor tokenStoreAccessor, TaskRunner executor, SdkLogger logger, Token token, Nonce nonce) {}

final class ConfigWrapper {
    final String adUnitId;
    final Map<String, String> options;

    ConfigWrapper(String adUnitId, Map<String, String> options) {
        this.adUnitId = adUnitId;
        this.options = options;
    }
}

record SdkConfig(String adUnitId) {
    static SdkConfig from(ConfigWrapper wrapper) {
        return new SdkConfig(wrapper.adUnitId);
    }
}

record TokenStoreAccessor(SdkRequestFactory factory) {
    TokenStore tokenStore() {
        return SdkRequestFactory.getTokenStore(factory);
    }

    @Override
    public String toString() {
        return "TokenStoreAccessor[" + tokenStore() + "]";
    }
}

final class SdkException extends Exception {}

record Clock() {}
record NetworkConfig() {}
record Storage() {}
record TaskRunner() {}
record SdkLogger() {}
record TokenStore() {}
