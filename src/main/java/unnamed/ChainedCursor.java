package unnamed;

public interface ChainedCursor extends Cursor2 {
}
