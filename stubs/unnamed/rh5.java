// Stand-in: shrunk Guava runtime (an immutable set and its builder), handing on to ImmutableSet.
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

final class rh5 extends ForwardingSet<Object> {
    private final Set<Object> set;

    rh5(Set<Object> set) {
        this.set = set;
    }

    static qh5 r(int expectedSize) {
        return new qh5(ImmutableSet.builderWithExpectedSize(expectedSize));
    }

    @Override
    protected Set<Object> delegate() {
        return set;
    }
}

final class qh5 {
    private final ImmutableSet.Builder<Object> builder;

    qh5(ImmutableSet.Builder<Object> builder) {
        this.builder = builder;
    }

    void g(Iterable<?> elements) {
        builder.addAll(elements);
    }

    void f(Object element) {
        builder.add(element);
    }

    rh5 h() {
        return new rh5(builder.build());
    }
}
