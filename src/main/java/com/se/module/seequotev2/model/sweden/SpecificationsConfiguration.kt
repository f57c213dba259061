/*
 * Declares an empty class with no properties, so instances carry no data.
 */
package com.se.module.seequotev2.model.sweden

class SpecificationsConfiguration
