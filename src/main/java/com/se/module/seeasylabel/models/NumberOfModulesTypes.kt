/*
 * Enumerates the module-count choices for a panel. Each constant gives a total count through int,
 * a display label through getShortName and a per-row count through numberOfModulesPerRowInt. Each
 * of the three whens has a branch for every constant, so a new constant needs a branch in all
 * three. For most constants int and numberOfModulesPerRowInt agree, but MXQOD4, MXQOD6, MXQOD8,
 * CA2 and MX2 give different values.
 */
package com.se.module.seeasylabel.models

enum class NumberOfModulesTypes : PanelDescription {
    ModulesCount4, ModulesCount5, ModulesCount6, ModulesCount8,
    ModulesCount12, ModulesCount12IP65, ModulesCount13, ModulesCount14, ModulesCount18, ModulesCount18IP65,
    ModulesCount19, ModulesCount24,
    ModulesCountUS2,
    ModulesCountCA2,

    ModulesCount36,
    ModulesCountMX2,
    ModulesCountMXQOD1, ModulesCountMXQOD2, ModulesCountMXQOD3, ModulesCountMXQOD4, ModulesCountMXQOD6, ModulesCountMXQOD8;

    /**
     * Several constants share a count. Each IP65 variant reports the same number as its plain
     * counterpart, and US2, CA2 and MX2 all give 2, so int alone does not identify a constant.
     */
    override val int: Int get() {
        when (this) {
            ModulesCount4 -> return 4
            ModulesCount5 -> return 5
            ModulesCount6 -> return 6
            ModulesCount8 -> return 8
            ModulesCount12, ModulesCount12IP65 -> return 12
            ModulesCount13 -> return 13
            ModulesCount14 -> return 14
            ModulesCount18, ModulesCount18IP65 -> return 18
            ModulesCount19 -> return 19
            ModulesCount24 -> return 24
            ModulesCount36 -> return 36
            ModulesCountMXQOD1 -> return 1
            ModulesCountMXQOD2 -> return 2
            ModulesCountMXQOD3 -> return 3
            ModulesCountMXQOD4 -> return 4
            ModulesCountMXQOD6 -> return 6
            ModulesCountMXQOD8 -> return 8
            ModulesCountUS2, ModulesCountCA2, ModulesCountMX2 -> return 2
        }
    }

    /**
     * panelType is not read, so the label depends only on the constant. IP65 variants get a
     * "-IP65" suffix, and MXQOD ones get an F/S pair such as "3F/3S". The US, CA and MX two-count
     * entries all show "2".
     */
    override fun getShortName(panelType: PanelTypes): String {
        when (this) {
            ModulesCount4 -> return "4"
            ModulesCount5 -> return "5"
            ModulesCount6 -> return "6"
            ModulesCount8 -> return "8"
            ModulesCount12 -> return "12"
            ModulesCount12IP65 -> return "12-IP65"
            ModulesCount13 -> return "13"
            ModulesCount14 -> return "14"
            ModulesCount18 -> return "18"
            ModulesCount18IP65 -> return "18-IP65"
            ModulesCount19 -> return "19"
            ModulesCount24 -> return "24"
            ModulesCount36 -> return "36"
            ModulesCountMXQOD1 -> return "1F/1S"
            ModulesCountMXQOD2 -> return "2F/2S"
            ModulesCountMXQOD3 -> return "3F/3S"
            ModulesCountMXQOD4 -> return "4F/4S"
            ModulesCountMXQOD6 -> return "6F/6S"
            ModulesCountMXQOD8 -> return "8F/8S"
            ModulesCountCA2, ModulesCountUS2, ModulesCountMX2 -> return "2"
        }
    }

    /**
     * This value is not part of PanelDescription. It equals int except for MXQOD4, MXQOD6 and
     * MXQOD8, which give half their total (for example MXQOD6 gives int 6 but 3 here), and for CA2
     * and MX2, which give 4 against an int of 2.
     */
    val numberOfModulesPerRowInt: Int get() {
        when (this) {
            ModulesCount4 -> return 4
            ModulesCount5 -> return 5
            ModulesCount6 -> return 6
            ModulesCount8 -> return 8
            ModulesCount12, ModulesCount12IP65 -> return 12
            ModulesCount13 -> return 13
            ModulesCount14 -> return 14
            ModulesCount18, ModulesCount18IP65 -> return 18
            ModulesCount19 -> return 19
            ModulesCount24 -> return 24
            ModulesCount36 -> return 36
            ModulesCountMXQOD1 -> return 1
            ModulesCountMXQOD2 -> return 2
            ModulesCountMXQOD3 -> return 3
            ModulesCountMXQOD4 -> return 2
            ModulesCountMXQOD6 -> return 3
            ModulesCountMXQOD8 -> return 4
            ModulesCountUS2 -> return 2
            ModulesCountCA2 -> return 4
            ModulesCountMX2 -> return 4
        }
    }
}
