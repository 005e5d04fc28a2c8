// Stand-in for the metadata decoder factory of media2's bundled ExoPlayer (androidx.media2 is not served):
// tells which formats it decodes and makes a decoder for one.
package androidx.media2.exoplayer.external.metadata;

import androidx.media2.exoplayer.external.Format;

import metadata.MetadataDecoder;

public interface MetadataDecoderFactory {
    boolean supportsFormat(Format format);

    MetadataDecoder createDecoder(Format format);
}
