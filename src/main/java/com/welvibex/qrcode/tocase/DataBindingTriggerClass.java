/*
 * Declares an empty public class with no fields or methods.
 */
package com.welvibex.qrcode.tocase;

public class DataBindingTriggerClass {
}
