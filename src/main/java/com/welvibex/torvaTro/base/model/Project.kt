/*
 * Describes a project with its owner, timestamps, files, configurations, client details, custom
 * fields and several member lists.
 */
package com.welvibex.torvaTro.base.model

/**
 * Every parameter defaults to null, so Project() builds an empty instance and named arguments can
 * set any subset, for example Project(id = "p1", title = "Demo").
 */
data class Project(
     val id: String ?=null,
     val ownerId: String ?=null,
     val title: String ?=null,
     val dateCreated: Long ?=null,
     val dateUpdated: Long ?=null,
     val configurations: List<ConfigurationsRes> ?=null,
     val files: List<Files>?=null,
     val clientDetails: ClientDetails ?=null,
     val customFieldsMap: CustomFieldsMap ?=null,
     val appId: String ?=null,
     val teams: List<String>?=null,
     val contributors: List<String> ?=null,
     val customFieldNames:List<String>?=null,
     val collaborators: List<String>?=null,
     val coOwners: List<String>?=null,
     val consumers: List<String> ?=null
)
