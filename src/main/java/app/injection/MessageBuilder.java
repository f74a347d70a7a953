/*
 * Minimal message builder that holds a message instance directly instead of a mutable copy.
 */
package app.injection;

public abstract class MessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageAccessor {
    public final MessageType defaultInstance;
    /**
     * Starts as the default instance and is replaced wholesale by mergeFrom.
     */
    public MessageType instance;

    protected MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** Nothing is copied: the builder works on the instance it holds. */
    protected void copyOnWrite() {
    }

    public BuilderType mergeFrom(MessageType message) {
        // The given message replaces the held instance outright; no fields are merged and the
        // argument is not copied.
        instance = message;
        return (BuilderType) this;
    }

    public MessageType build() {
        // Returns the held object itself, so repeated calls return the same instance.
        return instance;
    }
}
