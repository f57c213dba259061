/*
 * Lets Gson parse a top-level JSON array of description items.
 */
package com.se.module.seequotev2.model.group.description

import java.util.ArrayList

class FunctionGroupDescription : ArrayList<FunctionGroupDescriptionItem>()
