/*
 * Builds a regex fragment made of a literal atom followed by a hex-character class, repeated
 * according to a RepetitionBounds range shifted by offset. toString does the assembly: it always
 * emits the atom, and adds the hex class plus a quantifier only when buildQuantifier returns
 * non-null.
 */
package com.oblevex.justinmobile.obscured;

public class HexRegexQuantifier {

    private static String hexCharClass = "[0-9A-Fa-f]";

    private String atom;
    private RepetitionBounds range;
    private int offset = 0;

    public HexRegexQuantifier() {
    }

    // Builds the regex quantifier for the range shifted by offset; null means no hex part at all
    private String buildQuantifier() {
        StringBuilder sb = new StringBuilder("");
        int min = range.getMin();
        int max = range.getMax();

        // Exact case: exact 4 with offset -1 gives {3}, while exact 1 with offset -1 gives null,
        // which drops the hex class.
        if (range.isExact()) {
            int exact = range.getExact();

            if ((exact + offset) <= 0)
                return null;

            sb.append("{");
            sb.append(exact + offset);
            sb.append("}");
        } else {
            // Open max of -1 or distinct bounds: min 2, max 5, offset 1 gives {3,6}, and max -1
            // gives {3,}. If min plus offset is negative, an empty string is returned, so toString
            // appends the hex class with no quantifier and it matches once.
            if (max == -1 || ((min + offset) != (max + offset))) {

                if ((min + offset) < 0) {
                    return sb.toString();
                } else {
                    sb.append("{");
                    sb.append(min + offset);
                    sb.append(",");

                    if (max != -1)
                        sb.append(max + offset);
                }
                sb.append("}");

            } else {
                // Equal bounds act like the exact case: a positive shifted count gives {n}, and
                // any other count gives null.
                if ((min + offset) > 0) {
                    sb.append("{");
                    sb.append(min + offset);
                    sb.append("}");
                } else if ((max + offset) <= 0) {
                    return null;
                }
            }
        }
        return sb.toString();
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(atom);
        String quantifier = this.buildQuantifier();
        if (quantifier != null) {
            sb.append(hexCharClass);
            sb.append(quantifier);
        }
        return sb.toString();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * The default range is RepetitionBounds(0); the other constructors run this one and then
     * replace the range.
     */
    public HexRegexQuantifier(String atom) {
        this.atom = atom;
        range = new RepetitionBounds(0);
    }

    public RepetitionBounds getRange() {
        return range;
    }

    protected String getAtom() {
        return atom;
    }

    protected void setAtom(String atom) {
        this.atom = atom;
    }

    public HexRegexQuantifier(String atom, int exact) {
        this(atom);
        range = new RepetitionBounds(exact);
    }

    public HexRegexQuantifier(String atom, int min, int max) {
        this(atom);
        range = new RepetitionBounds(min, max);
    }

    public HexRegexQuantifier(String atom, RepetitionBounds range) {
        this(atom);
        this.range = range;
    }

    /**
     * Uses exact when it is not -1 and min/max otherwise; unlike the other constructors, this one
     * also sets offset.
     */
    public HexRegexQuantifier(String atom, int min, int max, int exact, int offset) {
        this.atom = atom;
        this.offset = offset;

        if (exact != -1) {
            range = new RepetitionBounds(exact);
        } else {
            range = new RepetitionBounds(min, max);
        }
    }

}
