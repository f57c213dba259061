package com.se.module.semaintenanceinformation;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int semaintenanceinformation_ic_force_update = 0x7f0805f1;
        public static final int semaintenanceinformation_ic_planned_decommission = 0x7f0805f2;

        private drawable() {}
    }

    public static final class id {
        public static final int appBarLayout = 0x7f0a00e6;
        public static final int buttonUpdateNow = 0x7f0a0252;
        public static final int effectiveDecommissionDiscover = 0x7f0a05c5;
        public static final int effectiveDecommissionIcon = 0x7f0a05c6;
        public static final int effectiveDecommissionMessage = 0x7f0a05c7;
        public static final int effectiveDecommissionTitle = 0x7f0a05c8;
        public static final int forceUpdateIcon = 0x7f0a06f3;
        public static final int forceUpdateMessage = 0x7f0a06f4;
        public static final int gettingBetter = 0x7f0a0748;
        public static final int plannedDecommissionDiscover = 0x7f0a0bcf;
        public static final int plannedDecommissionIcon = 0x7f0a0bd0;
        public static final int plannedDecommissionKeepUsing = 0x7f0a0bd1;
        public static final int plannedDecommissionMessageGeneric = 0x7f0a0bd2;
        public static final int plannedDecommissionMessageNewApp = 0x7f0a0bd3;
        public static final int plannedDecommissionTitle = 0x7f0a0bd4;
        public static final int toolbar = 0x7f0a1109;
        public static final int underMaintenanceMessage = 0x7f0a13a8;
        public static final int underMaintenanceProceed = 0x7f0a13a9;
        public static final int underMaintenanceTitle = 0x7f0a13aa;

        private id() {}
    }

    public static final class layout {
        public static final int semaintenanceinformation_activity_effective_decommission = 0x7f0d0408;
        public static final int semaintenanceinformation_activity_force_update = 0x7f0d0409;
        public static final int semaintenanceinformation_activity_planned_decommission = 0x7f0d040a;
        public static final int semaintenanceinformation_activity_under_maintenance = 0x7f0d040b;

        private layout() {}
    }

    public static final class raw {
        public static final int semaintenanceinformation_module_info = 0x7f13002f;

        private raw() {}
    }

    public static final class string {
        public static final int semaintenanceinformationIcon_under_maintenance_icon_contentdescription = 0x7f142071;
        public static final int semaintenanceinformation_effective_decommission_discover = 0x7f142072;
        public static final int semaintenanceinformation_effective_decommission_icon_contentdescription = 0x7f142073;
        public static final int semaintenanceinformation_effective_decommission_message = 0x7f142074;
        public static final int semaintenanceinformation_effective_decommission_title = 0x7f142075;
        public static final int semaintenanceinformation_force_update_icon_contentdescription = 0x7f142076;
        public static final int semaintenanceinformation_force_update_message = 0x7f142077;
        public static final int semaintenanceinformation_getting_better = 0x7f142078;
        public static final int semaintenanceinformation_planned_decommission_discover = 0x7f142079;
        public static final int semaintenanceinformation_planned_decommission_icon_contentdescription = 0x7f14207a;
        public static final int semaintenanceinformation_planned_decommission_keep_using = 0x7f14207b;
        public static final int semaintenanceinformation_planned_decommission_message_generic = 0x7f14207c;
        public static final int semaintenanceinformation_planned_decommission_message_new_app = 0x7f14207d;
        public static final int semaintenanceinformation_planned_decommission_title = 0x7f14207e;
        public static final int semaintenanceinformation_under_maintenance_message = 0x7f14207f;
        public static final int semaintenanceinformation_under_maintenance_proceed = 0x7f142080;
        public static final int semaintenanceinformation_under_maintenance_title = 0x7f142081;
        public static final int semaintenanceinformation_update_available = 0x7f142082;
        public static final int semaintenanceinformation_update_available_body = 0x7f142083;
        public static final int semaintenanceinformation_update_now = 0x7f142084;

        private string() {}
    }
}
