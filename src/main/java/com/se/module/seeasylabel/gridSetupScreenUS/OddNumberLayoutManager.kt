/*
 * Plain linear layout manager for the odd-numbered label column of the grid screen.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import androidx.recyclerview.widget.LinearLayoutManager

class OddNumberLayoutManager(activity: GridSetupCAActivity?) : LinearLayoutManager(activity)
