/*
 * Message builder that both constructors seed with DefaultListProto's default instance; the int
 * argument is ignored.
 */
package app.injection;

public final class DefaultListAdapter extends MessageBuilder implements ProtoReadable {
    public DefaultListAdapter() {
        super(DefaultListProto.defaultInstance());
    }

    public DefaultListAdapter(int i) {
        super(DefaultListProto.defaultInstance());
    }
}
