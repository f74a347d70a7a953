/*
 * Both constructors start the builder from ListMessage's default instance, with nothing set.
 */
package app.injection;

public final class EmptyListMessage extends MessageBuilder implements MessageAccessor {
    public EmptyListMessage(int variant) {
        super(ListMessage.getDefaultInstance());
    }

    public EmptyListMessage() {
        super(ListMessage.getDefaultInstance());
    }
}
