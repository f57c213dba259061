/*
 * Declares an empty singleton object in the search package, with no members.
 */
package com.se.module.sesearch

object SESearch {

}
