/*
 * Declares the first page index as a constant private to this file.
 */
package com.se.module.seelectricianrewards.giftvoucher.repository

private const val STARTING_PAGE_INDEX = 1
