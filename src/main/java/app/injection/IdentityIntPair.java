/*
 * Pairs an object, compared by reference, with an int so the pair can serve as a hash key.
 */
package app.injection;

public final class IdentityIntPair {
    public final Object identity;
    public final int value;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityIntPair)) {
            return false;
        }

        IdentityIntPair pair = (IdentityIntPair) other;
        // Uses == rather than equals, so two equal but distinct objects give unequal pairs.
        return this.identity == pair.identity && this.value == pair.value;
    }

    @Override
    public final int hashCode() {
        // This matches equals: the same object and value always give the same hash. An identity
        // hash of 2 with value 3 gives 131073, and larger products wrap around silently.
        return System.identityHashCode(this.identity) * 65535 + this.value;
    }

    public IdentityIntPair(Object identity, int value) {
        this.identity = identity;
        this.value = value;
    }
}
