/*
 * Consumer that casts its argument to TargetWriter and writes the stored key and index to it.
 */
package unnamed;

public final class TargetIndexConsumer implements ObjectConsumer {
	public final CompositeKey target;
	public final int index;

	public TargetIndexConsumer(CompositeKey writeTarget, int _index) {
		target = writeTarget;
		index = _index;
	}

	@Override
	public final void accept(Object obj) {
		TargetWriter writer = (TargetWriter) obj;
		writer.write(target, index);
	}
}
