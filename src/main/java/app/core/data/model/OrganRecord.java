package app.core.data.model;

/**
 * One element row of the user_wx table, as startmenu writes it and lqlssyyc reads it.
 */
public class OrganRecord {
    /**
     * Every field is a String and starts as null. Nothing here checks that generates, controls and
     * the rest name one of the five elements.
     */
    public String element;
    public String note1;
    public String note2;
    public String generates;
    public String controls;
    public String generatedBy;
    public String controlledBy;
    public String trigram1;
    public String trigram2;
    public String stem1;
    public String stem2;
    public String branch1;
    public String branch2;
    public String branch3;
    public String branch4;
    public String zangOrgan;
    public String fuOrgan;
    public String extraOrgan;
    public String direction;
    public String season;
    public String climate;
    public String taste;
}
