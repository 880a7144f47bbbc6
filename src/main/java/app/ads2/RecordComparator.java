/*
 * Comparator over WeightedEntry records, cast from raw Objects.
 */
package app.ads2;

import java.util.Comparator;

/**
 * Orders entries by descending weight.
 */
public final class RecordComparator implements Comparator {

    public RecordComparator(RecordPool pool) {
    }

	@Override
	public final int compare(Object obj, Object obj2) {
		// Weights 3 and 5 give 5 - 3 = 2, so the weight-5 entry sorts first.
		return ((WeightedEntry) obj2).weight - ((WeightedEntry) obj).weight;
	}
}
