/*
 * Keeps one set of shared SDK services and turns each config, token and nonce into a CoreSdk by
 * passing them, together with those services, to SdkFactory.create.
 */
package unnamed;

import android.content.Context;

public final class SdkRequestFactory {
    public final SdkFactory sdkFactory;
    public final Context context;
    public final Clock clock;
    public final NetworkConfig networkConfig;
    public final Storage storage;
    public final TaskRunner executor;
    public final SdkLogger logger;
    public final TokenStore tokenStore;

    public SdkRequestFactory(SdkFactory sdkFactory, Context context, Clock clock, NetworkConfig networkConfig, Storage storage, TaskRunner executor, SdkLogger logger, TokenStore tokenStore) {
        this.sdkFactory = sdkFactory;
        this.context = context;
        this.clock = clock;
        this.networkConfig = networkConfig;
        this.storage = storage;
        this.executor = executor;
        this.logger = logger;
        this.tokenStore = tokenStore;
    }

    /**
     * Static read of the tokenStore field of the given factory instance.
     */
    public static TokenStore getTokenStore(SdkRequestFactory sdkRequestFactory) {
        return sdkRequestFactory.tokenStore;
    }

    public final CoreSdk createSdk(ConfigWrapper configWrapper, Token token, Nonce nonce) throws SdkException {
        // configWrapper supplies both the SdkConfig, through SdkConfig.from, and the options. Each
        // call builds a new TokenStoreAccessor over this factory and passes the two false flags
        // and the null argument unchanged.
        return SdkFactory.create(context, SdkConfig.from(configWrapper), configWrapper.options, false, false, clock, networkConfig, storage, null, new TokenStoreAccessor(this), executor, logger, token, nonce);
    }
}
