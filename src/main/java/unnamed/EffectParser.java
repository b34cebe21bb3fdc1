/*
 * Holds one scalar and four edge vector values, plus the token key sets matched: "ef" alone, and
 * "nm" with "v".
 */
package unnamed;

public final class EffectParser {
	public ScalarValue minValue;
	public VectorValue leftValue;
	public VectorValue topValue;
	public VectorValue rightValue;
	public VectorValue bottomValue;

	public static final TokenReader.Options EFFECT_KEY = TokenReader.Options.of("ef");
	public static final TokenReader.Options NAME_VALUE_KEYS = TokenReader.Options.of("nm", "v");
}
