/*
 * Message for a signal event with optional sub-messages, repeated signal lists and a timeout.
 * Presence of scalar and message fields is tracked in bitField0_. dispatch answers the generic
 * message runtime's requests for the default instance, new instances, builders and schema info.
 */
package app.injection;

public final class SignalEventMessage extends BaseMessage implements MessageAccessor {
    private static final SignalEventMessage DEFAULT_INSTANCE = new SignalEventMessage();
    private int bitField0_;
    private int eventType_;
    private EventHeader header_;
    private EventMetadata metadata_;
    private EventPayload payload_;
    private EventFlags flags_;
    private ProtectionSignalSource managedProtectionSignalSource_;
    private ClientPayload clientPayload_;
    private EventTags tags_;
    /**
     * The timeout defaults to 1000 whenever it is not set.
     */
    private int timeoutMs_ = 1000;
    private ProtoList clientSignals_ = MutableProtoList.EMPTY;
    /**
     * This is declared after clientSignals_, so it is initialised to the same shared EMPTY list.
     */
    private ProtoList pubSignalsByDestination_ = clientSignals_;

    static {
        // Runs after DEFAULT_INSTANCE is built, so the registered instance is never null.
        BaseMessage.registerDefaultInstance(SignalEventMessage.class, DEFAULT_INSTANCE);
    }

    public static void setEventType(SignalEventMessage message, AdEventType eventType) {
        message.eventType_ = eventType.value;
        // Bit 1 marks the event type as set.
        message.bitField0_ |= 1;
    }

    public static void setMetadata(SignalEventMessage message, EventMetadata metadata) {
        message.metadata_ = metadata;
        // Bit 8 marks metadata as set.
        message.bitField0_ |= 8;
    }

    public final EventMetadata getMetadata() {
        EventMetadata metadata = this.metadata_;
        // Never returns null: an unset field reads as the default EventMetadata.
        return metadata == null ? EventMetadata.getDefaultInstance() : metadata;
    }

    @Override
    public final Object dispatch(int method, BaseMessage message) {
        // Maps the method code to an index. For example, code 1 gives index 0, which returns
        // (byte) 1; code 3 gives schema info; code 4 a new message; code 5 a new builder; and code
        // 6 the default instance. Every other code returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return SignalEventMessage.DEFAULT_INSTANCE;
                    }
                    return new SignalEventBuilder(0);
                }
                return new SignalEventMessage();
            }
            // The schema array includes both enum verifiers and the element classes ClientSignal
            // and DestinationSignals.
            Object[] objects = {"", "", EventTypeVerifier.INSTANCE, "", EnumValidityChecker.INSTANCE, "", "", "", ClientSignal.class, "", "", "", "",
                    "", "", DestinationSignals.class};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public static SignalEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignalEventMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
