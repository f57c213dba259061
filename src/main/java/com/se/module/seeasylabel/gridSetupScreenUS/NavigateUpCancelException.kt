/*
 * Cancellation error sent to the result listener when the user leaves the grid screen during label
 * editing.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import com.se.module.seeasylabel.projectbrick.UpdateProjectCancelException

class NavigateUpCancelException internal constructor() : UpdateProjectCancelException()
