package com.se.module.sesupport.services.chat

// Class used to store Salesforce Messaging data
class MessagingSalesforceConfig(
    val organizationId: String,    // Organization ID
    val developerName: String,     // Deployment name
    val url: String                // Organization URL
)
