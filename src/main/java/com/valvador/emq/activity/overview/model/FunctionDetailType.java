/*
 * Six fixed kinds, whose ordinal values follow this declaration order.
 */
package com.valvador.emq.activity.overview.model;

public enum FunctionDetailType {
    FUNCTION,
    FRAME,
    FIXING_FRAME,
    BOX_FRAME,
    COVER_FRAME,
    FLUSH_SWITCH
}
