package app.ads2;

public final class SeekMap implements Seekable {
    public final long[] offsets;
    public final long[] durations;
    public final long[] timesUs;
    public final long durationUs;

    /**
     * Only sizes.length is read. timesUs and durations must have at least that many entries, or
     * reading the last entry throws. A seek looks up the chunk by its start time in timesUs.
     */
    public SeekMap(int[] sizes, long[] offsets, long[] timesUs, long[] durations) {
        this.offsets = offsets;
        this.durations = durations;
        this.timesUs = timesUs;
        int length = sizes.length;
        // Total is the last start time plus the last duration. For example, timesUs {0, 1000} and
        // durations {1000, 500} give 1500. With no entries it is 0.
        if (length > 0) {
            length--;
            durationUs = timesUs[length] + durations[length];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final long getPosition(long timeUs) {
        return offsets[tg.h(timesUs, timeUs, true, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
