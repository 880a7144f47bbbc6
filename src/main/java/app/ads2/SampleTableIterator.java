/*
 * Walks two tables in step, one chunk per a() call. Each call reads the chunk's offset from
 * chunkOffsetTable and, at a change point, a new numSamples from samplesPerChunkTable. Callers
 * read offset and numSamples only after a() returns true; it returns false once chunkCount chunks
 * have been visited.
 */
package app.ads2;

public final class SampleTableIterator {
  public final boolean chunkOffsetsAreLongs;
  public final lg samplesPerChunkTable;
  public final lg chunkOffsetTable;
  public final int chunkCount;
  public int index;
  public int nextSamplesPerChunkChangeIndex;
  public long offset;
  public int remainingSamplesPerChunkChanges;
  public int numSamples;

  public SampleTableIterator(lg samplesPerChunkTable, lg chunkOffsetTable, boolean chunkOffsetsAreLongs) {
    this.samplesPerChunkTable = samplesPerChunkTable;
    this.chunkOffsetTable = chunkOffsetTable;
    this.chunkOffsetsAreLongs = chunkOffsetsAreLongs;

    // Both tables are read after i(12): the first value read gives chunkCount here and
    // remainingSamplesPerChunkChanges two lines down.
    chunkOffsetTable.i(12);
    this.chunkCount = chunkOffsetTable.u();
    samplesPerChunkTable.i(12);
    this.remainingSamplesPerChunkChanges = samplesPerChunkTable.u();

    // The first entry must start at chunk 1. This is why nextSamplesPerChunkChangeIndex can keep
    // its default 0, and the first a() call loads numSamples.
    eg.e(samplesPerChunkTable.r() == 1, "first_chunk must be 1");
    // Starting at -1 makes the first a() call land on index 0.
    this.index = -1;
  }

  public final boolean a() {
    int nextIndex = this.index + 1;
    this.index = nextIndex;
    if (nextIndex == this.chunkCount) {
      return false;
    }
    // Each offset is read as a long or an int depending on chunkOffsetsAreLongs.
    this.offset = this.chunkOffsetsAreLongs ? this.chunkOffsetTable.v() : this.chunkOffsetTable.p();
    // Example with entries starting at chunks 1 and 5, holding 10 and 3 samples: index 0 sets
    // numSamples to 10 and, with one change left, reads 5 and stores 4. Index 4 sets numSamples to
    // 3 and, with none left, stores -1, which index never equals again.
    if (this.index == this.nextSamplesPerChunkChangeIndex) {
      this.numSamples = this.samplesPerChunkTable.u();
      this.samplesPerChunkTable.j(4);
      int remaining = this.remainingSamplesPerChunkChanges - 1;
      this.remainingSamplesPerChunkChanges = remaining;
      // Subtracting 1 turns the table's 1-based starting chunk into the 0-based index.
      this.nextSamplesPerChunkChangeIndex = remaining > 0 ? this.samplesPerChunkTable.u() - 1 : -1;
    }
    return true;
  }
}
