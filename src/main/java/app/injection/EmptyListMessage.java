package app.injection;

public final class EmptyListMessage extends ProtoMessageBuilder implements MessageAccessor {
    public EmptyListMessage(int variant) {
        super(ListMessage.getDefaultInstance());
    }

    public EmptyListMessage() {
        super(ListMessage.getDefaultInstance());
    }
}
