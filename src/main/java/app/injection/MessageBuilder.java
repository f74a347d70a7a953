package app.injection;

public abstract class MessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageAccessor {}
