/*
 * Plain linear layout manager for the even-numbered label column.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import androidx.recyclerview.widget.LinearLayoutManager

class EvenNumberLayoutManager(activity: GridSetupCAActivity?) : LinearLayoutManager(activity)
