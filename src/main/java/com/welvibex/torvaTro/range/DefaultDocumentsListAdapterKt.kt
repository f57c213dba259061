/*
 * Returns a document's first file; List.first throws when files is empty.
 */
package com.welvibex.torvaTro.range

import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile

fun Document.getFile(): DocumentFile = files.first()
