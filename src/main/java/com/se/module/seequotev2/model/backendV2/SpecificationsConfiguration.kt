/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.se.module.seequotev2.model.backendV2

class SpecificationsConfiguration {
}
