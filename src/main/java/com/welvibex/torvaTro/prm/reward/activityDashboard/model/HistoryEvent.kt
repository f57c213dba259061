/*
 * Empty marker interface that history event types such as InvoiceFilterEvent implement.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

interface HistoryEvent
