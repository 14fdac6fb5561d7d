/*
 * Declares a transport's stream operations: writing headers, data and frames, flushing, reading a
 * response message, and checking whether a given window is accepted.
 */
package unnamed;

import java.io.IOException;

public interface StreamConnection extends Transport {
    boolean acceptsWindow(int i) throws IOException;

    void flush() throws IOException;

    ProtocolMessage readResponse() throws IOException, RequestException;

    void writeData(DataPayload data) throws IOException, RequestException;

    void writeFrame(Frame frame) throws IOException;

    void writeHeaders(ProtocolMessage message) throws IOException, RequestException;
}
