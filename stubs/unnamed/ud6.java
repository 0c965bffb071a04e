// Stand-in: shrunk Dagger runtime (the renamed provider, single-instance wrapper, set builder and
// null check), handing on to dagger.internal.
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

interface ud6 extends Provider<Object> {
    Object b();

    @Override
    default Object get() {
        return b();
    }
}

final class fd6 {
    static ud6 c(ud6 provider) {
        Provider<Object> single = DoubleCheck.provider(provider);
        return single::get;
    }
}

final class sd6 {
    static qd6 a(int individual, int collections) {
        return new qd6(SetFactory.builder(individual, collections));
    }
}

final class qd6 {
    private final SetFactory.Builder<Object> builder;

    qd6(SetFactory.Builder<Object> builder) {
        this.builder = builder;
    }

    void b(ud6 element) {
        builder.addProvider(element);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void a(ud6 collection) {
        builder.addCollectionProvider((Provider) collection);
    }

    ud6 c() {
        return builder.build()::get;
    }
}

final class od6 {
    static <T> T b(T value) {
        return Preconditions.checkNotNull(value);
    }
}
