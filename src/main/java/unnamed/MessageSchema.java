package unnamed;

/** Writes a message's fields. */
public class MessageSchema {
    public void writeTo(ProtoMessage message, Object writer) {
    }
}
