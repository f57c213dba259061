package com.valvador.networklib;

/**
 * Represents a class to handle all record and actions related to database
 */
public class DBModelClass {

    /**
     * The constructors fill different subsets of these fields; any field a constructor does not
     * set stays null.
     */
    private String tableName;
    private action actionRequired;
    private Object data;
    private String syncState; // Represents sync status
    private String itemState; // Represents item state
    private String keyId;
    private String keyValue;

    /**
     * Defines the action that is needed on database.
     */
    public enum action {
        /**
         * Constant names are lower case, so name() and valueOf() use exactly these spellings.
         */
        delete,
        insert,
        update
    }

    /**
     * @param tableName      String containing table name
     * @param actionRequired Enum containing the action that is needed to be performed
     * @param data           Object containing the data to be added or updated to the database
     * @param syncState      String containing sync status of the data to be added or updated to database
     * @param itemState      String containing the item state of the data to be added or updated to database
     */

    public DBModelClass(String tableName, action actionRequired, Object data, String syncState, String itemState) {
        // Data form: keyId and keyValue stay null.
        this.tableName = tableName;
        this.actionRequired = actionRequired;
        this.data = data;
        this.syncState = syncState;
        this.itemState = itemState;
    }

    /**
     * @param tableName      String containing table name
     * @param actionRequired Enum containing the action that is needed to be performed
     * @param keyId          String containing the key id from the table
     * @param keyValue       String containing the key value for the keyId from the table
     */

    public DBModelClass(String tableName, action actionRequired, String keyId, String keyValue) {
        // Key-only form: data, syncState and itemState stay null.
        this.tableName = tableName;
        this.actionRequired = actionRequired;
        this.keyId = keyId;
        this.keyValue = keyValue;
    }

    /**
     * @param tableName      String containing table name
     * @param actionRequired Enum containing the action that is needed to be performed
     * @param keyId          String containing the key id from the table
     * @param keyValue       String containing the key value for the keyId from the table
     * @param data           - Object containing the data to be added or updated to database
     */
    public DBModelClass(String tableName, Object data, action actionRequired, String keyId, String keyValue) {
        // This has the same arity as the first constructor. Putting data before the action is what
        // selects this overload, so swapping those two arguments changes which fields are set.
        // syncState and itemState stay null.
        this.tableName = tableName;
        this.actionRequired = actionRequired;
        this.data = data;
        this.keyId = keyId;
        this.keyValue = keyValue;
    }

    public String getItemState() {
        return itemState;
    }

    public String getSyncState() {
        return syncState;
    }

    /**
     * Returns the table name
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Returns the action to be performed
     */
    public action getActionRequired() {
        return actionRequired;
    }

    /**
     * Returns the object
     */
    public Object getData() {
        return data;
    }

    /**
     * data is the only field that can change after construction.
     */
    public void setData(Object object) {
        this.data = object;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeyValue() {
        return keyValue;
    }

}
