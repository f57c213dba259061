/*
 * Subclassing keeps the ProjectBrick element type, which generic erasure would otherwise hide from
 * Gson.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProjectBrick

import java.util.ArrayList

class GetBrickProjectListResponseType : TypeToken<ArrayList<ProjectBrick>>()
