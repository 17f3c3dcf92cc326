/*
 * Where an extractor writes its tracks and seek map.
 */
package unnamed;

public interface TrackOutputSink {
    void throwUnsupportedNoArgs();

    TrackSink throwUnsupportedRange(int start, int end);

    void throwUnsupportedConsumer(SeekMapInfo seekMap);
}
