/*
 * The tests build TypedValueMap instances only through its builder and inspect the package-visible
 * map field directly, which is why the test sits in app.util2.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The builder's merge rules, key identity and value equality of TypedValueMap.
 */
public class TypedValueMapTest {

    /**
     * Two shared keys reused across tests; their names matter only in the identity test, which
     * makes a second key also named a.
     */
    static final TypedValueMap.Key<Integer> A = new TypedValueMap.Key<>("a");
    static final TypedValueMap.Key<Integer> B = new TypedValueMap.Key<>("b");

    @Test
    public void buildMergesTheBaseUnderThePutValues() {
        TypedValueMap base = TypedValueMap.newBuilder().put(A, 1).put(B, 2).build();
        // toBuilder starts from base, so put(A, 3) overrides A while B = 2 carries over; base
        // itself must keep A = 1 and size 2.
        TypedValueMap.Builder builder = base.toBuilder().put(A, 3);
        TypedValueMap merged = builder.build();

        assertEquals(Integer.valueOf(3), merged.map.get(A));
        assertEquals(Integer.valueOf(2), merged.map.get(B));
        assertEquals(2, base.map.size());
        assertEquals(Integer.valueOf(1), base.map.get(A));
        // build must return the same instance on a repeat call, and a builder with nothing put
        // must return the base itself.
        assertSame(merged, builder.build());
        assertSame(base, base.toBuilder().build());
    }

    @Test
    public void keysMatchByIdentityNotByName() {
        TypedValueMap.Key<Integer> otherA = new TypedValueMap.Key<>("a");
        TypedValueMap map = TypedValueMap.newBuilder().put(A, 1).put(otherA, 2).build();

        assertEquals(2, map.map.size());
        assertEquals(Integer.valueOf(1), map.map.get(A));
        assertEquals(Integer.valueOf(2), map.map.get(otherA));
    }

    @Test
    public void equalityFollowsTheEntriesInAnyOrder() {
        TypedValueMap first = TypedValueMap.newBuilder().put(A, 1).put(B, 2).build();
        TypedValueMap second = TypedValueMap.newBuilder().put(B, 2).put(A, 1).build();
        TypedValueMap other = TypedValueMap.newBuilder().put(A, 1).put(B, 5).build();
        TypedValueMap smaller = TypedValueMap.newBuilder().put(A, 1).build();

        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, other);
        // Checked both ways, so a map holding a subset of the other's entries is unequal from
        // either side.
        assertNotEquals(first, smaller);
        assertNotEquals(smaller, first);
    }
}
