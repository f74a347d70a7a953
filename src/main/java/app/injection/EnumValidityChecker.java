/*
 * Shared verifier that accepts an enum number only when SignalTypes.fromNumber maps it to a
 * nonzero value.
 */
package app.injection;

public final class EnumValidityChecker implements EnumValueVerifier {
    public static final EnumValidityChecker INSTANCE = new EnumValidityChecker();

    @Override
    public final boolean isValid(int number) {
        return SignalTypes.fromNumber(number) != 0;
    }
}
