/*
 * Message builder that both constructors seed with EmptyListProto's default instance, ignoring the
 * int argument.
 */
package app.injection;

public final class EmptyListAdapter extends MessageBuilder implements ProtoReadable {
    public EmptyListAdapter() {
        super(EmptyListProto.defaultInstance());
    }

    public EmptyListAdapter(int i) {
        super(EmptyListProto.defaultInstance());
    }
}
