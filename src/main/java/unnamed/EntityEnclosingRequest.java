package unnamed;

/**
 * Adds a settable entity and an expectContinue flag to RequestMessage.
 */
public interface EntityEnclosingRequest extends RequestMessage {
    boolean expectContinue();

    MessageEntity getEntity();

    void setEntity(MessageEntity entity);
}
