/*
 * Lists the kinds of part a gang reference's detailType can name.
 */
package com.valvador.emq.models.dbsyncmodel;

public enum FunctionDetailType {
    FUNCTION,
    FRAME,
    FIXING_FRAME,
    BOX_FRAME,
    COVER_FRAME,
    FLUSH_SWITCH
}
