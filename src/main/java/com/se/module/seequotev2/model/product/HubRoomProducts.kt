/*
 * Seven mutable integer fields, each defaulting to zero, so an instance can be created empty and
 * filled in later.
 */
package com.se.module.seequotev2.model.product

data class HubRoomProducts(
    var cId: Int=0,
    var dIId: Int=0,
    var drtId: Int=0,
    var pId: Int=0,
    var qty: Int=0,
    var rId: Int=0,
    var optionId: Int=0)
