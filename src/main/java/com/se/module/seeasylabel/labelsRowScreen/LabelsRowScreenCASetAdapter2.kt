/*
 * A plain LinearLayoutManager built from LabelsRowScreenCA, with nothing added.
 */
package com.se.module.seeasylabel.labelsRowScreen

import androidx.recyclerview.widget.LinearLayoutManager

internal class LabelsRowScreenCASetAdapter2(ca: LabelsRowScreenCA) :
    LinearLayoutManager(ca)
