/* Stand-in for an internal collection type the consent SDK carries (not served by any registry here) */
package app.collect;

public final class Preconditions {
    public static int checkElementIndex(int index, int size) {
        // A negative index gets the "must be less than size" message here, unlike Guava, whose
        // message says the index must not be negative, and a negative size is not reported
        // separately.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
