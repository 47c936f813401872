/*
 * A plain data holder with only public mutable fields and no methods or checks, so every field
 * stays null, 0 or 0.0f until the code building the row assigns it.
 */
package app.core.data.model;

/**
 * One hexagram row of the user_info table, as startmenu writes it and UserDbHelper reads it.
 */
public class GuaRecord {
    public String category;
    public int rank;
    public long serial;
    public float score;
    public String timestamp;
    public String name;
    public String trigrams;
    public String code;
    public String judgement;
    /**
     * Nothing here ties allLines to line1 through line6; each is a separate string that the
     * filling code must keep consistent.
     */
    public String trigramNumbers;
    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public String line5;
    public String line6;
    public String allLines;
    public String invertedCode;
    public String invertedName;
    public String element;
    public String nuclearName;
    public String generation;
    public String pattern;
    public String related1;
    public String related2;
    public String related3;
    public String related4;
    public String related5;
    public String related6;
}
