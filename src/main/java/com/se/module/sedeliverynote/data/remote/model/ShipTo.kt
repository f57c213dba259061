/*
 * Declares a class with no properties, constructor parameters or members.
 */
package com.se.module.sedeliverynote.data.remote.model

class ShipTo
