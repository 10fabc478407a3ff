// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

/** A repetition count: exact, or from min to max, where max -1 means unbounded. */
public class RepetitionBounds {

    private final int min;
    private final int max;
    private final boolean exact;

    public RepetitionBounds(int exact) {
        this.min = exact;
        this.max = exact;
        this.exact = true;
    }

    public RepetitionBounds(int min, int max) {
        this.min = min;
        this.max = max;
        this.exact = false;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isExact() {
        return exact;
    }

    public int getExact() {
        return min;
    }
}
