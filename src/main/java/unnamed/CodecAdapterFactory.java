/*
 * Creates, configures and starts the codec that a configuration names.
 */
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter startCodec(CodecConfiguration configuration) throws IOException;
}
