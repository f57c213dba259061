/*
 * Checked exception with no fields; its type alone marks a cancelled project save.
 */
package com.se.module.seeasylabel.projectbrick;

public class SaveProjectCancelException extends Exception {}
