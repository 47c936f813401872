package app.core.data.model;

/**
 * One trigram row of the user_bg table, as startmenu writes it and UserDbHelper reads it.
 */
public class HexagramRecord {
    /**
     * Every value is held as a String, trigram numbers included, so callers parse them before any
     * arithmetic. Unset fields stay null.
     */
    public String name;
    public String binaryValue;
    public String preHeavenNumber;
    public String postHeavenNumber;
    public String element;
    public String generates1;
    public String generates2;
    public String controls1;
    public String controls2;
    public String generatedBy1;
    public String generatedBy2;
    public String controlledBy1;
    public String controlledBy2;
    public String branch1;
    public String branch2;
    public String branch3;
    public String branch4;
    public String branch5;
    public String branch6;
}
